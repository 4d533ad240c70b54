/*
 * Maps a tracker JSON object to a NonProgressEventTracker from its url, empty when absent, and the
 * owner's repeatable flag.
 */
package com.naver.gfpsdk.internal

import org.json.JSONObject

internal class UrlRequestMapper(
    private val owner: TrackingEvent,
) : (JSONObject) -> NonProgressEventTracker {
    override fun invoke(request: JSONObject): NonProgressEventTracker =
        NonProgressEventTracker(request.optString("url"), owner.repeatable)
}
