/*
 * Base class for video ad adapters that turns playback events from a provider into state logs,
 * event reports and VideoAdapterListener callbacks. requestAd stores the mutable param and the
 * listener, then calls doRequestAd, which subclasses implement. Each event method logs first and
 * returns early once isActive() is false. Otherwise it saves a state log, may send an EventQueries
 * report tagged CreativeType.VIDEO, and then notifies the listener. The two error methods skip the
 * isActive() check, and after destroy clears the listener, callbacks go to a fresh no-op listener.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import android.os.Bundle

import java.util.Objects

import ki.GfpLogger

import com.naver.gfpsdk.GfpError as AdError
import oj.AdLoadParams
import ad.AdLoadResult as EventTrackingStatType
import oj.QoeInfo

import qj.Ad
import qj.CreativeType
import qj.EventQueries
import qj.EventReporter
import qj.VideoAdMutableParam

abstract class GfpVideoAdAdapter(context: Context, adParam: AdLoadParams, ad: Ad, eventReporter: EventReporter, extraParameters: Bundle) : GfpAdAdapter(context, adParam, ad, eventReporter, extraParameters) {

    /**
     * Set by requestAd; preRequestAd throws if it is still null.
     */
    @JvmField
    var videoAdMutableParam: VideoAdMutableParam? = null

    @JvmField
    var adapterListener: VideoAdapterListener? = null

    /**
     * Never returns null. When no listener is set, as before requestAd or after destroy, it builds
     * a listener whose methods do nothing and caches it in adapterListener, so repeated calls
     * reuse that same instance.
     */
    fun getAdapterListener(): VideoAdapterListener {
        return adapterListener ?: object : VideoAdapterListener {

            override fun onAdClicked(adapter: GfpVideoAdAdapter) {
            }

            override fun onAdCompleted(adapter: GfpVideoAdAdapter) {
            }

            override fun onAdLoaded(adapter: GfpVideoAdAdapter) {
            }

            override fun onAdPaused(adapter: GfpVideoAdAdapter) {
            }

            override fun onAdResumed(adapter: GfpVideoAdAdapter) {
            }

            override fun onAdSkipped(adapter: GfpVideoAdAdapter) {
            }

            override fun onAdStarted(adapter: GfpVideoAdAdapter) {
            }

            override fun onLoadError(adapter: GfpVideoAdAdapter, error: AdError) {
            }

            override fun onStartError(adapter: GfpVideoAdAdapter, error: AdError) {
            }
        }.also {
            adapterListener = it
        }
    }

    /**
     * Parent checks run first, then Objects.requireNonNull throws NullPointerException with this
     * message if videoAdMutableParam was never set.
     */
    override fun preRequestAd() {
        super.preRequestAd()
        Objects.requireNonNull(videoAdMutableParam, "Video ad mutable param is null.")
    }

    /**
     * Both fields are assigned before doRequestAd, so any callback fired during the request
     * reaches the new listener.
     */
    fun requestAd(param: VideoAdMutableParam, listener: VideoAdapterListener) {
        videoAdMutableParam = param
        GfpLogger.d(LOG_TAG, "requestAd")

        adapterListener = listener

        // 광고를 콜합니다.
        doRequestAd()
    }

    /**
     * Not gated by isActive(), so a load failure is always reported and passed to the listener.
     * The response time comes from the adcall_response_time extra, which Bundle.getLong reads as 0
     * when the key is absent.
     */
    override fun adLoadError(error: AdError) {
        // 0. 이벤트 로그
        eventReporter.reportLoadError(
            EventQueries(null, null, error, null, loadErrorTimeMillis, extraParameters.getLong("adcall_response_time"), null, null)
        )

        // 1. 리스너 콜, (listener)
        getAdapterListener().onLoadError(this, error)
    }

    /**
     * The load report carries VIDEO, NORMAL status and ackImpressionTimeMillis. LOADED is saved
     * through saveMajorStateLog, as RENDERED is in adRequestedToStart, while the other playback
     * events use saveStateLog.
     */
    fun adLoaded() {
        GfpLogger.d(LOG_TAG, createEventLogMessage("adLoaded"))

        if (isActive().not()) {
            return
        }

        // 0. 상태 변경: LOADED
        saveMajorStateLog("LOADED")

        // 1. 이벤트 로그: 광고 로드 이벤트를 보냅니다.
        eventReporter.reportLoaded(
            EventQueries(
                CreativeType.VIDEO,
                null,
                null,
                EventTrackingStatType.NORMAL,
                ackImpressionTimeMillis,
                extraParameters.getLong("adcall_response_time"),
                null,
                null
            )
        )

        // 1. 리스너 콜. (listener)
        getAdapterListener().onAdLoaded(this)
    }

    /**
     * Mirrors adLoadError for start failures, using startErrorTimeMillis and onStartError, also
     * without the isActive() check.
     */
    override fun adStartError(error: AdError) {
        // 0. 이벤트 로그
        eventReporter.reportStartError(
            EventQueries(null, null, error, null, startErrorTimeMillis, extraParameters.getLong("adcall_response_time"), null, null)
        )

        // 1. 리스너 콜, (listener)
        getAdapterListener().onStartError(this, error)
    }

    /**
     * Playback start counts as the rendered impression; the order is state log, then
     * rendered-impression report, then onAdStarted.
     */
    fun adStarted() {
        GfpLogger.d(LOG_TAG, createEventLogMessage("adStarted"))

        if (isActive().not()) {
            return
        }

        // 0. 상태 변경: OCCURRED_RENDERED_IMPRESSION
        saveStateLog("OCCURRED_RENDERED_IMPRESSION")

        // 1. 랜더드 임프레션: 계측 이벤트를 보냅니다.
        eventReporter.reportRenderedImpression(EventQueries(CreativeType.VIDEO, null, null, null, null, null, null, null))

        // 2. 리스너 콜: (listener)
        getAdapterListener().onAdStarted(this)
    }

    // 광고 노출 가능성이 높은 시점에 콜
    fun adViewableImpression() {
        // Only saves state and reports the viewable impression; no listener callback is made here.
        GfpLogger.d(LOG_TAG, createEventLogMessage("adViewableImpression"))

        if (isActive().not()) {
            return
        }

        // 0. 상태 변경: OCCURRED_VIEWABLE_IMPRESSION
        saveStateLog("OCCURRED_VIEWABLE_IMPRESSION")

        // 1. 뷰어블 임프레션: 계측 이벤트를 보냅니다.
        eventReporter.reportViewableImpression(EventQueries(CreativeType.VIDEO, null, null, null, null, null, null, null))
    }

    fun adClicked() {
        GfpLogger.d(LOG_TAG, createEventLogMessage("adClicked"))

        if (isActive().not()) {
            return
        }

        // 0. 상태 변경: CLICKED
        saveStateLog("CLICKED")

        // 1. 클릭 이벤트 로그 + 이벤트 커스텀 트랙커 이벤트
        eventReporter.reportClicked(EventQueries(CreativeType.VIDEO, null, null, null, null, null, null, null))

        // 2. 리스너 콜. (listener)
        getAdapterListener().onAdClicked(this)
    }

    /**
     * This method and adResumed, adSkipped and adCompleted only save state and notify the
     * listener; they send no event report.
     */
    fun adPaused() {
        GfpLogger.d(LOG_TAG, createEventLogMessage("adPaused"))

        if (isActive().not()) {
            return
        }

        // 0. 상태 변경: PAUSED
        saveStateLog("PAUSED")

        // 1. 리스너 콜, (listener)
        getAdapterListener().onAdPaused(this)
    }

    fun adResumed() {
        GfpLogger.d(LOG_TAG, createEventLogMessage("adResumed"))

        if (isActive().not()) {
            return
        }

        // 0. 상태 변경: RESUMED
        saveStateLog("RESUMED")

        // 1. 리스너 콜, (listener)
        getAdapterListener().onAdResumed(this)
    }

    /**
     * Reports the attach event without notifying the listener.
     */
    fun adAttached() {
        GfpLogger.d(LOG_TAG, createEventLogMessage("adAttached"))

        if (isActive().not()) {
            return
        }

        // 0. 상태 변경: ATTACHED
        saveStateLog("ATTACHED")

        // 1. 이벤트 로그: adAttached 이벤트를 보냅니다.
        eventReporter.reportAttached(EventQueries(CreativeType.VIDEO, null, null, null, null, null, null, null))
    }

    fun adSkipped() {
        GfpLogger.d(LOG_TAG, createEventLogMessage("adSkipped"))

        if (isActive().not()) {
            return
        }

        // 0. 상태 변경: SKIPPED
        saveStateLog("SKIPPED")

        // 1. 리스너 콜, (listener)
        getAdapterListener().onAdSkipped(this)
    }

    fun adCompleted() {
        GfpLogger.d(LOG_TAG, createEventLogMessage("adCompleted"))

        if (isActive().not()) {
            return
        }

        // 0. 상태 변경: COMPLETED
        saveStateLog("COMPLETED")

        // 1. 리스너 콜, (listener)
        getAdapterListener().onAdCompleted(this)
    }

    /**
     * Only records REQUESTED_TO_PROVIDER; there is no report and no callback.
     */
    fun adRequested() {
        GfpLogger.d(LOG_TAG, createEventLogMessage("adRequested"))

        // 인터럽트된 상태면 얼리 리턴
        if (isActive().not()) {
            return
        }

        // 0. 상태 변경
        saveStateLog("REQUESTED_TO_PROVIDER")
    }

    /**
     * Marks the start request with the major state RENDERED, again with no report or callback.
     */
    fun adRequestedToStart() {
        GfpLogger.d(LOG_TAG, createEventLogMessage("adRequestedToStart"))

        if (isActive().not()) {
            return
        }

        // 0. 상태 변경: RENDERED
        saveMajorStateLog("RENDERED")
    }

    /**
     * Parent cleanup runs first. Clearing the field then drops the caller's listener, so later
     * getAdapterListener calls return a no-op.
     */
    override fun destroy() {
        super.destroy()
        adapterListener = null
    }

    abstract fun getQoeInfo(): QoeInfo?

    abstract fun getPlayerController(): AdVideoPlayerController?

    companion object {
        private val LOG_TAG = GfpVideoAdAdapter::class.java.simpleName
    }
}
