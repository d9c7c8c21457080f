/*
 * Static helper only; decode throws IllegalArgumentException when the text is not valid Base64.
 */
package com.oplus.shield.utils;

import java.util.Base64;

/** Decodes a public key written in Base64 (standard alphabet) to its X.509 bytes. */
public final class KeyDecoder {
    private KeyDecoder() {
    }

    public static byte[] decode(String encodedKey) {
        return Base64.getDecoder().decode(encodedKey);
    }
}
