package j50

import android.content.Context
import android.widget.Toast
import app.util.ToastMaker

/**
 * The app's toast factory: a(context, message) makes a short toast, which the
 * caller shows.
 */
object ToastFactory {
    @JvmStatic
    fun a(context: Context, message: String): Toast = ToastMaker.make(context, message)
}
