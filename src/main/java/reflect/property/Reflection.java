/*
 * Picks the reflection factory once, in the static initializer: it tries to create the full
 * implementation by class name and uses the base ReflectionFactory when that class is missing,
 * cannot be instantiated or accessed, or is of the wrong type.
 */
package reflect.property;

import java.util.Objects;

import reflection.ClassRef;

public final class Reflection {
    public static final ReflectionFactory factory;
    public static final ClassRef[] EMPTY;

    static {
        // Полная реализация используется, если её класс доступен
        ReflectionFactory created = null;
        try {
            created = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {}

        if (created == null) {
            created = new ReflectionFactory();
        }
        factory = created;
        EMPTY = new ClassRef[0];
    }

    /**
     * Only checks that a factory exists; every call builds a new ClassReference, so two calls for
     * one class give distinct objects.
     */
    public static ClassRef getOrCreateKotlinClass(Class jClass) {
        Objects.requireNonNull(factory);
        return new ClassReference(jClass);
    }
}
