/*
 * Static helpers for signature checks: an encoded key list, caller lookup from the stack,
 * little-endian int decoding, token splitting, and EC signature verification against an encoded
 * public key.
 */
package com.oplus.shield.utils;

import com.oplus.utils.Logger;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import entry.PlatformInfo;

public final class SignatureVerifier {
    /**
     * Each call returns a new one-element list whose entry has an encoded string as name and "OK"
     * as value.
     */
    public static List buildTrustedKeys() {
        ArrayList keys = new ArrayList();
        PlatformInfo platformInfo = new PlatformInfo();
        platformInfo.name = "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEvE0DoqARwzQKOb/b0cx7B0BQ4Ux8mTdND8rX9KHproZAuOP/M049VdcJ53sjVujUF1URD4IGMtkId2QYwXoDHw==";
        platformInfo.value = "OK";
        keys.add(platformInfo);
        return keys;
    }

    // Returns class and method of the last frame before the first non-android frame that follows an android frame
    public static String[] getCallerClassAndMethod() {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        boolean foundAndroidFrame = false;
        for (int i = 0; i < stackTrace.length; i++) {
            String className = stackTrace[i].getClassName();
            if (className.startsWith("android")) {
                foundAndroidFrame = true;
            }
            if (!className.startsWith("android") && foundAndroidFrame) {
                // Frame i-1 is android here, so i is at least 1; frames [this, android.A,
                // android.B, com.X] return android.B's class and method.
                return new String[]{stackTrace[i - 1].getClassName(), stackTrace[i - 1].getMethodName()};
            }
        }
        // Empty when no android frame is followed by a non-android one.
        return new String[0];
    }

    public static int bytesToInt(byte[] bytes) {
        // Little-endian: {1,0,0,0} gives 1 and {0,0,0,1} gives 16777216; & 255 stops negative
        // bytes sign-extending. Needs at least four bytes.
        return ((bytes[3] & 255) << 24) | (bytes[0] & 255) | ((bytes[1] & 255) << 8) | ((bytes[2] & 255) << 16);
    }

    public static List splitTokens(String text, String delimiters) {
        ArrayList tokens = new ArrayList();
        // Each delimiter character splits and empty tokens are dropped: "a,,b" with "," gives [a,
        // b].
        StringTokenizer stringTokenizer = new StringTokenizer(text, delimiters);
        while (stringTokenizer.hasMoreTokens()) {
            tokens.add(stringTokenizer.nextToken());
        }
        return tokens;
    }

    public static byte[] lastFourBytes(byte[] bytes) {
        byte[] result = new byte[4];
        // Arrays shorter than four bytes make arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(bytes, bytes.length - 4, result, 0, 4);
        return result;
    }

    public static boolean verifySignature(String encodedKey, Signature signature, byte[] data, byte[] signatureBytes) throws InvalidKeyException, SignatureException {
        PublicKey publicKey;
        byte[] keyBytes = KeyDecoder.decode(encodedKey);
        try {
            // A key that fails to parse as an X.509-encoded EC public key is logged and reported
            // as false, not thrown.
            publicKey = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            Logger.c("Shield", "convertPublicKey get exception - " + e.getMessage());
            publicKey = null;
        }
        if (publicKey == null) {
            return false;
        }
        // initVerify resets the caller's Signature, whose algorithm must suit an EC key; malformed
        // signature bytes raise SignatureException.
        signature.initVerify(publicKey);
        signature.update(data);
        return signature.verify(signatureBytes);
    }
}
