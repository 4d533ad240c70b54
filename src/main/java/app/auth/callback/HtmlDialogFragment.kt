/*
 * A cancelable dialog that renders a caller-supplied HTML string in a WebView with JavaScript, DOM
 * storage and cookies enabled. Callers set htmlContent and closeListener before the view is ready.
 * The close button and the back key both call closeListener, which is left to dismiss the dialog.
 * The lifecycle overrides forward pause, resume and teardown to the WebView. The inner client
 * flushes cookies after each page and keeps every navigation inside the same WebView.
 */
package app.auth.callback

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.api2.ServerType
import app.data.AppPrefs
import app.ui.base.BaseDialogFragment
import app.ui.binding.AbstractWebViewBinding
import app.ui.callback.WebViewToolbarViewModel
import app.util.Logger2
import com.tellania.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class HtmlDialogFragment : BaseDialogFragment() {

    private val htmlViewModel: WebViewToolbarViewModel by viewModel()


    override fun getLayoutId(): Int = R.layout.dialog_html

    override fun getViewModel(): WebViewToolbarViewModel = htmlViewModel

    override val binding: AbstractWebViewBinding
        get() = super.binding as AbstractWebViewBinding

    /**
     * Read only once, in onViewReady; if it is left empty, nothing is loaded and the WebView stays
     * blank.
     */
    var htmlContent = ""
    /**
     * The default does nothing, so without a listener neither the close button nor back closes the
     * dialog.
     */
    var closeListener: () -> Unit = {}

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {

        isCancelable = true

        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.builtInZoomControls = false
        binding.webView.settings.setGeolocationEnabled(false)
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        // WebView debugging is enabled process-wide for every environment except REAL.
        if (AppPrefs.environment != ServerType.REAL) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.useWideViewPort = true
        // Used together with the wide viewport, a scale of 1 makes the page start zoomed out as
        // far as the WebView allows.
        binding.webView.setInitialScale(1)
        binding.webView.webViewClient = HtmlWebViewClient()

        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(binding.webView, true)
        }

        // A null base URL leaves relative links in the HTML without a base to resolve against.
        if (htmlContent.isNotEmpty()) {
            binding.webView.loadDataWithBaseURL(
                null,
                htmlContent,
                "text/html; charset=utf-8",
                "utf-8",
                null
            )
        }
    }

    /**
     * Acts as a click dispatcher keyed by view id; only btnClose is handled.
     */
    override fun initView(view: View) {

        when (view.id) {
            R.id.btnClose -> {
                closeListener.invoke()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            /**
             * Replaces the default cancel on back so the listener decides whether to close.
             */
            override fun onBackPressed() {
                closeListener.invoke()
            }
        }
    }

    override fun onDestroyView() {
        // The WebView is detached from its clients and views and destroyed before super runs.
        // Failures are only printed, so super.onDestroyView is always reached.
        try {
            binding.webView.webChromeClient = null
            binding.webView.removeJavascriptInterface("toappHandler")
            binding.webView.removeAllViews()
            binding.cardContainer.removeAllViews()
            binding.webView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        try {
            // The WebView is paused before the fragment pauses and resumed after it resumes.
            binding.webView.onPause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        try {
            binding.webView.onResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class HtmlWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            Logger2.printDebug("onPageFinished :: $url")
            super.onPageFinished(view, url)
            try {
                // Persists cookies after each page. If flush throws, it falls back to
                // CookieSyncManager.sync, and any failure there is ignored.
                if (CookieManager.getInstance() != null) {
                    CookieManager.getInstance().flush()
                }
            } catch (e: java.lang.Exception) {
                try {
                    if (CookieSyncManager.getInstance() != null) {
                        CookieSyncManager.getInstance().sync()
                    }
                } catch (ee: java.lang.Exception) {
                    // Do nothing....
                }
            }
        }

        /**
         * Both overloads load every navigation in this same WebView and return true, so links
         * never open in another app.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            Logger2.printDebug("shouldOverrideUrlLoading :: ${request?.url}")
            view?.loadUrl(request?.url.toString())
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Logger2.printDebug("shouldOverrideUrlLoading :: $url")
            view.loadUrl(url)
            return true
        }
    }
}
