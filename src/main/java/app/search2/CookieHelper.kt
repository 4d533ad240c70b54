/*
 * Reads, parses, writes and clears WebView cookies through the shared CookieManager. Lookups fetch
 * the raw cookie header for a URL, split it on semicolons and collect the first or every value of
 * a named cookie. readTokenInfo uses these lookups to check token cookies whose names depend on
 * AppPrefs.environment. rewriteCookie edits condition cookies by string replacement, wipes all
 * cookies, and has CookieRestoreCallback write the edited string back to .jobboard.example.
 * Failures are caught in each method and show up as printed traces, reports, or null or empty
 * results.
 */
package app.search2

import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import api.model.WebCookieStatus
import app.api2.ServerType
import app.data.AppPrefs
import app.util.Logger2
import java.net.HttpCookie
import java.net.URLDecoder
import kotlin.jvm.internal.Ref

object CookieHelper {

    /**
     * Builds the cookie string to keep in ref, then wipes every cookie and lets
     * CookieRestoreCallback write ref back. An empty c2Name selects the single-key edits.
     * Otherwise only corpSearchPartDetailCondition is handled, and any other key leaves ref empty.
     * If getCookie yields null, the !! throws, the outer catch prints it, and result is not
     * called.
     */
    fun rewriteCookie(
        urlString: String,
        key: String,
        value: String,
        c2Name: String,
        c2Value: String,
        c1NewValue: String,
        c2NewValue: String,
        result: () -> Unit,
    ) {
        try {
            val cookieManager = CookieManager.getInstance()
            var cookieString: String? = cookieManager.getCookie(urlString)
            // The holder outlives this call, because the callback reads element only after the
            // asynchronous wipe.
            var ref = Ref.ObjectRef<String>()
            ref.element = ""
            if (c2Name.isEmpty()) {
                if (key == "corpSearchGuinCondition") {
                    // Example: with value 3, every corpSearchGuinCondition=3 becomes
                    // corpSearchGuinCondition=1.
                    cookieString = cookieString!!.replace((key + "=" + value), (key + "=1"))
                } else if (key == "corpSearchCNameCondition") {
                    // The pair is removed only together with its trailing '; '. Example: a=1;
                    // corpSearchCNameCondition=x; b=2 with value x becomes a=1; b=2.
                    cookieString = cookieString!!.replace((key + "=" + value) + "; ", "")

                }
                ref.element = cookieString!!

            } else {
                if (key == "corpSearchPartDetailCondition") {
                    var oldValue = ""
                    if (c1NewValue.isNotEmpty()) {
                        if (cookieString!!.isNotEmpty()) {
                            try {
                                // The whole header is URL-decoded before matching. If decoding
                                // throws or the header is empty, oldValue stays empty and the
                                // rewritten string is empty.
                                val decodeOldRegionCondition = URLDecoder.decode(cookieString, "UTF-8")
                                if(decodeOldRegionCondition != null) {
                                    oldValue = decodeOldRegionCondition
                                }
                            } catch (e: Exception) {
                            }
                        }
                        // Swaps both pairs in the decoded header, so key and c2Name get c1NewValue
                        // and c2NewValue.
                        cookieString = oldValue.replace(
                            (key + "=" + value),
                            (key + "=" + c1NewValue)
                        )
                            .replace((c2Name + "=" + c2Value), (c2Name + "=" + c2NewValue))
                    } else {
                        // An empty c1NewValue means removal: both pairs are dropped with their
                        // trailing '; ' from the undecoded header.
                        cookieString =
                            cookieString!!.replace((key + "=" + value) + "; ", "")
                                .replace((c2Name + "=" + c2Value) + "; ", "")
                    }
                    ref.element = cookieString

                }
            }

            if (!cookieManager.acceptCookie()) {
                cookieManager.setAcceptCookie(true)
            }
            // removeAllCookies completes asynchronously. Only its callback splits ref and writes
            // the pieces to .jobboard.example, whatever urlString was.
            cookieManager.removeAllCookies(CookieRestoreCallback(ref, cookieManager))
            try {
                // If flushing throws, CookieSyncManager.sync is tried instead, and a failure there
                // is ignored.
                cookieManager.flush()
                val cookieStr = cookieManager.getCookie(urlString)
            } catch (e: Exception) {
                try {
                    CookieSyncManager.getInstance().sync()
                } catch (e: Exception) {
                }
            }
            // Runs without waiting for the restore callback, so the restored cookies may not be
            // written yet.
            result()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The empty c2Name routes rewriteCookie into the corpSearchGuinCondition or
     * corpSearchCNameCondition edit. Any other key ends with an empty string restored after the
     * wipe.
     */
    fun setCookieValue(
        urlString: String,
        c1Name: String,
        c1Value: String,
        result: () -> Unit
    ) {
        this.rewriteCookie(
            urlString = urlString,
            key = c1Name,
            value = c1Value,
            c2Name = "",
            c2Value = "",
            c1NewValue = "",
            c2NewValue = "",
            result = result
        )
    }

    /**
     * Collects the value of every segment named cookieName, in header order. Example: a=1; t=x;
     * t=y with name t gives [x, y]. An exception from any single segment is reported and turns the
     * whole result into an empty list.
     */
    fun parseCookieValues(cookieName: String, cookieString: String): ArrayList<String> {
        val list = ArrayList<String>()
        try {
            // only drops the trailing parts when the whole cookie string is empty
            val cookieSplits = cookieString.split(";".toRegex()).dropLastWhile { cookieString.isEmpty() }.toTypedArray()
            for (cookieStr in cookieSplits) {
                var cookies = HttpCookie.parse(cookieStr)
                if (cookies != null && cookies.isEmpty().not()) {
                    val cName = cookies.first().name
                    val cValue = cookies.first().value
                    if (cName == cookieName) {
                        list.add(cValue)
                    }
                }
            }
            return list
        } catch (e: Throwable) {
            Logger2.reportThrowable(e)
            return ArrayList()
        }
    }

    /**
     * Returns null when there is no header, no match, or a failure.
     */
    fun getCookieValue(url: String, cookieName: String): String? {
        try {
            val cookieManager = CookieManager.getInstance()
            var cStr = cookieManager.getCookie(url)
            val result = parseCookieValue(cookieName, cStr)
            return result
        } catch (e: Throwable) {
            Logger2.reportThrowable(e)
            return null
        }
    }

    /**
     * The first segment whose parsed name equals cookieName wins, so later duplicates are ignored.
     */
    fun parseCookieValue(cookieName: String, cookieString: String?): String? {
        try {
            if (cookieString != null) {
                // only drops the trailing parts when the whole cookie string is empty
                val cookieSplits = cookieString.split(";".toRegex()).dropLastWhile { cookieString.isEmpty() }.toTypedArray()

                for (cookieStr in cookieSplits) {
                    var cookies = HttpCookie.parse(cookieStr)
                    if (cookies != null && cookies.isEmpty().not()) {
                        val cName = cookies.first().name
                        Logger2.printDebug("cName :: $cookieName")
                        val cValue = cookies.first().value
                        if (cName == cookieName) {
                            return cValue
                        }
                    }
                }
            }
            return null
        } catch (e: Throwable) {
            Logger2.reportThrowable(e)
            return null
        }
    }


    /**
     * Failures here are not reported. A null header fails the non-null parameter check of
     * parseCookieValues and ends up as an empty list.
     */
    fun getCookieValues(url: String, cookieName: String): ArrayList<String> {
        try {
            val cookieManager = CookieManager.getInstance()
            var cStr = cookieManager.getCookie(url)
            val result = parseCookieValues(cookieName, cStr)
            return result
        } catch (e: Throwable) {
            return ArrayList()
        }
    }

    /**
     * The key name depends on the environment. TEST and UITEST share one.
     */
    fun getAccessTokenKey() = when(AppPrefs.environment) {
            ServerType.REAL -> "emd2mgmostnk"
            ServerType.STAGING -> "yznybgsmotnk"
            ServerType.TEST, ServerType.UITEST -> "y2hqawmotnks"
    }

    fun getRefreshTokenKey() = when(AppPrefs.environment) {
        ServerType.REAL -> "wkdwmgmtoknl"
        ServerType.STAGING -> "yznsbgmtolkn"
        ServerType.TEST, ServerType.UITEST -> "y0hkawmltokn"
    }

    /**
     * Stores every access and refresh token value found for url. It marks a login error unless
     * each name occurs exactly once. The checks are independent, so reasons accumulate. Example:
     * no access token and two refresh tokens append " accessTokenKey empty refreshTokenKey size2".
     */
    fun readTokenInfo(url: String): WebCookieStatus {
        val ret = WebCookieStatus(null)

        Logger2.printDebug("url :: " + url)
        ret.url = url
        val accessTokenKey = CookieHelper.getAccessTokenKey()
        val accessTokenValues = CookieHelper.getCookieValues(url = url, cookieName = accessTokenKey)
        ret.setAccessToken(accessTokenValues)

        val refreshTokenKey = CookieHelper.getRefreshTokenKey()
        val refreshTokenValues = CookieHelper.getCookieValues(url = url, cookieName = refreshTokenKey)
        ret.setRefreshToken(refreshTokenValues)
        if (accessTokenValues.isEmpty()) {
            ret.markLoginError()
            ret.loginErrorReason += " accessTokenKey empty"
        }
        if (refreshTokenValues.isEmpty()) {
            ret.markLoginError()
            ret.loginErrorReason += " refreshTokenKey empty"
        }
        if (accessTokenValues.size > 1) {
            ret.markLoginError()
            ret.loginErrorReason += " accessTokenKey size" + accessTokenValues.size
        }
        if (refreshTokenValues.size > 1) {
            ret.markLoginError()
            ret.loginErrorReason += " refreshTokenKey size" + refreshTokenValues.size
        }
        return ret
    }

    fun removeConditionIdCookie() {
        try {
            val domain = ".jobboard.example"
            val cookieName = "ConditionId"
            
            val cookieManager = CookieManager.getInstance()
            // contains is a substring test on the whole header, so any name or value containing
            // ConditionId also triggers the expiry write.
            val cookies = cookieManager.getCookie(domain)
            
            // 지정한 도메인에 해당 쿠키가 있는지 확인한다. 없으면 처리하지 않음
            if (cookies != null && cookies.contains(cookieName)) {
                // 쿠키 삭제 처리 : null로 빈값 셋팅하고 expire를 과거 날자로 셋팅 하여 만료 시킴
                cookieManager.setCookie(domain, "$cookieName=; Expires=Thu, 01 Jan 1970 00:00:00 GMT; Path=/")
                cookieManager.flush()
                Logger2.printDebug("Cookie removed: $cookieName from $domain")
            } else {
                Logger2.printDebug("Cookie not found: $cookieName in $domain")
            }
        } catch (e: Throwable) {
            Logger2.reportError(e)
        }
    }
    /**
     * key와 Value값으로 쿠키를 셋팅
     * ex) cookieManager.setCookie(".jobboard.example", "mapSearchYn=Y")
     * @param key String
     * @param value String
     */
    fun setCookie(key: String, value: String) {
        runCatching {
            // The nullable type lets ?.let skip the write. The inner catch only prints, while
            // failures outside it are reported.
            val cookieManager: CookieManager? = CookieManager.getInstance()

            cookieManager?.let{
                try {
                    if (!cookieManager.acceptCookie()) {
                        cookieManager.setAcceptCookie(true)
                    }
                    // No Expires or Max-Age is given, so this cookie lasts only for the session.
                    cookieManager.setCookie(".jobboard.example", "${key}=${value}")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.onFailure {
            Logger2.reportError(it)
        }
    }

}
