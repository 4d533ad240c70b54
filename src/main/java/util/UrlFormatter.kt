/*
 * format URL-decodes as UTF-8, turning + into a space, then resolves against getBaseUrl through
 * ApiManager.resolve.
 */
package util

import app.api2.ApiManager
import app.search2.getBaseUrl
import java.net.URLDecoder

/**
 * Turns a URL that the server sends encoded and often relative (a resume list URL) into the full
 * URL on the web domain.
 */
class UrlFormatter {
    fun format(url: String): String = ApiManager.resolve(getBaseUrl(), URLDecoder.decode(url, "UTF-8"))
}
