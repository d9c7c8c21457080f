/*
 * Shared singleton holding an LRU cache of at most 20 compositions keyed by string.
 */
package app.animation.model;

import com.airbnb.lottie.LottieComposition;

import androidx.collection.LruCache;

public final class CompositionCache {
    public static final CompositionCache instance = new CompositionCache();
    public final LruCache<String, LottieComposition> cache = new LruCache<>(20);
}
