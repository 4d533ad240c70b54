/*
 * A one-argument handler whose behavior depends on kind. Kind 0 reports a marketing agreement
 * toggle. Kind 1 marks a semantics node as an image with a description. Kind 2 formats one edit
 * command as a log line. Any other kind dismisses a chat-leave dialog when given a Throwable.
 * Target holds the context for the chosen kind and is cast on every call, so a target that does
 * not match its kind fails with a cast exception. The secondary constructor always selects kind 2,
 * with the command as target.
 */
package app.ui.screen

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.MoveCursorCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import app.callback2.AgreementType
import app.net.stomp.IntAppender
import com.tellania.app.ui.calvabex.CalvabexChatLeaveDialog

class EditCommandHandler(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    constructor(editCommand: EditCommand, processor: EditProcessor) : this(editCommand, 2)

    override fun invoke(p1: Any?): Any? {
        val bottomSheetDialogFragment = target
        when (kind) {
            0 -> {
                // The callback receives the fixed MARKETING type and the checkbox state.
                // ResultCallback uses the same callback shape with SERVICE_TERMS, so one
                // two-argument handler can serve several agreement rows.
                val function = bottomSheetDialogFragment as Function2<AgreementType?, Boolean?, Unit>
                // p1 must be a non-null Boolean, or this cast fails before the callback runs.
                val isChecked = p1 as Boolean
                function(AgreementType.MARKETING, isChecked)
                return Unit
            }

            1 -> {
                val description = bottomSheetDialogFragment as String
                val semanticsReceiver = p1 as SemanticsPropertyReceiver
                // Both properties are set on the same receiver, so accessibility services announce
                // the description and treat the node as an image, not as text or a button.
                semanticsReceiver.contentDescription = description
                semanticsReceiver.role = Role.Image
                return Unit
            }

            2 -> {
                // Target is the command the log treats as current, and p1 is the command being
                // printed on this line.
                val editCommand = bottomSheetDialogFragment as EditCommand
                val editCommand1 = p1 as EditCommand
                val builder = StringBuilder()
                // This is an identity check, not equals, so only the very same instance gets the
                // marker. For example, when three commands are printed and the second is current,
                // the prefixes are three spaces, " > ", then three spaces again, which keeps the
                // names aligned.
                builder.append(if (editCommand === editCommand1) " > " else "   ")
                when (editCommand1) {
                    is CommitTextCommand -> {
                        val text = StringBuilder("CommitTextCommand(text.length=")
                        // Only the length of the committed text is written, never its characters.
                        // Typed content stays out of the log line.
                        text.append(editCommand1.annotatedString.text.length)
                        text.append(", newCursorPosition=")
                        // For a two-character text, the builder holds
                        // "CommitTextCommand(text.length=2, newCursorPosition=" before the helper
                        // receives it with the cursor position and the closing parenthesis. The
                        // helper's result is then appended after the prefix.
                        return builder.append(
                            IntAppender.appendIntAndChar(
                                text,
                                editCommand1.newCursorPosition,
                                ')'
                            )
                        ).toString()
                    }

                    is SetComposingTextCommand -> {
                        // Same shape as the commit case: only the length of the composing text
                        // goes into the line, and only the class name differs.
                        val text = StringBuilder("SetComposingTextCommand(text.length=")
                        text.append(editCommand1.annotatedString.text.length)
                        text.append(", newCursorPosition=")
                        return builder.append(
                            IntAppender.appendIntAndChar(
                                text,
                                editCommand1.newCursorPosition,
                                ')'
                            )
                        ).toString()
                    }

                    else -> {
                        // The four other command types use their own toString, known commands get fixed
                        // strings, and anything else is named by its class, or by a placeholder
                        // when the class is anonymous.
                        return builder.append(
                            when (editCommand1) {
                                is SetComposingRegionCommand -> {
                                    editCommand1.toString()
                                }

                                is DeleteSurroundingTextCommand -> {
                                    editCommand1.toString()
                                }

                                is DeleteSurroundingTextInCodePointsCommand -> {
                                    editCommand1.toString()
                                }

                                is SetSelectionCommand -> {
                                    editCommand1.toString()
                                }

                                is FinishComposingTextCommand -> {
                                    "FinishComposingTextCommand()"
                                }

                                is BackspaceCommand -> {
                                    "BackspaceCommand()"
                                }

                                is MoveCursorCommand -> {
                                    "MoveCursorCommand(amount=0)"
                                }

                                is DeleteAllCommand -> {
                                    "DeleteAllCommand()"
                                }

                                else -> {
                                    "Unknown EditCommand: " +
                                        (editCommand1::class.simpleName ?: "{anonymous EditCommand}")
                                }
                            }
                        ).toString()
                    }
                }
            }

            else -> {
                // The throwable is only cast, never read. A non-Throwable argument fails here,
                // before the dialog is touched.
                p1 as Throwable
                val dialog = bottomSheetDialogFragment as CalvabexChatLeaveDialog
                // dismissAllowingStateLoss still dismisses after the host has saved its instance
                // state, where a plain dismiss would throw. The dismissal can be lost if that
                // saved state is later restored.
                dialog.dismissAllowingStateLoss()
                return Unit
            }
        }
    }
}
