/*
 * Lets an object present its contents as a StringList.
 */
package strings;

public interface StringListConvertible {
    StringList asStringList();
}
