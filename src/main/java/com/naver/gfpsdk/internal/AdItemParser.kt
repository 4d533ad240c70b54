/*
 * Turns one JSON object into an Ad by reading eleven keys and passing their values, in a fixed
 * order, to the Ad constructor. Because it is a (JSONObject) -> Ad? function object, it can be
 * handed straight to code that maps JSON objects. The whole read runs inside runCatching, so any
 * exception thrown while parsing, including one from the nested parsers, yields null instead of
 * propagating.
 */
package com.naver.gfpsdk.internal

import org.json.JSONObject

@PublishedApi
internal object AdItemParser : (JSONObject) -> Ad? {
    private const val KEY_ENCRYPTED = "encrypted"
    private const val KEY_CONNECTION_TYPE = "connectionType"
    private const val KEY_AD_PROVIDER_NAME = "adProviderName"
    private const val KEY_AD_INFO = "adInfo"
    private const val KEY_EVENT_TRACKING = "eventTracking"
    private const val KEY_CREATIVE_TYPE = "creativeType"
    private const val KEY_RENDER_TYPE = "renderType"
    private const val KEY_LAYOUT_TYPE = "layoutType"
    private const val KEY_VIDEO_OUTPUT = "videoOutput"
    private const val KEY_VAST_SKIPPABLE = "vastSkippable"
    private const val KEY_VAST_MAX_REDIRECT = "vastMaxRedirect"

    override fun invoke(it: JSONObject): Ad? {
        return runCatching {
            // Missing string keys come back from optString as an empty string rather than null, so
            // none of these string values is null.
            val encrypted = it.optString(KEY_ENCRYPTED)
            val connectionType = it.optString(KEY_CONNECTION_TYPE)
            val adProviderName = it.optString(KEY_AD_PROVIDER_NAME)
            // optJSONObject gives null when the key is absent or not an object, and that null is
            // passed on to the nested parser unchanged.
            val adInfo = AdInfo.AdInfoParser.parse(it.optJSONObject(KEY_AD_INFO))
            val eventTracking = EventTracking.EventTrackingParser.parse(it.optJSONObject(KEY_EVENT_TRACKING))
            val creativeType = it.optString(KEY_CREATIVE_TYPE)
            val renderType = it.optString(KEY_RENDER_TYPE)
            val layoutType = it.optString(KEY_LAYOUT_TYPE)
            val videoOutput = it.optString(KEY_VIDEO_OUTPUT)
            // An absent flag reads as false, and an absent redirect count reads as 0.
            val vastSkippable = it.optBoolean(KEY_VAST_SKIPPABLE)
            val vastMaxRedirect = it.optInt(KEY_VAST_MAX_REDIRECT)
            // The arguments are positional, so their order must match the order of the Ad
            // constructor's parameters.
            Ad(
                encrypted,
                connectionType,
                adProviderName,
                adInfo,
                eventTracking,
                creativeType,
                renderType,
                layoutType,
                videoOutput,
                vastSkippable,
                vastMaxRedirect,
            )
        }.getOrNull()
    }

}
