package com.naver.gfpsdk.internal.mediation.nativevideo

import ad.ExpandableAdEvent
import android.content.Context
import android.view.View

/**
 * Callbacks that signal rendered content and ad events.
 */
interface AdEventListener2 {

    /**
     * Called after a resource has been rendered.
     *
     * @param view The rendered [View].
     * @param resource The resource that was rendered.
     */
    fun onResourceRendered(view: View, resource: RichMediaAd)

    /**
     * Called to dispatch an event.
     *
     * @param context A [Context].
     * @param event The event to dispatch.
     */
    fun onEvent(context: Context, event: String)

    /**
     * 확장형 광고의 이벤트를 전달한다.
     *
     * @param event [ExpandableAdEvent] 이벤트
     *
     */
    fun onExpandableAdEvent(event: ExpandableAdEvent)
}
