/*
 * Parses one JSON style entry into a LabelSpan, and any exception yields null.
 */
package com.naver.gfpsdk.internal

import app.toolkit.ColorParser
import org.json.JSONObject

internal object TextStyleParser : (JSONObject) -> LabelSpan? {
    /**
     * startPos is lowered by one but endPos is kept, so startPos 1 and endPos 3 give start 0 and
     * end 3. Any positive bold value counts as true, and a blank textColor gives null.
     */
    override fun invoke(jsonObject: JSONObject): LabelSpan? = runCatching {
        LabelSpan(
            start = jsonObject.optInt("startPos") - 1,
            end = jsonObject.optInt("endPos"),
            bold = jsonObject.optInt("bold") > 0,
            textColor = jsonObject.optString("textColor")
                .takeIf { it.isNotBlank() }
                ?.let { ColorParser.parseColor(it) },
        )
    }.getOrNull()
}
