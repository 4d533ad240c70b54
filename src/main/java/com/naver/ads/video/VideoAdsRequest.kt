package com.naver.ads.video

import model.AdParam
import ads.video.AdProgressProvider
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * Data class representing a video ad request.
 *
 * @property source [VideoAdsRequestSource] to load an ad.
 * @property adWillAutoPlay Determines if ads will automatically play.
 * @property adWillPlayMuted Determines if ads will play silently.
 * @property allowMultipleAds Whether multiple ads are allowed.
 * @property maxRedirects Maximum number of redirects for video ads.
 * @property vastLoadTimeout Timeout for loading VAST.
 * @property inStreamAd Determines if the ad appears within the stream.
 * @property contentProgressProvider [AdProgressProvider] of the content.
 * @property contentDuration Duration of the video content.
 * @property contentUrl URL of the content.
 * @property useVideoClicksTag Whether the VideoClicks tag is used.
 * @property extra Extra bundle data for additional information.
 * @property privacyUrl Alternative privacy policy URL, taken from [extra].
 * @property companionAdWillDisplayWithOutSkip If true, the companion ad will be displayed without a skip.
 */
public data class VideoAdsRequest(
    val source: VideoAdsRequestSource,
    val adWillAutoPlay: Boolean,
    val adWillPlayMuted: Boolean,
    val allowMultipleAds: Boolean = false,
    val maxRedirects: Int,
    val vastLoadTimeout: Long = 5000L,
    val inStreamAd: Boolean = false,
    val contentProgressProvider: AdProgressProvider? = null,
    val contentDuration: Float? = -1f,
    val contentUrl: String? = null,
    val useVideoClicksTag: Boolean = true,
    val extra: Bundle?,
    val companionAdWillDisplayWithOutSkip: Boolean = true,
) : AdParam, Parcelable {

    /**
     * Derived from extra and never parceled itself, so it is rebuilt from the restored bundle
     * after unparceling. It is null when extra is null or the key is absent.
     */
    public val privacyUrl: String? = extra?.getString("alternative_privacy_url")

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcels are positional, so this order must match createFromParcel exactly. A field added,
     * removed or moved on one side only shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(source, flags)
        // Booleans go out as 1 or 0 and come back as "nonzero means true".
        out.writeInt(if (adWillAutoPlay) 1 else 0)
        out.writeInt(if (adWillPlayMuted) 1 else 0)
        out.writeInt(if (allowMultipleAds) 1 else 0)
        out.writeInt(maxRedirects)
        out.writeLong(vastLoadTimeout)
        out.writeInt(if (inStreamAd) 1 else 0)
        // writeValue accepts only types Parcel can write, so a provider of another type throws
        // here.
        out.writeValue(contentProgressProvider)
        // A flag comes before the float so that null survives the trip. For example, 2.5f writes 1
        // then 2.5, and null writes only 0. The default -1f is written as 1 then -1.
        if (contentDuration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(contentDuration)
        }
        out.writeString(contentUrl)
        out.writeInt(if (useVideoClicksTag) 1 else 0)
        out.writeBundle(extra)
        out.writeInt(if (companionAdWillDisplayWithOutSkip) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VideoAdsRequest> {

        override fun createFromParcel(parcel: Parcel): VideoAdsRequest {
            // Read with this class's loader so the concrete source subclass resolves. The
            // assertion holds because source is always written non-null.
            return VideoAdsRequest(
                source = parcel.readParcelable<VideoAdsRequestSource>(VideoAdsRequest::class.java.classLoader)!!,
                adWillAutoPlay = parcel.readInt() != 0,
                adWillPlayMuted = parcel.readInt() != 0,
                allowMultipleAds = parcel.readInt() != 0,
                maxRedirects = parcel.readInt(),
                vastLoadTimeout = parcel.readLong(),
                inStreamAd = parcel.readInt() != 0,
                contentProgressProvider = parcel.readValue(
                    VideoAdsRequest::class.java.classLoader
                ) as AdProgressProvider?,
                contentDuration = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readFloat()
                },
                contentUrl = parcel.readString(),
                useVideoClicksTag = parcel.readInt() != 0,
                extra = parcel.readBundle(VideoAdsRequest::class.java.classLoader),
                companionAdWillDisplayWithOutSkip = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<VideoAdsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
