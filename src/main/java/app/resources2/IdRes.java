package app.resources2;

/** The kit's view ids, as the generated R holds them. */
public final class IdRes extends com.oplus.appplatform.R.id {
}
