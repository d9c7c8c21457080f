/*
 * One class stands in for three shapes of data, chosen by the fixed kind: a value pair, a
 * component-at-plugin label, or a concurrent map with a list. Only kind 0 overrides equality and
 * hashing, and only kinds 0 and 1 have their own text form; the other kinds fall back to Object.
 */
package app.animation.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import androidx.core.util.Pair;

// kind 0: mutable pair, kind 1: plugin component, kind 2: map and list holder
public class TypedPair {
    public final int kind;
    public Object first;
    public Object second;

    public TypedPair(int kind) {
        this.kind = kind;
        // Kinds 0 and 1 start with null fields; only kind 2 gets its map and list here.
        if (kind != 2) {
            return;
        }
        this.first = new ConcurrentHashMap();
        this.second = new ArrayList();
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
            // Kind 0 compares against an androidx Pair rather than another TypedPair, with
            // null-safe equality on both halves.
            if (!(obj instanceof Pair)) {
                return false;
            }
            Pair pair = (Pair) obj;
            Object otherFirst = pair.first;
            if (otherFirst != this.first && (otherFirst == null || !otherFirst.equals(this.first))) {
                return false;
            }
            Object otherSecond = pair.second;
            return otherSecond == this.second || (otherSecond != null && otherSecond.equals(this.second));
            default:
                return super.equals(obj);
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                int hash = this.first == null ? 0 : this.first.hashCode();
                // A null half counts as 0 before the XOR.
                return hash ^ (this.second != null ? this.second.hashCode() : 0);
            default:
                return super.hashCode();
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "Pair{" + String.valueOf(this.first) + " " + String.valueOf(this.second) + "}";
            case 1:
                // Both fields are cast to String, so kind 1 needs string values.
                return "PluginComponent {" + ((String) this.first + " @ ") + ((String) this.second + "}");
            default:
                return super.toString();
        }
    }

    public TypedPair(String component, String plugin) {
        this(1);
        this.first = component;
        this.second = plugin;
    }

    public TypedPair(TypedPair other) {
        this(2);
        // Entries and items are copied by reference into new collections, and the list is copied
        // while holding other's list as the lock; other must hold a Map and a List.
        this.first = new ConcurrentHashMap();
        ((Map) this.first).clear();
        ((Map) this.first).putAll((Map) other.first);
        synchronized ((List) other.second) {
            ((List) this.second).addAll((List) other.second);
        }
    }
}
