/*
 * Hosts the app's web pages in a WebView subclass. When inflated from layout, it wires its own URL
 * and chrome clients, turns on JavaScript, storage and cookies, and registers four JavaScript
 * bridges. Every non-blank URL it loads or posts passes through addRequiredParams, which tags .asp
 * pages with app parameters. Scroll movement goes to a ScrollCallback that the host installs
 * later. Downloads reach onDownloadStart, which either reads blob URLs inside the page as base64
 * or hands them to the system DownloadManager. File chooser, camera path and dialog state live on
 * the chrome client; releaseClients drops both clients, and onDetachedFromWindow dismisses any
 * open dialog.
 */
package com.tellania.app.web

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.AttributeSet
import android.view.GestureDetector
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import app.api2.ServerType
import app.data.AppPrefs
import app.search2.CookieHelper
import app.util.ToastMaker
import app.translate.TranslateJavaScriptInterface
import app.util.DeviceInfo
import app.util.Logger2
import app.web.AppWebChromeClient
import app.web.LegacyWebBridge
import app.web.ToAppBridge
import app.web.ToAppRunnable
import app.web.UrlWebViewClient
import app.web.WebDownloadBridge
import app.web.WebViewTouchListener
import analytics.AnalyticsUtil
import styleables.PrefsHelper

import com.tellania.app.R
import com.kakao.adfit.AdFitSdk

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Locale

import kotlin.text.Charsets

class ABWebView : android.webkit.WebView, DownloadListener {

    /**
     * Held for the host; it is set either directly or through setOnWebViewCallback.
     */
    var webViewCallback: WebViewCallback? = null
    /**
     * The setter is private, so setScrollCallback or setBottomSheetScrollCallBack is the only way
     * to install it; both also create the gesture detector.
     */
    var scrollCallback: ScrollCallback? = null
        private set

    var gestureDetector: GestureDetector? = null
    /**
     * Built once per view and reused by each GestureDetector that the scroll setters create.
     */
    private val gestureListener: SwipeGestureListener = SwipeGestureListener(this)
    var isGpsCheckBack = true

    /**
     * Camera capture path from the chrome client, or an empty string once releaseClients has
     * cleared the client.
     */
    val CM: String
        get() {
            val chromeClient = this.webChromeClient
            return if (chromeClient != null) {
                val abVideoFullscreenChromeClient = chromeClient as AppWebChromeClient?
                abVideoFullscreenChromeClient!!.cameraFilePath ?: ""
            } else {
                ""
            }
        }

    val UM: ValueCallback<Uri>?
        get() {
            val chromeClient = this.webChromeClient
            return if (chromeClient != null) {
                null
            } else {
                null
            }
        }

    /**
     * Pending file chooser callback held by the chrome client; it is null when no client is
     * attached.
     */
    val UMA: ValueCallback<Array<Uri>>?
        get() {
            val chromeClient = this.webChromeClient
            return if (chromeClient != null) {
                val abVideoFullscreenChromeClient = chromeClient as AppWebChromeClient?
                abVideoFullscreenChromeClient!!.filePathCallback
            } else {
                null
            }
        }

    /**
     * Dialog currently shown by the chrome client; onDetachedFromWindow cancels it and clears it.
     */
    val webviewDialog: AlertDialog?
        get() {
            val chromeClient = this.webChromeClient
            return if (chromeClient != null) {
                (chromeClient as AppWebChromeClient?)!!.alertDialog
            } else null
        }

    /**
     * Reads the current settings value and appends the device agent to it. After init has stored
     * the result, reading this again appends the device part a second time.
     */
    val webUserAgent: String
        get() {

            Logger2.printDebug(this.settings.userAgentString + " " + DeviceInfo.getUserAgent())

            return this.settings.userAgentString + " " + DeviceInfo.getUserAgent()
        }

    /**
     * Private fields that hold the concrete client types; inside this class, webViewClient and
     * webChromeClient resolve to these fields.
     */
    private var webViewClient: UrlWebViewClient? = null
    private var webChromeClient: AppWebChromeClient? = null

    /**
     * The file chooser state lives on the chrome client; the hosting screen clears it once the
     * chooser has answered.
     */
    val chromeClient: AppWebChromeClient?
        get() = webChromeClient

    /**
     * Runs once from the constructor; the clients must exist before the settings and bridges,
     * because the getters above read them.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun init() {
        webViewClient = UrlWebViewClient(context, this@ABWebView)

        webChromeClient = AppWebChromeClient(context, this@ABWebView ,this@ABWebView)

        webViewClient?.let { setWebViewClient(it) }
        setWebChromeClient(webChromeClient)

        settings.setSupportZoom(true)
        settings.builtInZoomControls = false
        settings.setGeolocationEnabled(true)
        settings.setDatabaseEnabled(true)
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Combines WebView's default agent with the device agent, so servers can recognise the
        // app.
        settings.userAgentString = webUserAgent

        Logger2.printDebug("settings.userAgentString :: " + settings.userAgentString)

        // A fixed 100% text zoom ignores the system font size, unless the WEB_FONT_SIZE preference
        // is true.
        if(!PrefsHelper.getPrefs(context).getBoolean("WEB_FONT_SIZE", false)) {
            settings.textZoom = 100
        }
        // Remote debugging of page contents is turned on for every environment except REAL.
        if (AppPrefs.environment != ServerType.REAL)
            WebView.setWebContentsDebuggingEnabled(true)

        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true

        settings.defaultTextEncodingName = "utf-8"

        // Pages call these objects by these exact names; AndroidBlobJavaScriptInterface is also
        // used by the script built in onDownloadStart.
        this.addJavascriptInterface(LegacyWebBridge(this@ABWebView), "android")
        this.addJavascriptInterface(ToAppBridge(this@ABWebView), "toappHandler")
        this.addJavascriptInterface(
            TranslateJavaScriptInterface(this@ABWebView),
            "AndroidTranslateJavaScriptInterface"
        )
        this.addJavascriptInterface(WebDownloadBridge(context), "AndroidBlobJavaScriptInterface" )

        // Whole-document drawing lets a capture include content outside the visible area; it is
        // only enabled when the capture preference is on.
        if (getContext()?.let { AppPrefs.isAppGuinCaptureEnabled(it) } == true) {
            enableSlowWholeDocumentDraw()
        }
        val cm = CookieManager.getInstance()
        cm.setAcceptCookie(true)
        cm.setAcceptThirdPartyCookies(this, true)

        // Fills the analytics IDs from saved preferences when they are missing, then mirrors them
        // into cookies.
        try {
            if(AnalyticsUtil.adId.isNullOrEmpty()){
                AnalyticsUtil.adId = PrefsHelper.getPrefs(getContext()).getString("GOOGLE_CLIENT_SAVED_ID", "") ?: ""
            }
            if(AnalyticsUtil.gaid.isNullOrEmpty()){
                AnalyticsUtil.setGaid(PrefsHelper.getPrefs(getContext()).getString("GOOGLE_GAID", "") ?: "")
            }

            val android_id = AnalyticsUtil.adId ?: ""
            val gaid = AnalyticsUtil.gaid

            val cookiesAll: String? = CookieManager.getInstance().getCookie(".tellania.com")
            // The ID cookie is written when there are no cookies at all, or when the ID is
            // non-empty and the cookie string lacks either the name or the value. For example,
            // cookies "a=1" with ID "abc" lead to a write. With no cookies and an empty ID, an
            // empty value is written.
            if(cookiesAll==null ||
                android_id.isNotEmpty() && (!cookiesAll.contains("_ga_cid") || !cookiesAll.contains(android_id))
            ){
                CookieHelper.setCookie("_ga_cid", android_id)
            }

            if(cookiesAll==null ||
                gaid.isNotEmpty() && (!cookiesAll.contains("_ga_GAID") || !cookiesAll.contains(gaid))
            ){
                CookieHelper.setCookie("_ga_GAID", gaid)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        this.setDownloadListener(this)

        try {
            // Applies only up to API 28 (P).
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                setLayerType(LAYER_TYPE_HARDWARE, null)
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Media can start without a tap.
        settings.mediaPlaybackRequiresUserGesture = false

        // Registers this view with the ad SDK only when the ad toggle enables it; a missing toggle
        // counts as off.
        val useFenvoVoNativeSdk = AppPrefs.getAdToggleInfo()?.useKakaoFenvovoNativeSdk ?: false

        if (useFenvoVoNativeSdk) {
            AdFitSdk.register(this)
        }
    }

    /**
     * The only constructor is the layout-inflation one, so this view must be created from XML or
     * with an AttributeSet.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /******************************************************
     * property function
     */
    fun setOnWebViewCallback(onWebViewCallback: WebViewCallback?) {
        webViewCallback = onWebViewCallback
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setScrollCallback(onWebViewScrollCallback: ScrollCallback){
        scrollCallback = onWebViewScrollCallback
        gestureDetector = GestureDetector(context, gestureListener)
        setOnTouchListener(WebViewTouchListener(this))
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setBottomSheetScrollCallBack(onWebViewScrollCallback: ScrollCallback){
        scrollCallback = onWebViewScrollCallback
        gestureDetector = GestureDetector(context, gestureListener)
        setOnTouchListener(WebViewTouchListener(this))
    }

    /**
     * Runs on every scroll change. The host first receives the raw offset, then a threshold flag
     * based on the vertical offset in dp.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        scrollCallback?.onScrollChanged2(this, l, t)

        // scroll position in dp
        val scrollDp = try {
            val density = context.resources.displayMetrics.density
            if (density > 0) scrollY / density else 0f
        } catch (_: Exception) {
            0f
        }

        // Past 800 dp the flag is false, otherwise true. For example, density 2.0 with scrollY
        // 1700 gives 850 dp, so false is reported.
        if (scrollDp > 800) {
            scrollCallback?.onScrollThresholdReached(false)
        } else {
            scrollCallback?.onScrollThresholdReached(true)
        }
    }

    /**
     * The flag is stored on the URL client; this does nothing after releaseClients.
     */
    fun setClearHisgory(history: Boolean){
        webViewClient?.clearHistoryPending = history
    }

    fun setIsGpsCheckBack(isBack: Boolean) {
        isGpsCheckBack = isBack
    }

    /**
     * Breaks the links between the clients and this view. Afterwards CM returns "", UMA and
     * webviewDialog return null, and setClearHisgory does nothing.
     */
    fun releaseClients() {
        webChromeClient?.progressWebView = null
        webViewClient?.webView = null

        setWebChromeClient(null)

        webViewClient = null
        webChromeClient = null
    }

    /**
     * Runs a toapp:// call from a bridge on the main thread, as a page's own toapp:// link does.
     */
    fun handleUrl(url: String) {
        try {
            // post queues the runnable on the UI thread, so bridges calling from other threads are
            // safe to use here.
            post(ToAppRunnable(this, Uri.parse(url), url))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Puts keyword back into the page's search box. */
    fun sendKeyword(keyword: String) {
        // Backslashes are escaped before quotes; the reverse order would double the backslash
        // added for each quote. For example, a'b is passed as 'a\'b'.
        runJavascript("setSearchKeyword_web('" + keyword.replace("\\", "\\\\").replace("'", "\\'") + "')")
    }

    fun runJavascript(script: String) {
        try {
            // Calls super.loadUrl so the script skips addRequiredParams.
            super.loadUrl("javascript:$script");
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the app parameters to .asp page urls (not .aspx) that do not carry them yet.
     */
    fun addRequiredParams(url: String): String {
        var url = url
        // The match is a substring test on the whole URL, so ".asp" anywhere outside ".aspx"
        // counts.
        if (!url.lowercase(Locale.getDefault()).contains(".asp")
            || url.lowercase(Locale.getDefault()).contains(".aspx")) {

            return url
        }

        // Each parameter is checked case-insensitively and appended only if absent, with "?" for
        // the first one and "&" after that. For example, list.asp?x=1 becomes
        // list.asp?x=1&AM_App_No=17&Key_No=<key>&App_Ver=<version>, and page.aspx is returned
        // unchanged.
        if (!url.lowercase(Locale.getDefault()).contains("am_app_no=")) {
            url = url +
                     (if (url.contains("?")) {
                        "&"
                            } else  {"?"
                        }) +
                "AM_App_No=17"
        }

        if (!url.lowercase(Locale.getDefault()).contains("key_no=")) {

            url = StringBuilder(url)
                .append(
                    if (url.contains("?")) {
                        "&"
                    } else {
                        "?"
                    }
                )
                .append("Key_No=")
                .append(AppPrefs.getAppKeyFromContext(context))
                .toString()
        }

        if (!url.lowercase(Locale.getDefault()).contains("app_ver=")) {

            url = StringBuilder(url)
                .append(if (url.contains("?")) "&" else "?")
                .append("App_Ver=")
                .append(DeviceInfo.getVersionNameFromContext(context))
                .toString()
        }

        return url

    }

    /**
     * Empty and about:blank loads skip parameter handling; every other URL, including javascript:
     * URLs passed to this method, goes through addRequiredParams.
     */
    override fun loadUrl(url: String) {

        if (url == "" || url == "about:blank") {
            super.loadUrl(url)
        } else {
            super.loadUrl(addRequiredParams(url))
        }
    }

    /**
     * Posts the UTF-8 encoded form data to the url with the required app parameters.
     */
    fun postForm(url: String, postData: String) {

        // about:blank is loaded instead of posted, so no body is sent.
        if (url == "about:blank") {
            this.loadUrl(url)
            return
        }
        val req = addRequiredParams(url)

        val bytes = try {
            postData.toByteArray(Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            postData.toByteArray(Charsets.UTF_8)
        }

        super.postUrl(req, bytes)
    }

    /**
     * Each step sits in its own try block, so a failure while dismissing the dialog does not stop
     * the cache reset or the call to super.
     */
    override fun onDetachedFromWindow() {
        try {
            if (this.webChromeClient != null) {
                try {
                    val abVideoFullscreenChromeClient: AppWebChromeClient? =
                        this.webChromeClient as AppWebChromeClient?
                    if (abVideoFullscreenChromeClient?.alertDialog != null) {
                        // Cancel runs any cancel listener before dismissal, and clearing the field
                        // stops webviewDialog from returning a dismissed dialog.
                        abVideoFullscreenChromeClient.alertDialog!!.cancel()
                        abVideoFullscreenChromeClient.alertDialog!!.dismiss()
                        abVideoFullscreenChromeClient.alertDialog = null
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        try {
            if (settings.cacheMode != WebSettings.LOAD_DEFAULT) {
                settings.cacheMode = WebSettings.LOAD_DEFAULT
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        super.onDetachedFromWindow()
    }


    /**
     * Only onVisitedHistoryUpdated has a default empty body; implementers must provide every other
     * method.
     */
    interface WebViewCallback {
        fun onReceivedTitle(view: WebView, title: String)

        fun onProgressChanged(view: WebView, newProgress: Int)

        fun onPageStarted2(view: WebView, url: String, favicon: Bitmap?)

        fun onPageFinished2(view: WebView, url: String)

        fun onUrlChanged(view: WebView, url: String)

        fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        )

        fun onLoadResource(view: WebView?, url: String?)

        fun onVisitedHistoryUpdated(view: WebView?, url: String?) {}
    }

    interface ScrollCallback {
        fun onScrollThresholdReached(isReached:Boolean)
        fun onScrollStateChanged(newState: Int)
        fun onScrollChanged2(view: ABWebView, scrollX: Int, scrollY: Int)
    }


    /**
     * For example, "a/b\\c.pdf" gives "c.pdf", and "." or ".." gives "", which makes the caller
     * fall back to another name.
     */
    private fun baseFileName(name: String): String {
        val base = name.substringAfterLast('/').substringAfterLast('\\')
        return if (base == "." || base == "..") "" else base
    }

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {

        try {

            // Below API 29 without storage permission, this requests it with code 0 and drops the
            // download, so the user must start it again. The context must be an Activity here.
            if (Build.VERSION.SDK_INT < 29 &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(
                    context as Activity,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)

                return
            }

            val source = Uri.parse(url)

            // Only the part after the last slash or backslash is kept, so "attachment;
            // filename=../x.pdf" becomes "x.pdf". When that leaves nothing, the name comes from
            // the URL's last path segment, and "tellania" is the final fallback.
            var filename = baseFileName(contentDisposition!!.substringAfter("filename=", "").substringBefore(';').trim().trim('"'))
            if (filename.isEmpty()) {
                try {
                    filename = baseFileName(source.lastPathSegment.toString())
                } catch (t: Throwable) {
                    filename = "tellania"
                }
            }
            if (filename.isEmpty()) {
                filename = "tellania"
            }

            // The extension is everything after the first dot: "x.pdf" gives "pdf", and a name
            // with no dot gives the whole name.
            var fileExt = ""
            try {
                fileExt = filename.substring(filename.indexOf(".") + 1, filename.length)
            } catch (e: Exception) {
            }
            val extensionByMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt)
            var mimeType = mimetype
            // The server's MIME type wins; the type guessed from the extension is used only when
            // the server sends none.
            if (mimeType == null || mimeType.isEmpty()){
               mimeType = extensionByMimeType
            }
            Logger2.printDebug("mimeType :: " + mimeType)

            // A blob URL exists only inside the page, so DownloadManager cannot fetch it. Instead,
            // the page reads it as a data URL and sends it back through the bridge.
            if (url != null && url.startsWith("blob")) {

                val js = if(url.startsWith("blob")) {

                    // Stored on the bridge before the script runs, because the base64 callback
                    // arrives later without a type.
                    WebDownloadBridge.mimeType = mimeType

                    //read as base64
                    "javascript: var xhr = new XMLHttpRequest();" +
                        "xhr.open('GET', '$url', true);" +
                        "xhr.setRequestHeader('Content-type','$mimeType;charset=UTF-8');" +
                        "xhr.responseType = 'blob';" +
                        "xhr.onload = function(e) {" +
                        "    if (this.status == 200) {" +
                        "        var blobFile = this.response;" +
                        "        var reader = new FileReader();" +
                        "        reader.readAsDataURL(blobFile);" +
                        "        reader.onloadend = function() {" +
                        "            base64data = reader.result;" +
                        "            AndroidBlobJavaScriptInterface.getBase64FromBlobData(base64data);" +
                        "        }" +
                        "    }" +
                        "};" +
                        "xhr.send();"
                }
                else {
                    "javascript: console.log('It is not a Blob URL');"
                }

                // Unlike runJavascript, this goes through the overriding loadUrl and therefore
                // through addRequiredParams.
                this.loadUrl(js)

            } else {

                // Regular URLs are saved to the public Downloads folder under the derived
                // filename, with a notification shown while downloading and after completion.
                val request = DownloadManager.Request(source)

                request.allowScanningByMediaScanner()
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setTitle(filename)
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                request.setMimeType(mimeType) //Set the type of the file to be downloaded

                val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                manager.enqueue(request)

                // The toast confirms only that the download was queued, not that it finished.
                ToastMaker.makeToast(context, context.getString(R.string.main_downloading)).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
