/*
 * One helper that @JvmStatic exposes to Java and bindings as a static method. It resolves the
 * string through the Resources of the resources view and hands it to TranslatedTextViews for
 * target.
 */
package app.accessibility

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import app.translate.TranslatedTextViews

/**
 * Text of the bound labels and buttons that comes from a string resource. The text a screen reader
 * announces for these views is their text, so it goes through the same translation as the labels
 * next to them.
 */
object AccessibilityUtils {

    /**
     * Callers pass the view, the string's resource id, the view whose resources resolve it, the
     * parameter name of their null check ("view") and the view that shows the text; the bindings
     * pass the same view in all three places.
     */
    @JvmStatic
    fun setTextResource(view: TextView, @StringRes resId: Int, resources: View, name: String, target: TextView) {
        // getString throws Resources.NotFoundException for an id that the resources lack.
        TranslatedTextViews.setTranslatedText(target, resources.resources.getString(resId))
    }
}
