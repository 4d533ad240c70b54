/*
 * Builds ad request parameters. A mutable Builder collects them, and AdParam copies references to
 * the builder's map and set instances instead of copying their contents, so later edits through
 * the builder still show in AdParam. toParamMap flattens everything into an ordered map for the
 * request. ParamEncoder turns the custom parameters into a single comma-joined string.
 */
package ad

import android.net.Uri
import java.io.Serializable

class AdParam(builder: Builder) : Serializable {

    class Builder : Serializable {
        /**
         * Only setAdUnitId can change this value; if it is never called, AdParam.adUnitId stays
         * null.
         */
        internal var adUnitId: String? = null
            private set
        /**
         * Values may be null here; ParamEncoder.encode drops null or blank values, but toParamMap
         * passes the map as it is.
         */
        internal val customParam: LinkedHashMap<String, String?> = linkedMapOf()
        internal val keywords = linkedSetOf<String>()
        internal val prebidParam: LinkedHashMap<String, String> = linkedMapOf()
        internal val rewardCustomParam: LinkedHashMap<String, String> = linkedMapOf()

        fun setAdUnitId(adUnitId: String) {
            this.adUnitId = adUnitId
        }
    }

    object ParamEncoder {
        /**
         * 对自定义参数进行编码。
         */
        fun encode(customParam: LinkedHashMap<String, String?>): String {
            // 过滤掉键或值为空的项
            val filteredParam = customParam.filter { (key, value) ->
                key.isNotBlank() && !value.isNullOrBlank()
            }

            // Each remaining entry becomes key:value, with both sides percent-encoded so a ':' or
            // ',' inside the text cannot be mistaken for a separator, e.g. "a b" to "x,y" gives
            // "a%20b:x%2Cy".
            val params = filteredParam.map { (key, value) ->
                val encodedKey = Uri.encode(key)
                val encodedValue = Uri.encode(value)
                "$encodedKey:$encodedValue"
            }
            val result = StringBuffer()
            for (param in params) {
                result.append(param)
                result.append(",")
            }

            // Every entry adds a trailing comma, so the last character is removed, e.g. "a:1,b:2,"
            // becomes "a:1,b:2"; an empty map gives an empty string.
            return when {
                result.length > 1 -> result.deleteCharAt(result.length - 1).toString()
                else -> result.toString()
            }
        }
    }

    val adUnitId: String? = builder.adUnitId

    // User-defined attributes.
    val customParam: LinkedHashMap<String, String?> = builder.customParam

    val keywords: LinkedHashSet<String> = builder.keywords

    /**
     * 预请求参数。
     */
    val prebidParam: LinkedHashMap<String, String> = builder.prebidParam

    /**
     * Unlike the other collections, these two sets start empty and do not come from the builder,
     * so callers must fill them on the AdParam itself.
     */
    val adDuplicationKeys: LinkedHashSet<String> = linkedSetOf()

    val advertiserDomains: LinkedHashSet<String> = linkedSetOf()

    /**
     * 激励广告自定义参数。
     */
    val rewardCustomParam: LinkedHashMap<String, String> = builder.rewardCustomParam



    /**
     * 转换为 Map
     */
    fun toParamMap(): LinkedHashMap<String, Any?> {
        // mapOf keeps insertion order, and filterTo writes into a LinkedHashMap, so the result
        // lists keys in the order written here.
        val map = mapOf<String, Any?>(
            "adUnitId" to adUnitId,
            "customParam" to customParam,

            "currentPageUrl" to null,
            "refererPageUrl" to null,

            "keywords" to keywords,
            "prebidParam" to prebidParam,
            "adDuplicationKeys" to adDuplicationKeys,
            "advertiserDomains" to advertiserDomains,
            "apsParam" to null,

            "contentInfo" to null,

            "vsi" to null,
            "vri" to null,
            "vcl" to null,
            "vsd" to null,
            "vrr" to null,

            "rewardCustomParam" to rewardCustomParam,
            "userToken" to null
        )

        // Reserved keys are always kept; other entries only when non-null and non-empty
        val filtered = map.filterTo(LinkedHashMap<String, Any?>()) { (key, value) ->
            when {
                // Reserved keys survive even when null or empty, so "currentPageUrl" always
                // appears as null and an empty keywords set is still sent, while an empty
                // adDuplicationKeys set or a null "apsParam" is dropped.
                RESERVED_KEYS.contains(key) -> true
                value is Collection<*> -> value.isNotEmpty()
                value is Map<*, *> -> value.isNotEmpty()
                value is CharSequence -> value.isNotEmpty()
                else -> value != null
            }
        }

        return filtered
    }

    companion object {
        /**
         * Decides which keys toParamMap keeps whatever their value; several of them are always
         * null in toParamMap.
         */
        val RESERVED_KEYS: Set<String> = setOf(
            "adUnitId",
            "customParam",
            "currentPageUrl",
            "refererPageUrl",
            "keywords",

            "rewardCustomParam",
            "userToken"
        )
    }
}
