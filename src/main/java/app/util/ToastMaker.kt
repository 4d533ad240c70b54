/*
 * All five forms build their toast through make with LENGTH_SHORT, so the duration is set in one
 * place. Toast.makeText needs a thread with a Looper, normally the main thread, and so does every
 * form here.
 */
package app.util

import android.content.Context
import android.widget.Toast

/**
 * Short toasts. The make forms return the toast for the caller to show; show displays it at once.
 */
object ToastMaker {
    @JvmStatic
    fun make(context: Context, message: String): Toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun makeText(context: Context, message: String): Toast = make(context, message)

    @JvmStatic
    fun makeToast(context: Context, message: String): Toast = make(context, message)

    @JvmStatic
    fun showToast(context: Context, message: String): Toast = make(context, message)

    @JvmStatic
    fun show(context: Context, message: String) {
        make(context, message).show()
    }
}
