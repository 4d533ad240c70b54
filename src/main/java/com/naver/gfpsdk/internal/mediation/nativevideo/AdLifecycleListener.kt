/*
 * Callback contract for an ad view's hide, show, ready-to-start, destroy and configuration-change
 * events.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.res.Configuration

internal interface AdLifecycleListener {
    fun onAdHidden()
    fun onAdShown()
    fun onAdReadyToStart()
    fun onAdDestroyed()
    fun onConfigurationChanged(newConfig: Configuration)
}
