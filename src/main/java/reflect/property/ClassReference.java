/*
 * Wraps a raw Class object as a ClassRef, holding it in a public field.
 */
package reflect.property;

import reflection.ClassRef;

/** Reference to a Java class. */
public final class ClassReference implements ClassRef {
    public final Class jClass;

    public ClassReference(Class jClass) {
        this.jClass = jClass;
    }
}
