package res;

/** The kit's dimensions, as the generated R holds them. */
public final class DimenIds extends com.oplus.appplatform.R.dimen {
}
