/*
 * Hashes any text to its MD5 digest, written as 32 lower-case hex digits; the same input always
 * gives the same output.
 */
package com.milalin.android.steelpad.utils.crypto;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One-way hashing of passwords and captcha serials: MD5, as 32 lower-case hex digits.
 */
public class EncryptUtils {

    private EncryptUtils() {
    }

    public static String encrypt(String text) {
        try {
            // String.valueOf makes a null text hash as the four characters "null" instead of
            // throwing.
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(String.valueOf(text).getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The mask stops negative bytes from sign-extending, so the byte -1 becomes "ff"
                // and not "ffffffff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
