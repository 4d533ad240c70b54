/*
 * Case 0 replaces the current selection of a text input node with the given text when the node is
 * enabled, and returns whether it did so. Any other index passes the receiver, the second receiver
 * and the list to an external call and returns its result.
 */
package app.match

import android.view.View
import com.tnkfactory.ad.basic.TnkAdMyMenu
import input.ClearCompositionCommand
import input.InsertTextCommand
import frame.SearchResultEvent
import app.text.style.ChartData
import text.RangePacker
import java.util.ArrayList

class TextReplaceAction(
    val caseIndex: Int,
    val receiver: Any,
    val secondReceiver: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val fragment = receiver as TextInputNode
                val toString = p1 as ChartData
                if (fragment.enabled) {
                    // With an input session, the edit goes through the command processor: the
                    // composition is cleared, then the text is inserted with cursor position 1.
                    // The result is sent to the session and to onValueChange.
                    val bridge = fragment.state.inputSession
                    if (bridge != null) {
                        val commands = listOf(
                            ClearCompositionCommand(),
                            InsertTextCommand(toString, 1)
                        )
                        val s = fragment.state.processor.apply(commands)
                        bridge.updateState(null, s)
                        fragment.state.onValueChange(s)
                    } else {
                        // Without a session, the selection is spliced directly: the start comes
                        // from the upper 32 bits and the end from the lower 32 bits.
                        val normalized = fragment.value.text.content.replaceRange(
                            (fragment.value.selection shr 32).toInt(),
                            (fragment.value.selection and 0xffffffffL).toInt(),
                            toString
                        ).toString()

                        // The cursor collapses to just after the inserted text. For example,
                        // replacing selection 2..5 with "abc" leaves the cursor at 5..5.
                        val updatedSelection = (fragment.value.selection shr 32).toInt() + toString.content.length
                        val selection = RangePacker.pack(updatedSelection, updatedSelection)
                        val component1 = SearchResultEvent(normalized, selection, 4)
                        fragment.state.onValueChange(component1)
                    }

                    true
                } else {
                    false
                }
            }
            else -> com.tnkfactory.ad.basic.t_2.a(receiver as TnkAdMyMenu, secondReceiver as View?, p1 as ArrayList<*>)
        }
}
