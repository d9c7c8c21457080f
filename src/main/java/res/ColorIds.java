package res;

/** The kit's colours, as the generated R holds them. */
public final class ColorIds extends com.oplus.appplatform.R.color {
}
