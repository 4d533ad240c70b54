/*
 * A no-argument lambda whose kind picks the action, with target cast to match it. Kind 1 and the
 * default branch return Unit even when the call they make returns something.
 */
package app.auth.callback

import android.net.Uri
import com.tellania.app.ui.login.ActLoginExecution
import com.tellania.app.ui.splash.ActSplash
import navigation.DeepLinkPattern
import unit.PackedSize
import unit.SizeSource
import app.util.DeviceInfo

class TaskSupplier(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> DeviceInfo.exitApp(target as ActSplash)
        1 -> {
            (target as ActLoginExecution).finishWithResult(false, -1)
            Unit
        }
        2 -> {
            // Stays null when the pattern has no URI string or the URI has no fragment. Otherwise
            // it holds the arguments parseFragment collects and the text it appends.
            var pair: Pair<List<String>, String>? = null
            val uriString = (target as DeepLinkPattern).uriString
            if (uriString != null) {
                if (Uri.parse(uriString).fragment != null) {
                    val args = ArrayList<String>()
                    val fragment = Uri.parse(uriString).fragment
                    val builder = StringBuilder()
                    DeepLinkPattern.parseFragment(fragment!!, args, builder)
                    pair = Pair(args, builder.toString())
                }
            }
            pair
        }
        3 -> PackedSize((target as SizeSource).size())
        else -> {
            (target as Function0<*>).invoke()
            Unit
        }
    }
}
