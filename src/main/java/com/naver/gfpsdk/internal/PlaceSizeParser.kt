/*
 * Maps one placement JSON object to InitializationResponse.Placement. Missing width or height
 * become 0, a missing placeId becomes empty, and exceptions return null.
 */
package com.naver.gfpsdk.internal

import org.json.JSONObject

internal object PlaceSizeParser : (JSONObject) -> InitializationResponse.Placement? {
  override fun invoke(obj: JSONObject): InitializationResponse.Placement? = obj.run {
    runCatching {
      InitializationResponse.Placement(
          width = optInt("width"),
          height = optInt("height"),
          placeId = optString("placeId")
      )
    }.getOrNull()
  }
}
