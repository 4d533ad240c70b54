/*
 * Shows the home web page in a BaseFragment. It loads the authenticated home URL once the view is
 * ready and connects the header buttons, tab buttons and scroll callbacks to ActMain. Each click
 * in onBindView first sends an analytics event, then hands navigation to ActMain or Navigator.
 * Toolbar, main area and footer visibility have two sources: scroll state, and
 * ShowHideWebViewModal events through handleShowHide. The webViewHidden flag lets a hide event
 * override scrolling. The view model comes from this fragment's own store, and its lazy
 * initializer is unsynchronized.
 */
package app.home

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import analytics.AnalyticsUtil
import analytics.Ga4Tracker
import com.tellania.app.R
import com.tellania.app.ui.main.ActMain
import app.util.Logger2
import app.translate.WebViewTranslator
import app.search2.ShowHideWebViewModal
import app.ui.base.BaseFragment
import app.recent.LoginPreferences
import org.json.JSONObject
import app.ui.callback.WebViewToolbarViewModel
import app.navigation2.Navigator
import app.ui.binding.AppBarBaseBinding
import app.main.viewmodel.MainViewModel2

class HomeFragment : BaseFragment() {

    override fun onPageStarted2(view: WebView, url: String, bitmap: Bitmap?) {
        super.onPageStarted2(view, url, bitmap)
        Logger2.printDebug("onWebPageStarted :: $url")
    }

    /**
     * After the base refresh, the toolbar is forced visible again.
     */
    override fun refreshOnMain() {
        super.refreshOnMain()
        setToolbarVisible(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    override fun getHeaderView(): View {
        return (binding as AppBarBaseBinding).toolbarBinding.icoSearch
    }

    override fun getViewModel(): WebViewToolbarViewModel {
        return homeViewModel
    }

    /**
     * Returns null instead of throwing when the binding cast or the container lookup fails.
     */
    override fun getWebContainer(): FrameLayout? {
        try {
            return (binding as AppBarBaseBinding).tabBinding.webContainer
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Loads the default home URL, with a null path, and sets pendingRefresh on the activity's home
     * view model. Outside ActMain, only the load happens.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        loadHomeUrl(null)
        val activity = getActivity()
        if (activity != null && activity is ActMain) {
            activity.getHomeViewModel().pendingRefresh = true
        }
    }

    /**
     * Scrolling down past the threshold sets the activity's pending state to false, and scrolling
     * up sets it to true.
     */
    override fun onScrollThresholdReached(isScrollDown: Boolean) {
        val activity = getActivity()
        if (activity != null && activity is ActMain) {
            val pendingState = !isScrollDown
            (activity as ActMain).setPendingState(pendingState)
        }
    }

    /**
     * While a hide event is active, scroll changes leave visibility alone. Otherwise state 0 shows
     * the toolbar and main area, and any nonzero state hides both.
     */
    override fun onScrollStateChanged(state: Int) {
        if (this.webViewHidden) {
            return
        }
        if (state == 0) {
            setToolbarVisible(true)
            setMainVisibility(true)
        } else {
            setToolbarVisible(false)
            setMainVisibility(false)
        }
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        Logger2.printDebug("doUpdateVisitedHistory :: $url")
        // Every resource load is checked, so a page whose resources match the marker can run the
        // translator many times.
        if (url != null && url.contains("jobboard.example")) {
            WebViewTranslator.translateWebViewOf(view)
        }
    }

    /**
     * Branches on the clicked view's id. Most branches send the analytics event before navigating,
     * so the event goes out even if the activity cast then fails.
     */
    override fun onBindView(view: View) {
        val id = view.getId()
        if (id == R.id.btnLogo) {
            val event = JSONObject()
            event.put("type", "E")
            event.put("event_name", "click_event")
            event.put("category", "공통_MO")
            event.put("action", "헤더")
            event.put("label", "알바몬로고")
            Ga4Tracker.sendGa4Data(event)
            (getActivity() as ActMain).moveMain(null)
        } else if (id == R.id.btnSearch) {
            val activity = getActivity()
            // Search opens only while the activity exists and is not finishing. The label joins a
            // fixed prefix to the localized home string.
            if (activity != null && !activity.isFinishing()) {
                val gaLabel = "검색_" + getString(R.string.home)
                Logger2.printDebug("gaLabel ::$gaLabel")
                val event = JSONObject()
                event.put("type", "E")
                event.put("event_name", "click_event")
                event.put("category", "공통_MO")
                event.put("action", "헤더")
                event.put("label", gaLabel)
                Ga4Tracker.sendGa4Data(event)
                Navigator.openKeywordSearch(activity)
            }
        } else if (id == R.id.btnArea) {
            // Tab labels come from view-model titles and fall back to an empty string until the
            // titles load.
            val label = homeViewModel.tab2Title.value
            AnalyticsUtil.sendClickEvent(requireContext(), "홈_MO", "gnb", label ?: "")
            (getActivity() as ActMain).startMenuById(105)
        } else if (id == R.id.btnRegGuin) {
            val label = homeViewModel.tab9Title.value
            AnalyticsUtil.sendClickEvent(requireContext(), "홈_MO", "gnb", label ?: "")
            val activity = getActivity()
            if (activity != null) {
                val corpType = LoginPreferences.getCorpType(activity)
                // A corp type of -1 or 0 opens menu 501, and any other value opens 503.
                if (corpType == -1 || corpType == 0) {
                    (activity as ActMain).startMenuById(501)
                } else {
                    (activity as ActMain).startMenuById(503)
                }
            }
        } else if (id == R.id.btnShort) {
            val label = homeViewModel.tab5Title.value
            AnalyticsUtil.sendClickEvent(requireContext(), "홈_MO", "gnb", label ?: "")
            (getActivity() as ActMain).startMenuById(110)
        } else if (id == R.id.btnMJ) {
            val label = homeViewModel.tab1Title.value
            AnalyticsUtil.sendClickEvent(requireContext(), "홈_MO", "gnb", label ?: "")
            (getActivity() as ActMain).startMenuById(104)
        } else if (id == R.id.btnGuinMng) {
            AnalyticsUtil.sendClickEvent(requireContext(), "홈_MO", "gnb", "공고관리")
            (getActivity() as ActMain).startMenuById(502)
        } else if (id == R.id.btnPart) {
            AnalyticsUtil.sendClickEvent(requireContext(), "홈_MO", "gnb", "업직종별")
            (getActivity() as ActMain).startMenuById(107)
        } else if (id == R.id.btnUser) {
            val label = homeViewModel.tab6Title.value
            AnalyticsUtil.sendClickEvent(requireContext(), "홈_MO", "gnb", label ?: "")
            (getActivity() as ActMain).startMenuById(609)
        } else if (id == R.id.btnSpeed) {
            val label = homeViewModel.tab7Title.value
            AnalyticsUtil.sendClickEvent(requireContext(), "홈_MO", "gnb", label ?: "")
            (getActivity() as ActMain).startMenuById(124)
        } else if (id == R.id.btnAreaMap) {
            val label = homeViewModel.tab3Title.value
            AnalyticsUtil.sendClickEvent(requireContext(), "홈_MO", "gnb", label ?: "")
            (getActivity() as ActMain).startMenuById(106)
        } else if (id == R.id.btnCalvabexMain) {
            AnalyticsUtil.sendClickEvent(requireContext(), "홈_MO", "gnb", "긱몬")
            // Unlike the other tab buttons, this one navigates through Navigator with menu number
            // 9094.
            Navigator.openMenu(getActivity() as ActMain, menuNo = 9094)
        } else if (id == R.id.btnBizmonMain) {
            AnalyticsUtil.sendClickEvent(requireContext(), "홈_MO", "gnb", "비즈몬")
            Navigator.openWebPopup(requireActivity(), url = getApiManager().getWebPopupUrl())
        } else if (id == (binding as AppBarBaseBinding).toolbarBinding.adLayout.getId()) {
            val activity = getActivity()
            if (activity != null && activity is ActMain) {
                (activity as ActMain).sendHeaderClickEvent("햄버거")
            }
        }
    }

    /**
     * Both parameters are ignored, so any title update just refreshes the home state.
     */
    override fun setTitleText(sendObject: String, goHome: Boolean) {
        refreshHome()
    }

    override fun logPageEvent(pos: Int, addParam: String, isLogin: Boolean) {
        super.logPageEvent(pos, addParam, isLogin)
        // The home web view is identified by its hashCode. Login logs and logs for any other page
        // refresh the GNB images on the UI thread. refreshHome passes that hashCode with isLogin
        // true, so its call always qualifies.
        if (isLogin || pos != (binding as AppBarBaseBinding).tabBinding.webView.hashCode()) {
            val activity = getActivity()
            if (activity != null) {
                activity.runOnUiThread { homeViewModel.updateGnbImageState() }
            }
        }
    }

    // View model resolved against this fragment's own ViewModelStore.
    val homeViewModel: MainViewModel2 by lazy(LazyThreadSafetyMode.NONE) {
        // The owner pairs this fragment's viewModelStore with the fragment.
        // LazyThreadSafetyMode.NONE skips locking, so the first access should come from one
        // thread.
        val ownerProducer = {
            h60.ViewModelOwner(viewModelStore, this)
        }
        i60.ViewModelResolver.a(this, MainViewModel2::class, ownerProducer) as MainViewModel2
    }

    /**
     * The toolbar animation is restarted before the new URL starts loading.
     */
    fun loadHomeUrl(url: String?) {
        (binding as AppBarBaseBinding).toolbarBinding.adContainer.playAnimation()
        (binding as AppBarBaseBinding).tabBinding.webView
            .loadUrl(getApiManager().getAuthUrl(null, url, false))
    }

    /**
     * Skipped until isCreated is true. Otherwise it updates the GNB images, then logs the home
     * page as a login event, which posts a second GNB update to the UI thread.
     */
    fun refreshHome() {
        if (isCreated) {
            homeViewModel.updateGnbImageState()
            logPageEvent((binding as AppBarBaseBinding).tabBinding.webView.hashCode(), "", true)
        }
    }

    /**
     * Posts the change to the UI thread, so any thread may call this. A fragment without an
     * activity does nothing.
     */
    fun setToolbarVisible(visible: Boolean) {
        val activity = getActivity()
        if (activity != null) {
            activity.runOnUiThread(ToolbarVisibilityRunnable(this, visible))
        }
    }

    /**
     * Only root ("/") events apply. shouldShow true sets webViewHidden, which hides the toolbar,
     * main area and footer and blocks scroll-driven visibility until an event arrives with
     * shouldShow false.
     */
    fun handleShowHide(event: ShowHideWebViewModal?) {
        if (event == null || event.url != "/") {
            return
        }
        this.webViewHidden = event.shouldShow
        setToolbarVisible(!this.webViewHidden)
        setMainVisibility(!this.webViewHidden)

        setFooterVisible(!this.webViewHidden)
    }

    override fun onResume() {
        Logger2.printDebug("onResume")
        super.onResume()
        // Reloads the external value on every resume, after the base resume has run.
        homeViewModel.loadExternalKValue()
    }

    @JvmField
    var webViewHidden = false
}
