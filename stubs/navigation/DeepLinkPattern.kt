// Stand-in for androidx.navigation's NavDeepLink parts that TaskSupplier kind 2 and
// LoginActionSupplier kind 3 use: the deep link's uri pattern, its lazily parsed fragment (the
// argument names and the fragment's pattern) and the fragment parsing, which the real library keeps
// private. parseFragment turns each {argument} of the fragment into a capture group and quotes the
// text between them.
package navigation

import java.util.regex.Pattern

open class DeepLinkPattern(@JvmField val uriString: String?) {
    @JvmField
    var selection: Lazy<Pair<List<String>, String>?>? = null

    /** the fragment's pattern text (selection's second half), read lazily (BrazeSwitchThunk kind 3) */
    @JvmField
    var fragRegex: Lazy<String?>? = null

    /** the path's pattern text (RegexActionSupplier kind 3) */
    @JvmField
    var pathRegex: String? = null

    companion object {
        private val FILL_IN_PATTERN = Pattern.compile("\\{(.+?)\\}")

        /** a uri pattern with a query part (ActivityBundleSupplierA's default kind) */
        @JvmField
        val QUERY_PATTERN = Regex("^[^?#]+\\?([^#]*).*")

        @JvmStatic
        fun parseFragment(fragment: String, args: MutableList<String>, builder: StringBuilder) {
            val matcher = FILL_IN_PATTERN.matcher(fragment)
            var appendPos = 0
            while (matcher.find()) {
                args.add(matcher.group(1)!!)
                if (matcher.start() > appendPos) {
                    builder.append(Pattern.quote(fragment.substring(appendPos, matcher.start())))
                }
                builder.append("([^/]+?)")
                appendPos = matcher.end()
            }
            if (appendPos < fragment.length) {
                builder.append(Pattern.quote(fragment.substring(appendPos)))
            }
        }
    }
}
