/*
 * Stores cipher text and a tag; decrypt yields AesCipher's plaintext, or an empty string if text
 * is empty or decryption throws.
 */
package member

import app.util.AesCipher

class EncryptedText {
    var cipherText = ""

    var tag = ""

    fun decrypt(): String {
        return try {
            return if (cipherText != "") {
                AesCipher.decrypt(cipherText)
            }else {
                ""
            }
        } catch (ex: Exception) {
            ""
        }
    }
}
