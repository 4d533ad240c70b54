/*
 * Carries the colors, opacity, corner radius, margins, shadow and layout limits of one style.
 * Parser reads it from JSON, toJson writes it back, and Parcel moves it between components. Parser
 * never fills the two integer color fields and toJson never writes them, so they only survive a
 * Parcel round trip. writeToParcel and createFromParcel must keep the same field order, since a
 * Parcel has no field names.
 */
package com.naver.gfpsdk.internal

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import json.JsonParser
import org.json.JSONObject

data class StyleRecord(
    val bgColor: String?,
    val textColor: String?,
    val alpha: Float,
    val radius: Int,
    val leftMargin: Int,
    val topMargin: Int,
    val rightMargin: Int,
    val bottomMargin: Int,
    val shadowColor: String?,
    val shadowAlpha: Float,
    val shadowX: Int,
    val shadowY: Int,
    val shadowBlur: Int,
    val shadowSpread: Int,
    val maxWidth: Int,
    val gravity: Int,
    val bgColorInt: Int?,
    val shadowColorInt: Int?,
) : Parcelable {
    /**
     * Keys match the ones Parser reads; a null color string is left out because JSONObject.put
     * with a null value removes the key.
     */
    fun toJson(): JSONObject = JSONObject().apply {
        put("bgColor", bgColor)
        put("textColor", textColor)
        put("alpha", alpha)
        put("radius", radius)
        put("leftMargin", leftMargin)
        put("topMargin", topMargin)
        put("rightMargin", rightMargin)
        put("bottomMargin", bottomMargin)
        put("shadowColor", shadowColor)
        put("shadowAlpha", shadowAlpha)
        put("shadowX", shadowX)
        put("shadowY", shadowY)
        put("shadowBlur", shadowBlur)
        put("shadowSpread", shadowSpread)
        put("maxWidth", maxWidth)
        put("gravity", gravity)
    }

    object Parser : JsonParser<StyleRecord> {
        /**
         * Missing integers become 0 and missing color strings become empty strings rather than
         * null; any exception yields null.
         */
        fun fromJson(obj: JSONObject?): StyleRecord? {
            if (obj == null) return null
            return runCatching {
                // Opacity values are read as strings and parsed, defaulting to 1. A missing alpha
                // gives an empty string, toFloatOrNull returns null and alpha becomes 1f, while
                // "0.5" gives 0.5f.
                StyleRecord(
                    bgColor = obj.optString("bgColor"),
                    textColor = obj.optString("textColor"),
                    alpha = obj.optString("alpha").toFloatOrNull() ?: 1f,
                    radius = obj.optInt("radius"),
                    leftMargin = obj.optInt("leftMargin"),
                    topMargin = obj.optInt("topMargin"),
                    rightMargin = obj.optInt("rightMargin"),
                    bottomMargin = obj.optInt("bottomMargin"),
                    shadowColor = obj.optString("shadowColor"),
                    shadowAlpha = obj.optString("shadowAlpha").toFloatOrNull() ?: 1f,
                    shadowX = obj.optInt("shadowX"),
                    shadowY = obj.optInt("shadowY"),
                    shadowBlur = obj.optInt("shadowBlur"),
                    shadowSpread = obj.optInt("shadowSpread"),
                    maxWidth = obj.optInt("maxWidth"),
                    gravity = obj.optInt("gravity"),
                    bgColorInt = null,
                    shadowColorInt = null,
                )
            }.getOrNull()
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bgColor)
        out.writeString(textColor)
        out.writeFloat(alpha)
        out.writeInt(radius)
        out.writeInt(leftMargin)
        out.writeInt(topMargin)
        out.writeInt(rightMargin)
        out.writeInt(bottomMargin)
        out.writeString(shadowColor)
        out.writeFloat(shadowAlpha)
        out.writeInt(shadowX)
        out.writeInt(shadowY)
        out.writeInt(shadowBlur)
        out.writeInt(shadowSpread)
        out.writeInt(maxWidth)
        out.writeInt(gravity)
        // Each nullable integer is written as a presence flag followed by the value, for example 1
        // then 7 for a value of 7, or a lone 0 for null.
        bgColorInt?.let { out.writeInt(1); out.writeInt(it) } ?: out.writeInt(0)
        shadowColorInt?.let { out.writeInt(1); out.writeInt(it) } ?: out.writeInt(0)
    }

    override fun describeContents(): Int = 0

    /**
     * Besides acting as the Parcel creator, holds gravityPairs. Its keys are single bits except
     * 48, the union of 16 and 32, which maps to Gravity.CENTER. Combined values such as 5 have no
     * entry. LEFT and RIGHT are used instead of START and END, hence the lint suppression.
     */
    companion object CREATOR : Parcelable.Creator<StyleRecord> {
        // Maps gravity flags to android.view.Gravity values.
        @SuppressLint("RtlHardcoded")
        val gravityPairs: Map<Int, Int> = mapOf(
            1 to Gravity.LEFT,
            2 to Gravity.RIGHT,
            4 to Gravity.TOP,
            8 to Gravity.BOTTOM,
            16 to Gravity.CENTER_HORIZONTAL,
            32 to Gravity.CENTER_VERTICAL,
            48 to Gravity.CENTER
        )

        /**
         * Named arguments are evaluated in the order written, which here mirrors writeToParcel.
         * Each nullable color reads its flag first and consumes a second int only when the flag is
         * nonzero.
         */
        override fun createFromParcel(parcel: Parcel): StyleRecord =
            StyleRecord(
                bgColor = parcel.readString(),
                textColor = parcel.readString(),
                alpha = parcel.readFloat(),
                radius = parcel.readInt(),
                leftMargin = parcel.readInt(),
                topMargin = parcel.readInt(),
                rightMargin = parcel.readInt(),
                bottomMargin = parcel.readInt(),
                shadowColor = parcel.readString(),
                shadowAlpha = parcel.readFloat(),
                shadowX = parcel.readInt(),
                shadowY = parcel.readInt(),
                shadowBlur = parcel.readInt(),
                shadowSpread = parcel.readInt(),
                maxWidth = parcel.readInt(),
                gravity = parcel.readInt(),
                bgColorInt = if (parcel.readInt() == 0) null else parcel.readInt(),
                shadowColorInt = if (parcel.readInt() == 0) null else parcel.readInt(),
            )

        override fun newArray(size: Int): Array<StyleRecord?> = arrayOfNulls(size)
    }
}
