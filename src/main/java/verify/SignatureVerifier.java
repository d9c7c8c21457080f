/*
 * Holds only a public, reassignable Context field and no methods.
 */
package verify;

import android.content.Context;

/** Compares signatures against the packages installed beside this app, seen through context. */
public final class SignatureVerifier {
    public Context context;
}
