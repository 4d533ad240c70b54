/*
 * Carries optional ad-call statistics: creative type, banner size, error, stat type, timings and
 * the native resolve result. It turns them into the ordered query map that EventReporter appends
 * to GFP tracking URLs. toQueryMap adds a key only for a non-null field, so an all-null instance
 * yields an empty map. writeToParcel writes each nullable field except the banner size as an int
 * flag, 1 or 0, followed by the value when it is present; enums are stored by name.
 */
package com.naver.gfpsdk.internal

import ad.AdLoadResult
import ad.AdSize
import android.os.Parcel
import android.os.Parcelable
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.mediation.NativeAdResolveResult
import ad.mediation.AdType

internal data class EventReporterQueries(
    /**
     * CT - GFP - 광고 형식
     */
    val creativeType: AdType?,
    /**
     * SZ - GFP - 광고 배너 사이즈
     */
    val bannerAdSize: AdSize?,
    /**
     * GfpError
     */
    val error: GfpError?,
    /**
     * ST - EventTracking - 통계 업무 타입
     */
    val eventTrackingStatType: AdLoadResult?,
    /**
     * RT - AdResponse - 서버 응답 시간
     */
    val responseTimeMillis: Long?,
    /**
     * T0 - AdLoader - 광고 호출 시작 시간
     */
    val adCallResTimeMillis: Long?,
    /**
     * PRM - NativeAdResolveResult (NOT_PREMIUM 은 제외)
     */
    val nativeAdResolveResult: NativeAdResolveResult?,
    /**
     * T2 - Ad - 광고 후처리 종료 시간
     */
    val elapsedTimeMillis: Long?,
    /**
     * BBT - Ad - 뒤로가기로 진입한 시간
     */
    val bounceBackTimeMillis: Long?
) : Parcelable {

    fun toQueryMap(): LinkedHashMap<String, Any> {
        return linkedMapOf<String, Any>().apply {

            creativeType?.let {
                put("ct", it)
            }

            bannerAdSize?.let {
                put("sz", it)
            }

            eventTrackingStatType?.let {
                put("st", it)
            }

            error?.let {
                // When an error is present, its stat type replaces any st value put above from
                // eventTrackingStatType, and the LinkedHashMap keeps st in its first position.
                put("st", it.statType)
                put("erc", it.errorCode)
                put("ersc", it.errorSubCode)
                put("erm", it.errorMessage)
            }

            // Negative times are dropped: a responseTimeMillis of -1 adds no rt key, while 0 adds
            // rt=0.
            responseTimeMillis?.takeIf { it >= 0L }?.let {
                put("rt", it)
            }

            adCallResTimeMillis?.takeIf { it >= 0L }?.let {
                put("t0", it)
            }

            // NOT_PREMIUM is left out, so prm appears only for other results and holds the
            // result's value.
            if (nativeAdResolveResult != null &&
                nativeAdResolveResult != NativeAdResolveResult.NOT_PREMIUM) {
                put("prm", nativeAdResolveResult.value)
            }

            // Unlike rt and t0, t2 and bbt are put even when they are negative.
            elapsedTimeMillis?.let {
                put("t2", it)
            }

            bounceBackTimeMillis?.let {
                put("bbt", it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            creativeType?.run {
                writeInt(1)
                writeString(this.name)
            } ?: run {
                writeInt(0)
            }

            // The banner size has no presence flag; writeSerializable encodes a null value on its
            // own.
            writeSerializable(bannerAdSize)

            error?.run {
                writeInt(1)
                // The error's own fields follow its flag in the same parcel, so a reader must
                // consume them before the stat type flag.
                this.writeToParcel(out, flags)
            } ?: run {
                writeInt(0)
            }

            eventTrackingStatType?.run {
                writeInt(1)
                writeString(this.name)
            } ?: run {
                writeInt(0)
            }

            responseTimeMillis?.run {
                writeInt(1)
                writeLong(this)
            } ?: run {
                writeInt(0)
            }

            adCallResTimeMillis?.run {
                writeInt(1)
                writeLong(this)
            } ?: run {
                writeInt(0)
            }

            nativeAdResolveResult?.run {
                writeInt(1)
                writeString(this.name)
            } ?: run {
                writeInt(0)
            }

            elapsedTimeMillis?.run {
                writeInt(1)
                writeLong(this)
            } ?: run {
                writeInt(0)
            }

            bounceBackTimeMillis?.run {
                writeInt(1)
                writeLong(this)
            } ?: run {
                writeInt(0)
            }
        }
    }
}
