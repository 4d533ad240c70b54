/*
 * Holds one shared launch Intent, read on foreground and cleared on background by
 * AppLifecycleTracker.
 */
package app.lifecycle

import android.content.Intent

internal object LaunchIntentHolder {
    var launchIntent: Intent? = null
}
