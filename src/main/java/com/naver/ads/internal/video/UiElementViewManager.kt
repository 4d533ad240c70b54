/*
 * Keeps a view tree in sync with playback and sends UI events up through nested ad views.
 * registerViews walks a subtree and records every StateUpdater, so updateViews can push the player
 * state, progress and mute flag to each one. When the walk reaches a VideoAdSession, it points
 * that view's manager at this uiElementView as its parent and goes no deeper. dispatchEvent then
 * climbs these parent links, and the outermost manager hands the event to block.
 */
package com.naver.ads.internal.video

import android.view.View
import android.view.ViewGroup
import video.ads.PlayerState
import video.ads.VideoProgressUpdate
import ads.video.AdContent
import ads.video.BaseVideoAdView
import ads.video.ParentViewAttachable
import ads.video.StateUpdater
import ads.video.VideoAdSession

internal class UiElementViewManager(
    private val uiElementView: BaseVideoAdView<*>,
    private val block: (AdContent) -> Unit,
) : UiEventDispatcher() {
    /**
     * mutableSetOf keeps insertion order, and registering the same view twice stores it only once.
     */
    private val updatables = mutableSetOf<StateUpdater>()
    private val dispatchables = mutableSetOf<ParentViewAttachable>()
    /**
     * A null parent means this manager is the top of the dispatch chain and handles events itself
     * through block.
     */
    private var parent: BaseVideoAdView<*>? = null

    fun registerViews(view: View) {
        // Nested session views keep their own updaters. Only their manager is linked here, so
        // updateViews reaches only the views this manager owns.
        traverseViews(view, updatables::add) {
            it.setParentUiElementViewGroup(uiElementView)
        }
    }

    fun updateViews(
        state: PlayerState,
        adProgress: VideoProgressUpdate,
        muted: Boolean,
    ) {
        updatables.forEach {
            it.update(state, adProgress, muted)
        }
    }

    fun unregisterViews(view: View) {
        traverseViews(view, updatables::remove) {
            it.setParentUiElementViewGroup(null)
        }
    }

    override fun dispatchEvent(eventProvider: AdContent) {
        // With one session nested inside another, the inner manager forwards to the outer view's
        // manager; the outer one has no parent, so it calls its own block.
        getParentUiElementViewGroup()?.uiElementViewManager?.dispatchEvent(eventProvider)
            ?: block(eventProvider)
    }

    fun release() {
        // Once this is cleared, later updateViews calls reach no views until registerViews is
        // called again.
        updatables.clear()
        dispatchables.forEach { it.setParentUiElementViewGroup(null) }
    }

    override fun getParentUiElementViewGroup(): BaseVideoAdView<*>? {
        return parent
    }

    override fun setParentUiElementViewGroup(data: BaseVideoAdView<*>?) {
        parent = data
    }

    // Walks the view tree; does not descend into views that have their own manager.
    fun traverseViews(
        view: View,
        updatableBlock: (StateUpdater) -> Unit,
        dispatchableBlock: (ParentViewAttachable) -> Unit,
    ) {
        // The StateUpdater check comes before the session check, so a VideoAdSession view can
        // still receive updates itself while its children are left to its own manager.
        val updatable = view as? StateUpdater
        if (updatable != null) {
            updatableBlock(updatable)
        }
        val videoAdSessionView = view as? VideoAdSession
        if (videoAdSessionView != null) {
            dispatchableBlock(videoAdSessionView.getUiElementViewManager())
            return
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                traverseViews(view.getChildAt(i), updatableBlock, dispatchableBlock)
            }
        }
    }
}
