/*
 * Holds rewarded-ad settings and moves them through Android Parcels or builds them from JSON.
 * writeToParcel writes rewardGrantSec, showCloseButton and preventLeave, then a 0/1 flag, then the
 * callback's url and timeout only when the flag is 1. RewardedInfoCreator must read these fields
 * back in exactly that order, so both sides have to change together. RewardedInfoParser builds an
 * instance from JSON, fills in defaults for missing numbers, and returns null on null input or any
 * failure.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import xt.JsonParser

data class RewardedInfo(
    val rewardGrantSec: Long,
    val showCloseButton: Int,
    val preventLeave: Int,
    val s2sCallback: S2SCallback?,
) : Parcelable {
    /**
     * Its parcel layout is the url string followed by the timeout long. The outer creator reads
     * these two values inline and does not call S2SCallbackCreator.
     */
    data class S2SCallback(
        val url: String,
        val callTimeoutMillis: Long,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
            dest.writeLong(callTimeoutMillis)
        }

        /**
         * createFromParcel expects a non-null url string to come first, because the !! assertion
         * throws if the read returns null.
         */
        class S2SCallbackCreator : Parcelable.Creator<S2SCallback> {
            override fun createFromParcel(parcel: Parcel): S2SCallback {
                return S2SCallback(
                    url = parcel.readString()!!,
                    callTimeoutMillis = parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<S2SCallback?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(rewardGrantSec)
        dest.writeInt(showCloseButton)
        dest.writeInt(preventLeave)
        // 0 marks a missing callback; 1 is followed by the callback itself
        if (s2sCallback == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            s2sCallback.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardedInfo> = RewardedInfoCreator()
    }

    class RewardedInfoCreator : Parcelable.Creator<RewardedInfo> {
        override fun createFromParcel(parcel: Parcel): RewardedInfo {
            return RewardedInfo(
                rewardGrantSec = parcel.readLong(),
                showCloseButton = parcel.readInt(),
                preventLeave = parcel.readInt(),
                s2sCallback = if (parcel.readInt() == 0) {
                    null
                } else {
                    // This reads the same layout that S2SCallback.writeToParcel writes, url first
                    // and then the timeout.
                    S2SCallback(
                        url = parcel.readString()!!,
                        callTimeoutMillis = parcel.readLong(),
                    )
                },
            )
        }

        override fun newArray(size: Int): Array<RewardedInfo?> {
            return arrayOfNulls(size)
        }
    }

    object RewardedInfoParser : JsonParser {
        /**
         * Null input returns null, and so does any exception while building. Missing rewardGrant,
         * showCloseButton or preventLeave all read as 0.
         */
        override fun parse(jsonObject: JSONObject?): RewardedInfo? = jsonObject?.let {
            kotlin.runCatching {
                RewardedInfo(
                    rewardGrantSec = jsonObject.optLong(REWARD_GRANT),
                    showCloseButton = jsonObject.optInt(SHOW_CLOSE_BUTTON, 0),
                    preventLeave = jsonObject.optInt(PREVENT_LEAVE, 0),
                    s2sCallback = jsonObject.optJSONObject(S2S_CALLBACK)
                        ?.let { obj ->
                            kotlin.runCatching {
                                // A failure here drops only the callback, not the whole
                                // RewardedInfo. A missing callTimeoutMillis defaults to 1000 ms,
                                // and a missing url becomes an empty string through optString.
                                S2SCallback(
                                    url = obj.optString(URL),
                                    callTimeoutMillis = obj.optLong(CALL_TIMEOUT_MILLIS, 1000L),
                                )
                            }.getOrNull()
                        },
                )
            }.getOrNull()
        }

        /**
         * These are the JSON keys that the parser above reads.
         */
        private const val REWARD_GRANT = "rewardGrant"
        private const val SHOW_CLOSE_BUTTON = "showCloseButton"
        private const val PREVENT_LEAVE = "preventLeave"
        private const val S2S_CALLBACK = "s2sCallback"
        private const val URL = "url"
        private const val CALL_TIMEOUT_MILLIS = "callTimeoutMillis"
    }
}
