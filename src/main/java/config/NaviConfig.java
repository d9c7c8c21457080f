/*
 * Mutable global flag holder; changing it affects every later reader.
 */
package config;

public final class NaviConfig {
    /** Binder interfaces use their fixed descriptor names. */
    public static boolean useDefaultDescriptor = true;
}
