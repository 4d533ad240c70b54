/*
 * The token is read on every call rather than kept, so a token stored or cleared later shows in
 * the next headers asked for.
 */
package a4

import app.search2.SearchCodeStore
import com.bumptech.glide.load.model.Headers

/**
 * The headers sent with a chat image request: the chat server serves a room's images only to a
 * member, so the stored chat access token goes along as a bearer token (none while no token is
 * stored).
 */
class ImagePathBuilder : Headers {
    override fun getHeaders(): Map<String, String> {
        val token = SearchCodeStore.accessToken
        return if (token.isNullOrEmpty()) emptyMap() else mapOf("Authorization" to "Bearer $token")
    }
}
