/*
 * Produces colon-joined hex digests: getSignatureSha256 looks up an installed package, takes its
 * first signature and passes its bytes to digestHex. Both log and return null rather than throw
 * when the package or algorithm is missing.
 */
package com.oplus.shield.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.oplus.utils.Logger;

/** Certificate digests written as upper-case hex pairs joined by ':' (AB:CD:...). */
public final class HashUtils {
    private static final String TAG = "HashUtils";

    /** "SHA256" and "SHA-256" name the same digest. Null when the algorithm is unknown. */
    public static String digestHex(byte[] data, String algorithm) {
        MessageDigest digest;
        try {
            // The regex inserts a hyphen after SHA when a digit follows, so SHA256 becomes SHA-256
            // and SHA1 becomes SHA-1, while SHA-256 is left as it is.
            digest = MessageDigest.getInstance(algorithm.replaceFirst("^SHA(\\d)", "SHA-$1"));
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "No digest " + algorithm);
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest(data)) {
            if (sb.length() > 0) {
                sb.append(':');
            }
            // %02X prints a byte unsigned with two digits, so -1 gives FF and 10 gives 0A; a
            // SHA-256 result is 32 pairs, 95 characters in all.
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /** SHA-256 of the first signing certificate of an installed package; null when it has none. */
    public static String getSignatureSha256(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            return digestHex(signatures[0].toByteArray(), "SHA256");
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(TAG, "No package " + packageName);
            return null;
        }
    }
}
