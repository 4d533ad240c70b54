/*
 * Turns an ad call response body into an AdCallResponse by reading its top-level JSON fields.
 * Nested objects go to the Head, EventTracking and Config parse extensions, and the ad list goes
 * to AdItemParser. Absent keys fall back to org.json defaults: empty strings, zero for numbers,
 * and null for arrays and objects.
 */
package com.naver.gfpsdk.internal

import json.JsonParser
import net.rentarex.BaseRequest
import net.rentarex.Request
import org.json.JSONObject
import tasks.CallbackRegistrar

class AdResponseParser(
    requestFactory: Request.RequestFactory,
    callbackRegistrar: CallbackRegistrar,
    extraData: Map<*, *>
) :
    BaseRequest(requestFactory, callbackRegistrar, extraData) {

    override fun parseResponse(body: String): AdCallResponse? {
        // Built outside runCatching, so a body that is not a JSON object throws JSONException from
        // here instead of yielding null.
        val jsonObject = JSONObject(body)
        // Any exception thrown while reading fields or building the response is swallowed, and the
        // method returns null.
        val response = runCatching {
            val requestId = jsonObject.optString("requestId")
            val head = with(Head) { jsonObject.optJSONObject("head").parse() }
            val eventTracking =
                with(EventTracking) { jsonObject.optJSONObject("eventTracking").parse() }
            val adUnit = jsonObject.optString("adUnit")
            val ads = JsonParser.parseList(jsonObject.optJSONArray("ads"), AdItemParser)
            val randomNumber = jsonObject.optInt("randomNumber")
            val adDuplicationKeys =
                jsonObject.optJSONArray("adDuplicationKeys").run { JsonParser.parseStringList(this) }
            val advertiserDomains =
                jsonObject.optJSONArray("advertiserDomains").run { JsonParser.parseStringList(this) }
            val videoSkipMin = jsonObject.optInt("videoSkipMin")
            val videoSkipAfter = jsonObject.optInt("videoSkipAfter")
            val config = with(Config) { jsonObject.optJSONObject("config").parse() }
            AdCallResponse(
                requestId,
                head,
                eventTracking,
                adUnit,
                ads,
                randomNumber,
                adDuplicationKeys,
                advertiserDomains,
                videoSkipMin,
                videoSkipAfter,
                config
            )
        }.getOrNull()
        return response
    }
}
