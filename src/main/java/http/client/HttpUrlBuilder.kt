/*
 * Parses a URL string into scheme, host, port, path and a query map, lets callers append path
 * segments and query parameters, and renders the result back to a string. UrlParser.parse returns
 * the shared EMPTY instance for blank input, an unsupported scheme or a missing host, and each
 * mutator and toString only logs a warning on EMPTY.
 */
package http.client

import com.naver.ads.AdsLog

import strings.StringUtils2

import app.toolkit.Preconditions2

import java.net.IDN
import java.util.LinkedHashMap
import java.util.regex.Matcher
import java.util.regex.Pattern

class HttpUrlBuilder(
    private val scheme: String?,
    val host: String?,
    private val port: Int?,
    var encodedPath: String?,
    private val queryParameters: MutableMap<String, String?>?
) {
    /**
     * Joins segments with one slash between them and skips blank ones; path "/a" plus "b/" and
     * "/c" gives "/a/b/", then "/a/b/c".
     */
    fun addPathSegments(vararg pathSegments: String) {
        if (this === EMPTY) {
            AdsLog.warn("", "Invalid HttpUrlBuilder.")
            return
        }

        val builder =
            StringBuilder(encodedPath?.takeIf { it.isNotBlank() } ?: "/").apply {

            pathSegments.forEach pathSegments@{
                if (it.isBlank()) {
                    return@pathSegments
                }
                val lastChar = this[this.length - 1]
                val firstChar = it[0]
                when {
                    '/' == lastChar && '/' == firstChar -> append(it.substring(1))
                    '/' == lastChar || '/' == firstChar -> append(it)
                    else -> append("/").append(it)
                }
            }
        }

        // Drops one trailing slash, so adding only blank segments to a null path leaves an empty
        // string.
        if (builder.isNotEmpty() && builder[builder.lastIndex] == '/') {
            builder.deleteCharAt(builder.lastIndex)
        }

        encodedPath = builder.toString()
    }

    /**
     * Stores the value's toString under key, replacing any earlier value for that key; null or
     * blank values are ignored.
     */
    fun addQueryParameter(value: Any?, key: String) {
        if (this === EMPTY) {
            AdsLog.warn("", "Invalid HttpUrlBuilder.")
            return
        }
        Preconditions2.checkNotNull(queryParameters).apply {
            value?.toString()?.takeIf { it.isNotBlank() }?.also { this@apply[key] = it }
        }
    }

    override fun toString(): String {
        if (this === EMPTY) {
            AdsLog.warn("", "Invalid HttpUrlBuilder.")
            return ""
        }
        val urlStringBuilder = StringBuilder(String.format("", scheme, IDN.toASCII(host))).apply {
            port?.also {
                append(":$it")
            }
            append(encodedPath ?: "")
        }
        val queryBuilder = StringBuilder()
        // Keys and values are percent-encoded, and a null or blank value writes the key without
        // "="; for example, {a="1", b=null} renders as "a=1&b".
        queryParameters?.also { parameters ->
            parameters.forEach { (key, value) ->
                queryBuilder.append(StringUtils2.encodePercent(key))
                value?.takeIf { it.isNotBlank() }?.also {
                    queryBuilder.append('=').append(StringUtils2.encodePercent(it))
                }
                queryBuilder.append('&')
            }
            if (queryBuilder.isNotEmpty()) {
                queryBuilder.deleteCharAt(queryBuilder.lastIndex)
            }
        }
        // An empty query becomes null, so no "?" is appended.
        val queryString = queryBuilder.toString().takeIf { it.isNotEmpty() }

        return urlStringBuilder.apply {
            queryString?.also {
                append("?$it")
            }
        }.toString()
    }

    object UrlParser {
        /**
         * Trims each key and value, skips empty keys and keeps insertion order; a pair with no
         * second part maps to null, and a repeated key keeps its last value.
         */
        fun parseQuery(query: String?): Map<String, String?> {
            if (query == null || query.isBlank()) {
                return emptyMap()
            }
            val map = LinkedHashMap<String, String?>()
            for (str in query.split(*charArrayOf())) {
                val parts = str.split(*charArrayOf(), limit = 2)
                val key = StringUtils2.trimSpace(parts[0])
                if (key.isEmpty()) {
                    continue
                }
                map[key] = if (parts.size == 2) StringUtils2.trimSpace(parts[1]) else null
            }
            return map
        }

        fun parse(url: String) =
            if (url.isBlank()) {
                EMPTY
            } else {
                var scheme: String? = null
                var host: String? = null
                var port: Int? = null
                var path: String? = null
                var queryParameters: Map<String, String?> = LinkedHashMap()

                // A failed match makes group() throw, and so does a non-numeric port; the
                // exception is logged, and the scheme and host checks below decide the result.
                try {
                    val matcher: Matcher = authorityPattern.matcher(url)
                    matcher.find()
                    scheme = Preconditions2.checkNotNull(matcher.group(2))
                    val authority = Preconditions2.checkNotNull(matcher.group(4))
                    val hostMatcher: Matcher = hostPattern.matcher(authority)
                    hostMatcher.find()
                    host = IDN.toASCII(Preconditions2.checkNotBlank(hostMatcher.group(1), "String is null or blank."))
                    port = hostMatcher.group(3)?.toInt()
                    var _path = matcher.group(5)
                    // Drops a trailing slash so that addPathSegments joins cleanly; a path of "/"
                    // alone becomes empty.
                    if (_path?.isNotEmpty() == true && _path.endsWith("/")) {
                        _path = _path.dropLast(1)
                    }
                    path = _path
                    queryParameters = parseQuery(matcher.group(7))
                } catch (e: Exception) {
                    AdsLog.warn("", e.message)
                }

                // The scheme must equal an ErrorConsumer constant name, ignoring case; a null
                // scheme matches none.
                val enumScheme = ErrorConsumer.values().firstOrNull { it.name.equals(scheme, true) }
                if (enumScheme == null) {
                    AdsLog.warn("", "$scheme is not supported scheme.")
                    EMPTY
                } else {
                    if (host.isNullOrBlank()) {
                        AdsLog.warn("", "Host name is null or blank.")
                        EMPTY
                    } else {
                        // Copies the query into a mutable map that addQueryParameter can write to.
                        HttpUrlBuilder(scheme, host, port, path, queryParameters.toMutableMap())
                    }
                }
            }
    }

    companion object {
        val authorityPattern: Pattern = Pattern.compile("")
        val hostPattern: Pattern = Pattern.compile("")
        /**
         * Sentinel with every field null, recognised by identity in each method.
         */
        val EMPTY: HttpUrlBuilder = HttpUrlBuilder(null, null, null, null, null)
    }
}
