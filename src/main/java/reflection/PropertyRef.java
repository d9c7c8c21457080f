/*
 * Adds the declaring container and a signature string to a named callable.
 */
package reflection;

/** A property, known by its container, name and JVM signature. */
public interface PropertyRef extends PropertyMeta {
    DeclarationContainer getContainer();

    String getSignature();
}
