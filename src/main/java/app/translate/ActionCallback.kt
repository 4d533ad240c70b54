package app.translate

import android.widget.EditText
import i1.r0_2
import androidx.compose.runtime.MutableState
import app.compose.lazy.p1_2
import app.compose.lazy.q1_2
import y.j0_2

/**
 * The types of first and second depend on kind. Kind 0 expects a String and an EditText, kind 1 a
 * q1_2, and any other kind two MutableState states.
 */
class ActionCallback(private val kind: Int, private val first: Any, private val second: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val text = first as String
            val editText = second as EditText
            val s = p1 as String
            // The translation is cached before the view update is posted.
            ViewTranslator.translationCache.put(text, s)
            editText.post(HintSetterRunnable(text, s, editText))
            Unit
        }
        1 -> {
            val holder = first as q1_2
            val scope = p1 as r0_2
            val entries: j0_2<Any?> = holder.b0
            entries.i(second)
            p1_2(holder, second)
        }
        else -> {
            val actionState = first as MutableState
            val flagState = second as MutableState
            val function = p1 as Function0<*>
            // The action is stored before the flag is cleared.
            actionState.setValue(function)
            flagState.setValue(false)
            Unit
        }
    }
}
