package com.naver.gfpsdk.provider

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import dj.ClickHandler
import dj.DelayedTaskScheduler
import ki.Logger
import lj.ViewObserver
import com.naver.gfpsdk.GfpError as AdError
import oj.AdLoadParams
import oj.AdSdkHolder
import ad.AdErrorCode as ErrorType
import ad.AdLoadResult as EventTrackingStatType
import oj.UserShowInterestListener
import qj.ActiveViewImpressionType
import qj.Ad
import qj.AdInfo
import qj.AdapterLogListener
import qj.Breadcrumbs
import qj.CreativeType
import qj.ErrorStatusLog
import qj.EventQueries
import qj.EventReporter
import qj.EventType
import qj.StateLog
import qj.StateLogEntry
import ui.ObserverCallback
import ui.ObserverContext
import ui.ObserverTimer
import ui.ViewObserverImpl
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Compatible Adapter base class<br></br>
 *
 *
 * The compatible adapter class inherits this class to implement the following required three methods.
 *
 *  1. Load advertisements<br></br>
 *  1. Load error handling<br></br>
 *  1. Start error handling<br></br>
 *
 *
 *
 * @see GfpAdAdapter.doRequestAd
 *
 * @see GfpAdAdapter.adLoadError
 *
 * @see GfpAdAdapter.adStartError
 *
 */
abstract class GfpAdAdapter(
    /**
     * The application's Context
     */
    val context: Context,
    /**
     * Ad request information
     */
    val adParam: AdLoadParams,
    /**
     * Ad
     */
    val ad: Ad,
    val eventReporter: EventReporter,
    /**
     * Extra parameters specific to Adapter.
     */
    val extraParameters: Bundle
) {
    /**
     * Gets the current state of the adapter
     */
    var state: String = "DESTROYED"
    /**
     * Assigned in preRequestAd; reading it before internalRequestAd has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adInfo: AdInfo
    @JvmField
    var adapterLogListener: AdapterLogListener? = null
    var viewObserver: ViewObserver? = null
    val stateLogList: MutableList<StateLog> = ArrayList()
    var requestTimeMillis: Long? = null
    var loadedTimeMillis: Long? = null
    var renderedTimeMillis: Long? = null
    @JvmField
    var clickHandler: ClickHandler? = null
    var activeViewImpressionType: ActiveViewImpressionType? =
        ActiveViewImpressionType.DEFAULT
    var activateObservingOnBackground = false
    val timeoutAction: DelayedTaskScheduler

    init {
        // The impression type stays DEFAULT unless the extras carry this key; startViewObserver
        // later requires it to be non-null.
        if (extraParameters.containsKey(ACTIVE_VIEW_IMP_TYPE)) {
            activeViewImpressionType =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extraParameters.getParcelable(
                        ACTIVE_VIEW_IMP_TYPE,
                        ActiveViewImpressionType::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    extraParameters.getParcelable(ACTIVE_VIEW_IMP_TYPE)
                }
        }
        // The timeout runs on the main thread, whichever thread builds the adapter.
        val handler = Handler(Looper.getMainLooper())
        timeoutAction = DelayedTaskScheduler(handler)
    }

    /**
     * A timeout is reported as a no-fill load error and goes through adError, so it reaches
     * adLoadError only while the state is still REQUESTED.
     */
    private fun handleLoadTimeout() {
        adError(
            AdError(
                ErrorType.LOAD_NO_FILL_ERROR,
                "GFP_ADAPTER_LOAD_TIMEOUT",
                String.format("%s failed to respond in a timely manner.", adapterName),
                EventTrackingStatType.TIMEOUT
            )
        )
    }

    fun reportVImp100() {
        Logger.debug(LOG_TAG, createEventLogMessage("fireVImp100Event"))
        // Events are dropped once the adapter is DESTROYED.
        if (isActive) {
            saveStateLog("OCCURRED_V_IMP_100")
            eventReporter.report(
                EventType.V_IMP_100,
                EventQueries(CreativeType.NATIVE, null, null, null, null, null, null, null).toMap()
            )
        }
    }

    fun adError(adError: AdError) {
        Logger.warn(LOG_TAG, "adError: code[%d] subCode[%s] message[%s]", adError.code, adError.subCode, adError.message)
        // Cancels the pending timeout first so a later timeout cannot raise a second error. In any
        // state other than REQUESTED, LOADED or RENDERED, such as DESTROYED, the error is logged
        // and no callback fires.
        stopAllAction()
        when (state) {
            "REQUESTED" -> {
                saveErrorStatusLog("OCCURRED_LOAD_ERROR", adError)
                adLoadError(adError)
            }
            "LOADED", "RENDERED" -> {
                saveErrorStatusLog("OCCURRED_START_ERROR", adError)
                adStartError(adError)
            }
        }
    }

    /**
     * Records a breadcrumb for the given state and, if present, the ad error.
     * @param state state
     * @param error ad error object
     */
    @JvmOverloads
    fun addBreadcrumb(state: String, error: AdError? = null) {
        val data = HashMap<String, Any?>().apply {
            put("adUnitId", adParam.adUnitId)
            put("adProviderName", ad.providerName)
            put("creativeType", ad.creativeType)
            put("renderType", ad.renderType)
            put("adapter", adapterName)
            error?.let {
                put("errorCode", it.code)
                put("errorSubCode", it.subCode)
                put("errorMessage", it.message)
            }
        }
        Breadcrumbs.record(category = "adapter.${state.lowercase()}", data = data)
    }

    fun reportVImp100p() {
        Logger.debug(LOG_TAG, createEventLogMessage("fireVImp100pEvent"))
        if (isActive) {
            saveStateLog("OCCURRED_V_IMP_100P")
            eventReporter.report(
                EventType.V_IMP_100P,
                EventQueries(CreativeType.NATIVE, null, null, null, null, null, null, null).toMap()
            )
        }
    }

    fun reportVImp1px() {
        Logger.debug(LOG_TAG, createEventLogMessage("fireVImp1pxEvent"))
        if (isActive) {
            saveStateLog("OCCURRED_V_IMP_1PX")
            eventReporter.report(
                EventType.V_IMP_1PX,
                EventQueries(CreativeType.NATIVE, null, null, null, null, null, null, null).toMap()
            )
        }
    }

    /**
     * Send an ad request to the ad server<br></br>
     */
    abstract fun doRequestAd()

    abstract fun adLoadError(error: AdError)

    abstract fun adStartError(error: AdError)

    /**
     * Internally call the doRequestAd method
     */
    fun internalRequestAd() {
        // REQUESTED is saved before preRequestAd so that its failure is routed to adLoadError, and
        // requestTimeMillis is set for loadErrorTimeMillis.
        saveMajorStateLog("REQUESTED")

        try {
            preRequestAd()
        } catch (e: Exception) {
            // Returns without scheduling a timeout or calling doRequestAd.
            adError(AdError.create(ErrorType.LOAD_PARAM_ERROR, "GFP_RECEIVED_INVALID_PROPERTY", e.message))
            return
        }

        val timeoutMillis = adInfo.timeoutMillis
        // A timeout of zero or less schedules nothing, so the load has no time limit.
        if (timeoutMillis > 0) {
            // Scheduled before doRequestAd so that an adapter reporting LOADED synchronously still
            // cancels this timer.
            timeoutAction.schedule(timeoutMillis) {
                handleLoadTimeout()
            }
        }

        doRequestAd()
    }

    @Throws(Exception::class)
    open fun preRequestAd() {
        // The throw is caught in internalRequestAd and mapped to LOAD_PARAM_ERROR.
        adInfo = ad.adInfo ?: throw NullPointerException("AdInfo is null.")
    }

    /**
     * Register a [AdError] that occurred in the Adapter
     *
     * @param state present status
     * @param error ad error object
     */
    open fun saveErrorStatusLog(state: String, error: AdError) {
        val errorStatusLog = ErrorStatusLog(state, javaClass.simpleName, error)
        stateLogList.add(errorStatusLog)
        addBreadcrumb(state, error)
        adapterLogListener?.onLog(errorStatusLog)
    }

    /**
     * Log the main status(REQUESTED, LOADED, RENDERED, DESTROYED) of the adapter.<br></br>
     *
     * @param state state
     *
     * @see StateLogEntry
     *
     * @see AdapterLogListener
     */
    open fun saveMajorStateLog(state: String) {
        // The state is set before breadcrumbs and listeners run, so they see the new value.
        this.state = state

        val now = System.currentTimeMillis()
        when (state) {
            "REQUESTED" -> {
                requestTimeMillis = now
            }
            "LOADED" -> {
                loadedTimeMillis = now
                // Reaching LOADED ends the load timeout.
                timeoutAction.cancel()
            }
            "RENDERED" -> {
                renderedTimeMillis = now
            }
            else -> {
                requestTimeMillis = null
                loadedTimeMillis = null
                renderedTimeMillis = null
                timeoutAction.cancel()
            }
        }
        addBreadcrumb(state = state)

        val stateLogEntry = StateLogEntry(state, javaClass.simpleName)
        stateLogList.add(stateLogEntry)
        adapterLogListener?.onLog(stateLogEntry)
    }

    /**
     * Log the status of the adapter.
     *
     * @param state status
     * @see StateLogEntry
     *
     * @see AdapterLogListener
     */
    open fun saveStateLog(state: String) {
        val stateLogEntry = StateLogEntry(state, javaClass.simpleName)
        stateLogList.add(stateLogEntry)
        addBreadcrumb(state = state)
        adapterLogListener?.onLog(stateLogEntry)
    }

    /**
     * Callbacks invoked by the view observer when the ad view is attached, impressed by 1px or active-viewed.
     */
    open fun onAttached() {}
    open fun onImpress1px() {}
    open fun onActiveView() {}

    /**
     * It implements an observer to determine the exposure criteria and reports the event and callback when it is exposed.
     * @see .onAttached
     */
    fun startViewObserver(view: View) {
        var observer = viewObserver
        if (observer == null) {
            val observerContext = ObserverContext { _, _ -> handleAttached() }
            val observerImpl = ViewObserverImpl(view)
            synchronized(observerImpl.lock) {
                observerImpl.observerContexts.add(observerContext)
            }
            observerImpl.addObserverContext(ObserverTimer(1, 0L) { _, _ -> handleImpress1px() })
            // Fails if the extras stored a null impression type.
            val impressionType = activeViewImpressionType!!
            observerImpl.observe(impressionType.visibleRatio, impressionType.visibleTimeMillis) { _, _ ->
                handleActiveView()
            }
            observer = observerImpl
            viewObserver = observer
            // Extra events at full visibility: one at once and one after 1000 ms of continuous
            // full view.
            if (hasAdditionalImpressionEvents()) {
                observer.observe(VISIBLE_RATIO, 0) { _, _ -> handleImpress100() }
                observer.observe(VISIBLE_RATIO, ONE_SECOND_MILLIS) { _, _ -> handleImpress100p() }
            }

            userShowInterestListener?.let {
                observer.addObserverContext(ObserverCallback { _, _ ->
                    it.onShowInterest()
                })
            }
            observer.start(activateObservingOnBackground)
        } else {
            // The existing observer keeps its callbacks. Only the target view and the background
            // flag are updated.
            val observerImpl = observer as ViewObserverImpl
            observerImpl.activateOnBackground = activateObservingOnBackground
            synchronized(observerImpl.lock) {
                // Switch to the new target view and reset what was observed on the previous one
                if (observerImpl.targetViewRef.get() != view) {
                    observerImpl.targetViewRef = WeakReference(view)
                    observerImpl.observedStates.clear()
                }
                observerImpl.start(activateObservingOnBackground)
            }
        }
    }

    private fun handleAttached() {
        Logger.debug(LOG_TAG, "ViewObserver: onAttached")
        onAttached()
    }

    private fun handleImpress1px() {
        Logger.debug(LOG_TAG, "ViewObserver: onImpress1px")
        onImpress1px()

        // The 1px event is reported under the same condition that registers the 100 and 100P
        // observers.
        if (hasAdditionalImpressionEvents()) {
            reportVImp1px()
        }
    }

    private fun handleActiveView() {
        Logger.debug(LOG_TAG, "ViewObserver: onActiveView")
        onActiveView()
    }

    private fun handleImpress100() {
        reportVImp100()
    }
    private fun handleImpress100p() {
        reportVImp100p()
    }

    /**
     * Pauses exposure observation<br></br>
     * Ad view does not affect observers<br></br>
     * @see .onAttached
     */
    fun pauseViewObserver() {
        (viewObserver as ViewObserverImpl?)?.setActive(false)
    }

    /**
     * Stops ad view exposure observation.
     * @see .onAttached
     */
    fun stopViewObserver() {
        viewObserver?.stop()
        // Cleared so the next startViewObserver builds a fresh observer with current settings.
        viewObserver = null
    }

    /**
     * Returns true if more exposures (100%, 100%P, 1px) occur.
     * @return Whether additional exposure occurs
     */
    open fun hasAdditionalImpressionEvents(): Boolean {
        return false
    }

    open fun setAdapterLogListener(listener: AdapterLogListener) {
        adapterLogListener = listener
    }

    /**
     * Returns the provider name of the ad
     */
    open val adProviderName: String?
        get() = ad.providerName

    /**
     * Gets the time it took for the ad to be loaded.<br></br>
     *
     * Log: Calculated as (LOADED-REQUESTED).
     *
     * Note: If this value is missing or invalid, 0.
     * @return time taken for the ad to be loaded
     */
    open val ackImpressionTimeMillis: Long
        get() {
            val load = loadedTimeMillis
            val requested = requestTimeMillis
            // For example, requested at 1000 and loaded at 1350 gives 350. The result is 0 if
            // either timestamp is missing.
            return if ((load != null) && (requested != null)) {
                load - requested
            } else {
                0L
            }
        }

    /**
     * Compute load error time<br></br>
     *
     * Log: Calculated as Error-REQUESTED.
     *
     * Note: 0 if this value is missing or invalid
     *
     * @return load error time
     */
    open val loadErrorTimeMillis: Long
        get() {
            val requestTime = requestTimeMillis
            return if (requestTime != null) {
                // Measured up to the moment of reading, so read it when the error occurs.
                System.currentTimeMillis() - requestTime
            } else {
                0L
            }
        }

    /**
     * Compute start error time
     *
     * Log: Calculated as Error-RENDERED.
     *
     * Note: 0 if this value is missing or invalid
     *
     * @return start error time
     */
    open val startErrorTimeMillis: Long
        get() {
            val renderedTime = renderedTimeMillis
            return if (renderedTime != null) {
                // Stays 0 until RENDERED is saved, and returns to 0 after any state that clears
                // the timestamps.
                System.currentTimeMillis() - renderedTime
            } else {
                0L
            }
        }

    /**
     * Get the adapter name
     * @return Adapter class name
     */
    val adapterName: String
        get() = javaClass.simpleName

    /**
     * Returns true if the current state is not DESTROYED.
     * @return Is the current state of the adapter not DESTROYED?
     */
    val isActive: Boolean
        get() = state != "DESTROYED"

    /**
     * Clears the resources used by the adapter
     */
    open fun destroy() {
        // Saving DESTROYED first makes isActive false and cancels the timeout before observation
        // stops. The listener is cleared last so it still receives the DESTROYED entry.
        saveMajorStateLog("DESTROYED")
        if (viewObserver != null) {
            stopViewObserver()
        }
        adapterLogListener = null
    }

    /**
     * Get an existing ClickHandler or Default ClickHandler
     */
    open fun getClickHandler(): ClickHandler =
        clickHandler ?: AdSdkHolder.get().getClickHandler()

    open val userShowInterestListener: UserShowInterestListener?
        get() = null

    open fun stopAllAction() {
        timeoutAction.cancel()
    }

    open fun createEventLogMessage(message: String): String {
        // For example, "MyAdapter(isActive=true): fireVImp100Event " with a trailing space.
        return String.format("%s(isActive=%b): %s ", adapterName, isActive, message)
    }

    companion object {
        const val GFP_NO = "gfp_no"
        const val VIDEO_SKIP_AFTER = "video_skip_after"
        const val VIDEO_AUTO_PLAY_CONFIG = "video_auto_play_config"
        const val VIDEO_SKIP_MIN = "video_skip_min"
        const val LOG_TAG = "GfpAdAdapter"
        const val VISIBLE_RATIO = 1.0
        const val ONE_SECOND_MILLIS = 1000L
        const val ADCALL_RES_TIME = "adcall_response_time"
        const val VIDEO_ADCHOICE = "video_adchoice"
        const val ACTIVE_VIEW_IMP_TYPE = "active_vew_impression_type"
    }
}
