/*
 * A BaseRequest whose response body is parsed as JSON into an InitializationResponse; a body that
 * is not a valid JSON object makes the JSONObject constructor throw JSONException.
 */
package com.naver.gfpsdk.internal

import network.BaseRequest
import net.rentarex.Request
import org.json.JSONException
import org.json.JSONObject
import tasks.CallbackRegistrar

class InitRequest(
    requestFactory: Request.Factory,
    cancellationToken: CallbackRegistrar?,
    tags: Map<String, String>,
) : BaseRequest(requestFactory, cancellationToken, tags) {

    @Throws(JSONException::class)
    override fun parseBody(body: String): InitializationResponse {
        return InitializationResponse.parse(JSONObject(body))
    }
}
