package com.tellania.app.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The in-app browser's web view (activity_inapp_web_browser's wvInappBrowser). InAppWebBrowserActivity
 * sets its clients and drives back/forward navigation itself.
 */
class ABInAppWebBrowser @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WebView(context, attrs, defStyleAttr)
