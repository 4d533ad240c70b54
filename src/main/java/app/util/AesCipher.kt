/*
 * Encrypts and decrypts strings with a fixed 16-byte key that both methods build the same way, and
 * carries the ciphertext as Base64 text. Text from encrypt can be read back by decrypt only while
 * both methods build identical key bytes. Neither method keeps state: each call builds its own
 * Cipher and key. Any error from the cipher or from Base64 reaches the caller through the declared
 * Exception.
 */
package app.util

import android.util.Base64

import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    // The derived key bytes are used both as the AES key and as the CBC IV.
    @Throws(Exception::class)
    fun encrypt(text: String): String {
        val cipher: Cipher =
            Cipher.getInstance(String(Base64.decode("QUVTL0NCQy9QS0NTNVBhZGRpbmc".toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP)))
        // The key is always 16 bytes: seed bytes past 16 are dropped, and a shorter seed leaves
        // the rest zero, e.g. a 10-byte seed fills indexes 0 to 9 only.
        val keyBytes = ByteArray(16)

        val b: ByteArray = ("jk." + String(Base64.decode("a3IuY28uam9ia29yZWE".toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP))).toByteArray(
            Charset.forName("UTF-8")
        )
        var len: Int = b.size
        if (len > keyBytes.size) {
            len = keyBytes.size
        }
        System.arraycopy(b, 0, keyBytes, 0, len)
        val keySpec =
            SecretKeySpec(keyBytes, String(Base64.decode("QUVT".toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP)))
        val ivSpec = IvParameterSpec(keyBytes)

        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
        // Base64.DEFAULT breaks long output into lines and ends it with a newline, which is why
        // getDeviceId strips "\n" from the result.
        return Base64.encodeToString(
            cipher.doFinal(text.toByteArray(Charset.forName("UTF-8"))),
            Base64.DEFAULT
        )
    }

    @Throws(Exception::class)
    fun decrypt(text: String): String {
        val cipher: Cipher =
            Cipher.getInstance(String(Base64.decode("QUVTL0NCQy9QS0NTNVBhZGRpbmc".toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP)))
        val keyBytes = ByteArray(16)

        val b: ByteArray = ("jk." + String(Base64.decode("a3IuY28uam9ia29yZWE".toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP))).toByteArray(
            Charset.forName("UTF-8")
        )

        var len: Int = b.size
        if (len > keyBytes.size) {
            len = keyBytes.size
        }
        System.arraycopy(b, 0, keyBytes, 0, len)
        val keySpec = SecretKeySpec(keyBytes, String(Base64.decode("QUVT".toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP)))
        val ivSpec = IvParameterSpec(keyBytes)

        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
        // Input with wrong padding, or made with other key bytes, makes doFinal throw, and the
        // exception goes to the caller.
        return String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), Charset.forName("UTF-8"))
    }
}
