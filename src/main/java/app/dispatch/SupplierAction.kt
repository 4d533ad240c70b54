/*
 * Zero-argument function that acts on kind according to target. It can pass a JS result to a
 * static helper, send TrackingAction(0) to a callback, create a fused location client from the
 * device services' context, pass kind to a static helper, or set a Boolean state to false.
 */
package app.dispatch

import android.webkit.JsResult
import app.callback2.TrackingAction
import app.device.DeviceServices
import com.google.android.gms.location.LocationServices
import com.tnkfactory.ad.basic.CpsDetailWebDialog
import androidx.compose.runtime.MutableState as MutableValueHolder

class SupplierAction(private val kind: Any, private val target: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (target) {
            0 -> {
                return CpsDetailWebDialog.WebChromeClientClass.a(kind as JsResult)
            }
            1 -> {
                (kind as Function1<TrackingAction, Any?>).invoke(TrackingAction(0))
                return Unit
            }
            2 -> {
                return LocationServices.getFusedLocationProviderClient((kind as DeviceServices).context)
            }
            3 -> {
                return com.braze.communication.dust.g_2.a(kind as kotlin.jvm.internal.m0_2)
            }
            else -> {
                (kind as MutableValueHolder<Boolean>).value = false
                return Unit
            }
        }
    }
}
