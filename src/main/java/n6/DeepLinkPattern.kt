/*
 * Holds a deep link pattern with helpers for reading its query part and its argument placeholders.
 */
package n6

import android.net.Uri

/**
 * Navigation's NavDeepLink, as the merged lambdas read its query-pattern
 * state: a the URI pattern, g whether the pattern has query parameters, i whether a parameter
 * stands alone with no value, c() the argument names. r finds the {argument} placeholders, i()
 * keeps a wildcard of a literal-quoted pattern open; b_2 is one query parameter's pattern (a) and
 * its argument names (b).
 */
class DeepLinkPattern(@JvmField val a: String?) {
    @JvmField val g: Lazy<Boolean> = lazy { a != null && Uri.parse(a).query != null }
    @JvmField var i: Boolean = false
    private val arguments = mutableListOf<String>()

    fun c(): List<String> = arguments

    class b_2 {
        @JvmField var a: String? = null
        @JvmField val b: MutableList<String> = mutableListOf()
    }

    companion object {
        /**
         * The match is lazy, so "{a}/{b}" yields a and b separately, not one span from the first
         * brace to the last.
         */
        @JvmField val r = Regex("\\{(.+?)\\}")

        /**
         * Inside a quoted literal, "\Qa.*b\E" becomes "\Qa\E.*\Qb\E", so .* matches anything
         * again.
         */
        @JvmStatic fun i(pattern: String): String = pattern.replace(".*", "\\E.*\\Q")
    }
}
