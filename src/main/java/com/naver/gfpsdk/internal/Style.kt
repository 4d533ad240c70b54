/*
 * Holds default, dark and rich style records, where rich is itself a Style, so the type nests
 * recursively. writeToParcel, StyleCreator and toJson each walk the three parts in the same order,
 * and the parcel form prefixes each part with a 0 or 1 presence flag. Parser reads the keys
 * default, dark and rich, recursing into rich. It returns null for null input or for any thrown
 * error.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject
import json.JsonParser

/**
 * @hide
 */
internal data class Style(
    val defaultStyle: StyleRecord?,
    val darkStyle: StyleRecord?,
    val richStyle: Style?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (defaultStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            defaultStyle.writeToParcel(out, flags)
        }
        if (darkStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            darkStyle.writeToParcel(out, flags)
        }
        if (richStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            richStyle.writeToParcel(out, flags)
        }
    }

    /**
     * Only non-null parts are written, so a Style whose three parts are all null yields an empty
     * object. Rich is serialised by calling toJson on the nested Style.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val json = JSONObject()
        defaultStyle?.let { json.put("default", it.toJson()) }
        darkStyle?.let { json.put("dark", it.toJson()) }
        richStyle?.let { json.put("rich", it.toJson()) }
        return json
    }

    private class StyleCreator : Parcelable.Creator<Style> {

        override fun createFromParcel(parcel: Parcel): Style {
            val defaultStyle = if (parcel.readInt() != 0) {
                StyleRecord.CREATOR.createFromParcel(parcel)
            } else null
            val darkStyle = if (parcel.readInt() != 0) {
                StyleRecord.CREATOR.createFromParcel(parcel)
            } else null
            val richStyle = if (parcel.readInt() != 0) {
                // Reuses this type's own CREATOR to read the nested rich Style, so nesting depth
                // is bounded only by what was written.
                CREATOR.createFromParcel(parcel)
            } else null
            return Style(
                defaultStyle = defaultStyle,
                darkStyle = darkStyle,
                richStyle = richStyle
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Style>(size)
    }

    object Parser : JsonParser<Style> {

        fun fromJson(value: JSONObject?): Style? {
            if (value == null) return null

            return try {
                // The rich part is parsed by a recursive call, and a missing rich key reaches the
                // null check at the top, leaving richStyle null.
                Style(
                    defaultStyle = StyleRecord.Parser.fromJson(value.optJSONObject("default")),
                    darkStyle = StyleRecord.Parser.fromJson(value.optJSONObject("dark")),
                    richStyle = fromJson(value.optJSONObject("rich"))
                )
            } catch (th: Throwable) {
                null
            }
        }
    }

    override fun toString(): String {
        return "Style(default=$defaultStyle, dark=$darkStyle, rich=$richStyle)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Style> = StyleCreator()
    }
}
