/*
 * Stand-in for the vendor framework class android.os.OplusSystemProperties, which android-all lacks.
 * It writes the system properties through android.os.SystemProperties.
 */
package android.os;

public final class OplusSystemProperties {
    private OplusSystemProperties() {
    }

    public static void set(String key, String value) {
        SystemProperties.set(key, value);
    }
}
