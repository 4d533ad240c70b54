/*
 * Holds three video ad settings that are read back out of a Bundle as a Parcelable, with DEFAULT
 * used whenever none can be read. writeToParcel writes the skippable flag as 1 or 0, then the
 * redirect count, then the load timeout, and the creator reads them back in that same order.
 */
package com.naver.gfpsdk.internal

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

internal class VideoAdCommonParam(
    val vastSkippable: Boolean,
    val vastMaxRedirect: Int,
    val videoLoadTimeout: Long,
) : Parcelable {

    internal object VideoAdCommonParamExtractor {
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle?): VideoAdCommonParam {
            // From API 33 the class-typed getParcelable overload is used, and older versions use
            // the deprecated overload. A null bundle, a missing key or a null result all give
            // DEFAULT.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle?.getParcelable(KEY_VIDEO_AD_COMMON_PARAM, VideoAdCommonParam::class.java)
            } else {
                bundle?.getParcelable<VideoAdCommonParam>(KEY_VIDEO_AD_COMMON_PARAM)
            } ?: DEFAULT
        }
    }

    private class VideoAdCommonParamCreator : Parcelable.Creator<VideoAdCommonParam> {
        override fun newArray(size: Int): Array<VideoAdCommonParam?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): VideoAdCommonParam {
            // Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel writes.
            val vastSkippable = parcel.readInt() != 0
            val vastMaxRedirect = parcel.readInt()
            val videoLoadTimeout = parcel.readLong()
            return VideoAdCommonParam(
                vastSkippable = vastSkippable,
                vastMaxRedirect = vastMaxRedirect,
                videoLoadTimeout = videoLoadTimeout,
            )
        }

    }

    final override fun describeContents(): Int {
        return 0
    }

    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (vastSkippable) 1 else 0)
        parcel.writeInt(vastMaxRedirect)
        parcel.writeLong(videoLoadTimeout)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoAdCommonParam) return false

        if (vastSkippable != other.vastSkippable) return false
        if (vastMaxRedirect != other.vastMaxRedirect) return false
        if (videoLoadTimeout != other.videoLoadTimeout) return false

        return true
    }

    override fun hashCode(): Int {
        var result = vastSkippable.hashCode()
        // vastMaxRedirect is already an Int, so it is added directly, while the other two fields
        // go through hashCode.
        result = 31 * result + vastMaxRedirect
        result = 31 * result + videoLoadTimeout.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoAdCommonParam(vastSkippable=$vastSkippable, vastMaxRedirect=$vastMaxRedirect, videoLoadTimeout=$videoLoadTimeout)"
    }

    internal companion object {
        private const val KEY_VIDEO_AD_COMMON_PARAM = "video_ad_common_param"

        /**
         * Shared fallback instance: vastSkippable is false, vastMaxRedirect is 5 and
         * videoLoadTimeout is 8000.
         */
        val DEFAULT = VideoAdCommonParam(
            vastSkippable = false,
            vastMaxRedirect = 5,
            videoLoadTimeout = 8_000L,
        )

        @JvmField
        val CREATOR: Parcelable.Creator<VideoAdCommonParam> = VideoAdCommonParamCreator()

    }

}
