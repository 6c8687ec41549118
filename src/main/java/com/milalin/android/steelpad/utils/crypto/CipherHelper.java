/*
 * Turns a plain string into a Base64 token. Each call makes a fresh random IV, encrypts the UTF-8
 * text with AES under the fixed key, and joins IV and cipher text before encoding, so the same
 * input gives a different output every time.
 */
package com.milalin.android.steelpad.utils.crypto;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the registration sign ("machineCode|phone|type") for the server, which decrypts it.
 * AES/CBC/PKCS5Padding with the 16-byte key below; the output is Base64 (no line breaks) of a
 * random 16-byte IV followed by the cipher text. The server side must use the same key.
 */
public class CipherHelper {

    /**
     * The key text is 16 ASCII characters, so its UTF-8 form is 16 bytes, which selects AES-128.
     */
    private static final byte[] KEY = "steelpad.sign.k1".getBytes(Charset.forName("UTF-8"));
    private static final CipherHelper INSTANCE = new CipherHelper();

    /**
     * One SecureRandom is shared by all calls and supplies only the IVs.
     */
    private final SecureRandom random = new SecureRandom();

    private CipherHelper() {
    }

    public static CipherHelper getInstance() {
        return INSTANCE;
    }

    /**
     * A new Cipher is made on each call, since Cipher objects keep state between init and doFinal.
     * A null text throws at getBytes.
     */
    public String encrypt(String text) throws Exception {
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
        // PKCS5 padding rounds up to the next 16 bytes. For example, a 20-byte text gives 32 bytes
        // of cipher text, 48 bytes with the IV, and 64 Base64 characters.
        byte[] body = cipher.doFinal(text.getBytes(Charset.forName("UTF-8")));
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }
}
