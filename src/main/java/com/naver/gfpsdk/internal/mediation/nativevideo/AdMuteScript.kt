package com.naver.gfpsdk.internal.mediation.nativevideo

import webview.JavascriptBridge

internal class AdMuteScript : JavascriptBridge() {

    /**
     * Must match the scheme of the URLs written by registerAdMuteListeners, or those navigations
     * would not be recognised as coming from this bridge.
     */
    override val prefix: String = "gladAdMute"

    fun registerAdMuteListeners() {
        injectJavascriptIfAttached("getAdMuteController().addEventListener('AD_MUTE_COMPLETED', () => {\n    window.location = 'gladAdMute://adMuteCompleted';});")
        injectJavascriptIfAttached("getAdMuteController().addEventListener('TOUCH_STARTED', () => {\n    window.location = 'gladAdMute://touchStarted';});")
        injectJavascriptIfAttached("getAdMuteController().addEventListener('TOUCH_ENDED', () => {\n    window.location = 'gladAdMute://touchEnded';});")
    }

    fun setTheme(theme: String) {
        injectJavascriptIfAttached("setAdTheme('$theme');")
    }
}
