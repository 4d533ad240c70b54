/*
 * Runs a JavaScript string in the web view of ActMain's main fragment, but only when that fragment
 * is a MainHomeFragment. Otherwise the script is dropped without logging.
 */
package com.tellania.app.ui.main

import app.home.MainHomeFragment
import app.jobfilter.CoachMarkContext
import app.util.Logger2
import com.tellania.app.web.ABWebView

class ScriptBridge(private val main: ActMain, val owner: CoachMarkContext) {

    fun evaluateScript(script: String) {
        val fragment = main.getMainFragment()
        if (fragment is MainHomeFragment) {
            Logger2.printDebug("script :: $script")
            // Nothing runs when the fragment has no web view.
            fragment.findWebView()?.runJavascript(script)
        }
    }
}
