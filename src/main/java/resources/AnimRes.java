package resources;

/** The kit's animations, as the generated R holds them. */
public final class AnimRes extends com.oplus.appplatform.R.anim {
}
