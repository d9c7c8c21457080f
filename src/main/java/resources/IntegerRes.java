package resources;

/** The kit's integers, as the generated R holds them. */
public final class IntegerRes extends com.oplus.appplatform.R.integer {
}
