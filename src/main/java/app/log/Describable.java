/*
 * get supplies the message object, and DescribableLog calls it only when it writes the message.
 */
package app.log;

/** A log message whose text is built only when it is read. */
public interface Describable {
    Object get();
}
