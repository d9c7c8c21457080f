package app.resources2;

/** The kit's styleables, as the generated R holds them. */
public final class StyleableRes extends com.oplus.appplatform.R.styleable {
}
