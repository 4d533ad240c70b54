package app.translate

import app.util.Logger2
import app.compose.BaseTextPreparedSelection
import app.compose.TextFieldPreparedSelection
import app.text.style.h_2
import app.text.style.v1_2
import app.text.style.v_2
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand

/**
 * Dispatches on kind: 0 handles model deletion, 1 builds a v_2 from a two-element list, and any
 * other kind maps a TextFieldPreparedSelection to a DeleteSurroundingTextCommand.
 */
class ResponseMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            Logger2.printDebug(WebViewTranslator.getSelectedLanguage() + " model deleted successfully.")
            // The selection is cleared before the activity is notified, so the restart sees no
            // selected language.
            WebViewTranslator.setSelectedLanguage("")
            Logger2.printDebug("Models deleted successfully, notifying for app restart")
            WebViewTranslator.laboratoryActivity?.showOperation()
            Unit
        }
        1 -> {
            val list = arg as List<Any>
            val booleanValue = (list[0] as Boolean?)!!
            val saved = list[1]
            // Only a value other than false or null is passed to the converter.
            val restored = if (saved != false && saved != null) {
                (v1_2.b.b as (Any) -> Any?).invoke(saved) as h_2
            } else {
                null
            }
            v_2(restored!!.a, booleanValue)
        }
        else -> {
            val item: BaseTextPreparedSelection = arg as TextFieldPreparedSelection
            // For example, number 10 with f = 0x100000003 gives DeleteSurroundingTextCommand(0, 7). A null number gives
            // null.
            val number = item.c()
            if (number != null) {
                // The low 32 bits of the packed value are subtracted from the number
                DeleteSurroundingTextCommand(0, number.toInt() - (item.f and 0xffffffffL).toInt())
            } else {
                null
            }
        }
    }
}
