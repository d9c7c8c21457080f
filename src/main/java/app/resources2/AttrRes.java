package app.resources2;

/** The kit's attributes, as the generated R holds them. */
public final class AttrRes extends com.oplus.appplatform.R.attr {
}
