package value;

/** Supplies the value of an animated property at a key path. */
public interface ValueCallback<T> {
}
