package app.animation.util;

/** The trace sections of the animation code. */
public final class TraceSections {

    /** Ends a trace section; the trim-path routine opens none, so there is nothing to end. */
    public static void endSection() {
    }
}
