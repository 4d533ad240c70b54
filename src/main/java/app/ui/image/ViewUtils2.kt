package app.ui.image

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.ContentLoadingProgressBar
import callback.TextViewCallback
import com.tellania.app.R
import app.translate.WebViewTranslator

/**
 * With force set, the bar is hidden whatever guinNo holds.
 */
fun updateProgressVisibility(progress: ContentLoadingProgressBar, guinNo: String?, force: Boolean) {
    if (force) {
        progress.visibility = View.GONE
        return
    }
    val isAlba = progress.id == R.id.albaProgressBar
    // The alba progress bar shows while guinNo is set, any other one while it is empty
    val show = if (isAlba) !guinNo.isNullOrEmpty() else guinNo.isNullOrEmpty()
    progress.visibility = if (show) View.VISIBLE else View.GONE
}

fun bindTranslatedText(view: TextView, text: String?) {
    // Null and empty both clear the view and skip translation and the post.
    if (text == null || text.isEmpty()) {
        view.text = ""
        return
    }
    view.text = text
    if (WebViewTranslator.isLabTranslateEnabled()) {
        val translated = WebViewTranslator.getTranslation(text)
        // A result different from the input counts as already translated and is shown directly.
        if (translated != text) {
            view.text = translated
        } else {
            // Text unchanged: hand it to the translator, which updates the view through the callback
            val translator = WebViewTranslator.getTranslator()
            if (translator != null) {
                WebViewTranslator.translateWithDictionary(translator, text, TextViewCallback(view, 1, text))
            }
        }
    }
    // Runs whether or not translation is enabled.
    view.post(ViewPostAction(view, 0))
}

/**
 * alpha is taken as a 0..1 fraction: 0.5 gives 127, since toInt truncates 127.5.
 */
fun setOverlayBackground(view: View, alpha: Float, alternate: Boolean) {
    // White by default, orange when alternate
    if (!alternate) {
        view.setBackgroundColor(Color.argb((alpha * 255).toInt(), 255, 255, 255))
    } else {
        view.setBackgroundColor(Color.argb((alpha * 255).toInt(), 255, 102, 51))
    }
}

fun adjustWebLayoutConstraints(view: ConstraintLayout, withToolbar: Boolean) {
    val cs = ConstraintSet()
    cs.clone(view)
    val targetId = view.findViewById<View>(R.id.webLayout).id
    // Drops the old constraints for webLayout before it is reconnected below.
    cs.clear(targetId)
    if (withToolbar) {
        // TOP to TOP of parent; bottom/start/end to parent
        cs.connect(targetId, 3, 0, 3)
        cs.connect(targetId, 4, 0, 4)
        cs.connect(targetId, 6, 0, 6)
        cs.connect(targetId, 7, 0, 7)
    } else {
        // TOP to BOTTOM of appbar; bottom/start/end to parent
        cs.connect(targetId, 3, R.id.appbar, 4)
        cs.connect(targetId, 4, 0, 4)
        cs.connect(targetId, 6, 0, 6)
        cs.connect(targetId, 7, 0, 7)
    }
    // Both branches pin bottom, start and end to the parent; only the top anchor differs.
    cs.applyTo(view)
}
