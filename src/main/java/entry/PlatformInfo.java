/*
 * Plain mutable holder for a name and a value string.
 */
package entry;

public final class PlatformInfo {
    public String name;
    public String value;
}
