package res;

/** The styleables of the toolbar and the controls it hosts, as the generated R holds them. */
public final class NearToolbarStyleable extends com.oplus.appplatform.R.styleable {
}
