/*
 * Base state for property references: a cached resolved form that is not serialized, and a
 * receiver defaulting to the shared NoReceiver marker.
 */
package reflect.property;

import java.io.ObjectStreamException;
import java.io.Serializable;

import reflection.PropertyMeta;

public abstract class PropertyBase implements PropertyMeta, Serializable {
    /**
     * Transient, so it is null after deserialization and PropertyCore fills it again through
     * resolve on first use.
     */
    public transient PropertyMeta reflected;
    public final Object receiver = NoReceiver.INSTANCE;

    public static final class NoReceiver implements Serializable {
        public static final NoReceiver INSTANCE = new NoReceiver();

        // Сохраняет единственный экземпляр при десериализации
        private Object readResolve() throws ObjectStreamException {
            return INSTANCE;
        }
    }

    public abstract PropertyMeta resolve();

    @Override
    public String getName() {
        // A subclass that does not override getName fails here when it is called.
        throw new AbstractMethodError();
    }
}
