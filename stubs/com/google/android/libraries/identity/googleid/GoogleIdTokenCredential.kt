// Stand-in for the Google ID library's GoogleIdTokenCredential (googleid, not served here): the
// type name of a Google ID token credential and the reading of one from its credential data.
package com.google.android.libraries.identity.googleid

import android.os.Bundle

/**
 * Keeps only id, token and display name; the library's credential also has given and family name,
 * phone number and picture.
 */
class GoogleIdTokenCredential private constructor(
    val id: String,
    val idToken: String,
    val displayName: String?,
) {
    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        private const val KEY_ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID"
        private const val KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"
        private const val KEY_DISPLAY_NAME = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME"

        /** Reads the credential from its data; data without an id and a token is not one. */
        @JvmStatic
        fun createFrom(data: Bundle): GoogleIdTokenCredential {
            val id = data.getString(KEY_ID)
            val idToken = data.getString(KEY_ID_TOKEN)
            if (id == null || idToken == null) throw GoogleIdTokenParsingException()
            return GoogleIdTokenCredential(id, idToken, data.getString(KEY_DISPLAY_NAME))
        }
    }
}
