/*
 * Turns one JSON object into an AssetItem by reading key, type, value, value-dark and curl as
 * strings and trackers as a string array. Any exception thrown while building the item yields
 * null.
 */
package com.naver.gfpsdk.internal

import org.json.JSONObject

internal object KeyValueItemParser : (JSONObject) -> AssetItem? {
    override fun invoke(jsonObject: JSONObject): AssetItem? = runCatching {
        AssetItem(
            key = jsonObject.optString("key"),
            type = jsonObject.optString("type"),
            value = jsonObject.optString("value"),
            valueDark = jsonObject.optString("value-dark"),
            curl = jsonObject.optString("curl"),
            trackers = jsonObject.optJSONArray("trackers")
                ?.let { jsonArray ->
                    val list = mutableListOf<String>()
                    // Each array entry is read as a string and then wrapped as a tracker with
                    // false. A missing trackers array gives an empty list rather than null.
                    for (index in 0 until jsonArray.length()) {
                        list.add(jsonArray.optString(index))
                    }
                    list
                }
                ?.map { NonProgressEventTracker(it, false) }
                .orEmpty(),
        )
    }.getOrNull()
}
