/*
 * Hosts the home web page. When the view is ready, the fragment measures the status bar, converts
 * the height to dp and loads the home URL built with that value. The header buttons send analytics
 * events and navigate. Route state, scroll state and page events together decide whether the main
 * content is shown, and the hidden flag set by the route state overrides any visibility change
 * driven by scrolling.
 */
package app.home

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import analytics.Ga4Tracker
import com.tellania.app.TellaniaApp
import com.tellania.app.R
import app.ui.base.BaseFragment
import app.ui.binding.JobInfoBinding
import com.tellania.app.ui.main.ActMain
import com.tellania.app.web.ABWebView
import app.search2.ShowHideWebViewModal
import app.util.Logger2
import app.navigation2.Navigator
import app.ui.callback.WebViewToolbarViewModel
import org.json.JSONObject
import app.main.viewmodel.MainViewModel2
import app.translate.WebViewTranslator
import kotlin.LazyThreadSafetyMode

class MainHomeFragment : BaseFragment() {

  /**
   * Created on first use without synchronization. It is also the view model that getViewModel
   * returns.
   */
  private val mainViewModel: MainViewModel2 by lazy(LazyThreadSafetyMode.NONE) {
    i60.ViewModelResolver.a(this, MainViewModel2::class) { h60.ViewModelOwner(viewModelStore, this) } as MainViewModel2
  }
  private var hidden = false
  /**
   * Held in dp. The value 24 stays until onViewReady measures the real height.
   */
  private var statusBarHeight = 24
  override val binding: JobInfoBinding
    get() = super.binding as JobInfoBinding
  override fun getViewModel(): WebViewToolbarViewModel = mainViewModel
  /**
   * Returns null instead of throwing when the binding or its header is unavailable.
   */
  override fun getWebContainer(): FrameLayout? = try { binding.mHeader.webContainer } catch (e: Exception) { null }
  override fun getHeaderView(): View? = null
  override fun getLayoutId(): Int = R.layout.fragment_main_v2

  override fun onViewReady(view: View, savedInstanceState: Bundle?) {
    try {
      val finalStatusBarHeight = activity?.let { act ->
        val insets = ViewCompat.getRootWindowInsets(act.window.decorView)
        // A zero or missing inset falls back to the platform status_bar_height dimension, and to 0
        // if that resource is absent.
        val statusBarHeight = insets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
        if (statusBarHeight == 0) {
          //If window insets API fails, try the old way
          val resourceId = act.resources.getIdentifier("status_bar_height", "dimen", "android")
          if (resourceId > 0) act.resources.getDimensionPixelSize(resourceId) else 0
        } else statusBarHeight
      } ?: 0
      val statusBarHeightDpn = try {
        val context = TellaniaApp.ContextHolder.get()
        val scale = context.resources.displayMetrics.density
        // Converts pixels to dp; for example, 72 px at density 3.0 gives 24. A non-positive
        // density gives 0 instead of dividing by it.
        if (scale > 0) finalStatusBarHeight / scale else 0f
      } catch (e: Exception) {  0f }
      // toInt truncates, so 73 px at density 2.75 becomes 26.
      this.statusBarHeight = statusBarHeightDpn.toInt()
      Logger2.printDebug("statusBarHeight :: ${this.statusBarHeight}")
    } catch (t: Throwable) {
      // A failure here keeps the earlier statusBarHeight, 24 by default, and the page still loads
      // below.
      Logger2.reportError(t)
    }
    // Must run after the measurement above, because buildUrl receives statusBarHeight.
    loadMainUrl(null)
    (activity as? ActMain)?.let {
      it.getHomeViewModel().pendingRefresh = true
    }
  }

  override fun onBindView(view: View) {
    when (view.id) {
      R.id.btnLogo -> {
        val gaLabel = "\ud5e4\ub354" to "\uc11c\ube44\uc2a4\ub85c\uace0"
        // The event is sent inside apply as soon as the JSON is filled, before the app moves to
        // the main screen.
        JSONObject().apply {
          put("type", "E")
          put("event_name", "click_event")
          put("category", "\uacf5\ud1b5_MO")
          put("action", "\ud5e4\ub354")
          put("label", "\uc11c\ube44\uc2a4\ub85c\uace0")
          Ga4Tracker.sendGa4Data(this)
        }
        (activity as ActMain).moveMain(null)
      }
      R.id.btnSearch -> {
        activity?.let {
          // Tracking and navigation are both skipped when the activity is already finishing.
          if (!it.isFinishing) {
            val gaLabel = "\uac80\uc0c9" to getString(R.string.home)
            Logger2.printDebug("gaLabel ::${gaLabel.first}_${gaLabel.second}")
            JSONObject().apply {
              put("type", "E")
              put("event_name", "click_event")
              put("category", "\uacf5\ud1b5_MO")
              put("action", "\ud5e4\ub354")
              put("label", "${gaLabel.first}_${gaLabel.second}")
              Ga4Tracker.sendGa4Data(this)
            }
            Navigator.openKeywordSearch(it)
          }
        }
      }
    }
  }

  override fun setTitleText(sendObject: String, isPushed: Boolean) {
    refreshWebView()
  }

  override fun logPageEvent(id: Int, addParam: String, isRefresh: Boolean) {
    super.logPageEvent(id, addParam, isRefresh)
    // Runs when a refresh is requested or when the event belongs to a view other than this
    // fragment's web view. The 300 ms delay shows the main content after updateGnbImageState has
    // been triggered.
    if (isRefresh || id != binding.mHeader.webView.hashCode()) {
      activity?.runOnUiThread {
        mainViewModel.updateGnbImageState()
        binding.mHeader.webView.postDelayed({ setMainVisibility(true) }, 300L)
      }
    }
  }

  override fun onVisitedHistoryUpdated(view: WebView?, url: String?) {
    Logger2.printDebug("doUpdateVisitedHistory :: $url")
    if (url != null && url.contains("jobsite.example")) {
      WebViewTranslator.translateWebViewOf(view)
    }
  }
  fun loadMainUrl(url: String?) {
    (binding.mHeader.webView as ABWebView).loadUrl(getApiManager().buildUrl(
      statusBarHeight = statusBarHeight,
      cacheParam = url,
      isDefaultHome = true
    ))
  }

  /**
   * Does nothing until the fragment is created. After that, it passes its own web view's hash with
   * isRefresh true, so the check in logPageEvent always passes.
   */
  fun refreshWebView() {
    if (isCreated) {
      mainViewModel.updateGnbImageState()
      logPageEvent(binding.mHeader.webView.hashCode(), "", true)
    }
  }

  fun handleRouteState(data: ShowHideWebViewModal?) {
    data?.let {
      // Only the /home route changes visibility and updates the hidden flag that
      // onScrollStateChanged checks.
      if (data.url == "/home") {
        hidden = data.shouldShow
        setMainVisibility(!hidden)
        setFooterVisible(!hidden)
      }
    }
  }

  override fun onScrollStateChanged(newState: Int) {
    // While the route state has hidden the page, scrolling never shows the main content again.
    if (hidden) return
    // visible only while the scroll state is idle (0)
    when (newState) {
      0 -> setMainVisibility(true)
      else -> setMainVisibility(false)
    }
  }

  /**
   * The pending state is the inverse of shouldShow.
   */
  override fun onScrollThresholdReached(shouldShow: Boolean) {
    (activity as? ActMain)?.setPendingState(!shouldShow)
  }
  override fun onResume() {
    Logger2.printDebug("onResume")
    super.onResume()
    mainViewModel.loadExternalKValue()
  }

  override fun onPageStarted2(view: WebView, url: String, favicon: Bitmap?) {
    super.onPageStarted2(view, url, favicon)
    Logger2.printDebug("onWebPageStarted :: $url")
  }
  fun onWebOverrideUrlLoading(view: WebView, url: String) {
    Logger2.printDebug("onWebOverrideUrlLoading: $url")
  }
}
