/*
 * Receives launch and new intents, logs their APP_TYPE extra, data and action, stores the intent
 * in LaunchIntentHolder and hands routing to Navigator.routeDeepLink; if either step throws, it
 * prints the trace and finishes itself.
 */
package com.tellania.app.helper

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.lifecycle.LaunchIntentHolder
import app.navigation2.Navigator
import app.util.Logger2

class DeepLinkHelper: Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends the launch intent through the same path as later intents, so a first launch and a
        // re-delivery are handled alike.
        onNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        Logger2.printDebug("onNewIntent")

        super.onNewIntent(intent)

        Logger2.printDebug("intent.extras?.getInt :: ${intent.extras?.getInt("APP_TYPE")}")
        Logger2.printDebug("data :: ${intent.data}")
        Logger2.printDebug("action :: ${intent.action}")
        try {
            LaunchIntentHolder.launchIntent = intent

            Navigator.routeDeepLink(this)
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }
}
