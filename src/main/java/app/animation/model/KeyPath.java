/*
 * Holds the keys of a lookup path and the element it resolved to. addKey and resolve return fresh
 * copies, and matches decides, for one content name at one depth, whether that level ends the
 * path.
 */
package app.animation.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A path of content names into an animation; "*" matches one level and "**" any number of
 * levels. Copies are made on change, so a partial path can be extended for each sibling.
 */
public final class KeyPath {
    public final List<String> keys;
    public KeyPathElement resolvedElement;

    public KeyPath(String... keys) {
        this.keys = new ArrayList<>(Arrays.asList(keys));
    }

    private KeyPath(KeyPath other) {
        this.keys = new ArrayList<>(other.keys);
        this.resolvedElement = other.resolvedElement;
    }

    public KeyPath addKey(String key) {
        KeyPath copy = new KeyPath(this);
        copy.keys.add(key);
        return copy;
    }

    public KeyPath resolve(KeyPathElement element) {
        KeyPath copy = new KeyPath(this);
        copy.resolvedElement = element;
        return copy;
    }

    /** True when name matches the key at depth and that key ends the path (a trailing "**" aside). */
    public boolean matches(String name, int depth) {
        int size = keys.size();
        if (depth >= size) {
            return false;
        }
        boolean last = depth == size - 1;
        boolean endsWithGlobstar = keys.get(size - 1).equals("**");
        String key = keys.get(depth);
        if (!key.equals("**")) {
            // Example: with keys ["a", "**"], name "a" at depth 0 is not last, but depth equals
            // size minus 2 and the path ends in "**", so it matches.
            return (last || (depth == size - 2 && endsWithGlobstar)) && (key.equals(name) || key.equals("*"));
        }
        // A "**" followed by a key equal to name matches when that key is final or only a trailing
        // "**" follows; keys ["**", "b"], name "b" and depth 0 give true.
        if (!last && keys.get(depth + 1).equals(name)) {
            return depth == size - 2 || (depth == size - 3 && endsWithGlobstar);
        }
        return last;
    }
}
