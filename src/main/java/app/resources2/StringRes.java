package app.resources2;

/** The kit's strings, as the generated R holds them. */
public final class StringRes extends com.oplus.appplatform.R.string {
}
