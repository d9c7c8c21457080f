package app.resources2;

/** The kit's colours, as the generated R holds them. */
public final class ColorRes extends com.oplus.appplatform.R.color {
}
