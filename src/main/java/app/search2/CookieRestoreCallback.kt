/*
 * After removeAllCookies completes, writes each ';'-separated piece of the saved string back to
 * .jobboard.example. It does this whether or not removal succeeded.
 */
package app.search2

import android.webkit.CookieManager
import android.webkit.ValueCallback
import kotlin.jvm.internal.Ref

class CookieRestoreCallback(val valueRef: Ref.ObjectRef<String>, val cookieManager: CookieManager) : ValueCallback<Boolean> {
    override fun onReceiveValue(removed: Boolean?) {
        var splits = valueRef.element.split(";")
        for(s in splits) {
            cookieManager.setCookie(".jobboard.example", s)
        }
    }
}
