/*
 * Drives autoplay of a native ad's media view from where that view sits on screen. render sets the
 * container background, starts a view observer on it and subscribes to a mute view's status. Each
 * observed entry goes through onViewEntry, which tests it against the observation condition, and
 * then into applyPlayback, which calls the open hooks onStart, onStop, restore and
 * onPlaybackChanged. Three atomic flags are shared by these paths and the audio focus callbacks;
 * they record a pending restart, a background state and a lost focus, and they decide which hook
 * each entry fires. While the mute view reports a non-IDLE status the renderer is active: entries
 * are only stored, and the last one is re-evaluated once the status goes back to idle.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import video.ads.AudioFocusController
import com.naver.gfpsdk.internal.AutoPlayConfig
import com.naver.gfpsdk.internal.AutoPlayConfig.ControlType
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import ad.mediation.AdInspectorMarker
import media.AutoPlayBehavior.AutoPlayBehaviorProvider
import media.AutoPlayBehavior.DynamicAutoPlayBehavior
import media.AutoPlayBehavior.ResolvedAutoPlayBehavior
import ad.AdType
import observer.DefaultViewObserver
import viewobserver.IgnoreVisibilityCallback
import util.Preconditions
import viewobserver.ObserverEntry
import viewobserver.ViewObserver
import viewobserver.ViewObserverEntry

/**
 * With the default NoObservation condition, render starts no observer and onViewEntry never
 * reaches applyPlayback, so only the audio focus callbacks drive the playback hooks.
 */
internal open class MediaRenderer(
    resolvedAd: ResolvedAd,
    private val conditionProvider: ObservationConditionProvider = ResolvedObservationCondition.NoObservation,
) : BaseAdRenderer<AdClickParams>(resolvedAd) {
    /**
     * Turns an autoplay behavior and config into a condition: a dynamic behavior is wrapped so it
     * is resolved again on each access, and any other behavior is resolved once here.
     */
    constructor(
        resolvedAd: ResolvedAd,
        autoPlayBehaviorProvider: AutoPlayBehaviorProvider,
        autoPlayConfig: AutoPlayConfig,
    ) : this(resolvedAd, createObservationCondition(autoPlayBehaviorProvider, autoPlayConfig))

    open val adInspectorMarker: AdInspectorMarker?
        get() = null

    open val type: AdType
        get() = AdType.UNKNOWN
    open val aspectRatio: Float
        get() = -1f
    open val placeholderDrawable: Drawable?
        get() = null
    open val audioFocusManager: AudioFocusController?
        get() = null
    open val extraParams: Map<String, String>
        get() = emptyMap()

    open fun onStart() {
    }

    open fun onStop() {
    }

    open fun restore(forcePlayWhenReady: Boolean? = null) {
    }

    open fun onConditionChanged(
        old: ResolvedAutoPlayBehavior,
        new: ResolvedAutoPlayBehavior,
    ) {
    }

    private var observer: ViewObserver? = null
    private var mediaContainer: ViewGroup? = null
    /**
     * True while the mute view reports a status other than IDLE; only reportLinkClick sets it, and
     * detach clears it. While it is true, observer entries update currentEntry but do not drive
     * playback.
     */
    var active = false
        private set
    /**
     * Weak reference to the mute view whose status callback was registered in render, kept so
     * onAdDetached can remove that same callback.
     */
    private var playerRef: WeakReference<AdMuteView>? = null
    /**
     * Last entry seen by the observer, starting empty with a zero ratio and every flag false; it
     * is replayed whenever playback must be re-evaluated without a new observer event.
     */
    var currentEntry: ViewObserverEntry = ViewObserverEntry(null, 0.0, 0, false, false, false, false)
        private set

    /**
     * Armed when a paused foreground player should call onStart on the next entry that meets the
     * condition.
     */
    val pendingRestore = AtomicBoolean(false)
    /**
     * Set when the first background entry calls onStop; the next foreground entry clears it and
     * calls restore.
     */
    val inBackground = AtomicBoolean(false)
    /**
     * Set on audio focus loss; while it is set, an unmet foreground entry does not arm
     * pendingRestore.
     */
    val audioFocusLost = AtomicBoolean(false)

    /**
     * Resolved on every access, so with DynamicObservationCondition the value follows the current
     * autoplay behavior and can change between calls.
     */
    val observationCondition: ResolvedObservationCondition
        get() = conditionProvider.resolve()

    fun updateCurrentEntry(entry: ViewObserverEntry) {
        currentEntry = entry
    }

    fun startObserving(targetView: View) {
        // Every new entry is stored, but it is evaluated only when the renderer is not active, so
        // reportLinkClick can replay the latest geometry once the mute view goes idle.
        val observerContext =
            IgnoreVisibilityCallback { _: ViewObserverEntry, newEntry: ViewObserverEntry ->
                if (!active) {
                    onViewEntry(newEntry)
                }
                currentEntry = newEntry
            }
        val viewObserver = DefaultViewObserver(targetView, ObserverEntry.INITIAL)
        synchronized(viewObserver.lock) {
            viewObserver.observerContexts.add(observerContext)
        }
        observer = viewObserver
        viewObserver.onBackgroundChanged(false)
    }

    fun releaseObserver() {
        observer?.onAttachChanged()
        observer = null
    }

    /**
     * Focus loss pauses playback and records the loss. When focus comes back after a loss,
     * pendingRestore is armed and the current entry is re-evaluated unless the renderer is active,
     * so a view that still meets the condition restarts at once.
     */
    fun enableAudioFocus() {
        audioFocusManager?.enable(
            object : AudioFocusController.AudioFocusCallbacks {
                override fun onAudioFocusLoss() {
                    audioFocusLost.set(true)
                    onPlaybackChanged(false)
                }

                override fun onAudioFocusNone() {
                    // compareAndSet lets only the first callback after a loss arm the restore;
                    // later calls with no new loss do nothing.
                    if (audioFocusLost.compareAndSet(true, false)) {
                        pendingRestore.set(true)
                        if (!active) {
                            onViewEntry(currentEntry)
                        }
                    }
                }
            },
        )
    }

    fun disableAudioFocus() {
        audioFocusManager?.disable()
    }

    fun onViewEntry(viewObserverEntry: ViewObserverEntry) {
        // The ratio is scaled to a percentage for comparison with Percentage thresholds: 0.62
        // becomes 62.0, which meets Percentage(50).
        val ratio = viewObserverEntry.intersectingRatio * 100
        val centerHorizontal = viewObserverEntry.fullyIntersectingCenterHorizontal
        val centerVertical = viewObserverEntry.fullyIntersectingCenterVertical
        // NeverObserved and VisibleWhenIntersecting each test a single full-intersection flag,
        // BothVisibleAndIntersecting needs both flags, and NoObservation and IntersectingOnly
        // never count as met.
        val isMetCondition =
            when (val condition = observationCondition) {
                ResolvedObservationCondition.NeverObserved -> centerHorizontal
                ResolvedObservationCondition.NoObservation -> false
                is ResolvedObservationCondition.Percentage -> ratio >= condition.threshold
                ResolvedObservationCondition.VisibleWhenIntersecting -> centerVertical
                ResolvedObservationCondition.BothVisibleAndIntersecting -> centerHorizontal && centerVertical
                ResolvedObservationCondition.IntersectingOnly -> false
            }
        val isInBackground = viewObserverEntry.inBackground
        val pixelsIntersecting = viewObserverEntry.pixelsIntersecting
        // NoObservation stops here because applyPlayback fails its state check for that condition;
        // pixelsIntersecting is passed on as the intersecting flag.
        if (observationCondition != ResolvedObservationCondition.NoObservation) {
            applyPlayback(isMetCondition, isInBackground, pixelsIntersecting)
        }
    }

    /**
     * Example with Percentage(50), in the foreground and with focus held: an entry at 30% pauses
     * playback and arms pendingRestore, a following entry at 20% that still intersects does
     * nothing, and an entry at 80% then calls onStart.
     */
    open fun applyPlayback(
        isMetCondition: Boolean,
        isInBackground: Boolean,
        isIntersecting: Boolean,
    ) {
        Preconditions.checkState("Failed check.", observationCondition != ResolvedObservationCondition.NoObservation)
        // IntersectingOnly only pauses when the view stops intersecting; it never starts, stops or
        // restores playback.
        if (observationCondition == ResolvedObservationCondition.IntersectingOnly) {
            if (!isIntersecting) {
                onPlaybackChanged(false)
            }
            return
        }
        // A met entry restarts playback only when something armed it. A return from the background
        // calls restore(), an armed pendingRestore calls onStart(), and otherwise nothing happens;
        // both restart paths clear audioFocusLost.
        if (isMetCondition) {
            if (inBackground.compareAndSet(true, false)) {
                audioFocusLost.set(false)
                restore()
            } else if (pendingRestore.compareAndSet(true, false)) {
                audioFocusLost.set(false)
                onStart()
            }
        } else {
            // Only the first background entry calls onStop; inBackground stays set until a
            // foreground entry arrives.
            if (isInBackground) {
                if (inBackground.compareAndSet(false, true)) {
                    onStop()
                }
            } else {
                if (inBackground.compareAndSet(true, false)) {
                    // background -> front
                    audioFocusLost.set(false)
                    // Here restore gets false, while the met branch calls it with the default
                    // null.
                    restore(false)
                } else {
                    // The first unmet entry in foreground with focus held calls
                    // onPlaybackChanged(false) and arms pendingRestore, so the next met entry calls
                    // onStart. Later unmet entries only pause, and only when not intersecting.
                    if (!audioFocusLost.get() && pendingRestore.compareAndSet(false, true)) {
                        onPlaybackChanged(false)
                    } else if (!isIntersecting) {
                        onPlaybackChanged(false)
                    }
                }
            }
        }
    }

    // override it
    open fun onPlaybackChanged(updatePlayWhenReady: Boolean) {
    }

    /**
     * Lets the subclass react to a behavior change, then replays the last entry under the new
     * condition unless the renderer is active.
     */
    fun onConditionSwitched(
        old: ResolvedAutoPlayBehavior,
        new: ResolvedAutoPlayBehavior,
    ) {
        onConditionChanged(old, new)
        if (!active) {
            onViewEntry(currentEntry)
        }
    }

    /**
     * Called with the mute view's status at render and on each status change. A non-IDLE status
     * runs applyPlayback with an unmet, non-intersecting entry, which pauses playback, or calls
     * restore(false) after the background. Going back to IDLE replays currentEntry, or for
     * IntersectingOnly and NoObservation only drops a pending restore.
     */
    fun reportLinkClick(status: BffDisplayService) {
        active = status != BffDisplayService.IDLE
        if (active) {
            applyPlayback(isMetCondition = false, isInBackground = false, isIntersecting = false)
        } else {
            if (observationCondition == ResolvedObservationCondition.IntersectingOnly ||
                observationCondition == ResolvedObservationCondition.NoObservation
            ) {
                pendingRestore.set(false)
            } else {
                onViewEntry(currentEntry)
            }
        }
    }

    // override it
    open fun createMediaView(context: Context): ViewGroup {
        return NdaMediaView(context)
    }

    /**
     * The observer is released first so that no callback overwrites the reset entry. The empty
     * entry is then evaluated, and a background flag still set afterwards becomes pendingRestore,
     * so a later met entry calls onStart.
     */
    override fun onAdDetached() {
        super.onAdDetached()
        releaseObserver()
        currentEntry = ViewObserverEntry(null, 0.0, 0, false, false, false, false)
        active = false
        playerRef?.get()?.removeStatusCallback(observerCallback)
        playerRef = null
        mediaContainer?.removeAllViews()
        mediaContainer = null
        onViewEntry(currentEntry)
        if (inBackground.compareAndSet(true, false)) {
            pendingRestore.set(true)
        }
        disableAudioFocus()
        when (conditionProvider) {
            is DynamicObservationCondition -> throw NullPointerException()
            else -> {}
        }
    }

    override fun render(
        context: Context,
        renderingOptions: AdClickParams,
        callback: AdRenderer.AdRendererCallback,
    ) {
        super.render(context, renderingOptions, callback)
        when (conditionProvider) {
            is DynamicObservationCondition -> throw NullPointerException()
            else -> {}
        }

        // The container is remembered so that detach can remove its children.
        val container = renderingOptions.mediaViewRef
        mediaContainer = container
        (container as? BlurBackgroundView)?.clearBlur()
        // BLUR falls back to black when there is no placeholder. A container that is not a
        // BlurBackgroundView gets no blur and keeps its background, as it does for any other mode.
        val bg = renderingOptions.mediaBackgroundTypeRef
        when (bg) {
            AdClickParams.ClickMode.BLACK -> container.setBackgroundColor(Color.BLACK)
            AdClickParams.ClickMode.BLUR -> {
                val drawable = placeholderDrawable
                if (drawable != null) {
                    (container as? BlurBackgroundView)?.showBlur(drawable)
                } else {
                    container.setBackgroundColor(Color.BLACK)
                }
            }

            AdClickParams.ClickMode.NONE -> container.setBackgroundColor(Color.TRANSPARENT)
            else -> {}
        }

        if (observationCondition != ResolvedObservationCondition.NoObservation) {
            startObserving(container)
            // The current status is applied before the callback is added, so active matches the
            // mute view from the start; the weak reference lets onAdDetached unregister the same
            // callback.
            renderingOptions.adMuteViewRef?.let {
                reportLinkClick(it.status)
                it.addStatusCallback(observerCallback)
                playerRef = WeakReference(it)
            }
        }
    }

    /**
     * Held in a field so that the same instance is added in render and removed in onAdDetached.
     */
    private val observerCallback =
        AdMuteView.StatusChangeCallback { status -> reportLinkClick(status) }

    sealed interface ResolvedObservationCondition : ObservationConditionProvider {
        /**
         * Fixed conditions resolve to themselves, so each one can be passed directly as a
         * provider, as the primary constructor's default is.
         */
        override fun resolve() = this

        object NoObservation : ResolvedObservationCondition

        object IntersectingOnly : ResolvedObservationCondition

        class Percentage(val threshold: Int) : ResolvedObservationCondition

        object VisibleWhenIntersecting : ResolvedObservationCondition

        object BothVisibleAndIntersecting : ResolvedObservationCondition

        object NeverObserved : ResolvedObservationCondition
    }

    fun interface ObservationConditionProvider {
        fun resolve(): ResolvedObservationCondition
    }

    class DynamicObservationCondition(
        val dynamicAutoPlayBehavior: DynamicAutoPlayBehavior,
        private val autoPlayConfig: AutoPlayConfig,
    ) : ObservationConditionProvider {
        /**
         * The behavior is resolved on every call, so the condition follows behavior changes
         * without the renderer being rebuilt.
         */
        override fun resolve(): ResolvedObservationCondition {
            val currentAutoPlayBehavior: ResolvedAutoPlayBehavior? = dynamicAutoPlayBehavior.resolve()
            return resolveObservationCondition(currentAutoPlayBehavior, autoPlayConfig)
        }
    }

    companion object {
        @JvmStatic
        fun onReady() = Unit

        @JvmStatic
        fun onRelease() = Unit

        private fun resolveObservationCondition(
            resolvedAutoPlayBehavior: ResolvedAutoPlayBehavior?,
            autoPlayConfig: AutoPlayConfig,
        ): ResolvedObservationCondition {
            // A Disabled behavior only pauses the media when it leaves view. Any other behavior,
            // including null, maps the config's control type, with PERCENTAGE fixed at a 50
            // percent threshold.
            if (resolvedAutoPlayBehavior == ResolvedAutoPlayBehavior.Disabled) {
                return ResolvedObservationCondition.IntersectingOnly
            }
            return when (
                val controlType = autoPlayConfig.controlType
            ) {
                ControlType.VISIBLE_WHEN_INTERSECTING ->
                    ResolvedObservationCondition.VisibleWhenIntersecting

                ControlType.PERCENTAGE -> ResolvedObservationCondition.Percentage(50)
            }
        }

        private fun createObservationCondition(
            autoPlayBehaviorProvider: AutoPlayBehaviorProvider,
            autoPlayConfig: AutoPlayConfig,
        ): ObservationConditionProvider {
            return when (autoPlayBehaviorProvider) {
                is DynamicAutoPlayBehavior ->
                    DynamicObservationCondition(
                        autoPlayBehaviorProvider,
                        autoPlayConfig,
                    )

                else ->
                    resolveObservationCondition(
                        autoPlayBehaviorProvider.resolve(),
                        autoPlayConfig,
                    )
            }
        }
    }
}
