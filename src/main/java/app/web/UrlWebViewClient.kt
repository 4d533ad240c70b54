/*
 * Routes WebView navigations and page lifecycle events for the app. Both shouldOverrideUrlLoading
 * overloads funnel into handleUrl. It either consumes the URL by handing it to app navigation,
 * external apps or ToAppRunnable (returning true), or defers to the default WebViewClient
 * behaviour. Lifecycle callbacks forward to the ABWebView's webViewCallback and scrollCallback and
 * flush cookies. Several of them report a web login sync error when the stored login flag is set
 * but CookieHelper flags a token problem. Two fields carry state across callbacks:
 * clearHistoryPending is consumed by the next onPageFinished, and isPaymentPage is set in
 * onPageStarted and read by handleUrl.
 */
package app.web

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Message
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import analytics.sendWebAppLoginSyncError
import app.crash.CrashReporter
import api.model.NoticeItem.NoticeUrlParser
import app.data.AppPrefs
import app.navigation2.Navigator
import app.recent.LoginPreferences
import app.search2.CookieHelper
import app.ui.base.BaseWebActivity
import app.util.Logger2
import app.util.PrefsUtil
import com.tellania.app.R
import com.tellania.app.ui.common.ActCommonWebView
import com.tellania.app.ui.main.ActMain
import com.tellania.app.web.ABWebView
import java.net.URISyntaxException
import java.util.Locale

/**
 * The class of context selects routes: BaseWebActivity enables the ad and recruit rules, and
 * ActCommonWebView can keep recruit pages in place. webView, when non-null, receives all callback
 * forwarding.
 */
class UrlWebViewClient(private val context: Context, var webView: ABWebView?) :
	WebViewClient() {

	/**
	 * Set from outside; the next onPageFinished clears back history once and resets the flag, so
	 * the finished page becomes the first history entry.
	 */
	var clearHistoryPending = false

	/**
	 * Becomes true in onPageStarted for non-ActMain pages whose URL contains "pay" but not
	 * "payment/productselect". While true, handleUrl skips sending www or off-domain links to
	 * Navigator.openUrl. Nothing in this class sets it back to false.
	 */
	var isPaymentPage = false

	/**
	 * Shared body of both shouldOverrideUrlLoading overloads; webResourceRequest is null when
	 * called from the String overload. Rules run in order and the first match returns, so true
	 * means the navigation was consumed here. Otherwise the matching super overload decides.
	 */
	private fun handleUrl(
		view: WebView,
		url: String,
		webResourceRequest: WebResourceRequest?,
	): Boolean {
		Logger2.printDebug("handleUrl :: $url")

		// 웹앱 로그인 동기화 실패 에러 리포트.
		val mPreferences = PrefsUtil.getPreferences()

		// Reports only when the stored isLogin flag is set and the URL contains the main domain
		// string; doUpdateVisitedHistory and onPageStarted repeat this same check.
		if (mPreferences.getBoolean("isLogin", false)) {
			if (url.contains("tellania.com")) {
				val tokenInfo = CookieHelper.readTokenInfo(url)
				if (tokenInfo.isLoginError) {
					try {
						// Throwing and catching at once gives the crash reporter an exception
						// carrying a stack trace from this point. The analytics event then
						// receives the user cookie, token cookie values, the reason and the full
						// cookie string.
						throw RuntimeException("Web App Login Sync Error")
					} catch (e: Throwable) {
						CrashReporter.getInstance().recordException(e)
						CrashReporter.getInstance().log("Web App Login Sync Error")

						sendWebAppLoginSyncError(
							AppPrefs.getAppKeyFromContext(context),
							url,
							CookieHelper.getCookieValue("Mon%5FUser", url),
							CookieHelper.getCookieValues(url, CookieHelper.getAccessTokenKey()),
							CookieHelper.getCookieValues(url, CookieHelper.getRefreshTokenKey()),
							tokenInfo.loginErrorReason,
							CookieManager.getInstance().getCookie(url)
						)
					}
				}
			}
		}

		// The lower-cased form is used only for the query lookup below; routes always receive the
		// original url.
		val uri = Uri.parse(url.lowercase(Locale.getDefault()))

		webView?.let {
			Logger2.printDebug("onWebOverrideUrlLoading: $url")
			// The callback hears about every URL before routing, including ones that are consumed
			// later.
			it.webViewCallback?.onUrlChanged(view, url)
		}

		try {
			// Ad links route only when jkadtype is non-empty and context is a BaseWebActivity.
			// parseType gives 1 for external open, 2 for popup, or 3 for menu. A type 2 link
			// without jkadtitle, or any other value, falls through to the later rules.
			if (url.lowercase(Locale.getDefault()).contains("jkadtype")) {
				val type = uri.getQueryParameter("jkadtype")
				if (type != null && type.isNotEmpty()) {
					if (context is BaseWebActivity) {

						when (NoticeUrlParser.parseType(url)) {
							1 -> {
								// 외부 링크
								Navigator.openUrl(context, url)
								return true
							}

							2 -> {
								// 팝업 URL
								if (url.lowercase(Locale.getDefault()).contains("jkadtitle")) {
									val adtitle = NoticeUrlParser.parseTitle(url)
									Navigator.openWebPopup(
										context,
										adtitle,
										url
									)
									return true
								}
							}

							3 -> {
								// 메뉴 이동
								val menuId = NoticeUrlParser.parseMenuId(url)
								Navigator.openMenu(context, menuNo = menuId)
								return true
							}

							else -> {}
						}
					}
				}
			}

			// Same dispatch as ToAppBridge.postMessage; the link is consumed even when parsing
			// throws.
			if (url.startsWith("toapp://")) {
				try {
					val uri = Uri.parse(url)
					view.post(ToAppRunnable(view, uri, url))
				} catch (e: Exception) {
					e.printStackTrace()
				}
				return true
			}

			// Recruit view pages open in a titled popup. The exception is an ActCommonWebView
			// already showing a recruit view or /jkwebmodule page; then no popup opens and the URL
			// continues through the remaining rules.
			if (context is BaseWebActivity &&
				url.lowercase(Locale.getDefault())
					.contains("business/recruit-manager/view")) {

				if (context is ActCommonWebView &&
					((context.getWebView()?.url ?: "").lowercase(Locale.getDefault()).contains("business/recruit-manager/view")
					|| (context.getWebView()?.url ?: "").lowercase().contains("/jkwebmodule"))) {

					// 현재 웹뷰에서 그대로 로드
				} else {
					Navigator.openWebPopup(
						context,
						context.getString(R.string.guin_info_title),
						url
					)
					return true
				}
			}

			// Login pages are always replaced by the native login screen. A WARN report is sent
			// first if the user is already logged in and corp type is not 2.
			if (url.contains("/login/login.asp") || url.contains("/user-account/login")) {

				if (LoginPreferences.isLoggedIn(context) && context is BaseWebActivity && LoginPreferences.getCorpType(context) != 2) {

					// 로그인 상태에서 로그인 페이지 진입 리포트
					context.requestErrorReport("WARN", "300", url, "login.asp", view.settings.userAgentString ?: "")
				}

				Navigator.openLogin(context)
				return true
			}

			// These two hosts get default handling before the external-browser rule below could
			// divert them.
			if (
				url.lowercase(Locale.getDefault()).contains("cert.vno.co.kr")) {
				return if (webResourceRequest != null) {
					super.shouldOverrideUrlLoading(view, webResourceRequest)
				} else {
					super.shouldOverrideUrlLoading(view, url)
				}
			}

			if (
				url.lowercase(Locale.getDefault()).contains("kmcert.com/kmcis")) {
				return if (webResourceRequest != null) {
					super.shouldOverrideUrlLoading(view, webResourceRequest)
				} else {
					super.shouldOverrideUrlLoading(view, url)
				}
			}

			// ACTION_DIAL only opens the dialer; a failure is reported, but the link still counts
			// as consumed.
			if (url.startsWith("tel:")) {
				try {
					val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					context.startActivity(intent)
				} catch (e: Exception) {
					Logger2.reportThrowable(e)
				}
				return true
			}

			if (url.startsWith("mailto:")) {
				Navigator.sendMail(context, url)
				return true
			}

			if (url.startsWith("intent:")) {
				return handleIntentUrl(view, url)
			}

			if (!isPaymentPage) {
				if (url.contains("www.") || !url.contains("tellania.com")) {
					if (url.lowercase(Locale.getDefault()).let { it != "about:blank"  && !it.contains("m.aldarix.co.kr") && !it.contains("www.tellania.com/public/reg-sendnum") && !it.contains("www19.tellania.com/public/reg-sendnum")}) {
						Navigator.openUrl(context, url)
						return true
					}
				}
			}

			// Any remaining scheme other than http, https or javascript is tried as an intent URL.
			if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("javascript:")) {
				return handleIntentUrl(view, url)
			}

		} catch (e: Exception) {
			// An exception from any rule skips the remaining rules and falls back to default
			// handling.
			e.printStackTrace()
		}

		// Calls the super overload that matches the callback that started this navigation.
		return if (webResourceRequest != null) {
			super.shouldOverrideUrlLoading(view, webResourceRequest)
		} else {
			super.shouldOverrideUrlLoading(view, url)
		}
	}

	/**
	 * Forwards to the callback, repeats the login sync report, then flushes cookies so they are
	 * written to storage on each history update.
	 */
	override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
		webView?.let {
			Logger2.printDebug("doUpdateVisitedHistory: $url")
			it.webViewCallback?.let { callback ->
				callback.onVisitedHistoryUpdated(view, url)
			}
		}

		// 웹앱 로그인 동기화 실패 에러 리포트.
		val mPreferences = PrefsUtil.getPreferences()

		if (mPreferences.getBoolean("isLogin", false)) {
			if (url != null) {
				if (url.contains("tellania.com")) {
					val tokenInfo = CookieHelper.readTokenInfo(url)
					if (tokenInfo.isLoginError) {
						try {
							throw RuntimeException("Web App Login Sync Error")
						} catch (e: Throwable) {
							CrashReporter.getInstance().recordException(e)
							CrashReporter.getInstance().log("Web App Login Sync Error")

							sendWebAppLoginSyncError(
								AppPrefs.getAppKeyFromContext(context),
								url,
								CookieHelper.getCookieValue("Mon%5FUser", url),
								CookieHelper.getCookieValues(url, CookieHelper.getAccessTokenKey()),
								CookieHelper.getCookieValues(url, CookieHelper.getRefreshTokenKey()),
								tokenInfo.loginErrorReason,
								CookieManager.getInstance().getCookie(url)
							)
						}
					}
				}
			}
		}

		try {
			if (CookieManager.getInstance() != null) {
				CookieManager.getInstance().flush()
			}
		} catch (e: Exception) {
			Logger2.reportError(e)
		}

		super.doUpdateVisitedHistory(view, url, isReload)
	}

	override fun onFormResubmission(view: WebView, dontResend: Message, resend: Message) {
		// Resends form data on every reload or back navigation without asking the user.
		resend.sendToTarget()
	}

	/**
	 * Only forwards each resource URL to the callback when webView is set.
	 */
	override fun onLoadResource(view: WebView, url: String) {
		webView?.let {
			Logger2.printDebug("onLoadResource: $url")
			val callback = it.webViewCallback
			callback?.let {
				callback.onLoadResource(view, url)
			}
		}
		super.onLoadResource(view, url)
	}

	override fun onPageFinished(view: WebView, url: String) {
		super.onPageFinished(view, url)

		// Clearing after the load, not before, leaves the newly finished page as the only history
		// entry.
		if (clearHistoryPending) {
			view.clearHistory();
			clearHistoryPending = false;
		}

		try {
			if (CookieManager.getInstance() != null) {
				CookieManager.getInstance().flush()
			}
		} catch (e: Exception) {
			Logger2.reportError(e)
		}

		webView?.let {
			Logger2.printDebug("onWebPageFinished: $url")
			it.webViewCallback?.let { callback ->
				callback.onPageFinished2(view, url)
			}
			// Sends current scroll offsets so scroll listeners resync once the page has loaded.
			it.scrollCallback?.onScrollChanged2(
				it,
				view.scrollX,
				view.scrollY
			)
		}

		view.context
	}

	override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {

		// 웹앱 로그인 동기화 실패 에러 리포트.
		val mPreferences = PrefsUtil.getPreferences()

		if (mPreferences.getBoolean("isLogin", false)) {
			if (url.contains("tellania.com")) {
				val tokenInfo = CookieHelper.readTokenInfo(url)
				if (tokenInfo.isLoginError) {
					try {
						throw RuntimeException("Web App Login Sync Error")
					} catch (e: Throwable) {
						CrashReporter.getInstance().recordException(e)
						CrashReporter.getInstance().log("Web App Login Sync Error")

						sendWebAppLoginSyncError(
							AppPrefs.getAppKeyFromContext(context),
							url,
							CookieHelper.getCookieValue("Mon%5FUser", url),
							CookieHelper.getCookieValues(url, CookieHelper.getAccessTokenKey()),
							CookieHelper.getCookieValues(url, CookieHelper.getRefreshTokenKey()),
							tokenInfo.loginErrorReason,
							CookieManager.getInstance().getCookie(url)
						)
					}
				}
			}
		}

		// Lifecycle order here: report, super, flush cookies, payment mode, then callback
		// forwarding.
		super.onPageStarted(view, url, favicon)

		try {
			if (CookieManager.getInstance() != null) {
				CookieManager.getInstance().flush()
			}
		} catch (e: Exception) {
			Logger2.reportError(e)
		}

		// 결제 페이지 진입 시 기본 캐시 모드로 전환
		if (view.context !is ActMain) {
			if (url.lowercase(Locale.getDefault()).contains("pay")) {
				if (!url.lowercase(Locale.getDefault()).contains("payment/productselect")) {
					isPaymentPage = true
					if (view is ABWebView) {
						if (view.settings.cacheMode != WebSettings.LOAD_DEFAULT) {
							view.settings.cacheMode = WebSettings.LOAD_DEFAULT
						}
					}
				}
			}
		}

		webView?.let {
			it.webViewCallback?.let { callback ->
				callback.onPageStarted2(view, url, favicon)
			}
			it.scrollCallback?.onScrollChanged2(it, view.scrollX,
				view.scrollY
			)
		}
	}

	override fun onReceivedError(
		view: WebView,
		request: WebResourceRequest,
		error: WebResourceError,
	) {
		// Super runs first; then the callback receives the error and scroll listeners receive the
		// current offsets.
		super.onReceivedError(view, request, error)

		webView?.let {
			Logger2.printDebug("onWebReceivedError")
			it.webViewCallback?.let { callback ->
				callback.onReceivedError(view, request, error)
			}
			it.scrollCallback?.onScrollChanged2(it, view.scrollX,
				view.scrollY
			)
		}
	}

	/**
	 * String-only overload, so handleUrl receives a null request and later calls the String super
	 * overload.
	 */
	override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
		return handleUrl(view, url, null)
	}

	@TargetApi(Build.VERSION_CODES.N)
	override fun shouldOverrideUrlLoading(
		view: WebView,
		request: WebResourceRequest,
	): Boolean {
		// The request's Uri is turned back into a string so one code path handles both overloads.
		val url = request.url.toString()
		return handleUrl(view, url, request)
	}

	companion object {

		/**
		 * 인텐트 URL 처리를 위한 메서드입니다.
		 *
		 * @param view WebView
		 * @param uriString URL 문자열
		 * @return 처리 완료시 true
		 */
		fun handleIntentUrl(view: WebView, uriString: String): Boolean {
			var intent: Intent? = null
			try {
				// 웹페이지로 부터 intent를 추출해 낸다.
				intent = Intent.parseUri(uriString, Intent.URI_INTENT_SCHEME)
				// intent 의 data URI 로 이동한다.
				val uri = Uri.parse(intent.dataString)

				view.context.startActivity(
					Intent(
						Intent.ACTION_VIEW,
						uri
					).addCategory(Intent.CATEGORY_BROWSABLE)
				)
				return true
			} catch (e: URISyntaxException) {
			} catch (e: ActivityNotFoundException) {
				// A null intent leaves nothing to fall back on, so the link is not consumed.
				if (intent == null) {
					return false
				}

				val context = view.context
				// The intent's scheme, not its package, selects the two fixed store listings
				// below.
				val packageName = intent.scheme

				when {
					"ispmobile".equals(packageName, ignoreCase = true) -> {
						context.startActivity(
							Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id=kvp.jjy.MispAndroid320")
							)
						)
					}

					"kftc-bankpay".equals(packageName, ignoreCase = true) -> {
						context.startActivity(
							Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.kftc.bankpay.android")
							)
						)
					}

					else -> {
						// Other intents open the store listing of their declared package; without
						// a package the method returns false.
						val pkg = intent.getPackage()
						return if (pkg != null) {
							view.context.startActivity(
								Intent(
									Intent.ACTION_VIEW,
									Uri.parse("market://details?id=$pkg")
								))
							true
						} else {
							false
						}
					}
				}
				// Both fixed-scheme branches count as handled once their store listing is
				// launched.
				return true
			}

			return false
		}
	}
}
