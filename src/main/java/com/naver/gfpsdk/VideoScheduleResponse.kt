/*
 * Models a video ad schedule as nested Parcelable data classes: a header, ad breaks that each hold
 * ad sources, and an error. Each type is built from JSON and passed across Android parcels. Each
 * companion parses its type from a JSONObject with the opt* getters and returns null for a null
 * object or any thrown error; it also serves as the type's Parcelable.Creator. AdBreak writes its
 * sources as a count followed by each source's fields inline, so AdBreak's reader must call
 * AdSource's Creator in that same order. AdBreak also turns its second-based fields into
 * millisecond values and a pre-, mid- or post-roll kind for playback scheduling.
 */
package com.naver.gfpsdk

import callback.LinearAdType
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import json.JsonParser
import org.json.JSONObject

/**
 * Holds no state of its own and only groups the nested types below.
 */
internal class VideoScheduleResponse {

    @Keep
    internal data class Head(
        val version: String,
        val description: String,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Fields are written in constructor order, and the CREATOR below must read them back in
         * exactly this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(version)
            dest.writeString(description)
        }

        companion object : JsonParser<Head> {

            @JvmStatic
            override fun createFromJSONObject(json: JSONObject?): Head? {
                return json?.run {
                    try {
                        // optString yields an empty string for a missing key, so a Head is still
                        // built when both keys are absent.
                        Head(optString(KEY_VERSION), optString(KEY_DESCRIPTION))
                    } catch (e: Throwable) {
                        null
                    }
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Head> = object : Parcelable.Creator<Head> {
                // The non-null assertions throw if the parcel holds a null string at that
                // position.
                override fun createFromParcel(source: Parcel): Head = Head(
                    source.readString()!!,
                    source.readString()!!,
                )

                override fun newArray(size: Int): Array<Head?> = arrayOfNulls(size)
            }

            private const val KEY_VERSION = "version"
            private const val KEY_DESCRIPTION = "description"
        }
    }

    @Keep
    data class AdBreak(
        val id: String,
        val startDelay: Long,
        val preFetch: Long,
        val adUnitId: String,
        val adSources: List<AdSource>
    ) : Parcelable {

        /**
         * No file descriptors are written, so there are no special contents to report.
         */
        override fun describeContents(): Int = 0

        /**
         * Layout is id, startDelay, preFetch, adUnitId, then the source count, then each source's
         * four fields written inline with no type marker or null flag.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeLong(startDelay)
            dest.writeLong(preFetch)
            dest.writeString(adUnitId)

            dest.writeInt(adSources.size)
            adSources.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        /**
         * Converts preFetch from seconds to milliseconds and maps zero or negative values to 0, so
         * preFetch 5 gives 5000 and -1 gives 0.
         */
        val preFetchMillis: Long
            get() = if (preFetch > 0) preFetch * 1000 else 0

        // A startDelay of 0 marks a pre-roll, -2 a post-roll; anything else is a mid-roll.
        val linearAdType: LinearAdType
            get() {
                return when (startDelay) {
                    0L -> {
                        LinearAdType.PRE_ROLL
                    }

                    -2L -> {
                        LinearAdType.POST_ROLL
                    }

                    else -> {
                        LinearAdType.MID_ROLL
                    }
                }
            }

        /**
         * Pre- and mid-rolls take their offset from startDelay, so a pre-roll yields 0 and a
         * mid-roll with startDelay 10 gives 10000. Post-rolls use the caller's duration, the
         * content's end: durationInSec 30 gives 30000.
         */
        fun getTimeOffsetMillis(durationInSec: Long): Long {
            val timeOffsetInSec: Long = when (linearAdType) {
                LinearAdType.PRE_ROLL -> {
                    startDelay
                }

                LinearAdType.POST_ROLL -> {
                    durationInSec
                }

                else -> {
                    startDelay
                }
            }
            // Seconds become milliseconds here, so a post-roll given durationInSec 0 yields an
            // offset of 0.
            return timeOffsetInSec * 1000
        }

        internal companion object : JsonParser<AdBreak> {

            @JvmField
            val CREATOR: Parcelable.Creator<AdBreak> = object : Parcelable.Creator<AdBreak> {
                override fun createFromParcel(source: Parcel): AdBreak {
                    return AdBreak(
                        source.readString()!!,
                        source.readLong(),
                        source.readLong(),
                        source.readString()!!,
                        List(source.readInt()) {
                            AdSource.CREATOR.createFromParcel(source)
                        }
                    )
                }

                override fun newArray(size: Int): Array<AdBreak?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmStatic
            override fun createFromJSONObject(json: JSONObject?): AdBreak? {
                return json?.let {
                    try {
                        // optLong returns 0 for a missing startDelay or preFetch, so a break
                        // without startDelay is classified as a pre-roll.
                        AdBreak(
                            it.optString(KEY_ID),
                            it.optLong(KEY_START_DELAY),
                            it.optLong(KEY_PRE_FETCH),
                            it.optString(KEY_AD_UNIT_ID),
                            it.optJSONArray(KEY_AD_SOURCES).parseList { AdSource.createFromJSONObject(it) }
                        )
                    } catch (e: Throwable) {
                        // Any failure while building the break or parsing its sources discards the
                        // whole break as null.
                        null
                    }
                }
            }

            private const val KEY_ID = "id"
            private const val KEY_START_DELAY = "startDelay"
            private const val KEY_PRE_FETCH = "preFetch"
            private const val KEY_AD_UNIT_ID = "adUnitId"
            private const val KEY_AD_SOURCES = "adSources"
        }
    }

    @Keep
    data class AdSource(
        val id: String,
        val withRemindAd: Int,
        val delayMills: Long = 0L,
        val isLiveContent : Boolean = false
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Written in the same order the CREATOR reads them. The boolean is stored as 1 or 0 and
         * read back with any nonzero value meaning true.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeInt(withRemindAd)
            dest.writeLong(delayMills)
            dest.writeInt(if (isLiveContent) 1 else 0)
        }

        internal companion object : JsonParser<AdSource> {

            @JvmField
            val CREATOR: Parcelable.Creator<AdSource> = object : Parcelable.Creator<AdSource> {
                override fun createFromParcel(source: Parcel): AdSource {
                    return AdSource(
                        source.readString()!!,
                        source.readInt(),
                        source.readLong(),
                        source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<AdSource?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmStatic
            override fun createFromJSONObject(json: JSONObject?): AdSource? {
                return json?.let {
                    try {
                        // Only id and withRemindAd come from JSON. delayMills and isLiveContent
                        // keep their defaults of 0 and false here and carry other values only
                        // through parcels.
                        AdSource(it.optString(KEY_ID), it.optInt(KEY_WITH_REMIND_AD))
                    } catch (e: Throwable) {
                        null
                    }
                }
            }

            private const val KEY_ID = "id"
            private const val KEY_WITH_REMIND_AD = "withRemindAd"
        }
    }

    @Keep
    data class Error(
        val code: Int,
        val message: String
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Code is written before message, matching the read order in createFromParcel.
            dest.writeInt(code)
            dest.writeString(message)
        }

        internal companion object : JsonParser<Error> {

            @JvmField
            val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
                override fun createFromParcel(source: Parcel): Error {
                    return Error(
                        source.readInt(),
                        source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Error?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmStatic
            override fun createFromJSONObject(json: JSONObject?): Error? {
                return json?.let {
                    try {
                        // A missing code becomes 0 and a missing message becomes an empty string,
                        // so a partial error object still parses.
                        Error(
                            it.optInt(KEY_CODE),
                            it.optString(KEY_MESSAGE),
                        )
                    } catch (e: Throwable) {
                        null
                    }
                }
            }

            private const val KEY_CODE = "code"
            private const val KEY_MESSAGE = "message"
        }
    }
}
