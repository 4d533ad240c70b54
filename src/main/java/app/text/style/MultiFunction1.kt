package app.text.style

import app.api2.ServerType
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.data.AppPrefs
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import com.naver.maps.geometry.LatLng
import kotlin.jvm.functions.Function1

class MultiFunction1(val arity: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (arity) {
            0 -> {
                // Needs at least four entries, or indexing throws. A false or null entry gives a
                // null style; any other entry goes through the spanStyle converter.
                p0 as List<*>
                val first = p0[0]
                val converter = Converters.spanStyle.converter as Function1<Any?, Any?>
                val spar = if (first == false || first == null) null else converter.invoke(first) as SpanStyle?
                val second = p0[1]
                val prar = if (second == false || second == null) null else converter.invoke(second) as SpanStyle?
                val third = p0[2]
                val vpar = if (third == false || third == null) null else converter.invoke(third) as SpanStyle?
                val fourth = p0[3]
                val uapar = if (fourth == false || fourth == null) null else converter.invoke(fourth) as SpanStyle?
                return TextLinkStyles(spar, prar, vpar, uapar)
            }
            1 -> {
                p0 as FirebaseRemoteConfigSettings.Builder
                p0.setMinimumFetchIntervalInSeconds(
                    if (AppPrefs.environment == ServerType.REAL) {
                        3600L
                    } else {
                        0L
                    })
                return Unit
                }
            else -> {
                // Both "lat" and "lng" must hold Double values; a missing key or another number
                // type makes the cast throw.
                p0 as Map<*, *>
                return LatLng(
                    p0["lat"] as Double,
                    p0["lng"] as Double
                )
            }
        }
    }
}
