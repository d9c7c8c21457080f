/*
 * Interface with a single accessor that returns the callable's name.
 */
package reflection;

/** A named callable: a function or a property. */
public interface PropertyMeta {
    String getName();
}
