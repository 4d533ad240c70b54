/*
 * Runs one of three one-argument behaviours, chosen by the arity code given at construction. A
 * four-element list becomes TextLinkStyles, a Remote Config settings builder gets its minimum
 * fetch interval set, and any other code turns a map into a LatLng. Every branch casts its
 * argument unchecked, so a mismatched input throws ClassCastException.
 */
package app.text.style

import app.api2.ServerType
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.data.AppPrefs
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import com.naver.maps.geometry.LatLng
import kotlin.jvm.functions.Function1

class MultiFunction1(val arity: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (arity) {
            0 -> {
                arg as List<*>
                val first = arg[0]
                val converter = Converters.spanStyle.converter as Function1<Any?, Any?>
                // All four slots use the same spanStyle converter; false or null in a slot leaves
                // that style null, so [null, s, false, null] keeps only the second style.
                val spar = if (first == false || first == null) null else converter.invoke(first) as SpanStyle?
                val second = arg[1]
                val prar = if (second == false || second == null) null else converter.invoke(second) as SpanStyle?
                val third = arg[2]
                val vpar = if (third == false || third == null) null else converter.invoke(third) as SpanStyle?
                val fourth = arg[3]
                val uapar = if (fourth == false || fourth == null) null else converter.invoke(fourth) as SpanStyle?
                return TextLinkStyles(spar, prar, vpar, uapar)
            }
            1 -> {
                arg as FirebaseRemoteConfigSettings.Builder
                arg.setMinimumFetchIntervalInSeconds(
                    if (AppPrefs.environment == ServerType.REAL) {
                        3600L
                    } else {
                        0L
                    })
                return Unit
                }
            else -> {
                // Both keys must hold Doubles; a missing key casts null to Double and throws.
                arg as Map<*, *>
                return LatLng(
                    arg["lat"] as Double,
                    arg["lng"] as Double
                )
            }
        }
    }
}
