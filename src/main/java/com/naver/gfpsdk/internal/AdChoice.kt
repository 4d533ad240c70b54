/*
 * Carries two AdChoice strings. They are read from the JSON keys priv and mute, and written to a
 * Parcel as privacy then mute, which AdChoiceCreator reads back in that same order.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import parsing.JsonParser

internal data class AdChoice(
    val privacy: String,
    val mute: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(privacy)
        out.writeString(mute)
    }

    class AdChoiceJsonParser : JsonParser<AdChoice> {
        override fun fromJson(jsonObject: JSONObject?): AdChoice? {
            // A null object yields null. Any exception thrown while building the object is caught
            // by runCatching and also yields null. Absent keys fall back to optString's default
            // instead of failing.
            return jsonObject?.runCatching {
                AdChoice(
                    optString("priv"),
                    optString("mute")
                )
            }?.getOrNull()
        }
    }

    class AdChoiceCreator : Parcelable.Creator<AdChoice> {
        override fun createFromParcel(parcel: Parcel): AdChoice {
            // The !! throws if either string was written as null.
            return AdChoice(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AdChoice?> {
            return arrayOfNulls(size)
        }
    }
}
