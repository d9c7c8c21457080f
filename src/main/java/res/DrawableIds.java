package res;

/** The kit's drawables, as the generated R holds them. */
public final class DrawableIds extends com.oplus.appplatform.R.drawable {
}
