/*
 * An action whose behavior depends on kind. Kind 0 clears a JoinViewModel's email state and then
 * runs the given clear callback. Any other kind passes target as a String and argument as an
 * ObjectRef to ReflectionUtils.e and returns that result.
 */
package app.ui.screen

import app.callback2.JoinViewModel
import com.braze.support.ReflectionUtils

class ActionCallback(val kind: Int, val target: Any?, val argument: Any?) : () -> Any? {
    override fun invoke(): Any? {
        val ViewModel = target
        when (kind) {
            0 -> {
                val joinViewModel = ViewModel as JoinViewModel
                val onCleared = argument as () -> Unit
                joinViewModel.emailState.value = ""
                onCleared()
                return Unit
            }

            else -> {
                return ReflectionUtils.e(ViewModel as String, argument as kotlin.jvm.internal.Ref.ObjectRef<*>)
            }
        }
    }
}
