/*
 * Supplies equality, hashing and text for property references. Two PropertyCore objects are equal
 * when container, name, signature and receiver all match. Any other PropertyRef is compared
 * against the resolved form, computed once through resolve and cached in reflected.
 */
package reflect.property;

import strings.StringConcat;

import reflection.PropertyMeta;
import reflection.PropertyRef;
import kotlin.jvm.internal.Intrinsics;

public abstract class PropertyCore extends PropertyBase implements PropertyRef {
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PropertyCore) {
            PropertyCore p = (PropertyCore) obj;
            return getContainer().equals(p.getContainer()) && getName().equals(p.getName()) && getSignature().equals(p.getSignature()) && Intrinsics.areEqual(this.receiver, p.receiver);
        }
        if (obj instanceof PropertyRef) {
            // Resolves lazily and caches, so resolve runs at most once per object unless reflected
            // is cleared.
            PropertyMeta propertyMeta = this.reflected;
            if (propertyMeta == null) {
                propertyMeta = resolve();
                this.reflected = propertyMeta;
            }
            return obj.equals(propertyMeta);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The receiver is left out, which keeps equal objects hashing alike; with part hashes c, n
        // and s the result is (c*31 + n)*31 + s.
        return (this.getContainer().hashCode() * 31 + this.getName().hashCode()) * 31 + this.getSignature().hashCode();
    }

    @Override
    public final String toString() {
        PropertyMeta propertyMeta = this.reflected;
        if (propertyMeta == null) {
            propertyMeta = this.resolve();
            this.reflected = propertyMeta;
        }
        // When resolve returns this, as in the subclasses here, the fallback text is built, e.g.
        // name count gives property count (Kotlin reflection is not available).
        if (propertyMeta != this) {
            return propertyMeta.toString();
        }
        StringBuilder string = StringConcat.builder("property ");
        string.append(this.getName());
        string.append(" (Kotlin reflection is not available)");
        return string.toString();
    }
}
