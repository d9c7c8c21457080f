/*
 * Process-wide singleton holding one SignatureVerifier, created eagerly with the class and shared
 * by every caller.
 */
package shieldcore;

import verify.SignatureVerifier;

/** The caller checks of this process. */
public final class ShieldManager {
    private static final ShieldManager INSTANCE = new ShieldManager();
    public final SignatureVerifier signatureVerifier = new SignatureVerifier();

    public static ShieldManager getInstance() {
        return INSTANCE;
    }
}
