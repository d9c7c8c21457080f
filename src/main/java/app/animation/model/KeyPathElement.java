/*
 * Contract for animation content that resolves key paths into an accumulator and accepts value
 * callbacks for properties.
 */
package app.animation.model;

import java.util.List;

import value.ValueCallback;

public interface KeyPathElement {

    void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath);

    <T> void addValueCallback(T property, ValueCallback<T> callback);
}
