/*
 * Acts as a zero-argument function whose work is picked by kind at construction, with source cast
 * to whatever that branch expects, so a mismatched pair fails with ClassCastException only when
 * invoked. Kind 0 triggers the login skip action, and kind 1 turns the URI read from a
 * DeepLinkPattern into a map from query parameter names to entries holding argument names and a
 * regex string. Kinds 2 and 3 pass source to Braze helpers, and any other kind reads a Compose
 * MutableState as a nullable String.
 */
package app.ui.callbacks2

import android.net.Uri
import com.tellania.app.ui.login.ActLoginExecution
import com.braze.support.BrazeFileUtils

class DeferredValueSupplier(
    private val source: Any,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val activity = source as ActLoginExecution
                activity.onSkipButtonClicked(false, -1)
                // Returns Unit so this branch still yields a value for the Any? result.
                Unit
            }

            1 -> {
                val filter = source as n6.DeepLinkPattern

                val conditionString = filter.a

                val params: MutableMap<String, n6.DeepLinkPattern.b_2> = LinkedHashMap()
                // When g's value is false the empty map is returned and the URI is never parsed.
                if (!(filter.g.value as Boolean)) return params

                // Parse query parameters
                val uri = Uri.parse(conditionString!!)
                for (name in uri.queryParameterNames) {
                    val queryPattern = StringBuilder()
                    val queryParameters = uri.getQueryParameters(name)
                    val singleParamUsageMessage =
                        "Query parameter $name must only be present once in " + "${conditionString}. " +
                                "To support repeated query parameters, use an array type for " +
                                "your argument and the pattern provided in your URI will be " +
                                "used to parse each query parameter instance."
                    // A name that appears more than once throws IllegalArgumentException with the
                    // message above, so the whole map is abandoned.
                    require(queryParameters.size <= 1) {
                        singleParamUsageMessage
                    }
                    val value = queryParameters
                        .firstOrNull() ?: run {
                            // A parameter without a value is matched by its name
                            filter.i = true
                            name
                        }

                    val entry = n6.DeepLinkPattern.b_2()

                    var matcher = n6.DeepLinkPattern.r.find(value)
                    var i = 0
                    while (matcher != null) {
                        val argName = matcher.groups[1]!!.value
                        entry.b.add(argName)
                        // Append the parts of the query that aren't part of this argument
                        if (matcher.range.first > i) {
                            queryPattern.append(
                                Regex.escape(
                                    value.substring(i, matcher.range.first)
                                )
                            )
                        }
                        // Each argument becomes an optional lazy group that matches any
                        // characters, including line breaks, so a value without that argument
                        // still matches.
                        queryPattern.append("([\\s\\S]+?)?")
                        // Match ranges are inclusive, so last + 1 is the first index after the
                        // match; for example, a single match at 4..8 in a 12-character value
                        // escapes 0..3, adds one group, and after the loop escapes 9..11.
                        i = matcher.range.last + 1
                        matcher = matcher.next()
                    }
                    // Append the parts of the query after the last argument
                    if (i < value.length) {
                        queryPattern.append(Regex.escape(value.substring(i)))
                    }
                    // Anchors the end, so extra trailing text in an actual value makes the pattern
                    // fail.
                    queryPattern.append("$")
                    entry.a = n6.DeepLinkPattern.i(queryPattern.toString())
                    // queryParameterNames holds each name once, and the LinkedHashMap keeps them
                    // in URI order.
                    params[name] = entry
                }
                params
            }

            2 -> {
                val scope = source as String
                BrazeFileUtils.h(scope)
            }

            3 -> {
                com.braze.managers.r_2.a(
                    source as com.braze.models.l_2
                )
            }

            else -> {
                return (source as androidx.compose.runtime.MutableState<*>).value as String?
            }
        }
    }
}
