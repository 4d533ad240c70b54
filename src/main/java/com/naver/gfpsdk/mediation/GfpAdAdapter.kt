/*
 * Runs one mediated ad request through the states REQUESTED, LOADED, RENDERED and DESTROYED, and
 * stamps the time each state is entered. Every state change and tracking event is logged as a
 * breadcrumb and dispatched to the optional MediationReport. Most are also sent through
 * EventReporter. internalRequestAd sets REQUESTED, binds adInfo in preRequestAd, arms a
 * main-thread load timeout and then calls the subclass's doRequestAd; saveState(LOADED) cancels
 * that timeout. adError routes a failure to adLoadError or adStartError depending on the current
 * state. startViewObserver attaches visibility thresholds whose callbacks fire impression,
 * active-view, user-interest and bounce events, which share clickTimeMillis with adClicked.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.naver.ads.AdsLog
import com.naver.gfpsdk.AdContextInfo
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.ActiveViewImpressionType
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.EventReporterQueries
import com.naver.gfpsdk.internal.InternalGfpSdk
import com.naver.gfpsdk.internal.TrackingEvent
import com.naver.gfpsdk.internal.VideoAdCommonParam
import ad.AdErrorCode
import ad.AdLoadResult
import callback.AdParam
import callback.UserShowInterestListener
import ad.mediation.AdType
import ad.mediation.AdapterEventSupplier
import ad.mediation.AdapterStateSupplier
import ad.mediation.AdapterViewFactory
import ad.mediation.ErrorResultFactory
import ad.mediation.InspectorEventSource
import ad.mediation.MediationReport
import toolkit.Checks
import app.toolkit.ClickHandler
import app.toolkit.DelayedCallbackScheduler
import viewobserver.FulfilledCallback
import viewobserver.ObserverEntry
import viewobserver.ViewObserver
import viewobserver.ViewObserverEntry
import visibility.AttachedObserverContext
import visibility.BounceObserverContext
import visibility.DefaultViewObserver
import visibility.ThresholdObserverContext
import java.util.concurrent.atomic.AtomicLong

/**
 * The init block writes "video_ad_common_param" into extraParameters, so the Bundle passed in is
 * changed by constructing an adapter.
 */
abstract class GfpAdAdapter(
    @JvmField protected val context: Context,
    @JvmField protected val adParam: AdParam,
    @JvmField protected val ad: Ad,
    @JvmField protected val eventReporter: EventReporter,
    @JvmField protected val extraParameters: Bundle,
) : InspectorEventSource {

    /**
     * Posts to the main looper. It is cancelled on LOADED, on any reset state in saveState, and in
     * stopAllAction, so onLoadTimeout runs only if none of these happen first.
     */
    @JvmField
    protected val timeoutAction: DelayedCallbackScheduler
    /**
     * Assigned only in preRequestAd; reading adContextInfo or running the timeout step of
     * internalRequestAd before that throws UninitializedPropertyAccessException.
     */
    protected lateinit var adInfo: AdInfo
    @JvmField
    protected var viewObserver: ViewObserver? = null
    /**
     * Starts as DESTROYED, so activityShown is false and visibility events are dropped until
     * saveState moves the adapter to another state.
     */
    @JvmField
    var state = AdapterState.DESTROYED
    /**
     * Set by saveState on REQUESTED and cleared with the other two timestamps on DESTROYED.
     */
    @JvmField
    var requestedTimeMillis: Long? = null
    @JvmField
    var loadedTimeMillis: Long? = null
    @JvmField
    var renderedTimeMillis: Long? = null
    @JvmField
    protected var clickHandler: ClickHandler? = null
    /**
     * Defaults to DEFAULT but is overwritten in init whenever the key is present, even with null;
     * startViewObserver then dereferences it with !!.
     */
    @JvmField
    protected var activeViewImpressionType: ActiveViewImpressionType? = ActiveViewImpressionType.DEFAULT
    @JvmField
    protected var activateObservingOnBackground = false
    @JvmField
    protected var event: MediationReport? = null

    /** 광고 클릭 시 저장되는 클릭 발생 시간 */
    @JvmField
    val clickTimeMillis = AtomicLong(INVALID_TIME)

    init {
        if (extraParameters.containsKey(ACTIVE_VIEW_IMP_TYPE)) {
            // API 33 added the typed getParcelable overload; older releases only have the untyped,
            // deprecated one.
            activeViewImpressionType = if (Build.VERSION.SDK_INT >= 33) {
                extraParameters.getParcelable(ACTIVE_VIEW_IMP_TYPE, ActiveViewImpressionType::class.java)
            } else {
                @Suppress("DEPRECATION")
                extraParameters.getParcelable(ACTIVE_VIEW_IMP_TYPE)
            }
        }
        timeoutAction = DelayedCallbackScheduler(Handler(Looper.getMainLooper()))
        val videoParamValue = ad.videoParamValue
        // A videoParamValue below 1 falls back to 5, e.g. 0 gives 5 and 3 stays 3.
        val commonParamValue = if (videoParamValue < 1) 5 else videoParamValue
        extraParameters.putParcelable(
            "video_ad_common_param",
            VideoAdCommonParam(commonParamValue, getAdTimeoutMillis(ad), ad.videoParamFlag),
        )
    }

    val adapterName: String
        get() = javaClass.simpleName

    open val adProviderName: String?
        get() = ad.adProviderName

    /**
     * True in REQUESTED, LOADED and RENDERED; every visibility event method returns early when
     * this is false.
     */
    val activityShown: Boolean
        get() = state != AdapterState.DESTROYED

    open val adContextInfo: AdContextInfo?
        get() = adInfo.adContextInfo

    /** 광고 응답 수신 시각 - 광고 요청 시각 */
    open val ackImpressionTimeMillis: Long
        get() {
            // Copied into locals so the null checks smart-cast despite the fields being mutable
            // vars.
            val loadedTimeMillis = loadedTimeMillis
            val requestedTimeMillis = requestedTimeMillis
            // E.g. requested at 1000 and loaded at 1350 gives 350; if either stamp is missing the
            // result is 0.
            if (loadedTimeMillis == null || requestedTimeMillis == null) return 0
            return loadedTimeMillis - requestedTimeMillis
        }

    /** 광고 응답 실패 시각 - 광고 요청 시각 */
    open val loadErrorTimeMillis: Long
        get() {
            // Measured up to the moment of reading, so it grows until DESTROYED clears
            // requestedTimeMillis, after which it reads 0.
            val requestedTimeMillis = requestedTimeMillis
            return if (requestedTimeMillis != null) {
                System.currentTimeMillis() - requestedTimeMillis
            } else {
                0
            }
        }

    /** 광고 렌더링 실패 시각 - 렌더링 시각 */
    open val startErrorTimeMillis: Long
        get() {
            // Counts from RENDERED to the moment of reading; 0 if the adapter was never rendered
            // or has been reset.
            val renderedTimeMillis = renderedTimeMillis
            return if (renderedTimeMillis != null) {
                System.currentTimeMillis() - renderedTimeMillis
            } else {
                0
            }
        }

    /**
     * Reads the ad passed in rather than the adInfo field, so it works during init before
     * preRequestAd. A null or non-positive videoLoadTimeout yields 8000; 3000 stays 3000.
     */
    fun getAdTimeoutMillis(ad: Ad): Long {
        val adInfo = ad.adInfo
        var timeoutMillis = adInfo?.videoLoadTimeout ?: 0L
        if (timeoutMillis <= 0) timeoutMillis = DEFAULT_VIDEO_LOAD_TIMEOUT
        return timeoutMillis
    }

    override val inspectorEventId: String?
        get() = event?.inspectorEventId

    abstract fun adStartError(error: GfpError)

    abstract fun adLoadError(error: GfpError)

    abstract fun doRequestAd()

    /**
     * Returning true adds a full-visibility observer in startViewObserver and makes
     * onImpress1pxObserved also fire V_IMP_1PX.
     */
    open fun hasAdditionalImpressionEvents(): Boolean {
        return false
    }

    open fun setEvent(event: MediationReport?) {
        this.event = event
    }

    open fun onAttached() {}

    open fun onActiveView() {}

    open fun onImpress1px() {}

    @Throws(Exception::class)
    open fun preRequestAd() {
        val adInfo = ad.adInfo
        Checks.checkNotNull(adInfo, "AdInfo is null.")
        this.adInfo = adInfo!!
    }

    @JvmOverloads
    fun addBreadcrumb(eventId: String, error: GfpError? = null) {
        // Error fields are added only when an error is given. The event name is the id lowercased
        // with an "adapter." prefix, e.g. state LOADED logs "adapter.loaded".
        val params: MutableMap<String, Any?> = HashMap()
        params["adUnitId"] = adParam.adUnitId
        params["adProviderName"] = ad.adProviderName
        params["creativeType"] = ad.creativeType
        params["renderType"] = ad.renderType
        params["adapter"] = adapterName
        if (error != null) {
            params["errorCode"] = error.code
            params["errorSubCode"] = error.subCode
            params["errorMessage"] = error.message
        }
        InternalGfpSdk.logEvent("adapter.${eventId.lowercase()}", params)
    }

    open fun saveState(state: AdapterState) {
        // The new state is stored before the breadcrumb and dispatch, so listeners reading the
        // adapter see the updated state.
        this.state = state

        val currentTimeMillis = System.currentTimeMillis()
        when (state) {
            AdapterState.REQUESTED -> {
                requestedTimeMillis = currentTimeMillis
            }

            AdapterState.LOADED -> {
                // Cancelling here keeps onLoadTimeout from reporting a load error after the ad has
                // already loaded.
                loadedTimeMillis = currentTimeMillis
                timeoutAction.cancel()
            }

            AdapterState.RENDERED -> {
                renderedTimeMillis = currentTimeMillis
            }

            else -> {
                requestedTimeMillis = null
                loadedTimeMillis = null
                renderedTimeMillis = null
                timeoutAction.cancel()
            }
        }

        addBreadcrumb(state.name)
        event?.dispatch(AdapterStateSupplier(this, state), true)
    }

    fun adError(e: GfpError) {
        LOGGER.warn(TAG, "adError: code[%d] subCode[%s] message[%s]", e.code, e.subCode, e.message)
        // Cancels the pending timeout first so a later timeout cannot report a second error for
        // the same request.
        stopAllAction()
        // adError does not change the state itself. In DESTROYED the error is only logged and no
        // callback runs.
        when (state) {
            AdapterState.REQUESTED -> {
                adLoadError(e)
            }

            AdapterState.LOADED, AdapterState.RENDERED -> {
                adStartError(e)
            }

            else -> {
                return
            }
        }
    }

    /** 광고 클릭 Callback 수신 시점 */
    open fun adClicked() {
        // Records the click moment; checkBounce reads and clears it when the ad view reappears.
        clickTimeMillis.set(System.currentTimeMillis())
    }

    open fun fireEvent(type: AdapterEventType, queries: EventReporterQueries?) {
        addBreadcrumb(type.name)
        event?.dispatch(AdapterEventSupplier(this, type, queries), true)

        val reportType = type.reportType
        // Dispatch happens for every type, but the network report goes out only when the type has
        // a TrackingEvent and queries are given, e.g. PAUSED is never sent.
        if (reportType != null && queries != null) {
            eventReporter.sendEvent(reportType, queries.toQueryMap())
        }
    }

    open fun fireErrorEvent(type: AdapterErrorType, queries: EventReporterQueries) {
        addBreadcrumb(type.name, queries.error)
        event?.dispatch(ErrorResultFactory(this, type, queries), true)
        // Unlike fireEvent, every error type maps to a TrackingEvent, so this always sends a
        // report.
        eventReporter.sendEvent(type.reportType, queries.toQueryMap())
    }

    open fun getUserShowInterestListener(): UserShowInterestListener? {
        return null
    }

    open fun getClickHandler(): ClickHandler {
        // Falls back to the SDK-wide handler when no adapter-specific handler has been set.
        return clickHandler ?: InternalGfpSdk.sdkProperties.clickHandler
    }

    /**
     * Fires OCCURRED_V_IMP_100P; it is called by the additional full-visibility observer once its
     * 1000 ms dwell is reached.
     */
    fun getActivity() {
        LOGGER.info(TAG, createEventLogMessage("fireVImp100pEvent"))
        if (!activityShown) return
        fireEvent(
            AdapterEventType.OCCURRED_V_IMP_100P,
            EventReporterQueries(creativeType = AdType.NATIVE),
        )
    }

    open fun stopAllAction() {
        timeoutAction.cancel()
    }

    fun startViewObserver(view: View) {
        // The first call builds and starts a new observer; later calls reuse it and only swap the
        // view and background flag.
        val observer = viewObserver
        if (observer == null) {
            val attachedObserverContext = AttachedObserverContext { oldEntry, newEntry ->
                onViewAttached(oldEntry, newEntry)
            }
            attachedObserverContext.previousEntry = ViewObserverEntry.DEFAULT
            val newObserver = DefaultViewObserver(view, ObserverEntry.INITIAL)
            newObserver.addObserverContext(attachedObserverContext)

            // Threshold argument 1 with a 0 ms dwell; its callback goes to onImpress1pxObserved.
            ViewObserver.ViewObserverUtil.addObserver(
                newObserver,
                ThresholdObserverContext(
                    1,
                    setOf(0L),
                    object : FulfilledCallback<ViewObserverEntry> {
                        override fun onFulfilled(oldEntry: ViewObserverEntry, newEntry: ViewObserverEntry) {
                            onImpress1pxObserved(view, oldEntry, newEntry)
                        }
                    },
                ),
            )
            // Throws NullPointerException if extraParameters supplied a null impression type.
            val activeViewImpressionType = this.activeViewImpressionType!!
            ViewObserver.ViewObserverUtil.addObserver(
                newObserver,
                ThresholdObserverContext(
                    activeViewImpressionType.visibleRatio,
                    setOf(activeViewImpressionType.visibleTimeMillis),
                    object : FulfilledCallback<ViewObserverEntry> {
                        override fun onFulfilled(oldEntry: ViewObserverEntry, newEntry: ViewObserverEntry) {
                            onActiveViewObserved(oldEntry, newEntry)
                        }
                    },
                ),
            )
            viewObserver = newObserver

            if (hasAdditionalImpressionEvents()) {
                // Full visibility with dwell times 0 and 1000 ms, handled through the set-based
                // callback below.
                val additionalThreshold = 1.0
                val additionalObserversMillis = setOf(0L, VIEW_VISIBLE_TIME_MILLIS)
                ViewObserver.ViewObserverUtil.addObserver(
                    viewObserver!!,
                    ThresholdObserverContext(
                        additionalThreshold,
                        additionalObserversMillis,
                        object : FulfilledCallback<ViewObserverEntry> {
                            override fun onFulfilled(oldEntry: ViewObserverEntry, newEntry: ViewObserverEntry) {}

                            override fun onFulfilled(visibilityTimeMillisSet: Set<Long>) {
                                // Each reached dwell time triggers its own event: 0 fires
                                // V_IMP_100 through clearActivity and 1000 fires V_IMP_100P
                                // through getActivity.
                                if (visibilityTimeMillisSet.contains(0L)) clearActivity()
                                if (visibilityTimeMillisSet.contains(VIEW_VISIBLE_TIME_MILLIS)) getActivity()
                            }
                        },
                    ),
                )
            }

            // Added only when a subclass supplies a listener: half the view visible for 1000 ms
            // notifies it.
            getUserShowInterestListener()?.let { listener ->
                ViewObserver.ViewObserverUtil.addObserver(
                    viewObserver!!,
                    ThresholdObserverContext(
                        VIEW_VISIBLE_RATIO,
                        setOf(IMPRESSION_VISIBLE_TIME_MILLIS),
                        object : FulfilledCallback<ViewObserverEntry> {
                            override fun onFulfilled(oldEntry: ViewObserverEntry, newEntry: ViewObserverEntry) {
                                notifyUserShowInterest(listener, oldEntry, newEntry)
                            }
                        },
                    ),
                )
            }
            ViewObserver.ViewObserverUtil.addObserver(
                viewObserver!!,
                BounceObserverContext { oldEntry, newEntry -> checkBounce(oldEntry, newEntry) },
            )
            // Observing starts only after all contexts are attached, so no threshold misses the
            // first visibility update.
            viewObserver!!.start(activateObservingOnBackground)
        } else {
            (observer as DefaultViewObserver<*>).apply {
                activateObservingOnBackground = this@GfpAdAdapter.activateObservingOnBackground
                updateView(view)
            }
        }
    }

    fun pauseViewObserver() {
        // Keeps the observer and its contexts, so a later startViewObserver resumes with the same
        // instance.
        viewObserver?.let { (it as DefaultViewObserver<*>).setObserving(false) }
    }

    fun stopViewObserver() {
        viewObserver?.let {
            // Clearing the field makes the next startViewObserver build a fresh observer with new
            // contexts.
            it.stop()
            viewObserver = null
        }
    }

    open fun createEventLogMessage(message: String): String {
        return "$adapterName(isActive=$activityShown): $message "
    }

    fun onViewAttached(oldEntry: ViewObserverEntry, newEntry: ViewObserverEntry) {
        LOGGER.info(TAG, "ViewObserver: onAttached")
        onAttached()
    }

    fun onActiveViewObserved(oldEntry: ViewObserverEntry, newEntry: ViewObserverEntry) {
        LOGGER.info(TAG, "ViewObserver: onActiveView")
        onActiveView()
    }

    /**
     * Fires OCCURRED_V_IMP_100 when the full-visibility threshold is first met with no dwell.
     */
    fun clearActivity() {
        LOGGER.info(TAG, createEventLogMessage("fireVImp100Event"))
        if (!activityShown) return
        fireEvent(
            AdapterEventType.OCCURRED_V_IMP_100,
            EventReporterQueries(creativeType = AdType.NATIVE),
        )
    }

    /**
     * Fires OCCURRED_V_IMP_1PX; only onImpress1pxObserved calls it, and only when
     * hasAdditionalImpressionEvents is true.
     */
    fun getActivityReference() {
        LOGGER.info(TAG, createEventLogMessage("fireVImp1pxEvent"))
        if (!activityShown) return
        fireEvent(
            AdapterEventType.OCCURRED_V_IMP_1PX,
            EventReporterQueries(creativeType = AdType.NATIVE),
        )
    }

    fun onImpress1pxObserved(view: View, oldEntry: ViewObserverEntry, newEntry: ViewObserverEntry) {
        LOGGER.info(TAG, "ViewObserver: onImpress1px")
        // The subclass hook runs first, then the optional V_IMP_1PX event, then the view is
        // dispatched to the report.
        onImpress1px()
        if (hasAdditionalImpressionEvents()) {
            getActivityReference()
        }
        this.event?.dispatch(AdapterViewFactory(view, this), true)
    }

    /**
     * 이전/현재 ViewObserverEntry를 비교하여 bounce 이벤트 발생 여부를 결정
     */
    fun checkBounce(oldEntry: ViewObserverEntry, newEntry: ViewObserverEntry) {
        val currentClickTimeMillis = clickTimeMillis.get()
        // Fires only on the transition from no intersecting pixels to some, after a click. E.g. a
        // click at 10000 and reappearance at 14500 reports a stay time of 4500.
        if (!oldEntry.hasIntersectingPixels() && newEntry.hasIntersectingPixels() && currentClickTimeMillis != INVALID_TIME) {
            // Reset before reporting so later reappearances stay silent until the next click.
            clickTimeMillis.set(INVALID_TIME)
            fireBounceEvent(System.currentTimeMillis() - currentClickTimeMillis)
        }
    }

    fun fireBounceEvent(stayTimeMillis: Long) {
        LOGGER.info(TAG, createEventLogMessage("fireBounceEvent: $stayTimeMillis"))
        if (!activityShown) return
        fireEvent(
            AdapterEventType.OCCURRED_BOUNCE,
            EventReporterQueries(bounceStayTime = stayTimeMillis),
        )
    }

    open fun destroy() {
        // State goes to DESTROYED first so any visibility callback still in flight is dropped by
        // its activityShown check.
        saveState(AdapterState.DESTROYED)
        if (viewObserver != null) stopViewObserver()
    }

    fun internalRequestAd() {
        // REQUESTED is set before preRequestAd so a parameter failure is routed by adError to
        // adLoadError.
        saveState(AdapterState.REQUESTED)
        try {
            preRequestAd()
        } catch (e: Exception) {
            adError(
                GfpError.create(
                    AdErrorCode.LOAD_PARAM_ERROR,
                    "GFP_RECEIVED_INVALID_PROPERTY",
                    e.message,
                ),
            )
            // On failure no timeout is scheduled and doRequestAd is never called.
            return
        }

        val timeout = adInfo.timeout
        // A zero or negative timeout arms no timer. With 3000, onLoadTimeout runs after 3000 ms
        // unless LOADED is saved first.
        if (timeout > 0) {
            timeoutAction.schedule(timeout, { onLoadTimeout() })
        }
        doRequestAd()
    }

    /**
     * Normally reached while still REQUESTED, so adError hands this timeout error, tagged TIMEOUT,
     * to adLoadError.
     */
    fun onLoadTimeout() {
        adError(
            GfpError(
                AdErrorCode.LOAD_NO_FILL_ERROR,
                "GFP_ADAPTER_LOAD_TIMEOUT",
                "${adapterName} failed to respond in a timely manner.",
                AdLoadResult.TIMEOUT,
            ),
        )
    }

    @Suppress("unused")
    enum class AdapterErrorType(@JvmField val reportType: TrackingEvent) {
        OCCURRED_LOAD_ERROR(TrackingEvent.LOAD_ERROR),
        OCCURRED_START_ERROR(TrackingEvent.START_ERROR),
        ;
    }

    enum class AdapterState {
        REQUESTED,
        LOADED,
        RENDERED,
        DESTROYED,
        ;
    }

    @Suppress("unused")
    enum class AdapterEventType(@JvmField var reportType: TrackingEvent?) {
        REQUESTED_TO_PROVIDER(null),
        ATTACHED(TrackingEvent.ATTACHED),
        OCCURRED_RENDERED_IMPRESSION(TrackingEvent.RENDERED_IMPRESSION),
        OCCURRED_VIEWABLE_IMPRESSION(TrackingEvent.VIEWABLE_IMPRESSION),
        OCCURRED_V_IMP_1PX(TrackingEvent.V_IMP_1PX),
        OCCURRED_V_IMP_100(TrackingEvent.V_IMP_100),
        OCCURRED_V_IMP_100P(TrackingEvent.V_IMP_100P),
        OCCURRED_BOUNCE(TrackingEvent.BOUNCE),
        MUTED(TrackingEvent.MUTED),
        PRIVACY_CLICKED(TrackingEvent.PRIV),
        CLICKED(TrackingEvent.CLICKED),
        TRACKED_VIEW(null),
        UNTRACKED_VIEW(null),
        PAUSED(null),
        RESUMED(null),
        SKIPPED(null),
        COMPLETED(TrackingEvent.COMPLETED),
        CLOSED(TrackingEvent.CLOSED),
        ACK_IMPRESSION(TrackingEvent.ACK_IMPRESSION),
        LAZY_RENDER_MEDIA_FAILED(TrackingEvent.LAZY_RENDER_MEDIA_FAILED),
        ;
    }

    companion object {
        const val TAG = "GfpAdAdapter"
        const val GFP_NO = "gfp_no"
        const val ADCALL_RES_TIME = "adcall_response_time"
        /**
         * Key read in init to override activeViewImpressionType; the string is used as it stands.
         */
        const val ACTIVE_VIEW_IMP_TYPE = "active_vew_impression_type"
        const val VIDEO_SKIP_MIN = "video_skip_min"
        const val VIDEO_SKIP_AFTER = "video_skip_after"
        const val VIDEO_AUTO_PLAY_CONFIG = "video_auto_play_config"
        const val VIEW_VISIBLE_RATIO = 0.5
        const val IMPRESSION_VISIBLE_TIME_MILLIS = 1000L

        /**
         * Second dwell time of the additional full-visibility observer, whose reach triggers
         * getActivity.
         */
        private const val VIEW_VISIBLE_TIME_MILLIS = 1000L
        private const val DEFAULT_VIDEO_LOAD_TIMEOUT = 8000L
        private val LOGGER = AdsLog
        /**
         * Sentinel meaning no click is pending for bounce detection.
         */
        private val INVALID_TIME = -1L

        @JvmStatic
        fun notifyUserShowInterest(
            listener: UserShowInterestListener,
            oldEntry: ViewObserverEntry,
            newEntry: ViewObserverEntry,
        ) {
            // Both entries are ignored; reaching the threshold alone triggers the listener.
            listener.onUserShowInterest()
        }
    }
}
