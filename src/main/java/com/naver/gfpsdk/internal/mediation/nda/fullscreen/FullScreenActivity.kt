/*
 * Hosts a full-screen ad in its own activity. On creation it reads a receive channel id and an
 * orientation from its launch intent, hides the system bars, attaches itself to FullScreenAd and
 * announces that it is ready to show. Lifecycle and window-focus callbacks become
 * package-restricted broadcasts tagged with the channel id, so a listener can tell this ad's
 * shown, hidden, configuration-change and destroy events apart. The windowFocused flag ties
 * onResume, onPause and onWindowFocusChanged together.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import com.naver.ads.AdsLog
import app.cyvevik.SdkState

internal class FullScreenActivity : j.c() {

    /**
     * Starts true so the first onResume reports shown before any focus callback arrives, and
     * onPause reports hidden only after focus has been lost.
     */
    private var windowFocused: Boolean = true
    var receiveChannelId: String = ""
    /**
     * Int.MIN_VALUE equals UNSET_ORIENTATION and means the launch intent passed no orientation.
     */
    var orientation: Int = Int.MIN_VALUE

    companion object {

        const val TAG: String = "FullScreenActivity"
        private const val EXTRA_RECEIVE_CHANNEL_ID = "gfp_receive_channel_id"
        private const val EXTRA_ORIENTATION = "gfp_orientation"
        const val UNSET_ORIENTATION = Int.MIN_VALUE

        @JvmStatic
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, FullScreenActivity::class.java)
        }

        fun start(activity: Activity, intent: Intent) {
            activity.startActivity(intent)
        }
    }

    /**
     * 현재 기기에서 가능한 전체 화면을 활용할 수 있는 full screen layout 적용.
     */
    private fun applyFullScreenLayout() {
        // With no orientation passed, LOCKED pins the screen to its current orientation; any other
        // value is applied as given.
        requestedOrientation = when (orientation) {
            Int.MIN_VALUE -> ActivityInfo.SCREEN_ORIENTATION_LOCKED
            else -> orientation
        }
        supportActionBar?.f()

        // On API 30 and up the bars are hidden through the insets controller, and a swipe shows
        // them only briefly; the cutout mode lets content extend into short-edge display cutouts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.run {
                hide(WindowInsets.Type.systemBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        } else {
            // Older API levels use the flag set instead, where IMMERSIVE keeps the bars hidden
            // until the user swipes.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE
        }
    }

    /**
     * super is not called, so a back press does not finish the activity and is only logged.
     */
    override fun onBackPressed() {
        AdsLog.verbose(TAG, "activity onBackPressed")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Configuration is Parcelable, so the new configuration travels in the broadcast under
        // gfp_new_config.
        sendBroadcastAction("com.naver.gfpsdk.nda.fullscreen.config_change", mapOf("gfp_new_config" to newConfig))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are read first because applyFullScreenLayout needs the orientation and every
        // later broadcast is tagged with the channel id.
        receiveChannelId = intent.getStringExtra(EXTRA_RECEIVE_CHANNEL_ID) ?: ""
        orientation = intent.getIntExtra(EXTRA_ORIENTATION, UNSET_ORIENTATION)
        applyFullScreenLayout()
        // The activity is attached before ready_to_show goes out, so a listener reacting to that
        // broadcast can already reach it.
        FullScreenAd.attachActivity(this)
        sendBroadcastAction("com.naver.gfpsdk.nda.fullscreen.ready_to_show")
        AdsLog.verbose(TAG, "activity onCreate receiveChannelId: $receiveChannelId")
    }

    override fun onDestroy() {
        // Sent before super.onDestroy, while the activity can still broadcast; the orientation
        // request is then released.
        sendBroadcastAction("com.naver.gfpsdk.nda.fullscreen.destroy")
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // hidden is sent here only if focus was already lost; a pause while focus is still held is
        // not reported.
        if (!windowFocused) {
            sendBroadcastAction("com.naver.gfpsdk.nda.fullscreen.hidden")
        }
    }

    override fun onResume() {
        super.onResume()
        if (windowFocused) {
            sendBroadcastAction("com.naver.gfpsdk.nda.fullscreen.shown")
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // A callback with an unchanged focus state is dropped, so each shown or hidden broadcast
        // from here marks a real change.
        if (windowFocused == hasFocus) {
            return
        }
        windowFocused = hasFocus
        if (hasFocus) {
            sendBroadcastAction("com.naver.gfpsdk.nda.fullscreen.shown")
        } else {
            sendBroadcastAction("com.naver.gfpsdk.nda.fullscreen.hidden")
        }
    }

    /**
     * 전체 화면 광고에 대한 상태 정보를 broadcast로 전송.
     *
     * @param action Intent action으로 지정할 상태값.
     * @param extraMap Intent의 추가 정보로 담을 데이터. String key와 Parcelable한 객체를 담아 전송.
     */
    private fun sendBroadcastAction(action: String, extraMap: Map<String, Parcelable>? = null) {
        Intent(action).apply {
            // Every broadcast carries the channel id, which lets a receiver filter for the events
            // of its own ad.
            putExtra("GFP_FULL_SCREEN_AD_KEY", receiveChannelId)
            extraMap?.forEach { (key, value) ->
                putExtra(key, value)
            }
            // setPackage limits delivery to receivers in the current package.
            setPackage(SdkState.current.packageName)
            AdsLog.verbose(TAG, "broadcastAction $action id: $receiveChannelId")
            sendBroadcast(this)
        }
    }
}
