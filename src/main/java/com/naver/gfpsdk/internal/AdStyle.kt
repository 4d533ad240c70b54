/*
 * Holds an ad style, built either from JSON or from a Parcel, with optional visual and slots
 * parts. writeToParcel writes type and id, then an int flag for each optional part (0 absent, 1
 * present) followed by that part's own fields. AdStyleCreator must read in exactly that order. The
 * JSON parser turns any failure into a null result rather than throwing.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import json.JsonParser

/**
 * @hide
 */
internal data class AdStyle(
    val type: String,
    val id: String,
    val visual: AdStyleVisual?,
    val slots: AdStyleSlots?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(id)
        if (visual == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            visual.writeToParcel(out, flags)
        }
        if (slots == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            slots.writeToParcel(out, flags)
        }
    }

    private class AdStyleCreator : Parcelable.Creator<AdStyle> {

        override fun createFromParcel(parcel: Parcel): AdStyle {
            // A null string read back becomes empty, so type and id are never null after
            // unparcelling.
            val type = parcel.readString() ?: ""
            val id = parcel.readString() ?: ""
            // Any nonzero marker means the nested object follows, and the marker must be consumed
            // before the nested read.
            val visual = if (parcel.readInt() != 0) {
                AdStyleVisual.CREATOR.createFromParcel(parcel)
            } else null
            val slots = if (parcel.readInt() != 0) {
                AdStyleSlots.CREATOR.createFromParcel(parcel)
            } else null
            return AdStyle(
                type = type,
                id = id,
                visual = visual,
                slots = slots
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<AdStyle>(size)
    }

    object AdStyleJsonParser : JsonParser<AdStyle> {

        fun fromJson(value: JSONObject?): AdStyle? {
            if (value == null) return null

            return try {
                AdStyle(
                    type = value.optString("type"),
                    id = value.optString("id"),
                    visual = AdStyleVisual.Parser.fromJson(value.optJSONObject("visual")),
                    slots = slotsFromJson(value.optJSONObject("slots"))
                )
            } catch (th: Throwable) {
                null
            }

        }

        /**
         * A missing slots object gives null. An object without a string type makes getString
         * throw, which is caught and also gives null, so bad slots never fail the whole style.
         */
        private fun slotsFromJson(value: JSONObject?): AdStyleSlots? {
            return try {
                value?.let {
                    AdStyleSlots(
                        type = value.getString("type")
                    )
                }
            } catch (th: Throwable) {
                null
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdStyle> = AdStyleCreator()
    }
}
