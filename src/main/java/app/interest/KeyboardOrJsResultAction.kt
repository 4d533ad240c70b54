/*
 * A single function object whose behaviour is chosen by kind, with first and second cast to
 * different types in each branch. The kind 0 branch ignores input and returns Unit, while every
 * other kind reads input as the reply and returns null.
 */
package app.interest

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.JsResult

import androidx.fragment.app.Fragment

import java.util.Objects

/**
 * Kind 0 hides the soft keyboard for a view of the map fragment;
 * any other kind confirms a JavaScript dialog unless the reply failed.
 */
class KeyboardOrJsResultAction(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment: Fragment = first as QuareMexFragment
                val view = second as View
                // Without a context the input method service can't be looked up, so a detached
                // fragment skips the hide.
                if (fragment.context != null) {
                    val inputMethodManager = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
                return Unit
            }
            else -> {
                val callback = first as zz.WebChromeClientProxyApi.WebChromeClientImpl
                val jsResult = second as JsResult
                val result = input as zz.ReplyResult
                // When result.d is true, both result.c and the registrar read from callback.b.a
                // must be non-null, or requireNonNull throws a NullPointerException. Only the
                // other path calls confirm.
                if (result.d) {
                    val registrar = callback.b.a as zz.ProxyApiRegistrar?
                    val exception = Objects.requireNonNull(result.c)
                    Objects.requireNonNull(registrar)
                    zz.ProxyApiRegistrar.b(exception)
                } else {
                    jsResult.confirm()
                }
                return null
            }
        }
    }
}
