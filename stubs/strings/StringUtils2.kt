// Stand-in for the Naver ad SDK's string helpers (absent from the tree): URL percent-encoding and
// trimming, as the SDK's URL builder calls them.
package strings

import java.net.URLEncoder

object StringUtils2 {
    @JvmStatic
    fun encodePercent(value: String): String = URLEncoder.encode(value, "UTF-8").replace("+", "%20")

    @JvmStatic
    fun trimSpace(value: String): String = value.trim()
}
