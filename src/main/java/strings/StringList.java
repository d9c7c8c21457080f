/*
 * An ArrayList of strings under its own type name, adding no members.
 */
package strings;

import java.util.ArrayList;

public class StringList extends ArrayList<String> {
}
