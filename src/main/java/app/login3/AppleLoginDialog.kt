package app.login3

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Dialog
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import animation2.WeakCallbackHolder
import app.api2.ServerType
import app.data.AppPrefs
import member.SocialLoginData
import app.model.ButtonPrompt
import app.search2.AlertDialogFactory
import app.ui.base.BaseDialogFragment
import app.ui.binding.WebCardBinding
import app.ui.callback.WebViewToolbarViewModel
import app.util.Logger2
import com.tellania.app.R
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Locale

/**
 * 애플 로그인 WebView 다이얼로그.
 *
 * WebView를 사용하여 애플 로그인 페이지를 표시하고,
 * JS Interface를 통해 로그인 성공/실패를 감지한다.
 */
class AppleLoginDialog : BaseDialogFragment(){

    /**
     * Set by the caller before the dialog is shown. Only a value that casts to SocialLogin is
     * used. With any other value, bridge results and the onDestroy error both go nowhere.
     */
    var loginCallbackRef: WeakCallbackHolder? = null
    /**
     * Turns true as soon as a bridge message carries params, before any decoding. A later decode
     * failure or empty id still leaves it true, so onDestroy then sends no extra error.
     */
    var loginCompleted = false

    private val toolbarViewModel: WebViewToolbarViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.dialog_apple_login

    override fun getViewModel(): WebViewToolbarViewModel = toolbarViewModel

    override val binding: WebCardBinding
        get() = super.binding as WebCardBinding

    /**
     * The bridge and both clients are attached before loadUrl, so the first page loaded already
     * has toappHandler and the custom alert handling.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun onViewReady(view: View, savedState: Bundle?) {
        isCancelable = true

        binding.customWebView.settings.apply {
            setSupportZoom(true)
            builtInZoomControls = false
            setGeolocationEnabled(false)
            databaseEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT

            // This call is static and affects every WebView in the process, for any environment
            // other than REAL.
            if (AppPrefs.environment != ServerType.REAL) {
                WebView.setWebContentsDebuggingEnabled(true)
            }

            javaScriptEnabled = true
            useWideViewPort = true
        }
        binding.customWebView.setInitialScale(1)

        // The page calls window.toappHandler.postMessage. The same name is removed again in
        // onDestroyView.
        binding.customWebView.addJavascriptInterface(ToAppBridge(), "toappHandler")
        binding.customWebView.webViewClient = AppleWebViewClient()
        binding.customWebView.webChromeClient = AppleWebChromeClient()

        // Third-party cookies are accepted only for this WebView. onPageFinished flushes cookies
        // to storage after each page.
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(binding.customWebView, true)
        }

        // Apple callback 페이지 로드
        val url = getApiManager().buildUrl("user-account/callback/apple")
        // This is built from the same path that isCallbackOrigin compares against, so the first
        // page loaded passes that check.
        binding.customWebView.loadUrl(url)
    }

    /**
     * Only the close button is handled. Dismissing with state loss allowed also works after the
     * fragment's state has been saved.
     */
    override fun initView(view: View) {
        when (view.id) {
            R.id.btnClose -> dismissAllowingStateLoss()
        }
    }

    private fun isCallbackOrigin(pageUrl: String?): Boolean {
        if (pageUrl.isNullOrEmpty()) return false
        val page = Uri.parse(pageUrl)
        val callback = Uri.parse(getApiManager().buildUrl("user-account/callback/apple"))
        return page.scheme.equals(callback.scheme, ignoreCase = true) &&
            !page.host.isNullOrEmpty() &&
            page.host.equals(callback.host, ignoreCase = true) &&
            page.port == callback.port
    }

    /**
     * Back goes back in the WebView only when three things hold: the current URL is known, its
     * lower-cased form has no client_id, and there is history. Otherwise the dialog closes, so
     * back on a URL holding client_id always dismisses.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                val url = binding.customWebView.url
                if (url != null && !url.lowercase(Locale.getDefault()).contains("client_id")
                    && binding.customWebView.canGoBack()
                ) {
                    binding.customWebView.goBack()
                } else {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * If no params message arrived, the dialog reports an APPLE error with code 0 and error_303_1.
     * That string is read from the SocialLogin's context, because apply makes the SocialLogin the
     * receiver.
     */
    override fun onDestroy() {
        if (!loginCompleted) {
            loginCallbackRef?.let {
                (it.value as? SocialLogin)?.apply {
                    loginExecution?.onLoginError("APPLE", "0", context.getString(R.string.error_303_1))
                }
            }
        }
        super.onDestroy()
    }

    /**
     * Detaches the chrome client and the bridge, empties both containers, then destroys the
     * WebView. Any exception is only printed, so super.onDestroyView still runs.
     */
    override fun onDestroyView() {
        try {
            binding.customWebView.apply {
                webChromeClient = null
                removeJavascriptInterface("toappHandler")
                removeAllViews()
            }
            binding.customCardView.removeAllViews()
            binding.customWebView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    /**
     * Pauses the WebView before super. A failure is printed and ignored.
     */
    override fun onPause() {
        try {
            binding.customWebView.onPause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onPause()
    }

    /**
     * Resumes the WebView after super, the reverse order of onPause.
     */
    override fun onResume() {
        super.onResume()
        try {
            binding.customWebView.onResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * JS Interface 브릿지.
     * toapp://AppleLogin?params=... 호출 시 로그인 결과를 처리한다.
     */
    inner class ToAppBridge {

        @JavascriptInterface
        fun postMessage(toApp: String) {
            Logger2.debug("AndroidBridge", toApp)

            if (toApp.startsWith("toapp://AppleLogin")) {
                Handler(Looper.getMainLooper()).post {
                    val pageUrl = try {
                        binding.customWebView.url
                    } catch (e: Exception) {
                        null
                    }
                    // The origin is read when the message is handled, from the WebView's current
                    // URL rather than from the message. If it differs, or reading it throws, the
                    // message is dropped and no failure is reported.
                    if (!isCallbackOrigin(pageUrl)) {
                        Logger2.printDebug("postMessage ignored :: $pageUrl")
                        return@post
                    }

                    val weakReference = loginCallbackRef

                    var launcher: SocialLogin? = null
                    if (weakReference != null) {
                        launcher = weakReference.value as? SocialLogin
                    }

                    // With no usable SocialLogin the message is dropped and loginCompleted stays
                    // false.
                    if (launcher != null) {
                        try {
                            val uri: Uri = Uri.parse(toApp)
                            val dataString: String? =
                                uri.getQueryParameter("params")

                            // A message without a params value does nothing: no failure is
                            // reported, and loginCompleted stays false.
                            dataString?.let {
                                loginCompleted = true

                                // params holds URL-safe Base64 of UTF-8 text that is itself
                                // percent-encoded JSON. For example, the text
                                // %7B%22id%22%3A%221%22%7D becomes {"id":"1"} after URLDecoder.
                                val data = Base64.decode(it, Base64.URL_SAFE)
                                var decodedData = String(data, StandardCharsets.UTF_8)
                                // '|' 문자는 디코딩 전에 인코딩된 형태로 바꾼다
                                decodedData = decodedData.replace("|", "%7C")

                                // URLDecoder also turns '+' into a space. It throws on a '%' that
                                // is not followed by two hex digits, and that case ends in the
                                // catch as onFailure.
                                val decodeString = URLDecoder.decode(decodedData, "UTF-8")
                                // If the decoded text is empty, Gson returns null. Reading
                                // loginData.id then throws inside the try and leads to onFailure.
                                val loginData = Gson().fromJson(
                                    decodeString,
                                    SocialLoginData::class.java
                                )

                                // An empty or null id is reported as a failure without a message.
                                if (TextUtils.isEmpty(loginData.id)) {
                                    launcher.onFailure(null)
                                } else {
                                    launcher.loginExecution?.requestSocialLogin(loginData)
                                }
                            }
                        } catch (e: Exception) {
                            // Catches bad Base64, percent-decoding errors and JSON errors alike,
                            // and passes the exception message to onFailure.
                            e.printStackTrace()
                            launcher.onFailure(e.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each handler returns true, so the WebView shows no default dialog and waits for the result
     * to be confirmed or cancelled.
     */
    inner class AppleWebChromeClient : WebChromeClient() {

        /**
         * A message that starts with { and contains text anywhere is tried as ButtonPrompt JSON.
         * Anything else, failed JSON or a null result keeps the raw message as text. Empty labels
         * then default to OK and Cancel, or to an empty string when the fragment has no context.
         * Example: {"text":"Retry?"} gives the text Retry? with OK and Cancel labels.
         */
        private fun parseAlertMessage(message: String): ButtonPrompt {
            val buttonPrompt = if (message.isEmpty()) {
                ButtonPrompt("")
            } else if (message.startsWith("{") && message.contains("text")) {
                try {
                    Gson().fromJson(message, ButtonPrompt::class.java) ?: ButtonPrompt(message)
                } catch (e: Exception) {
                    ButtonPrompt(message)
                }
            } else {
                ButtonPrompt(message)
            }

            if (buttonPrompt.primaryButton.length == 0) {
                buttonPrompt.primaryButton = context?.getString(R.string.btn_ok) ?: ""
            }

            if (buttonPrompt.secondaryButton.length == 0) {
                buttonPrompt.secondaryButton = context?.getString(R.string.btn_cancel) ?: ""
            }
            return buttonPrompt
        }

        /**
         * One-button dialog: the positive button confirms and the last callback cancels. If
         * building the dialog throws, the result is cancelled so the page script is not left
         * waiting.
         */
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            Logger2.printDebug(message)
            try {
                val buttonPrompt = parseAlertMessage(message)
                val alertBuilder = AlertDialogFactory(view.context)
                alertBuilder.createWithPositive(
                    buttonPrompt.text,
                    buttonPrompt.primaryButton,
                    { _, _ -> result.confirm() },
                    { result.cancel() }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                result.cancel()
            }
            return true
        }

        /**
         * The primary button confirms, so JavaScript confirm returns true. The secondary button
         * and the last callback cancel, which returns false.
         */
        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
            Logger2.printDebug(message)
            try {
                val buttonPrompt = parseAlertMessage(message)

                val alertBuilder = AlertDialogFactory(view.context)
                alertBuilder.createWithPositiveNegative(
                    buttonPrompt.text,
                    buttonPrompt.primaryButton,
                    buttonPrompt.secondaryButton,
                    { _, _ -> result.confirm() },
                    { _, _ -> result.cancel() },
                    { result.cancel() }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                result.cancel()
            }
            return true
        }
    }

    inner class AppleWebViewClient : WebViewClient() {
        /**
         * Writes cookies to persistent storage after every finished page. An error is only
         * reported, and super still runs.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            Logger2.printDebug("onPageFinished :: $url")
            try {
                if (CookieManager.getInstance() != null) {
                    CookieManager.getInstance().flush()
                }
            } catch (e: Exception) {
                Logger2.reportError(e)
            }
            super.onPageFinished(view, url)
        }

        /**
         * Both overloads load the requested URL in this same WebView and return true, so
         * navigation never leaves the dialog. This request form is used from API 24 on.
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

        /**
         * The String form is used below API 24 and behaves the same way.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Logger2.printDebug("shouldOverrideUrlLoading :: $url")
            view.loadUrl(url)
            return true
        }
    }
}
