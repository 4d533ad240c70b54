/*
 * Hosts one WebView as an in-app browser. The launching intent's "url" extra is sent to
 * WebNavViewModel as a MoveUrl event, and the activity observes the view model's events and loads
 * each MoveUrl into the WebView. The WebViewClient updates the view model's back state and loaded
 * flag from the WebView history whenever a page starts or finishes. It also routes links: http and
 * https stay in the WebView, while Play Store links and other schemes go to other apps as intents.
 * The toolbar images and the back key move through the WebView history, and the activity closes
 * when there is nothing to go back to.
 */
package com.tellania.app.ui.common

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.net.toUri
import app.ui.base.BaseWebActivity
import com.tellania.app.R
import app.ui.binding.ImageToolbarBinding
import app.ui.callback.WebViewToolbarViewModel
import app.util.distinctLiveData
import app.util.Logger2
import app.util.Logger2.printDebug
import app.util.Logger2.printWarn
import app.web.viewmodel.WebNavViewModel
import java.net.URISyntaxException

class InAppWebBrowserActivity : BaseWebActivity() {

    // resolved against this activity's view model store
    private val viewModel: WebNavViewModel by lazy(LazyThreadSafetyMode.NONE) {
        i60.ViewModelResolver.a(this, WebNavViewModel::class) { h60.ViewModelOwner(viewModelStore, this) }
    }

    override val binding: ImageToolbarBinding get() = getBinding2() as ImageToolbarBinding

    override fun initViewModel(savedInstanceState: Bundle?) {
        intent?.let { intent ->
            viewModel.apply {
                // If the extra is missing or null, no event is sent and the WebView stays blank
                // until a later MoveUrl arrives.
                if (intent.hasExtra("url")) {
                    val url = intent.getStringExtra("url")
                    printDebug("url :: $url")
                    url?.let { url ->
                        onEvent(WebNavViewModel.WebEvent.MoveUrl(url))
                    }
                }
            }
        }
        binding.apply {
            // Both clients are attached before events are observed, so every load started from the
            // observer goes through the routing and history tracking in webViewClient.
            webBrowser.webViewClient = webViewClient
            webBrowser.webChromeClient = webChromeClient
        }

        viewModel.events
            .distinctLiveData()
            .observe(this@InAppWebBrowserActivity) { event ->
                val consumableEvent = event.consume() ?: return@observe
                consumableEvent.errorEventCallBack(this@InAppWebBrowserActivity)
            }
    }

    override fun onPageAction(sendObject: String, isCallWeb: Boolean) {
    }

    override fun onViewReady(view: View) {
        when (view.id) {
            binding.imageSecond.id -> {
                //history back
                printDebug("history back click")
                // goBack runs only when the history holds more than one entry and canGoBack
                // agrees. With a single entry the click does nothing, while the back key finishes
                // the activity in that case.
                if(binding.webBrowser.copyBackForwardList().size > 1) {
                    if (binding.webBrowser.canGoBack()) {
                        binding.webBrowser.goBack()
                    }
                }
            }
            binding.imageThird.id -> {
                //history forward
                printDebug("history forward click")
                if (binding.webBrowser.canGoForward()) {
                    binding.webBrowser.goForward()
                }
            }
            binding.imageFirst.id -> {
                finish()
            }
        }
    }

    private val webViewClient = object : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

            printDebug("onPageStarted $url")
            printDebug("view?.copyBackForwardList()?.size :: ${view?.copyBackForwardList()?.size}")
            view?.let {
                viewModel.apply {
                    // The same two steps run on both start and finish, so the view model reflects
                    // the history when a page begins and again when it ends. loaded holds
                    // canGoForward, which is true, for example, after going back from page B to
                    // page A.
                    updateBackState(view)
                    loaded.value = view.canGoForward()
                }
            }

            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            printDebug("onPageFinished :: $url")
            printDebug("view?.copyBackForwardList()?.size :: ${view?.copyBackForwardList()?.size}")
            view?.let {
                viewModel.apply {
                    updateBackState(view)
                    loaded.value = view.canGoForward()
                }
            }
            super.onPageFinished(view, url)
        }


        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {

            printDebug("shouldOverrideUrlLoading url ::${request?.url}")
            printDebug("view?.copyBackForwardList()?.size :: ${view?.copyBackForwardList()?.size}")
            // url is never null below: with a null request the safe call gives null, and toString
            // on it gives the text "null".
            val url = kotlin.runCatching {
                request?.url.toString()
            }.getOrDefault("")

            view?.let {
                //플레이 스토어 스키마 처리
                if (url.contains("play.google.com")) {
                    val reqUrlIdx = url.split("details")
                    if (reqUrlIdx.size > 1) {
                        val marketUrl = "market://details" + reqUrlIdx[1]
                        val intent = Intent(Intent.ACTION_VIEW, marketUrl.toUri())
                        try {
                            view.context.startActivity(intent)
                            return true
                        } catch (e: ActivityNotFoundException) {
                            Logger2.printException(e)
                        }
                    }

                }

                if (url.startsWith("http:") || url.startsWith("https:")) {
                    // Loading the url here and returning true keeps http and https navigation
                    // inside this WebView.
                    view.loadUrl(url)
                    return true
                } else {
                    val intent: Intent?
                    try {
                        // Any other scheme, such as intent: or market:, is parsed into an Intent.
                        // On a URISyntaxException, returning false lets the WebView handle the url
                        // itself.
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)!!
                    } catch (e: URISyntaxException) {
                        Logger2.printException(e)
                        return false
                    }
                    // Adding CATEGORY_BROWSABLE and clearing component and selector means only
                    // activities that accept browsable links can receive the intent, not a
                    // component named by the page.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    try {
                        view.context.startActivity(intent)
                        // Once another app has taken the link, the browser closes.
                        finish()
                    } catch (e: ActivityNotFoundException) {
                        Logger2.printException(e)
                        //플레이 스토어 마켓으로 이동
                        if (url.startsWith("intent:") && intent.getPackage() != null) {
                            val marketUrl = "market://details?id=${intent.getPackage()}"
                            val intent = Intent(Intent.ACTION_VIEW, marketUrl.toUri())
                            try {
                                view.context.startActivity(intent)
                                finish()
                                return true
                            } catch (e2: ActivityNotFoundException) {
                                Logger2.printException(e2)
                            }
                        } else {
                            printWarn("market move fail")
                        }
                        return false
                    }

                    return true
                }
            }

            // This is reached only with a null view, since every path inside let returns.
            return false
        }
    }

    private val webChromeClient = object : WebChromeClient() {

    }

    override fun onBackPressed() {
        printDebug("getBinding().wvInappBrowser.copyBackForwardList().size :: ${binding.webBrowser.copyBackForwardList().size}")
        // This follows the toolbar back button's history rule, except that with one entry, or no
        // way back, the activity finishes.
        if(binding.webBrowser.copyBackForwardList().size > 1) {
            if (binding.webBrowser.canGoBack()) {
                binding.webBrowser.goBack()
            } else {
                finish()
            }
        } else {
            finish()
        }

    }

    override fun getWebContainer(): FrameLayout? = null

    override fun getViewModel(): WebViewToolbarViewModel {
        return viewModel
    }

    override fun getLayoutId(): Int = R.layout.activity_inapp_web_browser

    /** A navigation event of the view model on this browser: MoveUrl loads its url. */
    private fun WebNavViewModel.WebEvent.errorEventCallBack(activity: InAppWebBrowserActivity) {
        // Only MoveUrl has a branch, so any other event type passes without effect.
        when (this) {
            is WebNavViewModel.WebEvent.MoveUrl -> activity.binding.webBrowser.loadUrl(url)
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

}
