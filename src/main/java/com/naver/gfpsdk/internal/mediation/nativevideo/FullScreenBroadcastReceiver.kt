/*
 * Receives broadcasts about a full-screen ad's lifecycle and passes each one to an
 * AdLifecycleListener, but only when the intent's channel extra equals receiveChannelId. The
 * intentFilter built at construction lists the five action constants, and the caller registers
 * this receiver with it. onReceive first checks the channel, then chooses a listener callback by
 * action. For a configuration change, it reads the Configuration extra in a way that depends on
 * the API level.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Parcelable
import com.naver.ads.AdLog

class FullScreenBroadcastReceiver(
    private val adListener: AdLifecycleListener,
    private val receiveChannelId: String = "",
) : BroadcastReceiver() {
    /**
     * Filled in init with all five actions; registering the receiver with this filter is what lets
     * those actions reach onReceive.
     */
    var intentFilter: IntentFilter

    init {
        intentFilter = IntentFilter().apply {
            addAction(ACTION_TYPE_READY_TO_SHOW)
            addAction(ACTION_TYPE_CONFIG_CHANGE)
            addAction(ACTION_TYPE_SHOWN)
            addAction(ACTION_TYPE_HIDDEN)
            addAction(ACTION_TYPE_DESTROY)
        }
    }

    /**
     * A null intent is ignored. Actions outside the five constants are only logged at debug level.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            // receiverId가 다르면 dispatch X
            if (!isSameChannel(it)) {
                return
            }

            when (it.action) {
                ACTION_TYPE_READY_TO_SHOW -> adListener.onAdReadyToStart()
                ACTION_TYPE_CONFIG_CHANGE -> {
                    // From API 33 the typed getParcelableExtra is used. Older versions use the
                    // deprecated untyped call with a safe cast, so a missing or non-Configuration
                    // extra reaches the listener as null.
                    val newConfig: Configuration? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelableExtra(NEW_CONFIG_EXTRA, Configuration::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelableExtra<Parcelable>(NEW_CONFIG_EXTRA) as? Configuration
                    }
                    adListener.onConfigurationChanged(newConfig)
                }
                ACTION_TYPE_SHOWN -> adListener.onAdShown()
                ACTION_TYPE_HIDDEN -> adListener.onAdHidden()
                ACTION_TYPE_DESTROY -> adListener.onAdDestroyed()
                else -> AdLog.debug(TAG, "No target action - ${it.action}")
            }
        }
    }

    /**
     * An intent without the key extra yields null, which never equals the non-null
     * receiveChannelId, so such intents are always dropped.
     */
    fun isSameChannel(intent: Intent): Boolean {
        return receiveChannelId == intent.getStringExtra(FULL_SCREEN_AD_KEY_EXTRA)
    }

    companion object {
        private const val TAG = "FullScreenBroadcastReceiver"

        /**
         * Intent extra holding the channel id that isSameChannel compares against
         * receiveChannelId.
         */
        const val FULL_SCREEN_AD_KEY_EXTRA = "GFP_FULL_SCREEN_AD_KEY"
        const val NEW_CONFIG_EXTRA = "gfp_new_config"

        const val ACTION_TYPE_SHOWN = "com.naver.gfpsdk.nda.fullscreen.shown"
        const val ACTION_TYPE_DESTROY = "com.naver.gfpsdk.nda.fullscreen.destroy"
        private const val ACTION_TYPE_HIDDEN = "com.naver.gfpsdk.nda.fullscreen.hidden"
        const val ACTION_TYPE_READY_TO_SHOW = "com.naver.gfpsdk.nda.fullscreen.ready_to_show"
        const val ACTION_TYPE_CONFIG_CHANGE = "com.naver.gfpsdk.nda.fullscreen.config_change"
    }
}
