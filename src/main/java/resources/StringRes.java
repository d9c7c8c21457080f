package resources;

/** The self-update client's strings, as the generated R holds them. */
public final class StringRes extends com.oplus.appplatform.R.string {
}
