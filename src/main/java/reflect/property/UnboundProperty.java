/*
 * Property reference holding container, name and signature directly; it extends PropertyCore
 * itself and supplies its own resolve, which returns the object after checking that
 * Reflection.factory is set.
 */
package reflect.property;

import java.util.Objects;

import reflection.DeclarationContainer;
import reflection.PropertyMeta;

public final class UnboundProperty extends PropertyCore {
    public final DeclarationContainer container;
    public final String name;
    public final String signature;

    public UnboundProperty(DeclarationContainer container, String name, String signature) {
        this.container = container;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public final PropertyMeta resolve() {
        Objects.requireNonNull(Reflection.factory);
        return this;
    }

    @Override
    public final DeclarationContainer getContainer() {
        return this.container;
    }

    @Override
    public final String getSignature() {
        return this.signature;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
