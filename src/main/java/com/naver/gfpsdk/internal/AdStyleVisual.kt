/*
 * Holds an id and key pair parsed from JSON and passed between components as a Parcelable.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import json.JsonParser
import org.json.JSONObject

data class AdStyleVisual(
    val id: String,
    val key: String,
) : Parcelable {
    object Parser : JsonParser<AdStyleVisual> {
        fun fromJson(obj: JSONObject?): AdStyleVisual? {
            if (obj == null) return null
            return runCatching {
                // A missing id becomes an empty string, but getString throws on a missing key and
                // runCatching turns that into null, so key is required.
                AdStyleVisual(
                    id = obj.optString("id"),
                    key = obj.getString("key")
                )
            }.getOrNull()
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(key)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdStyleVisual> {
        /**
         * Reads id then key, matching writeToParcel; the non-null assertions hold because both
         * fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel): AdStyleVisual =
            AdStyleVisual(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<AdStyleVisual?> = arrayOfNulls(size)
    }
}
