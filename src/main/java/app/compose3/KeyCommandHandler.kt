/*
 * Turns one key event into either typed text or an edit command, and applies it to the text field
 * bound as the receiver. invoke first tries to build a character from the event's unicode value,
 * combining it with any dead key pending on adManager. Only when no character results does it pick
 * a command, trying modifier groups in a fixed order. A command runs against a KeyEditContext, and
 * onChange is called only if the selection or text changed.
 */
package app.compose3

import android.view.KeyCharacterMap
import app.compose.KeyEditContext
import app.text.style.RangeValues
import app.util.TextEditAction
import commands.ResultWrapper
import frame.SearchResultEvent
import io.sentry.android.core.internal.util.d_2
import keyinput.AdEvent
import keyinput.AdsService
import keyinput.BffDisplayService
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.p_2

// Maps a key event to typed text or an edit command and applies it to the text field.
class KeyCommandHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : p_2(arity, receiver, owner, name, signature, flags),
    Function1<Any, Boolean> {
    /**
     * Returns false when nothing matched, or when the field is disabled and the key would type or
     * edit text. Otherwise typed text gives true, and a command gives whatever its edit action
     * left in wasHandled.
     */
    override fun invoke(p0: Any): Boolean {
        val keyEvent = (p0 as AdEvent).keyEvent
        val focus = receiver as TextFieldKeyInput;
        val focusManager = focus.focus
        val enabled = focus.enabled
        var handled = true
        // Only a key-down (action 0) whose unicode value is not an ISO control character can yield
        // text; any other event goes straight to command lookup.
        val char = if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
            val adManager = focus.adManager
            val unicodeChar = keyEvent.unicodeChar
            // A set top bit marks a dead key. Its value with that bit masked off is stored in
            // deadKey for the next key, and no text comes out, so this event falls through to
            // command lookup.
            val composedChar: Int? = if ((unicodeChar and Int.MIN_VALUE) != 0) {
                adManager.deadKey = unicodeChar and 0x7FFFFFFF
                null
            } else {
                val deadKeyChar = adManager.deadKey ?: unicodeChar
                // A pending dead key is cleared and combined with this character through
                // KeyCharacterMap.getDeadChar; a result of 0 means the pair has no composed form,
                // so the plain character is used alone.
                if (adManager.deadKey != null) {
                    adManager.deadKey = null
                    val combined = KeyCharacterMap.getDeadChar(deadKeyChar, unicodeChar)
                    if (combined != 0) combined else unicodeChar
                } else {
                    unicodeChar
                }
            }
            composedChar?.let {
                // appendCodePoint writes a supplementary character as a surrogate pair, so the
                // string can be two chars long.
                editing.AdsService(StringBuilder().appendCodePoint(it).toString(), 1)
            }
        } else null
        // Typed text is dispatched only when the field is enabled; a disabled field leaves the
        // event unhandled. In both cases editCommand is null, so no command runs.
        val editCommand = if (char != null) {
            if (enabled) {
                focus.dispatch(ResultWrapper.wrap(char))
                focusManager.isEditorFocused = null
            } else {
                handled = false
            }
            null
        } else if (BffDisplayService.typeOf(keyEvent) == 2) {
            // Lookup tries three groups in turn and falls through only on null: Alt line moves
            // first, then Ctrl/Shift/Alt word, paragraph and delete keys, then shortcut, Shift and
            // unmodified keys. Within a group, the first modifier branch that matches decides the
            // group's result.
            val legacyMacos = KeyMappings.defaultMapping
            (if (keyEvent.isShiftPressed && keyEvent.isAltPressed) {
                // Shift+Alt is tested before Alt alone so that the selecting variant wins. For
                // example, Shift+Alt+Left gives SELECT_LINE_LEFT, while Alt+Left gives LINE_LEFT.
                val code = d_2.a(keyEvent.keyCode)
                when (code) {
                    AdsService.DIRECTION_LEFT -> AdMediator.SELECT_LINE_LEFT
                    AdsService.DIRECTION_RIGHT -> AdMediator.SELECT_LINE_RIGHT
                    AdsService.DIRECTION_UP -> AdMediator.SELECT_HOME
                    AdsService.DIRECTION_DOWN -> AdMediator.SELECT_END
                    else -> null
                }
            } else if (keyEvent.isAltPressed) {
                val code = d_2.a(keyEvent.keyCode)
                when (code) {
                    AdsService.DIRECTION_LEFT -> AdMediator.LINE_LEFT
                    AdsService.DIRECTION_RIGHT -> AdMediator.LINE_RIGHT
                    AdsService.DIRECTION_UP -> AdMediator.HOME
                    AdsService.DIRECTION_DOWN -> AdMediator.END
                    else -> null
                }
            } else {
                null
            }).takeIf { it != null } ?: (if (keyEvent.isShiftPressed && keyEvent.isCtrlPressed) {
                val code = d_2.a(keyEvent.keyCode)
                when (code) {
                    AdsService.DIRECTION_LEFT -> AdMediator.SELECT_LEFT_WORD
                    AdsService.DIRECTION_RIGHT -> AdMediator.SELECT_RIGHT_WORD
                    AdsService.DIRECTION_UP -> AdMediator.SELECT_PREV_PARAGRAPH
                    AdsService.DIRECTION_DOWN -> AdMediator.SELECT_NEXT_PARAGRAPH
                    else -> null
                }
            } else if (keyEvent.isCtrlPressed) {
                val code = d_2.a(keyEvent.keyCode)
                when (code) {
                    AdsService.DIRECTION_LEFT -> AdMediator.LEFT_WORD
                    AdsService.DIRECTION_RIGHT -> AdMediator.RIGHT_WORD
                    AdsService.DIRECTION_UP -> AdMediator.PREV_PARAGRAPH
                    AdsService.DIRECTION_DOWN -> AdMediator.NEXT_PARAGRAPH
                    AdsService.DELETE_BACK_SHORTCUT -> AdMediator.DELETE_PREV_CHAR
                    AdsService.FORWARD_DELETE -> AdMediator.DELETE_NEXT_WORD
                    AdsService.BACKSPACE -> AdMediator.DELETE_PREV_WORD
                    AdsService.DESELECT_SHORTCUT -> AdMediator.DESELECT
                    else -> null
                }
            } else if (keyEvent.isShiftPressed) {
                val code = d_2.a(keyEvent.keyCode)
                when (code) {
                    AdsService.MOVE_HOME -> AdMediator.SELECT_LINE_START
                    AdsService.MOVE_END -> AdMediator.SELECT_LINE_END
                    else -> null
                }
            } else if (keyEvent.isAltPressed) {
                // This branch is reached only for Alt without Ctrl or Shift. The first group
                // already took Alt+arrows, so only the delete keys remain here.
                val code = d_2.a(keyEvent.keyCode)
                when (code) {
                    AdsService.BACKSPACE -> AdMediator.DELETE_FROM_LINE_START
                    AdsService.FORWARD_DELETE -> AdMediator.DELETE_TO_LINE_END
                    else -> null
                }
            } else {
                null
            }).takeIf { it != null } ?: if (legacyMacos.base.isShortcutPressed.invoke(
                    AdEvent(keyEvent)
                ) && keyEvent.isShiftPressed) {
                // The shortcut check plus Shift turns the undo key into REDO. It is tested first
                // because the next branch maps the same key to UNDO.
                val code = d_2.a(keyEvent.keyCode)
                when (code) {
                    AdsService.UNDO_SHORTCUT -> AdMediator.REDO
                    else -> null
                }
            } else if (legacyMacos.base.isShortcutPressed.invoke(AdEvent(keyEvent))) {
                // Matches on BffDisplayService.keyOf instead of the converted key code;
                // COPY_SHORTCUT and INSERT both give COPY.
                when (BffDisplayService.keyOf(keyEvent)) {
                    AdsService.COPY_SHORTCUT -> AdMediator.COPY
                    AdsService.INSERT -> AdMediator.COPY
                    AdsService.PASTE_SHORTCUT -> AdMediator.PASTE
                    AdsService.CUT_SHORTCUT -> AdMediator.CUT
                    AdsService.SELECT_ALL_SHORTCUT -> AdMediator.SELECT_ALL
                    AdsService.REDO_SHORTCUT -> AdMediator.REDO
                    AdsService.UNDO_SHORTCUT -> AdMediator.UNDO
                    else -> null
                }
            } else if (keyEvent.isCtrlPressed) {
                // Ctrl without the shortcut check gives no command here, so these keys never reach
                // the unmodified mapping below.
                null
            } else if (keyEvent.isShiftPressed) {
                val code = d_2.a(keyEvent.keyCode)
                when (code) {
                    AdsService.DIRECTION_LEFT -> AdMediator.SELECT_LEFT_CHAR
                    AdsService.DIRECTION_RIGHT -> AdMediator.SELECT_RIGHT_CHAR
                    AdsService.DIRECTION_UP -> AdMediator.SELECT_UP
                    AdsService.DIRECTION_DOWN -> AdMediator.SELECT_DOWN
                    AdsService.PAGE_UP -> AdMediator.SELECT_PAGE_UP
                    AdsService.PAGE_DOWN -> AdMediator.SELECT_PAGE_DOWN
                    AdsService.MOVE_HOME -> AdMediator.SELECT_LINE_START
                    AdsService.MOVE_END -> AdMediator.SELECT_LINE_END
                    AdsService.INSERT -> AdMediator.PASTE
                    else -> null
                }
            } else {
                // With no modifier, ENTER and NUMPAD_ENTER both give NEW_LINE.
                val code = d_2.a(keyEvent.keyCode)
                when (code) {
                    AdsService.DIRECTION_LEFT -> AdMediator.LEFT_CHAR
                    AdsService.DIRECTION_RIGHT -> AdMediator.RIGHT_CHAR
                    AdsService.DIRECTION_UP -> AdMediator.UP
                    AdsService.DIRECTION_DOWN -> AdMediator.DOWN
                    AdsService.DIRECTION_CENTER -> AdMediator.CENTER
                    AdsService.PAGE_UP -> AdMediator.PAGE_UP
                    AdsService.PAGE_DOWN -> AdMediator.PAGE_DOWN
                    AdsService.MOVE_HOME -> AdMediator.LINE_START
                    AdsService.MOVE_END -> AdMediator.LINE_END
                    AdsService.ENTER -> AdMediator.NEW_LINE
                    AdsService.NUMPAD_ENTER -> AdMediator.NEW_LINE
                    AdsService.BACKSPACE -> AdMediator.DELETE_PREV_CHAR
                    AdsService.FORWARD_DELETE -> AdMediator.DELETE_NEXT_CHAR
                    AdsService.PASTE -> AdMediator.PASTE
                    AdsService.CUT -> AdMediator.CUT
                    AdsService.COPY -> AdMediator.COPY
                    AdsService.TAB -> AdMediator.TAB
                    else -> null
                }
            }
        } else null

        val result = if (editCommand != null) {
            // A text-editing command on a disabled field is refused and the event stays unhandled.
            // Commands whose editsText is false, such as moves, still run.
            if (editCommand.editsText && !enabled) {
                false
            } else {
                // wasHandled starts true and is shared with TextEditAction, which may set it
                // false; its final value is what this branch returns.
                val wasHandled = Ref.BooleanRef().apply { element = true }
                val editAction =
                    TextEditAction(1, editCommand, focus, wasHandled)
                val oldState = focus.textState
                val selection = focus.selection
                val text = focus.source.current()
                // The command works on a KeyEditContext built from the current state, selection,
                // source text and focusManager; oldState is kept for the comparison below.
                val newState = KeyEditContext(oldState, selection, text, focusManager)
                editAction.invoke(newState)

                // If neither the selection range nor the annotated text differs from oldState,
                // changedValue stays null and onChange is not called.
                val changedValue =
                    if (!RangeValues.isSame(newState.selectionRange, oldState.selection) || newState.annotatedText != oldState.text) {
                        SearchResultEvent.create(oldState, newState.annotatedText, newState.selectionRange, 4)
                    } else {
                        null
                    }
                if (changedValue != null) {
                    focus.onChange.invoke(changedValue)
                }
                // The sink, when present, is marked dirty after every command run, whether or not
                // anything changed.
                val inSink = focus.sink
                if (inSink != null) {
                    inSink.dirty = true
                }
                wasHandled.element
            }
        } else if (char != null) {
            handled
        } else {
            // Neither text nor a command matched, so the event is not consumed.
            false
        }
        return result
    }
}
