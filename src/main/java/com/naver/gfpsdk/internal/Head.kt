/*
 * Holds a version string and a description, read from JSON by HeadParser or restored from a Parcel
 * by HeadCreator, with equality and hashing based on both strings. writeToParcel writes the
 * version and then the description, and the creator reads them back in that order.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import json.JsonParser
import org.json.JSONObject

@PublishedApi
internal class Head(
    val version: String,
    val description: String,
) : Parcelable {

    @PublishedApi
    internal object HeadParser : JsonParser<Head> {
        fun parse(obj: JSONObject?): Head? {
            // Null input, or any exception inside the block, gives null. Missing keys become empty
            // strings rather than causing a failure, so even an empty object produces a Head.
            return obj?.runCatching {
                val version = optString(KEY_VERSION)
                val description = optString(KEY_DESCRIPTION)
                Head(
                    version = version,
                    description = description,
                )
            }?.getOrNull()
        }
    }

    private class HeadCreator : Parcelable.Creator<Head> {

        override fun newArray(size: Int): Array<Head?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): Head {
            // The non-null assertions hold for data from writeToParcel, which only writes the two
            // non-null properties.
            val version = parcel.readString()!!
            val description = parcel.readString()!!
            return Head(version, description)
        }

    }

    final override fun describeContents(): Int {
        return 0
    }

    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        parcel.writeString(description)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Head) return false
        
        if (version != other.version) return false
        if (description != other.description) return false
        
        return true
    }

    override fun hashCode(): Int {
        var result = version.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "Head(version=$version, description=$description)"
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Head> = HeadCreator()

        private const val KEY_VERSION = "version"
        private const val KEY_DESCRIPTION = "description"
    }

}
