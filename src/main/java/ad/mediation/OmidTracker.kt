/*
 * Wraps one OM ad session together with its AdEvents and optional MediaEvents, and keeps
 * tracker-level flags next to the session's own flags. Construction needs an active SDK and
 * attaches a single AdEvents to the new session. The call order is: createMediaEvents (only while
 * the session is unstarted), then startTracking to start the session and send the loaded event
 * once, then startVideo to unlock trackVideoEvent. trackImpression sends at most one impression.
 * finishTracking tears the session down and resets every flag, and it stops global visibility
 * polling and volume observation when the last active session ends.
 */
package ad.mediation

import activation.OmSdkInitializer
import adsession.AdEvents
import adsession.AdSession
import adsession.AdSessionConfiguration
import adsession.AdSessionContext
import adsession.CreativeType
import adsession.FriendlyObstructionPurpose
import adsession.Owner
import adsession.VerificationScriptResource
import android.util.Log
import android.view.View
import checks.Assertions
import com.naver.ads.NasLogger
import com.naver.gfpsdk.internal.n1_2
import core.AdSessionRegistry
import core.FriendlyObstructionEntry
import core.JavaScriptBridge
import core.Monitors
import core.ReasonValidator
import core.VolumeProvider
import events.MediaEvents
import json.JsonUtil
import media.InteractionType
import media.PlayerState
import media.VastPosition
import org.json.JSONException
import org.json.JSONObject
import walker.PollTask
import walker.VisibilityPoller
import java.util.ArrayList

class OmidTracker(configuration: AdSessionConfiguration, context: AdSessionContext, view: View?) {
    @JvmField
    var adSession: AdSession? = null
    @JvmField
    var adEvents: AdEvents? = null
    @JvmField
    var mediaEvents: MediaEvents? = null
    /**
     * Set only by startTracking when a session exists, and cleared by finishTracking. While it is
     * false, startVideo publishes nothing and trackVideoEvent and trackImpression return early.
     */
    @JvmField
    var started = false
    /**
     * Tracker-level guard, so repeated trackImpression calls return after the first one. It is
     * separate from the session's own impressionOccurred flag, which throws on a second send.
     */
    @JvmField
    var impressionOccurred = false
    /**
     * Set only by startVideo after startTracking. trackVideoEvent logs and drops every event until
     * it is true.
     */
    @JvmField
    var videoPrepared = false
    /**
     * Last player volume given to startVideo or a volume change, used as the baseline for
     * VOLUME_CHANGE. It starts at 0, so a first VOLUME_CHANGE to 0 publishes nothing.
     */
    @JvmField
    var volume: Float = 0f

    object Factory {
        /**
         * Creates a tracker for a native display ad
         *
         * @return the tracker, or null if OMID is not activated or the session could not be created
         */
        @JvmStatic
        fun createNativeDisplayTracker(omidVendor: n1_2): OmidTracker? {
            // Returns null instead of throwing, so callers must handle a missing tracker.
            if (!OmidManager.activated) {
                NasLogger.a_3.f("OmidVisibilityTracker", "[OMID] OMID is not activated")
                return null
            }
            // Only IllegalArgumentException is caught. An IllegalStateException from the init
            // block, such as an inactive OmSdkInitializer, propagates to the caller.
            return try {
                // The vendor is wrapped in a one-element set, so exactly one verification resource
                // is passed.
                val context = AdSessionContext.create(
                    OmidManager.partner,
                    OmidManager.omidJs,
                    buildVerificationResources(setOf(omidVendor))
                )
                val configuration = AdSessionConfiguration.create(
                    CreativeType.NATIVE_DISPLAY,
                    Owner.NONE
                )
                NasLogger.a_3.c("OmidVisibilityTracker", "[OMID] createNativeDisplayTracker")
                // With a null view nothing is registered yet; startTracking can register a view
                // later.
                OmidTracker(configuration, context, null)
            } catch (e: IllegalArgumentException) {
                NasLogger.a_3.f("OmidVisibilityTracker", "[OMID] Fail to create NativeDisplayTracker - ${e.message}")
                null
            }
        }

        /**
         * Builds the verification script resources for the given vendors.
         * A vendor without key or parameters gets a resource with its URL only.
         */
        @JvmStatic
        fun buildVerificationResources(omidVendors: Set<n1_2>): ArrayList<VerificationScriptResource> {
            val verificationScriptResources = ArrayList<VerificationScriptResource>()
            // The list follows the set's iteration order, and an empty set gives an empty list.
            for (omidVendor in omidVendors) {
                val vendorKey = omidVendor.Z
                val resourceURL = omidVendor.c0
                val verificationParameters = omidVendor.a0
                // Uses the URL-only form when the vendor key is empty or the parameters are null
                // or empty. For example, key "k" with empty parameters gives a resource with a
                // null key and null parameters, and only the URL is asserted.
                val resource = if (vendorKey.isEmpty() || verificationParameters.isNullOrEmpty()) {
                    Assertions.checkNotNull(resourceURL, "ResourceURL is null")
                    VerificationScriptResource(null, resourceURL, null)
                } else {
                    // In this branch the key and parameters are already known to be non-empty, so
                    // the resource URL assertion is the check that can fail.
                    Assertions.checkNotEmpty(omidVendor.Z, "VendorKey is null or empty")
                    Assertions.checkNotNull(resourceURL, "ResourceURL is null")
                    Assertions.checkNotEmpty(verificationParameters, "VerificationParameters is null or empty")
                    VerificationScriptResource(omidVendor.Z, resourceURL, verificationParameters)
                }
                verificationScriptResources.add(resource)
            }
            return verificationScriptResources
        }
    }

    /**
     * Steps run in order: the SDK must be active, then the session is created, then a single
     * AdEvents is attached to its host. A host that already holds AdEvents makes the constructor
     * throw.
     */
    init {
        if (!OmSdkInitializer.instance.active) {
            throw IllegalStateException("Method called before OM SDK activation")
        }
        val adSession = AdSession(configuration, context)
        this.adSession = adSession
        if (adSession.host.adEvents != null) {
            throw IllegalStateException("AdEvents already exists for AdSession")
        }
        Assertions.checkNotFinished(adSession)
        val adEvents = AdEvents(adSession)
        adSession.host.adEvents = adEvents
        this.adEvents = adEvents
        view?.let {
            this.adSession?.registerView(it)
        }
    }

    /**
     * Start the video session
     */
    fun startVideo(duration: Float, volume: Float) {
        // Before startTracking only the volume is stored; videoPrepared stays false, so video
        // events keep being dropped.
        if (started) {
            videoPrepared = true
            // Without MediaEvents, videoPrepared is still set but no start event is published.
            mediaEvents?.let {
                val adSession = it.adSession as AdSession
                // Validation runs after videoPrepared is set. For example, volume 1.2 throws
                // IllegalArgumentException while videoPrepared is already true.
                if (duration <= 0f) {
                    throw IllegalArgumentException("Invalid Media duration")
                }
                if (volume < 0f || volume > 1f) {
                    throw IllegalArgumentException("Invalid Media volume")
                }
                Assertions.checkStarted(adSession)
                val properties = JSONObject()
                JsonUtil.put(properties, "duration", duration)
                JsonUtil.put(properties, "mediaPlayerVolume", volume)
                JsonUtil.put(properties, "deviceVolume", VolumeProvider.getInstance().deviceVolume)
                adSession.host.publishMediaEvent("start", properties)
            }
        }
        // Stored even when nothing was published, and it becomes the baseline for later
        // VOLUME_CHANGE comparisons.
        this.volume = volume
    }

    /**
     * Stop the current session
     */
    fun finishTracking() {
        NasLogger.a_3.c("OmidVisibilityTracker", "[OMID] Finish tracking - session hash: ${adSession?.hashCode()}")
        // Session teardown runs only after startTracking; otherwise only the fields at the end are
        // reset.
        if (started) {
            val adSession = this.adSession
            if (adSession != null && !adSession.finished) {
                // The view and obstructions are cleared before finished is set. After that,
                // registerFriendlyObstruction sees a finished session and adds nothing.
                adSession.adViewRef.clear()
                if (!adSession.finished) {
                    adSession.context.obstructions.clear()
                }
                adSession.finished = true
                val host = adSession.host
                // The JavaScript side is told to finish through the host's web view and session
                // id, before the host is destroyed below.
                JavaScriptBridge.instance.callMethod(host.webView, "finishSession", host.adSessionId)
                val registry = AdSessionRegistry.instance
                // Captured before removal, so the global cleanup runs only on a change from at
                // least one active session to none. For example, 1 active becomes 0. If none were
                // active to begin with, nothing global is stopped.
                val hadActiveSessions = registry.activeAdSessions.size > 0
                registry.adSessions.remove(adSession)
                registry.activeAdSessions.remove(adSession)
                if (hadActiveSessions && registry.activeAdSessions.size <= 0) {
                    // The last active session has ended: stop visibility polling and volume observation
                    val volumeProvider = VolumeProvider.getInstance()
                    val poller = VisibilityPoller.instance
                    val backgroundHandler = VisibilityPoller.backgroundHandler
                    if (backgroundHandler != null) {
                        backgroundHandler.removeCallbacks(VisibilityPoller.pollRunnable)
                        VisibilityPoller.backgroundHandler = null
                    }
                    poller.items.clear()
                    VisibilityPoller.mainHandler.post(PollTask(poller))
                    val activityMonitor = Monitors.activityMonitor
                    activityMonitor.running = false
                    activityMonitor.callback = null
                    val observer = volumeProvider.observer
                    observer.context.contentResolver.unregisterContentObserver(observer)
                }
                // The host is destroyed and dropped, so the finished session holds no reference to
                // it.
                adSession.host.destroy()
                adSession.host = null
            }
        }
        // These reset even when teardown was skipped. With adSession null, a later startTracking
        // cannot set started, so this tracker cannot be reused.
        adSession = null
        adEvents = null
        started = false
        impressionOccurred = false
        videoPrepared = false
    }

    /**
     * Begin tracking the given view
     */
    fun startTracking(view: View? = null) {
        // The view, if given, is registered before the session starts.
        view?.let { adSession?.registerView(it) }
        adSession?.let {
            it.start()
            started = true
            NasLogger.a_3.c("OmidVisibilityTracker", "[OMID] Start to track - session hash: ${adSession?.hashCode()}")
        }
        // Exactly one loaded event is attempted: with VAST properties when MediaEvents exists,
        // otherwise with none. This flag stops the second block from sending again.
        var loadEventSent = false
        // Reaching the VAST branch requires createMediaEvents to have run before startTracking,
        // which it also demands because it rejects a started session.
        if (mediaEvents != null) {
            val position = VastPosition.STANDALONE
            adEvents?.let {
                val adSession = it.adSession
                Assertions.checkStarted(adSession)
                val vastProperties = JSONObject()
                // A JSON failure is only logged, and the loaded event still goes out with whatever
                // properties were set.
                try {
                    vastProperties.put("skippable", false)
                    vastProperties.put("autoPlay", true)
                    vastProperties.put("position", position)
                } catch (e: JSONException) {
                    Log.e("OMIDLIB", "VastProperties: JSON error", e)
                }
                // Calling startTracking twice on the same session throws here instead of
                // resending.
                if (adSession.loadedOccurred) {
                    throw IllegalStateException("Loaded event can only be sent once")
                }
                val host = adSession.host
                JavaScriptBridge.instance.callMethod(host.webView, "publishLoadedEvent", vastProperties, host.adSessionId)
                adSession.loadedOccurred = true
                loadEventSent = true
            }
        }
        if (!loadEventSent) {
            adEvents?.let {
                val adSession = it.adSession
                Assertions.checkStarted(adSession)
                if (adSession.loadedOccurred) {
                    throw IllegalStateException("Loaded event can only be sent once")
                }
                val host = adSession.host
                JavaScriptBridge.instance.callMethod(host.webView, "publishLoadedEvent", null, host.adSessionId)
                adSession.loadedOccurred = true
            }
        }
        NasLogger.a_3.c("OmidVisibilityTracker", "[OMID] Load - session hash: ${adSession?.hashCode()}")
    }

    /**
     * The reason is "AddedFromService" followed by the priority; for example, priority 3 gives
     * "AddedFromService3".
     */
    fun registerObstructionFromService(view: View, priority: Int) {
        registerFriendlyObstruction(
            view,
            FriendlyObstructionPurpose.OTHER,
            "AddedFromService$priority"
        )
    }

    /**
     * Adds a FriendlyObstruction to the current session
     *
     * @param view the obstructing view to add
     * @param purpose the purpose specifying the type of obstruction from FriendlyObstructionPurpose class
     * @param detailedReason (optional) description of the obstruction
     */
    fun registerFriendlyObstruction(view: View, purpose: FriendlyObstructionPurpose, detailedReason: String?) {
        NasLogger.a_3.a(
            "OmidVisibilityTracker",
            "[OMID] Register Friendly Obstruction - session hash: ${adSession?.hashCode()}, view: $view, reason: $detailedReason"
        )
        // Does nothing when there is no session or when it is finished, for example after
        // finishTracking.
        adSession?.apply {
            if (!finished) {
                val obstructions = context.obstructions
                // A null reason skips validation. A non-null reason must be at most 50 characters
                // and match the pattern, or IllegalArgumentException is thrown, even for a view
                // already registered.
                if (detailedReason != null) {
                    if (detailedReason.length > 50) {
                        throw IllegalArgumentException("FriendlyObstruction has detailed reason over 50 characters in length")
                    }

                    val isAlphanumeric = ReasonValidator.ALPHANUMERIC_PATTERN.matcher(detailedReason).matches()
                    if (!isAlphanumeric) {
                        throw IllegalArgumentException("FriendlyObstruction has detailed reason that contains characters not in [a-z][A-Z][0-9] or space")
                    }
                }

                // Duplicates are found by reference identity of the stored view. Registering the
                // same view again keeps the first purpose and reason.
                if (obstructions.find { it.view.get() === view } == null) {
                    obstructions.add(FriendlyObstructionEntry(view, purpose, detailedReason))
                }
            }
        }
    }

    /**
     * Track a video event of the given type
     *
     * Parameters:
     * eventType = The video event that was fired
     * volume = The current video volume
     */
    fun trackVideoEvent(eventType: OmidEventType, volume: Float? = null) {
        // Events before startTracking are dropped silently; events before startVideo are dropped
        // with a log.
        if (!started) return
        if (!videoPrepared) {
            NasLogger.a_3.f("OmidVisibilityTracker", "[OMID] Video session is not prepared session hash: ${adSession?.hashCode()}")
            return
        }

        NasLogger.a_3.c(
            "OmidVisibilityTracker",
            "[OMID] Video Event - type: ${eventType.name} | session hash: ${adSession?.hashCode()}"
        )

        // Media branches publish through the MediaEvents session's host and do nothing if
        // createMediaEvents never ran. IMPRESSION instead goes through trackImpression, which uses
        // AdEvents.
        when (eventType) {
            OmidEventType.IMPRESSION -> trackImpression()
            OmidEventType.PAUSE -> mediaEvents?.let {
                val adSession = it.adSession as AdSession
                Assertions.checkStarted(adSession)
                adSession.host.publishMediaEvent("pause", null)
            }
            // SKIP and SKIPPED both publish the same "skipped" event.
            OmidEventType.SKIP,
            OmidEventType.SKIPPED -> mediaEvents?.let {
                val adSession = it.adSession as AdSession
                Assertions.checkStarted(adSession)
                adSession.host.publishMediaEvent("skipped", null)
            }
            OmidEventType.CLICK -> mediaEvents?.let {
                val adSession = it.adSession as AdSession
                Assertions.checkStarted(adSession)
                val properties = JSONObject()
                JsonUtil.put(properties, "interactionType", InteractionType.CLICK)
                adSession.host.publishMediaEvent("adUserInteraction", properties)
            }
            OmidEventType.BUFFER_START -> mediaEvents?.let {
                val adSession = it.adSession as AdSession
                Assertions.checkStarted(adSession)
                adSession.host.publishMediaEvent("bufferStart", null)
            }
            OmidEventType.BUFFER_FINISH -> mediaEvents?.let {
                val adSession = it.adSession as AdSession
                Assertions.checkStarted(adSession)
                adSession.host.publishMediaEvent("bufferFinish", null)
            }
            OmidEventType.FIRST_QUARTILE -> mediaEvents?.let {
                val adSession = it.adSession as AdSession
                Assertions.checkStarted(adSession)
                adSession.host.publishMediaEvent("firstQuartile", null)
            }
            OmidEventType.MIDPOINT -> mediaEvents?.let {
                val adSession = it.adSession as AdSession
                Assertions.checkStarted(adSession)
                adSession.host.publishMediaEvent("midpoint", null)
            }
            OmidEventType.THIRD_QUARTILE -> mediaEvents?.let {
                val adSession = it.adSession as AdSession
                Assertions.checkStarted(adSession)
                adSession.host.publishMediaEvent("thirdQuartile", null)
            }
            OmidEventType.COMPLETE -> mediaEvents?.let {
                val adSession = it.adSession as AdSession
                Assertions.checkStarted(adSession)
                adSession.host.publishMediaEvent("complete", null)
            }
            OmidEventType.RESUME -> mediaEvents?.let {
                val adSession = it.adSession as AdSession
                Assertions.checkStarted(adSession)
                adSession.host.publishMediaEvent("resume", null)
            }
            OmidEventType.PLAYER_FULLSCREEN -> mediaEvents?.let {
                val adSession = it.adSession as AdSession
                Assertions.checkStarted(adSession)
                val properties = JSONObject()
                JsonUtil.put(properties, "state", PlayerState.FULLSCREEN)
                adSession.host.publishMediaEvent("playerStateChange", properties)
            }
            OmidEventType.PLAYER_NORMAL -> mediaEvents?.let {
                val adSession = it.adSession as AdSession
                Assertions.checkStarted(adSession)
                val properties = JSONObject()
                JsonUtil.put(properties, "state", PlayerState.NORMAL)
                adSession.host.publishMediaEvent("playerStateChange", properties)
            }
            // Publishes only when a volume is given and differs from the stored one. For example,
            // stored 0.5 and new 0.5 sends nothing, while 0.8 sends and stores 0.8. An
            // out-of-range value throws only when MediaEvents exists.
            OmidEventType.VOLUME_CHANGE -> {
                volume?.let {
                    if (this.volume != it) {
                        mediaEvents?.let { events ->
                            if (it < 0f || it > 1f) {
                                throw IllegalArgumentException("Invalid Media volume")
                            }
                            val adSession = events.adSession as AdSession
                            Assertions.checkStarted(adSession)
                            val properties = JSONObject()
                            JsonUtil.put(properties, "mediaPlayerVolume", it)
                            JsonUtil.put(properties, "deviceVolume", VolumeProvider.getInstance().deviceVolume)
                            adSession.host.publishMediaEvent("volumeChange", properties)
                        }
                        // Stored even without MediaEvents, so the next comparison uses it.
                        this.volume = it
                    }
                }
            }
            else -> {
                // Event types not handled above are only logged.
                NasLogger.a_3.f("OmidVisibilityTracker", "Empty VideoEvent - ${eventType.name}")
                return
            }
        }
    }

    /**
     * Track an impression
     */
    fun trackImpression() {
        // After the first call, repeated calls return early. A call before startTracking is
        // refused without setting the flag, so it can succeed later.
        if (impressionOccurred) {
            NasLogger.a_3.c("OmidVisibilityTracker", "[OMID] Duplication Impression")
            return
        }
        if (!started) {
            NasLogger.a_3.f("OmidVisibilityTracker", "[OMID] Not Started, But Impression Occurred")
            return
        }
        adEvents?.let {
            val adSession = it.adSession
            Assertions.checkNotFinished(adSession)
            // Tries to start a session that has not started. A failure is swallowed, and the check
            // below then skips publishing.
            if (!adSession.started || adSession.finished) {
                try {
                    adSession.start()
                } catch (e: Exception) {
                    // A session that cannot be started sends no impression below
                }
            }
            if (adSession.started && !adSession.finished) {
                if (adSession.impressionOccurred) {
                    throw IllegalStateException("Impression event can only be sent once")
                }
                val host = adSession.host
                JavaScriptBridge.instance.callMethod(host.webView, "publishImpressionEvent", host.adSessionId)
                adSession.impressionOccurred = true
            }
        }
        // Set even when nothing was published (no AdEvents, or the session did not start), so
        // later calls do not retry.
        impressionOccurred = true
        NasLogger.a_3.c("OmidVisibilityTracker", "[OMID] Impression - session hash: ${adSession?.hashCode()}")
    }

    /**
     * Must run before startTracking. It requires a natively owned session that is neither started
     * nor finished, and at most one MediaEvents per host; a failed check throws
     * IllegalStateException.
     */
    fun createMediaEvents() {
        val adSession = this.adSession
        Assertions.checkNotNull(adSession, "AdSession is null")
        adSession!!
        check(Owner.NATIVE == adSession.configuration.owner) { "Cannot create MediaEvents for JavaScript AdSession" }
        check(!adSession.started) { "AdSession is started" }
        Assertions.checkNotFinished(adSession)
        val host = adSession.host
        check(host.mediaEvents == null) { "MediaEvents already exists for AdSession" }
        val mediaEvents = MediaEvents(adSession)
        // Attached to the host, so a second call fails the existing-MediaEvents check.
        host.mediaEvents = mediaEvents
        this.mediaEvents = mediaEvents
    }

}
