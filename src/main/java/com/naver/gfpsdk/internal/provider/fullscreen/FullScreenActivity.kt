/*
 * Hosts a full-screen ad surface and reports its lifecycle to the host app through broadcasts
 * limited to that app's package. onCreate reads the channel id and orientation from the launching
 * intent, sets up an immersive window, passes the activity to GfpFullScreenAdWebViewManager, and
 * then broadcasts ready_to_show. Each broadcast carries the channel id under a fixed key so
 * receivers can match it to their ad. Shown and hidden events come from resume/pause combined with
 * window focus, which is tracked in isWindowFocused. onDestroy broadcasts destroy and releases the
 * orientation request.
 */
package com.naver.gfpsdk.internal.provider.fullscreen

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
import androidx.appcompat.app.AppCompatActivity
import logging.Logger
import sdk.SdkEnvironment
import util.OrientationUtils

class FullScreenActivity : AppCompatActivity() {
    companion object {
        const val TAG = "FullScreenActivity"
        const val UNSET_ORIENTATION = Int.MIN_VALUE
        const val EXTRA_RECEIVE_CHANNEL_ID = "gfp_receive_channel_id"
        const val EXTRA_ORIENTATION = "gfp_orientation"

        @JvmStatic
        fun createIntent(activity: Activity): Intent {
            val intent = Intent(activity, FullScreenActivity::class.java)
            // Callers must add EXTRA_RECEIVE_CHANNEL_ID and EXTRA_ORIENTATION to this intent
            // before launching, because onCreate reads both from it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }

        fun launch(activity: Activity, intent: Intent) {
            activity.startActivity(intent)
        }
    }

    /**
     * Holds an empty string when the extra is absent, and that empty value is still sent with
     * every broadcast.
     */
    var receiveChannelId: String = ""
    /**
     * Int.MIN_VALUE marks that no orientation was passed, and configureWindow then locks the
     * current rotation instead.
     */
    var orientation: Int = UNSET_ORIENTATION
    /**
     * Starts as true, so the first onResume broadcasts shown before any focus callback arrives.
     */
    private var isWindowFocused: Boolean = true

    fun sendBroadcastWithExtras(
        action: String,
        extraMap: Map<String, Parcelable>? = null,
    ) {

        val intent = Intent(action).apply {
            putExtra("GFP_FULL_SCREEN_AD_KEY", receiveChannelId)
            extraMap?.forEach { (key, value) -> putExtra(key, value) }
            val receiverApp = SdkEnvironment.appInfo.packageName
            // Restricting the intent to the package from SdkEnvironment keeps the broadcast inside
            // the host app.
            setPackage(receiverApp)
        }
        Logger.e(TAG, "broadcastAction $action id: $receiveChannelId")
        sendBroadcast(intent)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The new Configuration is a Parcelable, so it travels as an extra under "gfp_new_config".
        sendBroadcastWithExtras(
            "com.naver.gfpsdk.nda.fullscreen.config_change",
            mapOf("gfp_new_config" to newConfig)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        receiveChannelId = intent.getStringExtra(EXTRA_RECEIVE_CHANNEL_ID) ?: ""
        orientation = intent.getIntExtra(EXTRA_ORIENTATION, UNSET_ORIENTATION)
        configureWindow()
        GfpFullScreenAdWebViewManager.configure(this)
        // Sent only after the window and WebView manager are set up, so receivers can start
        // showing content at once.
        sendBroadcastWithExtras("com.naver.gfpsdk.nda.fullscreen.ready_to_show")
        Logger.e(TAG, "activity onCreate receiveChannelId: $receiveChannelId")
    }


    fun configureWindow() {
        if (orientation != UNSET_ORIENTATION) {
            OrientationUtils.applyOrientation(this, orientation)
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
        supportActionBar?.hide()
        // API 30 and later hide the bars through the insets controller, while older versions use
        // the deprecated system UI flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.run {
                hide(WindowInsets.Type.systemBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE
        }
    }

    // Back press is only logged; the activity is not closed here.
    override fun onBackPressed() {
        Logger.e(TAG, "activity onBackPressed")
    }

    override fun onDestroy() {
        sendBroadcastWithExtras("com.naver.gfpsdk.nda.fullscreen.destroy")
        // Clears the locked or applied orientation so it does not outlive this screen.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // If focus is still held, no hidden event is sent here, and a later
        // onWindowFocusChanged(false) reports it. If focus was already lost, hidden is sent here
        // as well.
        if (isWindowFocused.not()) {
            sendBroadcastWithExtras("com.naver.gfpsdk.nda.fullscreen.hidden")
        }
    }

    override fun onResume() {
        super.onResume()
        if (isWindowFocused) {
            sendBroadcastWithExtras("com.naver.gfpsdk.nda.fullscreen.shown")
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Ignores repeats of the same focus state, so each real transition produces one shown or
        // hidden broadcast.
        if (isWindowFocused == hasFocus) {
            return
        }
        isWindowFocused = hasFocus
        if (hasFocus) {
            sendBroadcastWithExtras("com.naver.gfpsdk.nda.fullscreen.shown")
        } else {
            sendBroadcastWithExtras("com.naver.gfpsdk.nda.fullscreen.hidden")
        }
    }
}
