/*
 * Shows a titled web page whose URL, optional form body and title come from the intent extras,
 * with the web view model's header, share and top buttons hidden. initViewModel turns a relative
 * URL into a full one through apiManager, then either loads it as a plain request or posts the
 * form body to it. The close button finishes the activity, and page actions can reload the page.
 */
package com.tellania.app.ui.common

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.widget.FrameLayout
import app.ui.base.BaseWebActivity
import app.ui.binding.ItemFrameGridBinding
import app.ui.callback.WebViewToolbarViewModel
import app.web.viewmodel.WebViewModel
import com.tellania.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 제목이 있는 공통 웹뷰
 */
class ActCommonActionBarWebView : BaseWebActivity() {
    override fun getViewModel(): WebViewToolbarViewModel = webViewModel
    /**
     * The result of getBinding2 is cast to ItemFrameGridBinding, so this activity only works with
     * a layout that produces that binding; any other binding type throws ClassCastException here.
     */
    override val binding: ItemFrameGridBinding get() = getBinding2() as ItemFrameGridBinding
    private val webViewModel: WebViewModel by viewModel()

    /**
     * Any exception while reaching the inner binding is turned into null, so callers get no
     * container instead of a crash.
     */
    override fun getWebContainer(): FrameLayout? = try {
            binding.innerBinding.webContainer
        } catch (e: Exception) {
            null
        }

    override fun initViewModel(savedInstanceState: Bundle?) {
        webViewModel.setHeaderVisible(false)
        webViewModel.shareVisible.value = false
        webViewModel.setTopButtonVisible(false)

        var url = intent.getStringExtra("url") ?: ""
        val param = intent.getStringExtra("param") ?: ""
        if (!url.startsWith("http", false)) {
            url = apiManager.getFullUrl(url)
        }

        webViewModel.setFullScreen(false)

        // App bar의 타이틀 텍스트
        val title = intent.getStringExtra("COMMON_POPUP_TITLE") ?: ""
        webViewModel.setTitle(title)
        // An empty param means a plain load of the URL; otherwise param is sent as the body of a
        // form post.
        if (param.isEmpty()) {
            binding.innerBinding.webView.loadUrl(url)
        } else {
            // 결제 페이지가 아니면 캐시 우선으로 로드
            if (!url.lowercase().contains("paymethodselect") && !url.lowercase().contains("paymentsuccess")) {
                val middleFrame = binding.innerBinding.webView
                // The cache mode is only written when it differs from LOAD_CACHE_ELSE_NETWORK.
                if (middleFrame.settings.cacheMode != WebSettings.LOAD_CACHE_ELSE_NETWORK) {
                    middleFrame.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                }
            }
            binding.innerBinding.webView.postForm(url, param)
        }
        // The zoom settings go on the base webView property after loading has started, and are
        // skipped if that property is null.
        val setting = webView?.settings
        setting?.builtInZoomControls = true
        setting?.displayZoomControls = false
    }

    override fun onViewReady(view: View) {
        when (view.id) {
            R.id.btnRightClose -> { // ActionBar 닫기 버튼
                finish()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_common_actionbar_webview

    /**
     * sendObject is ignored; the page reloads only when loadURL is true and the activity is alive
     * and not finishing.
     */
    override fun onPageAction(sendObject: String, loadURL: Boolean) {
        if (loadURL && isActivityAlive() && !isFinishing) {
            webView?.reload()
        }
    }
}
