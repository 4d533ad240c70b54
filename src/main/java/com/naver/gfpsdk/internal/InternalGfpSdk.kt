/*
 * A singleton that starts the SDK once and then loads its initial configuration from the network.
 * startSdk records the application context, builds crash-report options when they are enabled, and
 * requires a non-blank publisher code. initializeSdkWithListener calls startSdk if needed. It then
 * queues the listener behind an in-flight request, reports success at once after an earlier
 * success, or starts initializeSdk. initializeSdk runs InitializeCallable and then
 * requestInitResponse as tasks, recording the request, the response or the error on an
 * AdLoadEvent. When the work completes, it updates the started, initRequested and initCompleted
 * flags and the listener queue under the object's lock and notifies every queued listener.
 */
package com.naver.gfpsdk.internal

import ad.AdCallEventLog
import ad.AdSdkInitializer.InitializationStatus
import ad.AdSdkInitializer.OnInitializationListener
import app.analytics3.AnalyticsEvent
import app.analytics3.Listener
import android.content.Context
import android.content.SharedPreferences
import com.naver.ads.AdsLog
import com.naver.ads.video.player.BufferDurationsMs
import com.naver.gfpsdk.mediation.ProviderConfiguration
import ad.mediation.AdFutureFactory
import ad.mediation.AdInspectorDefaults
import ad.mediation.AdLoadEvent
import core.CacheInitResponseCallable
import core.DefaultSdkProperties
import core.ErrorEvent
import core.InitializeCallable
import core.RequestEvent
import core.ResponseEvent
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import app.cyvevik.BreadcrumbRecorder
import network.CallOptions
import network.RequestException
import properties.SdkProperties
import properties.UserProperties
import app.report.NeloReportOptions
import app.report.ReportSdk
import app.toolkit.ClickHandler
import app.toolkit.CustomTabsClickHandler
import app.toolkit.IntentClickHandler
import app.toolkit.ReflectionUtils2
import app.toolkit.SynchronizedDelegate
import tasks.TaskCallbacks
import tasks.Tasks2

object InternalGfpSdk {

    private val LOG_TAG = javaClass.simpleName

    /**
     * Status passed to listeners: success with a fixed message, or failure carrying the error
     * text.
     */
    class InitializationResult(
        val success: Boolean,
        val message: String,
    ) : InitializationStatus

    private val userPropertiesDelegate =
        SynchronizedDelegate(RequestParamsFactory.create())
    val userProperties: UserProperties by userPropertiesDelegate

    /**
     * Runs once when the object is created: it picks the click handler and seeds
     * DefaultSdkProperties with a zero buffer duration. It also adds a copy-on-write set filled
     * from providerOptions, which is still empty at this point.
     */
    private val sdkPropertiesDelegate = run {
        val providerOptions = LinkedHashMap<Any, Any>()
        val bufferDurationsMs = BufferDurationsMs(0)
        // Custom Tabs handle clicks only when the browser library is on the classpath
        val clickHandler: ClickHandler =
            if (ReflectionUtils2.isClassPresent("androidx.browser.customtabs.CustomTabsIntent")) {
                CustomTabsClickHandler()
            } else {
                IntentClickHandler()
            }
        val providerOptionsSet = providerOptions.values.toSet()
        val defaultProperties = DefaultSdkProperties(bufferDurationsMs)
        defaultProperties.clickHandler = clickHandler
        defaultProperties.providerOptionsSet = CopyOnWriteArraySet<Any>().apply { addAll(providerOptionsSet) }
        SynchronizedDelegate(defaultProperties)
    }
    val sdkProperties: SdkProperties by sdkPropertiesDelegate

    /**
     * Assigned only in startSdk; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context
    var userId: String? = null
    var eventListener: Listener? = null
    var initializationListener: ReportSdk.InitializationListener? = null

    /**
     * Listeners waiting for the in-flight request; the copy-on-write list tolerates adds while the
     * completion callback copies it.
     */
    val initializationListeners = CopyOnWriteArrayList<OnInitializationListener>()

    /**
     * Set only after the publisher-code check passes, so a failed start leaves it false and the
     * next call tries again.
     */
    var started = false

    /**
     * initRequested is true while a request is in flight, and initCompleted is true only after a
     * success.
     */
    var initRequested = false
    var initCompleted = false

    var timestamp: Long = 0
    val initEventBus = AdFutureFactory()
    var inspector: NeloReportOptions? = null

    var preferences: SharedPreferences? = null

    @JvmStatic
    fun startSdk(context: Context) {
        // This method takes no lock itself; initializeSdkWithListener calls it while holding the
        // object's lock.
        if (started) {
            return
        }
        // This breadcrumb is dropped unless eventListener was assigned before the start.
        logEvent("sdk.startup", mapOf("userId" to userId))
        // Falls back to the given context when applicationContext is null.
        appContext = context.applicationContext ?: context

        // Example: providers of types A (sdkVersion "1.2") and B (sdkVersion null) give {"A":
        // "1.2", "B": "-"}.
        val configStr = AdapterRegistry.providerConfigurations.joinToString(
            separator = ", ",
            prefix = "{",
            postfix = "}",
            transform = ProviderVersionFormatter
        )

        // The defaults are cast to Boolean or String, so a value of another type throws
        // ClassCastException. When the flag is false, inspector stays null.
        if (AdInspectorDefaults.crashDetectorOptions.get() as Boolean) {
            val isAutoInitEnabled = AdInspectorDefaults.defaultOptions.get() as Boolean
            val neloTokenKey = AdInspectorDefaults.defaultVideoOptions.get() as String
            val basePackages = setOf("com.naver.gfpsdk.", "com.iab.omid.library.navercorp.")
            val defaultTags = mapOf(
                "gfpPhase" to "real",
                "availableProviders" to configStr,
                "autoInit" to "$isAutoInitEnabled",
            )
            inspector = NeloReportOptions(
                neloTokenKey,
                "8.10.3",
                basePackages,
                defaultTags,
            )
        }

        // A blank code makes check throw IllegalStateException before started is set.
        val publisherCd = AdInspectorDefaults.defaultBannerOptions.get() as CharSequence
        check(publisherCd.isNotBlank()) {
            "com.naver.gfpsdk.PUBLISHER_CD metadata must have a string value."
        }

        started = true
    }

    @JvmStatic
    fun initializeSdkWithListener(context: Context, listener: OnInitializationListener?) {
        // The whole decision runs under one lock, so concurrent callers cannot both send the
        // request.
        synchronized(this) {
            // make sure that SDK was started
            if (!started) {
                AdsLog.info(LOG_TAG, "InternalGfpSdk is not started.")
                startSdk(context)
            }

            // This is checked before initCompleted: a caller arriving during a retry waits for the
            // pending result. A null listener is simply not queued.
            if (initRequested) {
                listener?.let { initializationListeners.add(it) }
                return
            }

            // After a success, the listener is called at once on the calling thread, while the
            // lock is still held.
            if (initCompleted) {
                listener?.onInitializationComplete(
                    InitializationResult(
                        success = true,
                        message = "GFP SDK is initialized."
                    )
                )
                return
            }

            // Set before the request starts; the completion callback in initializeSdk resets it
            // whether the request succeeds or fails.
            initRequested = true

            listener?.let { initializationListeners.add(it) }
            // load initial responses
            initializeSdk(context)
        }
    }

    /**
     * Formats one configuration as "name": "version", with "-" when there is no version.
     */
    private object ProviderVersionFormatter: (ProviderConfiguration) -> String {
        override fun invoke(pc: ProviderConfiguration): String {
            return "\"${pc.providerType.name}\": \"${pc.sdkVersion ?: "-"}\""
        }
    }

    @JvmStatic
    fun initializeSdk(context: Context) {
        // When serviceCd is an empty string it is logged as null; a non-String value throws
        // ClassCastException.
        logEvent(
            category = "sdk.initialize",
            mapOf(
                "publisherCd" to AdInspectorDefaults.defaultBannerOptions.get(),
                "serviceCd" to AdInspectorDefaults.defaultNativeOptions.get().takeIf { (it as String).isNotEmpty() }
            )
        )

        // The event is still used below even when adding it to the global store fails; that
        // failure is only logged.
        val event = AdLoadEvent()
        try {
            AdCallEventLog.EventStore.events.add(event)
        } catch (e: Throwable) {
            AdsLog.warning("GfpAdInspector", "exception log InitializeEvent: %s", e)
        }
        // The result of InitializeCallable becomes the responseTag passed to requestInitResponse.
        val initFuture = Tasks2.call(InitializeCallable(event))
            .continueWith { task -> requestInitResponse(event, task.result) }

        // On failure initCompleted stays false, so a later initializeSdkWithListener call sends
        // the request again. Queued listeners are taken and cleared together, then notified once.
        TaskCallbacks.onComplete(initFuture) { task ->
            val status = task.exception?.let { error ->
                createFailureResult(error.message.orEmpty())
            } ?: InitializationResult(true, "GFP SDK is initialized.")
            // The lock is the same object as `this` in initializeSdkWithListener. Listeners are
            // notified after the lock is released, so their code never runs while it is held.
            val listeners = synchronized(InternalGfpSdk) {
                if (status.success) initCompleted = true
                initRequested = false
                initializationListeners.toList().also { initializationListeners.clear() }
            }
            listeners.forEach { it.onInitializationComplete(status) }
        }
    }

    @JvmStatic
    fun createFailureResult(errorMessage: String): InitializationResult {
        logEvent("sdk.initialize.failure", mapOf("message" to errorMessage))
        return InitializationResult(false, errorMessage)
    }

    @JvmStatic
    @Throws(RequestException::class)
    fun requestInitResponse(event: AdLoadEvent, responseTag: String?): InitializationResponse {
        // Once the request is built, it is recorded on the event as a RequestEvent.
        val initRequest = InitRequest(InitApiRequest.Factory(), null, emptyMap())
        initRequest.requestTask.addOnSuccessListener { request ->
            event.addEvent(RequestEvent(request), true)
        }
        // runCatching records either the response or the error. getOrThrow then rethrows the
        // original failure, so the task fails and listeners receive a failure status.
        val result = runCatching { initRequest.execute(CallOptions.DEFAULT) }
        result.onSuccess { response -> event.addEvent(ResponseEvent(response), true) }
        result.onFailure { error -> event.addEvent(ErrorEvent(error), true) }
        // A body that is not an InitializationResponse throws ClassCastException.
        val response = result.getOrThrow().body as InitializationResponse

        // The copy carries the tag and is marked cached. The caching task's handle is not kept,
        // and the copy is returned directly.
        val initResponse = response.copy(responseTag = responseTag)
        initResponse.cached = true
        AdsLog.debug(LOG_TAG, "Cache init response.")
        Tasks2.call(CacheInitResponseCallable(initResponse))
        return initResponse
    }

    @JvmStatic
    fun logEvent(category: String, data: Map<String, Any?>) {
        // Nothing is recorded while eventListener is null; a listener that is not a
        // BreadcrumbRecorder throws ClassCastException.
        eventListener?.let {
            val crumb = AnalyticsEvent("gfp", category, data, "")
            (it as BreadcrumbRecorder).addBreadcrumb(crumb)
        }
    }
}
