/*
 * Looks up the input method manager for a view through that view's own context.
 */
package app.match

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** A view and the input method service that serves it (what ViewHolderFactories makes per view). */
class AssetEntry(val view: View) {
    /**
     * The service is looked up again on every call; nothing is cached.
     */
    fun inputMethodManager(): InputMethodManager =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
