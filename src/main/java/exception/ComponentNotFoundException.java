/*
 * Checked exception carrying the unregistered component name as its message.
 */
package exception;

/** A plugin component name that was never registered. */
public class ComponentNotFoundException extends Exception {
    public ComponentNotFoundException(String name) {
        super(name);
    }
}
