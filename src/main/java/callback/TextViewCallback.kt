package callback

import android.widget.TextView

/**
 * Receives a translation for a text view (kind 1: the binding's title text) and shows it on the
 * view's thread.
 */
class TextViewCallback(private val view: TextView, private val kind: Int) : (String) -> Unit {
    override fun invoke(translated: String) {
        view.post { view.text = translated }
    }
}
