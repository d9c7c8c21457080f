package app.resources2;

/** The kit's styles, as the generated R holds them. */
public final class StyleRes extends com.oplus.appplatform.R.style {
}
