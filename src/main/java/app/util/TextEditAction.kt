/*
 * Runs one of two behaviours behind a single Function1, chosen by opcode at construction. With
 * opcode 0 it throttles a LiveData: arg0 holds the last forwarding time shared across calls, arg1
 * is the mediator to set and arg2 the source to read. Any other opcode treats arg0 as a command
 * whose ordinal picks a cursor move, selection, history step or submission, run on the editor
 * passed to invoke against the host in arg1. distinctLiveData builds the opcode 0 form, and
 * FunctionObserver hands each LiveData change to invoke.
 */
package app.util

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.compose.ConditionHostFragmentAlt
import app.compose3.AdMediator
import app.compose3.DefaultBuffer
import app.compose3.RequestHolder
import app.compose3.ResultHost
import app.compose3.SlotsViewFactoryImpl
import app.compose3.TextHistory
import app.compose3.WordBuffer
import frame.SearchResultEvent
import app.edit.TextToken
import app.text.style.InternalViewableImpression
import app.text.style.ScrollDefaults
import app.text.style.SearchSuggestions
import app.translate.ResponseMapper
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * opcode 0: 원본 LiveData 값을 1초 간격으로 전달, 그 외: 명령 순번에 따른 텍스트 편집 처리
 */
class TextEditAction(
    val opcode: Int,
    val arg0: Serializable,
    val arg1: Any,
    val arg2: Any
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        if (opcode == 0) {
            // For opcode 0 the casts expect a Ref.LongRef, a MediatorLiveData and a LiveData, the
            // three values distinctLiveData passes.
            val lastTime = arg0 as Ref.LongRef
            val mediator = arg1 as MediatorLiveData<Any?>
            val liveData = arg2 as LiveData<Any?>
            val now = SystemClock.uptimeMillis()
            // A change is forwarded only if more than 1,000 ms of uptime have passed since the
            // last one: with the last forward at 5,000, a change at 5,800 is dropped and one at
            // 6,001 goes through. The LongRef starts at 0, so the first change passes once uptime
            // exceeds a second.
            if (now - lastTime.element > 1_000L) {
                lastTime.element = now
                // The source's current value is forwarded, not arg. Dropped changes are never
                // replayed, so the mediator keeps the last forwarded value until a change arrives
                // outside the window.
                mediator.value = liveData.value
            }
            // Returning here keeps opcode 0 from reaching the command casts below, which would
            // fail on its arguments.
            return
        }

        // Opcodes other than 0 read arg0..arg2 as command, host and flag, and arg as the editor. A
        // wrong type throws ClassCastException.
        val mediator = arg0 as AdMediator
        val host = arg1 as ResultHost
        val inserted = arg2 as Ref.BooleanRef
        val editor = arg as ConditionHostFragmentAlt
        // Dispatch goes by mediator.ordinal, and an ordinal outside 0 to 48 falls to the else
        // branch, which throws NoWhenBranchMatchedException.
        when (mediator.ordinal) {
            // Branches 0 and 1 mirror each other: they clear the tracked position and, on
            // non-empty text, either step the editor when ScrollDefaults.isLimit holds for the
            // cursor or collapse the selection to one end of the cursor range. In 0 a reversed
            // editor collapses to maxIndex and a forward one to minIndex; 1 swaps these.
            0 -> {
                editor.tracker.position = null
                if (editor.point.text.isNotEmpty()) {
                    if (ScrollDefaults.isLimit(editor.cursor)) editor.stepBackward() else if (editor.isReverse()) {
                        val i = ScrollDefaults.maxIndex(editor.cursor)
                        editor.setSelection(i, i)
                    } else {
                        val i = ScrollDefaults.minIndex(editor.cursor)
                        editor.setSelection(i, i)
                    }
                }
            }

            1 -> {
                editor.tracker.position = null
                if (editor.point.text.isNotEmpty()) {
                    if (ScrollDefaults.isLimit(editor.cursor)) editor.stepForward() else if (editor.isReverse()) {
                        val i = ScrollDefaults.minIndex(editor.cursor)
                        editor.setSelection(i, i)
                    } else {
                        val i = ScrollDefaults.maxIndex(editor.cursor)
                        editor.setSelection(i, i)
                    }
                }
            }

            // Branches 2 and 3 move the caret to the offset from nextNumber or prevNumber, with
            // isReverse swapping which one is used; a null result leaves the selection as it was.
            // Empty text skips the move, but the tracked position is still cleared.
            2 -> {
                val tracker = editor.tracker
                tracker.position = null
                val pos = editor.point
                val len = pos.text.length
                if (len > 0) {
                    if (editor.isReverse()) {
                        tracker.position = null
                        val prev = editor.prevNumber()
                        // The Long offset is narrowed with toInt and used for both ends, so the
                        // caret is collapsed rather than selecting a range.
                        if (len > 0 && prev != null) editor.setSelection(prev.toInt(), prev.toInt())
                    } else {
                        tracker.position = null
                        val next = editor.nextNumber()
                        if (len > 0 && next != null) editor.setSelection(next.toInt(), next.toInt())
                    }
                }
            }

            3 -> {
                val tracker = editor.tracker
                tracker.position = null
                val pos = editor.point
                val len = pos.text.length
                if (len > 0) {
                    if (editor.isReverse()) {
                        tracker.position = null
                        val next = editor.nextNumber()
                        if (len > 0 && next != null) editor.setSelection(next.toInt(), next.toInt())
                    } else {
                        tracker.position = null
                        val prev = editor.prevNumber()
                        if (len > 0 && prev != null) editor.setSelection(prev.toInt(), prev.toInt())
                    }
                }
            }

            // Branches 4 to 7 call the editor directly, without clearing the tracker or checking
            // for empty text.
            4 -> editor.moveToStart()
            5 -> editor.moveToEnd()
            6 -> editor.moveNext()
            7 -> editor.movePrev()
            // Branches 8 and 9 move one step with moveNext or movePrev, swapped when isReverse is
            // true, and only on non-empty text.
            8 -> {
                editor.tracker.position = null
                if (editor.point.text.isNotEmpty()) {
                    if (editor.isReverse()) editor.moveNext() else editor.movePrev()
                }
            }

            9 -> {
                editor.tracker.position = null
                if (editor.point.text.isNotEmpty()) {
                    if (editor.isReverse()) editor.movePrev() else editor.moveNext()
                }
            }

            // Branches 10 and 11 move one line up or down through lineOffset, and nothing moves
            // while the layout is null; 13 and 14 do the same by page through pageOffset and the
            // viewport.
            10 -> {
                if (editor.point.text.isNotEmpty()) {
                    val layout = editor.layout
                    if (layout != null) {
                        val i = editor.lineOffset(layout, -1)
                        editor.setSelection(i, i)
                    }
                }
            }

            11 -> {
                if (editor.point.text.isNotEmpty()) {
                    val layout = editor.layout
                    if (layout != null) {
                        val i = editor.lineOffset(layout, 1)
                        editor.setSelection(i, i)
                    }
                }
            }

            // Ordinals 12 and 48 are accepted but do nothing, which keeps them out of the throwing
            // else branch.
            12, 48 -> {
            }

            13 -> {
                if (editor.point.text.isNotEmpty()) {
                    val viewport = editor.viewport
                    if (viewport != null) {
                        val i = editor.pageOffset(viewport, -1)
                        editor.setSelection(i, i)
                    }
                }
            }

            14 -> {
                if (editor.point.text.isNotEmpty()) {
                    val viewport = editor.viewport
                    if (viewport != null) {
                        val i = editor.pageOffset(viewport, 1)
                        editor.setSelection(i, i)
                    }
                }
            }

            // Branches 15 and 16 collapse the caret to offset 0 or to the text length; 26 selects
            // the whole text from 0 to its length.
            15 -> {
                editor.tracker.position = null
                if (editor.point.text.isNotEmpty()) {
                    editor.setSelection(0, 0)
                }
            }

            16 -> {
                editor.tracker.position = null
                val pos = editor.point
                if (pos.text.isNotEmpty()) {
                    val len = pos.text.length
                    editor.setSelection(len, len)
                }
            }

            // Branches 17 to 19 act only on the host's controller and ignore the editor.
            17 -> host.controller.setBusy(false)
            18 -> host.controller.reset()
            19 -> host.controller.retry()
            20 -> {
                // Branches 20 to 25 differ only in the object handed to collect; when collect
                // returns null, nothing is submitted to the host.
                editor.collect(InternalViewableImpression(1))?.let { host.submit(it) }
            }

            21 -> {
                editor.collect(DefaultBuffer())?.let { host.submit(it) }
            }

            22 -> {
                editor.collect(SlotsViewFactoryImpl())?.let { host.submit(it) }
            }

            23 -> {
                editor.collect(ResponseMapper(2))?.let { host.submit(it) }
            }

            24 -> {
                editor.collect(WordBuffer())?.let { host.submit(it) }
            }

            25 -> {
                editor.collect(SearchSuggestions(2))?.let { host.submit(it) }
            }

            26 -> {
                editor.tracker.position = null
                val pos = editor.point
                if (pos.text.isNotEmpty()) {
                    editor.setSelection(0, pos.text.length)
                }
            }

            // Branches 27 to 42 repeat earlier moves (27 and 28 step, 29 to 32 move by line or
            // page, 33 to 36 go to an end or a number, 37 to 42 make the plain moves) and then
            // call notifyUpdate. notifyUpdate runs even when the move was skipped for empty text
            // or a missing layout or viewport.
            27 -> {
                editor.stepBackward()
                editor.notifyUpdate()
            }

            28 -> {
                editor.stepForward()
                editor.notifyUpdate()
            }

            29 -> {
                if (editor.point.text.isNotEmpty()) {
                    val layout = editor.layout
                    if (layout != null) {
                        val i = editor.lineOffset(layout, -1)
                        editor.setSelection(i, i)
                    }
                }
                editor.notifyUpdate()
            }

            30 -> {
                if (editor.point.text.isNotEmpty()) {
                    val layout = editor.layout
                    if (layout != null) {
                        val i = editor.lineOffset(layout, 1)
                        editor.setSelection(i, i)
                    }
                }
                editor.notifyUpdate()
            }

            31 -> {
                if (editor.point.text.isNotEmpty()) {
                    val viewport = editor.viewport
                    if (viewport != null) {
                        val i = editor.pageOffset(viewport, -1)
                        editor.setSelection(i, i)
                    }
                }
                editor.notifyUpdate()
            }

            32 -> {
                if (editor.point.text.isNotEmpty()) {
                    val viewport = editor.viewport
                    if (viewport != null) {
                        val i = editor.pageOffset(viewport, 1)
                        editor.setSelection(i, i)
                    }
                }
                editor.notifyUpdate()
            }

            33 -> {
                editor.tracker.position = null
                if (editor.point.text.isNotEmpty()) {
                    editor.setSelection(0, 0)
                }
                editor.notifyUpdate()
            }

            34 -> {
                editor.tracker.position = null
                val pos = editor.point
                if (pos.text.isNotEmpty()) {
                    val len = pos.text.length
                    editor.setSelection(len, len)
                }
                editor.notifyUpdate()
            }

            35 -> {
                val tracker = editor.tracker
                tracker.position = null
                val pos = editor.point
                val len = pos.text.length
                if (len > 0) {
                    if (editor.isReverse()) {
                        tracker.position = null
                        val next = editor.nextNumber()
                        if (len > 0 && next != null) editor.setSelection(next.toInt(), next.toInt())
                    } else {
                        tracker.position = null
                        val prev = editor.prevNumber()
                        if (len > 0 && prev != null) editor.setSelection(prev.toInt(), prev.toInt())
                    }
                }
                editor.notifyUpdate()
            }

            36 -> {
                val tracker = editor.tracker
                tracker.position = null
                val pos = editor.point
                val len = pos.text.length
                if (len > 0) {
                    if (editor.isReverse()) {
                        tracker.position = null
                        val prev = editor.prevNumber()
                        if (len > 0 && prev != null) editor.setSelection(prev.toInt(), prev.toInt())
                    } else {
                        tracker.position = null
                        val next = editor.nextNumber()
                        if (len > 0 && next != null) editor.setSelection(next.toInt(), next.toInt())
                    }
                }
                editor.notifyUpdate()
            }

            37 -> {
                editor.moveToStart()
                editor.notifyUpdate()
            }

            38 -> {
                editor.moveToEnd()
                editor.notifyUpdate()
            }

            39 -> {
                editor.moveNext()
                editor.notifyUpdate()
            }

            40 -> {
                editor.movePrev()
                editor.notifyUpdate()
            }

            41 -> {
                editor.tracker.position = null
                if (editor.point.text.length > 0) {
                    if (editor.isReverse()) editor.moveNext() else editor.movePrev()
                }
                editor.notifyUpdate()
            }

            42 -> {
                editor.tracker.position = null
                if (editor.point.text.length > 0) {
                    if (editor.isReverse()) editor.movePrev() else editor.moveNext()
                }
                editor.notifyUpdate()
            }

            43 -> {
                editor.tracker.position = null
                if (editor.point.text.length > 0) {
                    // 커서 범위의 하위 32비트 값
                    val i = (editor.cursor and 0xffffffffL).toInt()
                    // This collapses the caret to the low 32 bits of the cursor: for a cursor of
                    // 0x0000000500000003 it lands at offset 3 and the high half, 5, is dropped. No
                    // notifyUpdate follows.
                    editor.setSelection(i, i)
                }
            }

            // While the host isn't ready, 44 submits a one-character newline token and 45 a tab
            // token. Once it is ready, 44 stores in the shared flag whether the holder's rules
            // allow the host's index, and 45 sets the flag to false.
            44 -> {
                if (!host.ready) {
                    host.submit(listOf(TextToken("\n", 1)))
                } else {
                    // The holder's current state is cast to RequestHolder, so any other state type
                    // throws here.
                    inserted.element =
                        (host.holder.state.value as RequestHolder).rules.allows(host.index)
                }
            }

            45 -> {
                if (!host.ready) host.submit(listOf(TextToken("\t", 1))) else inserted.element =
                    false
            }

            // Branch 46 first records an event built from the editor's anchor, point and cursor
            // with a fixed 4, and then undoes one step.
            46 -> {
                val history = host.history
                history?.record(
                    SearchResultEvent.create(
                        editor.anchor,
                        editor.point,
                        editor.cursor,
                        4
                    )
                )
                // Undo pops the top node only if an older node lies beneath it. The popped event
                // goes onto the redo stack, its text length is subtracted from the history length,
                // and the older node's event, now on top, is passed to onResult. With one node or
                // none, nothing changes and onResult isn't called.
                host.history?.let { hist ->
                    val node = hist.undo ?: return@let null
                    val older = node.older ?: return@let null
                    hist.undo = older
                    hist.length -= node.event.point.text.length
                    hist.redo = TextHistory.Node(hist.redo, node.event)
                    older.event
                }?.let {
                    host.onResult(it)
                }
            }

            // Branch 47 moves the top redo node back onto the undo stack, adds its text length to
            // the history length and passes that same event to onResult; an empty redo stack
            // leaves everything unchanged.
            47 -> {
                host.history?.let { hist ->
                    val node = hist.redo ?: return@let null
                    hist.redo = node.older
                    hist.undo = TextHistory.Node(hist.undo, node.event)
                    hist.length += node.event.point.text.length
                    node.event
                }?.let {
                    host.onResult(it)
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
