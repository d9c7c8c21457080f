/*
 * Property reference that stores the container, name and signature given at construction and
 * returns them from the getters PropertyCore uses in equals and hashCode; its inherited resolve
 * returns the object itself.
 */
package reflect.property;

import reflection.DeclarationContainer;

public final class OwnedProperty extends ReflectivePropertyBase {
    public final DeclarationContainer container;
    public final String name;
    public final String signature;

    public OwnedProperty(DeclarationContainer container, String name, String signature) {
        this.container = container;
        this.name = name;
        this.signature = signature;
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
