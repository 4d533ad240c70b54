package app.ui.base

import android.util.Log
import android.view.View

class BindingCallback(private val target: Any, private val type: Int) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        // Type 0 passes a clicked view to the dialog fragment's onViewClicked and drops null
        // views.
        when (type) {
            0 -> {
                val fragment = target as BaseBindingDialogFragment
                val view = p1 as View?
                if (view != null) {
                    fragment.onViewClicked(view)
                }
            }
            else -> {
                // Other types turn a Result into a list: three fields for zz.FlutterError failures, and
                // class name, text, cause and stack trace for other failures. A success becomes a
                // one-item list holding the value as a nullable String.
                val result = p1 as Result<*>
                (target as tz.Reply<Any?>).c(
                    result.exceptionOrNull()?.let {
                        if (it is zz.FlutterError) {
                            listOf(
                                it.Z,
                                it.a0,
                                it.b0,
                            )
                        } else {
                            listOf(
                                it.javaClass.simpleName,
                                it.toString(),
                                "Cause: ${it.cause}, Stacktrace: ${Log.getStackTraceString(it)}"
                            )
                        }
                    } ?: listOf(result.getOrNull() as String?)
                )
            }
        }
    }
}
