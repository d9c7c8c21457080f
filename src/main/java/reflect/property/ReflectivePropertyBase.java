/*
 * resolve checks that Reflection.factory is set and returns the object itself, so PropertyCore
 * compares and prints it directly.
 */
package reflect.property;

import java.util.Objects;

import reflection.PropertyMeta;

public abstract class ReflectivePropertyBase extends PropertyCore {
    @Override
    public final PropertyMeta resolve() {
        Objects.requireNonNull(Reflection.factory);
        return this;
    }
}
