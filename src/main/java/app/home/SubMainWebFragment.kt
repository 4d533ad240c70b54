/*
 * Shows a page in a WebView under a toolbar and keeps the toolbar, main area and footer
 * visibility, the bottom bar selection and the header search action in step with the page being
 * loaded. onViewReady reads the menu id, title, URL and optional form parameter, preferring saved
 * state, and hands them to loadPage, which loads by GET or by form post. onSaveInstanceState
 * writes the same keys back. Each page start clears the search labels and posts the matching
 * bottom bar item, and event bus subscriptions reload the page, refresh the header or update the
 * labels.
 */
package app.home

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import analytics.Ga4Tracker
import com.tellania.app.R
import com.tellania.app.ui.main.ActMain
import app.util.FrgSubMainInsetsListener
import app.util.Logger2
import app.translate.WebViewTranslator
import java.util.Locale
import app.search2.EventBus
import app.search2.FavReFresh
import app.search2.HeaderTitle
import app.search2.SearchUrl
import app.search2.ShowHideWebViewModal
import app.ui.base.BaseFragment
import app.recent.LoginPreferences
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.callback.WebViewToolbarViewModel
import app.navigation2.Navigator
import app.navigation.events.ActiveBottomBarItem
import app.navigation.events.NavEventBus
import app.system.model.RxBus
import app.navigation.events.ServiceIntroduceEvent
import app.ui.binding.AppBarBinding
import app.main.viewmodel.SubMainViewModel

class SubMainWebFragment : BaseFragment() {

    /**
     * Set by applyShowHideModal; while true, scrolling no longer shows or hides the toolbar and
     * main area.
     */
    var isWebViewHidden = false

    /**
     * Resolved lazily through Koin; it holds the menu code, title, URL, parameter and search
     * labels that this fragment saves and reads.
     */
    val subMainViewModel: SubMainViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.fragment_sub_main

    override fun getMenuId(): Int = subMainViewModel.menuCode

    override fun getViewModel(): WebViewToolbarViewModel = subMainViewModel

    override fun getHeaderView(): View = (binding as AppBarBinding).toolbarLayout.iconView

    /**
     * Any exception while reaching the web container through the binding yields null instead of
     * propagating.
     */
    override fun getWebContainer(): FrameLayout? {
            return try {
                (binding as AppBarBinding).contentLayout.webContainer
            } catch (e: Exception) {
                null
            }
        }

    /**
     * Returns false when the lower-cased URL carries the app_menu_first flag, and reopens the
     * current menu and returns true for the two certification hosts. Otherwise it steps back in
     * the WebView history when it can and reports whether it did.
     */
    override fun isBackEnabled(): Boolean {
        val webView = (binding as AppBarBinding).contentLayout.webView
        val url = webView.url

        if (url != null) {
            val lowerUrl = url.lowercase(Locale.getDefault())
            if (lowerUrl.contains("app_menu_first=true")) {
                return false
            }

            // The context check guards only the first host; for the second host with no context it
            // still returns true without opening the menu.
            if ((context != null && lowerUrl.contains("cert.vno.co.kr"))
                || lowerUrl.contains("kmcert.com/kmcis")
            ) {
                context?.let {
                    Navigator.openMenu(it, menuNo = subMainViewModel.menuCode)
                }
                return true
            }
        }
        return if (webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            false
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(view, FrgSubMainInsetsListener())
        ViewCompat.requestApplyInsets(view)

        // Saved state wins over the arguments, so a recreated fragment reloads its last page; if
        // both are null, or title or url is missing, this throws.
        val args = (savedInstanceState ?: arguments)!!
        val menuId = args.getInt("id")
        val title = args.getString("COMMON_POPUP_TITLE")!!
        val hasBackButton = args.getBoolean("value")
        val url = args.getString("url")!!
        val param = args.getString("param")

        loadPage(title, url, "", param, hasBackButton, menuId)

        (activity as? ActMain)?.resetSearchState()

        addDisposable(
            EventBus.observeEvent(FavReFresh::class.java)
                .subscribe { (binding as AppBarBinding).contentLayout.webView.reload() },
        )
        addDisposable(
            EventBus.observeEvent(HeaderTitle::class.java)
                .subscribe { refreshOnMain() },
        )
        addDisposable(
            EventBus.observeEvent(SearchUrl::class.java)
                .subscribe { subMainViewModel.updateLabelVisibility() },
        )
    }

    override fun setTitleText(sendObject: String, hasBackButton: Boolean) {
        // With a back button, once isCreated, and for a menu code other than 104, forces
        // logPageEvent; passing the WebView's own hash code with isForce true makes the reload
        // unconditional.
        if (hasBackButton && subMainViewModel.menuCode != 104 && isCreated) {
            val webView = (binding as AppBarBinding).contentLayout.webView
            logPageEvent(webView.hashCode(), "", true)
        }
    }

    override fun onBindView(view: View) {
        val id = view.id

        if (id == (binding as AppBarBinding).toolbarLayout.iconFrame.id) {
            (activity as? ActMain)?.let { main ->
                main.sendHeaderClickEvent("햄버거")
            }
        } else if (id == R.id.btnSearch) {
            val act = activity
            // Does nothing while detached or while the activity is finishing, so no event is sent
            // and no screen is opened.
            if (act == null || act.isFinishing) return

            Logger2.debugLog("gaLabel ::" + "검색_" + subMainViewModel.titleText.value.orEmpty())
            val gaLabel = "검색_" + subMainViewModel.titleText.value.orEmpty()
            // The GA4 label joins the search prefix with the current title; an absent title gives
            // the prefix alone.
            JSONObject().apply {
                put("type", "E")
                put("event_name", "click_event")
                put("category", "공통_MO")
                put("action", "헤더")
                put("label", gaLabel)
                Ga4Tracker.sendGa4Data(this)
            }

            // primaryLabel wins: a total-search value opens keyword search, and any other value
            // opens as a web popup URL. Otherwise secondaryLabel runs as JavaScript in the
            // WebView, and with both empty, keyword search opens.
            if (subMainViewModel.primaryLabel.isNotEmpty()) {
                if (subMainViewModel.primaryLabel.contains("total-search")) {
                    Navigator.openKeywordSearch(act)
                } else {
                    Navigator.openWebPopup(act, url = subMainViewModel.primaryLabel)
                }
            } else if (subMainViewModel.secondaryLabel.isNotEmpty()) {
                findWebView()?.runJavascript(subMainViewModel.secondaryLabel)
            } else {
                Navigator.openKeywordSearch(act)
            }
        } else if (id == R.id.llGuide) {
            Navigator.openWebPopup(activity, url = "service-center/guide?activeType=CORPORATION")
        }
    }

    override fun onPageFinished2(view: WebView, url: String) {
        // Translation runs only for URLs containing the host string checked here.
        if (url.contains("tellania.com")) {
            WebViewTranslator.translateWebView(view)
        }
    }

    fun applyShowHideModal(modal: ShowHideWebViewModal) {
        val url = (binding as AppBarBinding).contentLayout.webView.url.orEmpty()
        val target = modal.url
        // An empty modal.url matches every URL except "/". shouldShow true hides the toolbar, main
        // area and footer, and false shows them again.
        if (url != "/" && url.contains(target)) {
            isWebViewHidden = modal.shouldShow
            setViewVisible(!isWebViewHidden)
            setMainVisibility(!isWebViewHidden)
            setFooterVisible(!isWebViewHidden)
        }
    }

    override fun onPageStarted2(view: WebView, url: String, bitmap: Bitmap?) {
        super.onPageStarted2(view, url, bitmap)
        // errorVisible changes only for saved corp type 1, where it follows whether the URL is the
        // business home.
        if (LoginPreferences.getSavedCorpType() == 1) {
            subMainViewModel.errorVisible.value = url.contains("business/home")
        }
        // Clearing both labels stops a search target left by the previous page from applying to
        // the new one.
        subMainViewModel.primaryLabel = ""
        subMainViewModel.secondaryLabel = ""
        subMainViewModel.updateLabelVisibility()
        Logger2.debugLog("onWebPageStarted :: $url")
        // The checks run in order, so a URL containing both business/talent-smart and
        // business/home selects the AI item; an unmatched URL clears all three flags.
        if (url.contains("jobs/ai-recommend/activity") || url.contains("business/talent-smart")) {
            NavEventBus.post(ActiveBottomBarItem(isRecommandAI = true, isManager = false, isHome = false))
        } else if (url.contains("business/recruit-manager/list-open")) {
            NavEventBus.post(ActiveBottomBarItem(isRecommandAI = false, isManager = true, isHome = false))
        } else if (url.contains("business/home")) {
            NavEventBus.post(ActiveBottomBarItem(isRecommandAI = false, isManager = false, isHome = true))
        } else {
            NavEventBus.post(ActiveBottomBarItem(isRecommandAI = false, isManager = false, isHome = false))
        }
    }

    fun setViewVisible(visible: Boolean) {
        // The toolbar change runs on the UI thread whichever thread calls this; nothing happens
        // while no activity is attached.
        activity?.runOnUiThread {
            (binding as AppBarBinding).toolbarLayout.root.visibility =
                if (visible) View.VISIBLE else View.GONE
        }
    }

    fun loadPage(name: String, url: String, getParam: String, param: String?, hasBackButton: Boolean, menuId: Int) {
        refreshOnMain()
        subMainViewModel.setPageInfo(name, url, hasBackButton, menuId, param)
        subMainViewModel.setHeaderVisible(false)
        // The suit menu asks where the member's suit notices go when they are kept both ways.
        if (menuId == 104) {
            // Errors from the config request go to an empty handler; a result is passed to
            // SuitSelectorHandler case 0.
            addDisposable(getApiManager().requestSuitConfig().subscribe({ SuitSelectorHandler(this, 0).invoke(it) }, {}))
        }

        val webView = (binding as AppBarBinding).contentLayout.webView
        // A null or empty param loads by GET; otherwise url and param go to postForm.
        if (param == null || param.isEmpty()) {
            webView.loadUrl(url)
        } else {
            webView.postForm(url, param)
        }
    }

    override fun onDestroy() {
        Logger2.debugLog("onDestroy")
        val act = activity
        // Only for an ActMain reached from onboarding: the dialog and location flags are set and
        // ServiceIntroduceEvent is posted before the base teardown.
        if (act is ActMain && act.fromOnboarding) {
            Logger2.debugLog("isReadyServiceIntroducePopup")
            act.showDialogFlag = true
            act.showLocationAgree = true
            RxBus.post(ServiceIntroduceEvent())
        }
        super.onDestroy()
    }

    override fun onScrollStateChanged(dy: Int) {
        // dy 0 shows the toolbar and main area, and any other value hides them; this is skipped
        // while a modal keeps them hidden.
        if (!isWebViewHidden) {
            if (dy == 0) {
                setViewVisible(true)
                setMainVisibility(true)
            } else {
                setViewVisible(false)
                setMainVisibility(false)
            }
        }
    }

    /**
     * Passes the inverse of isUp, so scrolling up sets the pending state to false.
     */
    override fun onScrollThresholdReached(isUp: Boolean) {
        (activity as? ActMain)?.let { main ->
            main.setPendingState(!isUp)
        }
    }

    override fun onPause() {
        super.onPause()
        Logger2.debugLog("pause")
    }

    /**
     * Also shows the toolbar; this runs on every loadPage and every HeaderTitle event.
     */
    override fun refreshOnMain() {
        super.refreshOnMain()
        setViewVisible(true)
    }

    override fun logPageEvent(pageType: Int, addParam: String, isForce: Boolean) {
        super.logPageEvent(pageType, addParam, isForce)
        val webView = (binding as AppBarBinding).contentLayout.webView
        // pageType is compared with the WebView's hash code; a different value or isForce reloads
        // the page and refreshes the header.
        if (isForce || pageType != webView.hashCode()) {
            webView.reload()
            refreshOnMain()
        }
    }

    /**
     * Writes the keys that onViewReady reads, so a restored fragment reloads the same page with
     * the same form parameter.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("id", subMainViewModel.menuCode)
        outState.putString("COMMON_POPUP_TITLE", subMainViewModel.titleText.value.orEmpty())
        outState.putBoolean("value", subMainViewModel.hasBackButton)
        outState.putString("url", subMainViewModel.pageUrl2)
        outState.putString("param", subMainViewModel.extraParam)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        Logger2.debugLog("onStop")
    }
}
