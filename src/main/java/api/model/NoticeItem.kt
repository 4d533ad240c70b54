/*
 * Gson model for a notice or popup event whose getters replace missing fields with defaults such
 * as empty strings, site AM or a localized label. NoticeUrlParser reads a menu id, a type and a
 * title from the query parameters of a notice URL. encodedUrl form-encodes the raw URL as UTF-8.
 */
package api.model

import android.content.Context
import android.net.Uri
import com.tellania.app.R
import com.google.gson.annotations.SerializedName
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

class NoticeItem {

    @SerializedName("no")
    var number = 0
        private set

    @SerializedName("id")
    private var id = 0

    @SerializedName("site")
    private var site: String? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("type")
    private var type = 0

    /** The event's type; 0 is not shown as a popup. */
    val showType: Int
        get() = type

    @SerializedName("type_name")
    private var typeName: String? = null

    @SerializedName("url")
    private var mUrl: String? = null

    @SerializedName("img")
    private var img: String? = null

    @SerializedName("param")
    private var param: String? = null

    @SerializedName("height")
    private var height = 0

    /**
     * Defaults to M when the JSON lacks all three keys.
     */
    @SerializedName(value = "mMemType", alternate = ["mem_type", "memType"])
    private val memType = "M"

    @SerializedName("poptitle")
    private var popTitle: String? = null

    // Kotlin callers read and write these as properties, as they would Java getters and setters.
    val url: String
        /**
         * The JVM name url keeps this getter from clashing with the explicit getUrl function
         * below.
         */
        @JvmName("url") get() = getUrl()

    fun getImg(): String = img ?: ""

    /**
     * Exact, case-sensitive match: M, C and F map to 0, 1 and 2, while any other value, such as a
     * lowercase m, gives -1.
     */
    val memTypeCode: Int
        get() {
            return when (memType) {
                "M" -> MEM_TYPE_M
                "C" -> MEM_TYPE_C
                "F" -> MEM_TYPE_F
                else -> MEM_TYPE_INVALID
            }
        }

    /**
     * Falls back to name when title is null, then to an empty string.
     */
    fun getTitle(): String = title ?: name ?: ""

    fun getPopTitle(): String = popTitle ?: ""

    fun getSite(): String {
        return site ?: "AM" // null 안전성 처리
    }

    /**
     * A null or empty typeName is replaced by the localized notice string.
     */
    fun getTypeName(context: Context): String {
        if (typeName.isNullOrEmpty()) {
            return context.getString(R.string.notice)
        }
        return typeName!!
    }

    fun getUrl(): String = mUrl ?: ""

    fun getParam(): String = param ?: ""

    /**
     * Each parser lowercases the whole URL first, so keys match case-insensitively, e.g.
     * ?JkAdMenuId=12 gives 12, and parseTitle returns a lowercased title.
     */
    object NoticeUrlParser {
        @JvmStatic
        fun parseMenuId(url: String): Int {
            // An empty URL, a missing key and a non-numeric value all give 0.
            if (url.isEmpty()) return 0
            return try {
                val uri = Uri.parse(url.lowercase(Locale.getDefault()))
                val query = uri.getQueryParameter("jkadmenuid") ?: "0" // null 안전성 처리
                query.toInt()
            } catch (e: Exception) {
                0
            }
        }

        @JvmStatic
        fun parseType(url: String): Int {
            // An empty URL gives 1, but a missing key or an unparsable value gives 2.
            if (url.isEmpty()) return 1
            return try {
                val uri = Uri.parse(url.lowercase(Locale.getDefault()))
                val query = uri.getQueryParameter("jkadtype") ?: "2" // null 안전성 처리
                query.toInt()
            } catch (e: Exception) {
                2
            }
        }

        @JvmStatic
        fun parseTitle(url: String): String {
            if (url.isEmpty()) return ""
            return try {
                val uri = Uri.parse(url.lowercase(Locale.getDefault()))
                val query = uri.getQueryParameter("jkadtitle") ?: "" // null 안전성 처리
                query
            } catch (e: Exception) {
                ""
            }
        }
    }

    /**
     * Encodes the whole URL, so a b/c becomes a+b%2Fc; a null URL gives an empty string.
     */
    val encodedUrl: String
        get() {
            if (mUrl == null) {
                return ""
            }
            return try {
                URLEncoder.encode(mUrl, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                ""
            }
        }

    companion object {
        const val MEM_TYPE_M = 0
        const val MEM_TYPE_C = 1
        const val MEM_TYPE_F = 2
        const val MEM_TYPE_INVALID = -1
    }
}
