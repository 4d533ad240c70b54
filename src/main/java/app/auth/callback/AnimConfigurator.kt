/*
 * Kind 0 only casts its argument to Throwable; any other kind treats the argument as an
 * AnimBuilder and sets its enter and exit animations to 0.
 */
package app.auth.callback

import com.tellania.app.ui.splash.ActSplash

class AnimConfigurator(
    val kind: Int
) : (Any?) -> Unit {
                     
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val error = arg as Throwable
                val noResult = ActSplash.NO_RESULT
                return
            }
            else -> {
                val builder = arg as androidx.navigation.AnimBuilder
                builder.enter = 0
                builder.exit = 0
                return 
            }
        }
    }
                                     
}
