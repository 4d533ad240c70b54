/*
 * Makes Android's WebView cookie store the single cookie store for both `java.net` and OkHttp
 * traffic. OkHttp calls `loadForRequest`, which goes through `get` to read WebKit's cookie string
 * for the URL. OkHttp also calls `saveFromResponse`, which builds a `Set-Cookie` header map and
 * hands it to `put`, which writes each value into WebKit. The inherited store is never read or
 * written here, and `getCookieStore` always throws. After each write, `put` also checks a fixed
 * host for duplicated access or refresh token cookies and, if it finds them, sets them again from
 * the header just written.
 */
package com.tellania.app.web

import app.util.Logger2

import java.io.IOException
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.CookieStore
import java.net.URI
import java.util.ArrayList
import java.util.HashMap

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

import app.search2.CookieHelper

class WebkitCookieManagerProxy : CookieManager, CookieJar {

    /**
     * Stays null if `getInstance` fails in the constructor; `get` then returns no cookies and
     * `put` skips its own write.
     */
    private var webkitCookieManager: android.webkit.CookieManager? = null

    constructor(store: CookieStore?, cookiePolicy: CookiePolicy?) : super(store, cookiePolicy) {
        try {
            // A failure here is reported and tolerated rather than thrown, so construction always
            // completes.
            webkitCookieManager = android.webkit.CookieManager.getInstance()
        } catch (e: Exception) {
            Logger2.reportError(e)
        }
    }

    /**
     * Creates and initializes a WebkitCookieManagerProxy with the default cookie store and the default
     * accept (only from the origin server) cookie policy
     */
    constructor() : this(null, null)

    /**
     * Null arguments throw here, whereas `put` returns silently on null. The request headers'
     * contents are ignored. The result is either empty or has a single `Cookie` entry holding
     * WebKit's whole cookie string.
     */
    @Throws(IOException::class)
    override fun get(uri: URI?, requestHeaders: Map<String, List<String>>?): Map<String, List<String>> {
        if (uri == null || requestHeaders == null) {
            throw IllegalArgumentException("Argument is null")
        }

        val url = uri.toString()
        var cookie: String? = null
        val cookies: MutableMap<String, List<String>> = HashMap()

        val webkitCookieManager = this.webkitCookieManager
        if (webkitCookieManager != null) {
            cookie = webkitCookieManager.getCookie(url)
        }

        // Logs only whether a cookie exists, never its value.
        Logger2.debug("WebkitCookieManagerProxy url :: $url, hasCookie :: ${cookie != null}")

        if (cookie != null) {
            cookies["Cookie"] = listOf(cookie)
        }
        return cookies
    }

    /**
     * Always throws, because cookies live only in WebKit.
     */
    override fun getCookieStore(): CookieStore {
        throw UnsupportedOperationException()
    }

    /**
     * An empty header map is passed because `get` rejects null but never reads its contents.
     */
    override fun loadForRequest(url: HttpUrl): MutableList<Cookie> {
        val cookies: MutableList<Cookie> = ArrayList()
        try {
            val map: MutableMap<String, List<String>> = HashMap()
            val cookieStrListMapLoadForRequest = get(url.toUri(), map)

            for (list in cookieStrListMapLoadForRequest.values) {
                for (cookieString in list) {
                    // WebKit returns pairs joined by ";", e.g. "a=1; b=2" splits into "a=1" and "
                    // b=2"; trailing empty pieces are dropped.
                    val split: Array<String> = cookieString.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (aRegex in split) {
                        // Pieces that `Cookie.parse` cannot read come back null and are skipped.
                        Cookie.parse(url, aRegex)?.let { it ->
                            cookies.add(it)
                        }
                    }
                }
            }
        } catch (ignored: IOException) {
        }
        // If an IOException occurs, whatever cookies were parsed before it are still returned.
        return cookies
    }

    @Throws(IOException::class)
    override fun put(uri: URI?, responseHeaders: Map<String, List<String>>?) {
        // Null input is ignored instead of rejected.
        if (uri == null || responseHeaders == null) {
            return
        }

        val url = uri.toString()

        for (headerKey in responseHeaders.keys) {
            // Header names are matched case-insensitively.
            if (headerKey.equals("Set-Cookie2", ignoreCase = true)
                || headerKey.equals("Set-Cookie", ignoreCase = true)
                || headerKey.equals("set-cookie", ignoreCase = true)
            ) {
                // Each header value is treated as one cookie and written on its own.
                for (headerValue in responseHeaders[headerKey] ?: emptyList()) {
                    Logger2.debug("WebkitCookieManagerProxy url :: $url, header :: $headerKey")
                    webkitCookieManager?.setCookie(url, headerValue)
                    // The duplicate check repeats after every written value, so it sees the store
                    // as updated by that value.
                    try {
                        // duplicated token
                        if (
                            (
                                    CookieHelper.getCookieValues(
                                        "https://m.jobsite.example", CookieHelper.getAccessTokenKey()
                                    ).size > 1
                                )
                            || (
                                    CookieHelper.getCookieValues(
                                        "https://m.jobsite.example", CookieHelper.getRefreshTokenKey()
                                    ).size > 1
                                )
                        ) {
                            Logger2.debug("m.jobsite.example cookie duplicate token")
                            var tempToken: String?

                            // ACCESS TOKEN 쿠키 입력
                            tempToken = CookieHelper.parseCookieValue(CookieHelper.getAccessTokenKey(), headerValue)
                            // Only a non-empty parsed value replaces the token; otherwise the
                            // existing cookies are left as they are.
                            if (!tempToken.isNullOrEmpty()) {
                                android.webkit.CookieManager.getInstance().setCookie(
                                    "https://m.jobsite.example", "${CookieHelper.getAccessTokenKey()}=$tempToken"
                                )
                            }

                            // REFRESH TOKEN 쿠키 입력
                            tempToken = CookieHelper.parseCookieValue(CookieHelper.getRefreshTokenKey(), headerValue)
                            if (!tempToken.isNullOrEmpty()) {
                                android.webkit.CookieManager.getInstance().setCookie(
                                    "https://m.jobsite.example", "${CookieHelper.getRefreshTokenKey()}=$tempToken"
                                )
                            }
                        } else {
                            Logger2.debug("m.jobsite.example cookie once token")
                        }
                    } catch (ex: Throwable) {
                        Logger2.reportError(ex)
                    }
                }
            }
        }
    }

    /**
     * Each OkHttp cookie is turned back into header text with `toString` and placed under
     * "Set-Cookie", so `put` treats it like a response header. An empty list writes nothing.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        try {
            val map: MutableMap<String, MutableList<String>> = HashMap()
            val list: MutableList<String> = ArrayList()
            for (cookie in cookies) {
                list.add(cookie.toString())
            }
            map["Set-Cookie"] = list
            put(url.toUri(), map)
        } catch (ignored: IOException) {
        }
    }
}
