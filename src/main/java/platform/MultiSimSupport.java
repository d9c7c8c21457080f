/*
 * Holds one global switch; isEnabled just reads it.
 */
package platform;

import android.os.Build;

/**
 * Whether the app-feature tables are kept per SIM slot, with feature actions coming from the
 * framework's feature-config manager. Without it only the default table is kept, fed by the
 * trigger file and the COTA mount broadcast. The rule is an SDK gate; a run may set the switch.
 */
public final class MultiSimSupport {
    /**
     * True by default from Android 12 (API 31, S) on; volatile so a value set at run time is seen
     * by all threads.
     */
    public static volatile boolean enabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;

    private MultiSimSupport() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
