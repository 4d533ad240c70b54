/*
 * Zero-argument function whose target picks what to build from kind. It can return a JS-result
 * helper's value, the sensor system service, a Braze call on a class, a helper's value for a
 * string, the composable entries of a back stack, or a saved form of a holder's value.
 */
package app.dispatch

import android.hardware.SensorManager
import android.webkit.JsResult
import app.device.DeviceServices
import app.navigation.BackStackEntry
import com.braze.Braze
import com.tnkfactory.ad.basic.CpsDetailWebDialog
import saving.SavedValueHolder
import state.ValueHolder

class SupplierTask(private val kind: Any, private val target: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (target) {
            0 -> {
                return CpsDetailWebDialog.WebChromeClientClass.c(kind as JsResult)
            }
            1 -> {
                val services = kind as DeviceServices
                return services.context.getSystemService("sensor") as SensorManager
            }
            2 -> return Braze.K(kind as Class<*>)
            // Branch 4 is listed before branch 3, but when matches by value, so the order has no
            // effect.
            4 -> {
                return com.braze.communication.dust.g_2.a(kind as String)
            }
            3 -> {
                val holder = kind as ValueHolder<*>
                val entries = holder.value as List<*>
                val composableEntries = ArrayList<Any?>()
                for (element in entries) {
                    // Keeps only the entries whose destination navigator is named composable, in
                    // their original order. An empty back stack gives an empty list.
                    if ((element as BackStackEntry).destination.navigatorName == "composable") {
                        composableEntries.add(element)
                    }
                }
                return composableEntries
            }
            else -> {
                val holder = kind as SavedValueHolder
                val saver = holder.saver
                val value = holder.value
                // An unset value throws before the saver is called.
                if (value == null) {
                    throw IllegalArgumentException("Value should be initialized")
                }
                return saver.save(holder, value)
            }
        }
    }
}
