/*
 * The posted block compares the view's current text with text when it runs, so a translation that
 * arrives after the text changed is dropped.
 */
package callback

import android.widget.TextView

/**
 * Receives a translation for a text view (kind 1: the binding's title text) and shows it on the
 * view's thread, unless the view has meanwhile got a text other than [text].
 */
class TextViewCallback(private val view: TextView, private val kind: Int, private val text: String) : (String) -> Unit {
    override fun invoke(translated: String) {
        view.post { if (view.text.toString() == text) view.text = translated }
    }
}
