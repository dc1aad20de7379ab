/*
 * Lazily created singleton that encrypts text to Base64 and decrypts Base64 back to text with AES
 * in CBC mode and PKCS5 padding. A new Cipher is made for each call, so the instance keeps no
 * state between calls.
 */
package com.solrolix.library.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding, Base64 text on the outside
 */
public class AesCBC {
    private static AesCBC instance;

    private AesCBC() {
    }

    public static synchronized AesCBC getInstance() {
        if (instance == null) {
            instance = new AesCBC();
        }
        return instance;
    }

    public String encrypt(String text, String charset, String key, String iv) throws Exception {
        byte[] data = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(charset));
        // Base64.DEFAULT breaks lines every 76 characters and adds a final newline; decrypt's
        // decode accepts that.
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    public String decrypt(String text, String charset, String key, String iv) throws Exception {
        byte[] data = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(text, Base64.DEFAULT));
        return new String(data, charset);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key and IV are the ASCII bytes of the strings, so the key must be 16, 24 or 32
        // characters and the IV 16, or init throws.
        cipher.init(mode, new SecretKeySpec(key.getBytes("ASCII"), "AES"), new IvParameterSpec(iv.getBytes("ASCII")));
        return cipher;
    }
}
