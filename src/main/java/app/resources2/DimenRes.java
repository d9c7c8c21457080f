package app.resources2;

/** The kit's dimensions, as the generated R holds them. */
public final class DimenRes extends com.oplus.appplatform.R.dimen {
}
