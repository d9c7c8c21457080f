package app.resources2;

/** The kit's layouts, as the generated R holds them. */
public final class LayoutRes extends com.oplus.appplatform.R.layout {
}
