/*
 * Encrypts and decrypts strings for storage: both directions build a new AES cipher from the same
 * fixed key bytes, so text from EncryptAES comes back whole through DecryptAES. Any failure is
 * logged and turned into an empty string.
 */
package kr.co.aldarix.lib.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (CBC, PKCS5) for the values the app keeps in its settings: the result is Base64 text.
 * DecryptAES gives "" for a value it can't read (empty or not written by EncryptAES).
 */
public class JKEncrypt {
    private static final byte[] KEY = "aldarix.lib.jkey".getBytes(StandardCharsets.UTF_8);

    private static Cipher cipher(int mode) throws Exception {
        // A new Cipher on each call, because a Cipher keeps state between calls and can't be
        // shared across threads.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(KEY));
        return cipher;
    }

    public static String EncryptAES(String text) {
        // null encrypts to "", which DecryptAES also turns into "", so null does not survive a
        // round trip.
        if (text == null) {
            return "";
        }
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            // Base64.DEFAULT wraps long output with line breaks, which decode accepts on the way
            // back.
            return Base64.encodeToString(out, Base64.DEFAULT);
        } catch (Exception e) {
            JKLog.e(e);
            return "";
        }
    }

    public static String DecryptAES(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.DEFAULT));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            JKLog.e(e);
            return "";
        }
    }
}
