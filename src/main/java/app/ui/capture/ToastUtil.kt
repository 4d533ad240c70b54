/*
 * Every entry point ends in show(context, title, imageType, text), which makes a short Toast of
 * text, falling back to title and then to an empty string. The reordered overloads only move
 * context to the front, and showCenter makes the same kind of toast with centre gravity.
 */
package app.ui.capture

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/**
 * The app's short toasts. Callers pass a title, the kind of toast ("text": a text-only toast) and
 * the text to show; the text defaults to the title.
 */
object ToastUtil {
    @JvmStatic
    @JvmOverloads
    fun show(context: Context, title: CharSequence?, imageType: String = "text", text: CharSequence? = title) {
        // With both text and title null, the toast shows an empty string.
        Toast.makeText(context, text ?: title ?: "", Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, title: CharSequence?, imageType: String = "text", text: CharSequence? = title) =
        show(context, title, imageType, text)

    /** The same toast with the context third, the order some callers use. */
    @JvmStatic
    fun show(title: CharSequence?, imageType: String, context: Context, text: CharSequence?) =
        show(context, title, imageType, text)

    @JvmStatic
    fun showToast(title: CharSequence?, imageType: String, context: Context, text: CharSequence?) =
        show(context, title, imageType, text)

    @JvmStatic
    fun showCenter(context: Context, message: CharSequence?) {
        // Gravity is set before show, with zero offsets, so the toast is asked to appear at the
        // centre.
        Toast.makeText(context, message ?: "", Toast.LENGTH_SHORT).apply { setGravity(Gravity.CENTER, 0, 0) }.show()
    }
}
