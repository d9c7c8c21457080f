package app.animation.util2;

import com.airbnb.lottie.LottieComposition;

import collection.SizedCache;

/**
 * One shared instance; its cache is created with size 20 and keyed by string.
 */
public final class CompositionCache {
    public static final CompositionCache instance = new CompositionCache();
    public final SizedCache<String, LottieComposition> cache = new SizedCache<>(20);
}
