package com.tnkfactory.ad.rwd

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.tnkfactory.ad.Logger
import com.tnkfactory.ad.misc.NinePatchHelper
import util.lerp
import java.net.URISyntaxException

/**
 * Popup WebView
 */
@SuppressLint("ViewConstructor")
internal class AdWebView(private val parentView: ViewGroup,
                         progressMode: Boolean,
                         id: Int) : RelativeLayout(parentView.context) {

    /**
     * Usable width and height of the parent (its size minus padding) or of the screen, filled in
     * by initLayout; inflate sizes this view from them, and the inner frame takes 94% of each.
     */
    private var screenWidth = 0
    private var screenHeight = 0

    /**
     * Scale factor read from TnkCore.sessionInfo; bar heights, margins and the close button size
     * are all multiplied by it, and a zero value stops createBottomBar from building a bar.
     */
    private var screenScale = 0f
    private var topBarHeight = 0
    private var bottomBarHeight = 0
    private var closeButtonSize = 0

    /**
     * Set by AdEvent: false when a page starts and true when it finishes; load's 700 ms check
     * reads it to decide whether a banner popup is dropped.
     */
    private var pageFinished = false
    private var loadStartTime = 0L

    /**
     * When true, a page still loading 700 ms after load is treated as failed, and the popup is
     * removed instead of shown.
     */
    var isBannerAd = false

    /**
     * Title set through setDefaultTitle; when present it overrides both the title passed to popup
     * and the one read from the page.
     */
    private var defaultTitle: String? = null

    /**
     * Called by removeFromParent each time the popup is closed, whatever the cause.
     */
    var completeListener: TnkAdOnCompleteListener? = null

    init {
        this.id = id
        initLayout(context, parentView, progressMode)
    }
    /**
     * Looked up again on every access by id 10, the id given to the WebView in initLayout; null if
     * that child is not found.
     */
    private val webView: WebView? get() =  findViewById(10)

    /**
     * Client installed on the WebView in initLayout; it routes navigations through
     * shouldOverrideUrl, tracks page progress, and copies the page's title into the title bar.
     */
    inner class AdEvent: WebViewClient() {

        // Returning true stops the WebView from loading the URL, because shouldOverrideUrl has
        // already handed it off or closed the popup; false lets the WebView load it.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return shouldOverrideUrl(url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            pageFinished = false
            loadStartTime = System.currentTimeMillis()
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            Logger.d("# WEBVIEW Loading finished: $url")
            pageFinished = true
            // The finished URL is checked again so that a non-web scheme is still handed off; in
            // that case no title is read, since the popup has been removed.
            if (shouldOverrideUrl(url)) {
                return
            }
            webView?.let { web ->
                // <title>태그에서 title 문자열을 빼낸다
                val code = "(function() {return document.getElementsByTagName('title')[0].innerHTML;})();"
                // evaluateJavascript exists only from API 19, so on older devices the title bar
                // keeps whatever setTitle set before.
                if (Build.VERSION.SDK_INT >= 19) {
                    web.evaluateJavascript(code) { value: String ->
                        var distName = "" + value.replace("\\\\u003C".toRegex(), "<")
                                .replace("\\\\u003E".toRegex(), ">")
                        distName = distName.replace(("\\\"").toRegex(), "")
                        if (distName.length > 0 && distName != "null") {
                            setTitle(distName)
                        }
                    }
                }
            }
        }

    }

    protected fun shouldOverrideUrl(url: String?): Boolean {
        var mUrl = url
        if (mUrl == null || mUrl == "about:blank") {
            return false
        }
        // 구글마켓 스키마가 아니면서 구글마켓 주소로..
        if (mUrl.startsWith("http://market.android.com/")) {
            mUrl = mUrl.replace("http://market.android.com/", "market://")
        } else if (mUrl.startsWith("https://market.android.com/")) {
            mUrl = mUrl.replace("https://market.android.com/", "market://")
        } else if (mUrl.startsWith("http://play.google.com/store/apps/")) {
            mUrl = mUrl.replace("http://play.google.com/store/apps/", "market://")
        }
        else if (mUrl.startsWith("https://play.google.com/store/apps/")) {
            mUrl = mUrl.replace("https://play.google.com/store/apps/", "market://")
        }
        if (mUrl.startsWith("market://") || mUrl.startsWith("tstore://") || mUrl.startsWith("cstore://") || mUrl.startsWith("ozstore://") || mUrl.startsWith("onestore://")) {
            try {
                val intent = Intent (Intent.ACTION_VIEW)
                intent.data = Uri.parse(mUrl)
                if (mUrl.startsWith("market://")) {
                    intent.setPackage("com.android.vending")
                }
                Utils.setFlagForMarket(intent, false)
                context.startActivity(intent)
            } catch (e: Exception) {
                try {
                    val intent = Intent (Intent.ACTION_VIEW)
                    intent.data = Uri.parse(mUrl)
                    if (mUrl.startsWith("market://")) {
                        intent.setPackage("com.android.vending")
                    }
                    Utils.setFlagForMarket(intent, true)
                    context.startActivity(intent)
                } catch (e1: Exception) {
                    Utils.showAlert(context, Resources.getResources().error_market_not_installed)
                }
            }
            removeFromParent()
            return true
        } else if (mUrl.startsWith("intent:")) {
            var marketPackage: String? = null
            var intent: Intent? = null
            try {
                // parseUri reads the intent: URI into an Intent; adding CATEGORY_BROWSABLE and
                // clearing component and selector leaves it to be resolved by action, data and
                // category rather than aimed at one named component.
                intent = Intent.parseUri(mUrl, 0)
                intent!!.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                // 해당 앱이 설치되어있지 않으면 마켓으로 이동
                marketPackage = intent!!.`package`
                // Only an intent that names a package is started; without one the no-market alert
                // is shown and nothing is opened.
                if (marketPackage != null) {
                    Utils.setFlagForMarket(intent, false)
                    context.startActivity(intent)
                } else {
                    Utils.showAlert(context, Resources.getResources().error_no_market)
                }
            } catch (e: URISyntaxException) {
                // 파싱이 되지 않으면 예외처리
                Utils.showAlert(context, Resources.getResources().error_no_market)
            } catch (e: ActivityNotFoundException) {
                // 해당 앱이 설치되어있지 않으면 마켓으로 이동
                Log.d("TNK_AD", "no activity found for this intent.. try to go to Googleplay...")
                // marketPackage is known here, since startActivity is only reached after it was
                // set.
                Utils.goAndroidMarket(context, marketPackage, false)
            } catch (e: Exception) {
                // 해당 앱이 설치되어있지 않으면 마켓으로 이동
                try {
                    // Any other failure is retried once with the flag set to true; if the retry
                    // also throws, the package is handed to goAndroidMarket instead.
                    Utils.setFlagForMarket(intent, true)
                    context.startActivity(intent)
                } catch (nullExp: Exception) {
                    Log.d("TNK_AD", "no activity found for this intent.. try to go to Googleplay...")
                    Utils.goAndroidMarket(context, marketPackage, false)
                }
            }
            // Falls through to the final return true, so the WebView never loads an intent: URI
            // itself.
            removeFromParent()
        }
        // 웹뷰닫기 프롤토콜이면..
        else if (mUrl.startsWith("close://")) {
            removeFromParent()
            return true
        } else if (mUrl.startsWith("http://") || mUrl.startsWith("https://")) {
            // chrome 에서 처리하도록..
            return false
        } else {
            // Any other scheme is offered to the system with ACTION_VIEW; when no app takes it the
            // exception is dropped, and the popup still closes.
            try {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(mUrl)
                Utils.setFlagForMarket(i, false)
                context.startActivity(i)
            } catch (e: Exception) {
            }
            removeFromParent()
        }
        return true
    }

    fun hideProgress() {
        // Id 9 is the progress bar added in initLayout.
        findViewById<ProgressBar>(9).visibility = View.GONE
    }

    /**
     * Hides the title bar, the bottom bar and the frame holding the WebView, leaving the progress
     * bar and backdrop; used in progress mode until load's timer calls showWebView.
     */
    fun hideWebView() {
        findViewById<View>(1012)?.visibility = View.INVISIBLE // title
        findViewById<View>(1011)?.visibility = View.INVISIBLE // bottom
        findViewById<View>(1013)?.visibility = View.INVISIBLE // center
    }

    /**
     * Only http(s) and about:blank URLs are loaded here; anything else is handed off at once by
     * shouldOverrideUrl, the popup is removed and no timer is posted.
     */
    fun load(url: String) {
        if (!shouldOverrideUrl(url)) {
            webView?.loadUrl(url)
            // 700ms 동안만 타이틀과 배너, x button 을 안보이게
            postDelayed({
                // After 700 ms the popup is shown only if it is still attached. A banner popup
                // whose page has not finished by then is removed instead, so a banner page
                // finishing at 900 ms is closed at 700 ms.
                if (parent != null) {
                    if (isBannerAd && !pageFinished) {
                        removeFromParent()
                    } else {
                        showWebView()
                    }
                }
            }, 700)
        }
    }

    /**
     * 백키 이벤트 처리
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back first walks the WebView's history and closes the popup only when no history is
        // left; the key is consumed either way, while key-up and every other key return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if(webView != null && webView!!.canGoBack()) {
                webView?.goBack()
            }else {
                removeFromParent()
            }
            return true
        }
        return false
    }

    /**
     * Shared exit path: gives focus back to the parent passed in, detaches this view from whatever
     * ViewGroup holds it (popup may have added it to the parent's parent), then notifies
     * completeListener. The listener is called even if the view was already detached.
     */
    fun removeFromParent() {
        if(parentView != null) {
            parentView.requestFocus()
        }
        // kill myself
        if (parent != null && parent is ViewGroup) {
            (parent as ViewGroup).removeView(this)
        }
        completeListener?.onComplete()
    }

    fun setBottomText(text: String?) {
        // Id 2 is the bottom bar's text view from createBottomBar.
        findViewById<TextView>(2).text = text
    }

    /**
     * Besides swapping the close button drawable, this makes the title text fill and center in the
     * title bar. It also moves the close button holder (id 7) from the bottom right to the
     * vertical center on the right, keeping its closeButtonSize square.
     */
    fun setCloseButtonBackground(btnBackground: Drawable?) {
        val btnClose = findViewById<Button>(8)
        btnClose.background = btnBackground

        val titleText = findViewById<TextView>(1)
        val lp1 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        lp1.addRule(RelativeLayout.CENTER_IN_PARENT)
        titleText.layoutParams = lp1

        val closeButtonLayout = findViewById<RelativeLayout>(7)
        val lp2 = RelativeLayout.LayoutParams(closeButtonSize, closeButtonSize)
        lp2.addRule(RelativeLayout.CENTER_VERTICAL)
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        closeButtonLayout.layoutParams = lp2
    }

    fun setDefaultTitle(title: String?) {
        defaultTitle = title
    }

    fun setTitle(title: String?) {
        // 기본 title이 설정되어 있으면 우선 사용
        val mTitle = if (!Utils.isNull(defaultTitle)) defaultTitle else title
        findViewById<TextView>(1).text = mTitle
    }

    /**
     * The title bar (1012) is only recolored, but the bottom bar is replaced by a fresh one from
     * createBottomBar. The new bar has no image background and none of the text set through
     * setBottomText, and it reuses id 1011, which keeps the center frame's ABOVE rule working. The
     * !! needs nonzero bottomBarHeight and screenScale. The center frame then becomes opaque
     * white.
     */
    fun setTitleBottomLayoutColor(color: Int) {
        val title = findViewById<RelativeLayout>(1012)
        val bottom = findViewById<RelativeLayout>(1011)
        title.setBackgroundColor(color)
        val contentView = findViewById<RelativeLayout>(1010)
        contentView.removeView(bottom)
        val bar = createBottomBar()
        bar!!.setBackgroundColor(color)
        contentView.addView(bar)

        val center = findViewById<RelativeLayout>(1013)
        center.setBackgroundColor(Color.parseColor("#FFFFFF"))
    }

    fun setTitleBottomTextColor(color: Int) {
        // Ids 1 and 2 are the title text and the bottom bar text.
        findViewById<TextView>(1).setTextColor(color)
        findViewById<TextView>(2).setTextColor(color)
    }

    fun showProgress() {
        val progressBar: ProgressBar = findViewById(9)
        progressBar.visibility = View.VISIBLE
        // Focus goes to the progress bar, whose key listener forwards to onKeyDown, so back still
        // closes the popup while loading.
        progressBar.requestFocus()
    }

    fun showWebView() {
        Logger.d("# showWebView...");
        findViewById<View>(1012)?.visibility = View.VISIBLE // title
        findViewById<View>(1011)?.visibility = View.VISIBLE // bottom
        findViewById<View>(1013)?.visibility = View.VISIBLE // center

    }

    /**
     * Builds the view tree: this view (translucent gray) holds a full-size dark container, which
     * holds a centered frame (id 1010). The frame holds the bottom bar, the title bar with its
     * text and close button, the center frame with the WebView, and the progress bar on top. Sizes
     * come from screenScale: at 2.0 the title bar is 80 px high and the bottom bar 60 px.
     */
    private fun initLayout(context: Context, parent: ViewGroup?, progressMode: Boolean) {
        screenScale = TnkCore.sessionInfo.screenScale
        setBackgroundColor(0x30909090)
        // The parent's current size minus its padding is used; only without a parent does the
        // screen size from Utils.getScreenSize apply.
        if (parent != null) {
            screenWidth = parent.width - parent.paddingLeft - parent.paddingRight
            screenHeight = parent.height - parent.paddingTop - parent.paddingBottom
        } else {
            val scr = Utils.getScreenSize(context)
            screenWidth  = scr[0]
            screenHeight = scr[1]
        }

        val sh = screenHeight.toFloat()
        val sw = screenWidth.toFloat()

        val progressBarSize = lerp(screenScale, 2.0f, 5.0f, 33.0f * screenScale)
        topBarHeight = (40f * screenScale + 0.5f).toInt()
        bottomBarHeight = (30f * screenScale + 0.5f).toInt()
        // Rounded to the nearest pixel by adding 0.5 before truncating; this square sizes the
        // close button holder, and the button inside is 60% of it.
        closeButtonSize = (progressBarSize + 0.5f).toInt()

        /** webview 컨테이너 생성  */
        val webViewContainer = LayoutUtils.inflateRelativeLayout(context, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT).apply {
            addRule(CENTER_IN_PARENT)
        }, -1)
        webViewContainer.setBackgroundColor(Color.parseColor("#90000000"))

        /** 웹뷰 내용물 영역 생성  */
        val webViewMainLayout = LayoutUtils.inflateRelativeLayout(context, RelativeLayout.LayoutParams((sw * 0.94f + 0.5f).toInt(), (sh * 0.94f + 0.5f).toInt()).apply {
            addRule(CENTER_IN_PARENT)
            setMargins(0, 0, 0, 0)
        }, 1010)
        webViewMainLayout.setPadding(0,0,0,0)

        /** Bottom BG  */
        val bottomLayout = createBottomBar()
        // Each bitmap may be missing; the layout then gets null as its background instead of a
        // nine-patch.
        val backgroundKey = TargetItem.loadBitmap(9)
        val bottomBg = if (backgroundKey != null) NinePatchHelper.createNinePathWithCapInsets(getContext(), backgroundKey, 1, 21, 5, 23, Rect(22, 1, 22, 24)) else null
        Utils.setBackground(bottomLayout, bottomBg)

        /** TITLE BG 생성  */
        val titleLayout = LayoutUtils.inflateRelativeLayout(context, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, topBarHeight).apply {
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
        }, 1012)

        val titleLayoutBg = TargetItem.loadBitmap(7)
        val titleLayoutBackground = if (titleLayoutBg == null) null else NinePatchHelper.createNinePathWithCapInsets(context, titleLayoutBg, 23, 21, 25, 23, Rect(21, 14, 21, 1))
        Utils.setBackground(titleLayout, titleLayoutBackground)

        /**  TITLE 생성   */
        val titleText = LayoutUtils.inflateTextView(context, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
        }, 1)
        titleText.setLines(1)
        titleText.gravity = Gravity.CENTER
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        titleText.setTextColor(0xFF010101.toInt())

        titleLayout.addView(titleText)

        /**
         * 닫기 버튼 생성
         */
        val closeButtonLayout = LayoutUtils.inflateRelativeLayout(context, RelativeLayout.LayoutParams(closeButtonSize, closeButtonSize).apply {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }, 7)
        titleLayout.addView(closeButtonLayout)

        val btnClose: Button = LayoutUtils.inflateButton(context, RelativeLayout.LayoutParams((closeButtonSize * 0.6).toInt(),(closeButtonSize * 0.6).toInt() ).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }, 8)

        // setBackground
        val stateListDrawable = StateListDrawable()

        // The pressed state must come before the empty state set, because a StateListDrawable uses
        // the first matching entry and the empty set matches every state.
        stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), TargetItem.loadDrawable(getContext(), AdListResButton.XButton.pressed))
        stateListDrawable.addState(intArrayOf(), TargetItem.loadDrawable(getContext(), AdListResButton.XButton.normal))
        Utils.setBackground(btnClose, stateListDrawable)

        btnClose.setOnClickListener { removeFromParent() }
        closeButtonLayout.addView(btnClose)

        /**  웹뷰 테두리(center)영역 생성  */
        val centerLayout = LayoutUtils.inflateRelativeLayout(context, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT).apply {
            // Placed between the title bar (1012) and the bottom bar (1011), so the WebView fills
            // only the space the two bars leave.
            addRule(RelativeLayout.BELOW, 1012)
            addRule(RelativeLayout.ABOVE, 1011)
        }, 1013)

        val centerBg = TargetItem.loadBitmap(8)

        val centerBackground = if (centerBg == null) null  else  NinePatchHelper.createNinePathWithCapInsets(getContext(), centerBg, 1, 21, 3, 23, Rect(13, 0,13, 0))
        Utils.setBackground(centerLayout, centerBackground)


        /** 웹뷰 생성   */
        val webViewLayout = LayoutUtils.inflateWebView(context, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), 10)
        // JavaScript is enabled, which the title script in onPageFinished also relies on.
        webViewLayout.settings.javaScriptEnabled = true
        webViewLayout.settings.defaultTextEncodingName = "utf-8"
        webViewLayout.webChromeClient = object : WebChromeClient() {}
        webViewLayout.scrollBarStyle = 0
        // AdEvent routes navigations through shouldOverrideUrl; the key listener sends keys the
        // WebView receives to onKeyDown, so back works while the WebView has focus.
        webViewLayout.webViewClient = AdEvent()
        webViewLayout.setOnKeyListener { v: View, keyCode: Int, event: KeyEvent -> onKeyDown(keyCode, event) }
        centerLayout.addView(webViewLayout)


        // Children added later draw on top, so the progress bar, added after these three, sits
        // above the web content.
        webViewMainLayout.addView(bottomLayout)
        webViewMainLayout.addView(titleLayout)
        webViewMainLayout.addView(centerLayout)

        /** create progressBar  */
        val progressBar = LayoutUtils.inflateProgressBar(context, RelativeLayout.LayoutParams(topBarHeight, topBarHeight).apply {
            addRule(CENTER_IN_PARENT)
        }, 9)

        progressBar.setOnKeyListener { v: View, keyCode: Int, event: KeyEvent -> onKeyDown(keyCode, event) }
        webViewMainLayout.addView(progressBar)
        webViewContainer.addView(webViewMainLayout)
        addView(webViewContainer)

        // In progress mode only the progress bar and backdrop show until showWebView is called.
        if (progressMode) hideWebView()
    }

    /**
     * Returns null when bottomBarHeight or screenScale is zero. Otherwise returns a bar
     * bottomBarHeight tall, pinned to the frame bottom with id 1011, holding a one-line
     * right-aligned text view with id 2 whose side margins are 5 x screenScale.
     */
    private fun createBottomBar(): RelativeLayout? {
        if (bottomBarHeight == 0 || screenScale == 0f) {
            return null
        }
        // 배경, 샤도우 포함한 전체 영역
        val bottomLayout = LayoutUtils.inflateRelativeLayout(context, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, bottomBarHeight).apply {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }, 1011)
        bottomLayout.setPadding(0,0,0,0)

        // bottom bar text
        val messageText = LayoutUtils.inflateTextView(context, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            leftMargin = (screenScale * 5.0f).toInt()
            rightMargin = (screenScale * 5.0f).toInt()
        }, 2)
        messageText.setLines(1)
        messageText.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        messageText.setTextColor(Color.parseColor("#868686"))
        messageText.setPadding(10, (screenScale * 3.0f).toInt(), 10, (screenScale * 3.0f).toInt())
        bottomLayout.addView(messageText)
        return bottomLayout
    }

    companion object {
        /**
         * Id given to each popup, so getCurrentAdWebView can find it again among the activity's
         * views.
         */
        private const val ID_RANDOM = 95 /// WebPopup Flag

        /**
         * Returns the view with id ID_RANDOM found through LayoutUtils.getViewById, cast to
         * AdWebView; removeCurrentAdWebView closes it through removeFromParent.
         */
        fun getCurrentAdWebView(activity: Activity?): AdWebView = LayoutUtils.getViewById(activity, ID_RANDOM) as AdWebView

        @JvmStatic
        @JvmOverloads
        fun inflate(parentView: ViewGroup, progressMode: Boolean, isBannerAd: Boolean = false): AdWebView {
            return AdWebView(parentView, progressMode, ID_RANDOM).apply {
                this.isBannerAd = isBannerAd
                layoutParams = ViewGroup.LayoutParams(screenWidth, screenHeight)
                setBackgroundColor(0xffffff)
                setOnClickListener { }
            }
        }

        @JvmStatic
        fun popup(title: String?, url: String, parentView: ViewGroup?, progressMode: Boolean) {
            // Forwards with no listener and isBannerAd false.
            popup(title, url, parentView, null, progressMode, false)
        }

        fun removeCurrentAdWebView(activity: Activity?) {
            getCurrentAdWebView(activity).removeFromParent()
        }

        @JvmStatic
        fun popup(title: String?, url: String, parentView: ViewGroup?, listener: TnkAdOnCompleteListener?, progressMode: Boolean, isBannerAd: Boolean) {
            // A null parent makes this do nothing. The popup is always inflated in progress mode,
            // hiding the bars and page until load's 700 ms timer. It is added to the parent's own
            // parent when that is a ViewGroup, else inside the parent. Focus is requested so the
            // back key reaches onKeyDown, and the listener and title are set before load because
            // load may remove the popup at once for a non-web URL.
            parentView ?: return
            val adView = inflate(parentView, true, isBannerAd)
            if (parentView.parent is ViewGroup) {
                (parentView.parent as ViewGroup).addView(adView)
            } else {
                parentView.addView(adView)
            }
            adView.isFocusableInTouchMode = true
            adView.isFocusable = true
            adView.requestFocus()
            adView.completeListener = listener
            adView.setTitle(title)
            adView.load(url)
        }
    }
}
