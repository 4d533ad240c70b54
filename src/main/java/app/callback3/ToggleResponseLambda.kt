/*
 * Runs one of several bodies without captured state, chosen by kind: caching an advertise toggle
 * response as JSON in preferences, logging push success, returning a min-zoom setter bound to a
 * given map, building a fade-in transition, and logging an exception. Any unmatched kind returns
 * Unit.
 */
package app.callback3

import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import app.startup.data.ResponseAdvertiseToggle
import com.google.gson.Gson
import app.util.Logger2
import app.util.PrefsUtil
import com.naver.maps.map.NaverMap
import retrofit2.Response

/** Group of single-argument lambdas without captured state; [kind] selects the body. */
class ToggleResponseLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val response = arg as Response<*>
                // An unsuccessful response or a null body leaves the stored toggle info untouched.
                if (response.isSuccessful) {
                    Logger2.printDebug("body :: ${response.body()}")
                    val adToggleInfo = response.body() as ResponseAdvertiseToggle?
                    if (adToggleInfo != null) {
                        val json = Gson().toJson(adToggleInfo)
                        val editor = PrefsUtil.mPreferences.edit()
                        editor.putString("AD_TOGGLE_INFO", json ?: "")
                        editor.apply()
                    }
                }
                return Unit
            }
            1 -> {
                Logger2.printDebug("requestPushReceive_success")
                return Unit
            }
            2 -> {
                val symbolScale = arg as NaverMap
                // This returns a reference bound to this NaverMap, not Unit.
                return symbolScale::setMinZoom
            }
            // The fade-in lasts 700 milliseconds with tween's default easing and no delay.
            3 -> return fadeIn(tween(700))
            4 -> {
                val error = arg as Throwable?
                Logger2.printException(error!!)
                return Unit
            }
            else -> return Unit
        }
    }
}
