/*
 * Runs one of six actions picked by kind on two untyped arguments, each cast to the types that
 * kind expects, so a mismatched pair throws ClassCastException on invoke. Kinds 0 and 3 forward to
 * Braze helpers, and kind 1 launches a tooltip show in a coroutine scope. Kinds 2 and 4 do their
 * own step and then run a callback. Any other kind searches a composition slot table for the
 * object in second. That search finds the location through one reader, then collects source frames
 * through a fresh one, closing each in a finally block before the result is wrapped in a
 * CompositionStackTrace.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.braze.deferred

import analytics.GaClickEvent
import androidx.compose.runtime.*
import app.belrinex.WorkPreferenceViewModel
import app.ui.callback.LoadingViewModel
import com.braze.models.outgoing.BrazeProperties
import androidx.compose.material3.TooltipState
import g1.ShowTooltipLambda
import i1.SlotTableGroups
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.pager.PagerState
import q40.CoroutineLauncher
import w1.SourceInformationFrames
import w1.h_2
import w1.GroupSlotLocation
import w1.CompositionStackTrace

class SlotSearchFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {
    /**
     * This constructor always builds kind 3, with first as the String and second as the Ref.ObjectRef.
     */
    constructor(first: String, second: Ref.ObjectRef<*>) : this(3, first, second)

    override fun invoke(): Any? {
        var result: Any? = when (kind) {
            0 -> com.braze.models.outgoing.event.a_2.b(
                first as String,
                second as BrazeProperties,
            )
            1 -> {
                val coroutineScope = this.first as kotlinx.coroutines.CoroutineScope
                val scrollState = second as TooltipState
                // Returns true right after the launch, without waiting for the tooltip to show.
                CoroutineLauncher.b(coroutineScope, null, ShowTooltipLambda(scrollState, null), 3)
                true
            }
            2 -> {
                val viewModel: LoadingViewModel = this.first as WorkPreferenceViewModel
                val function = second as (() -> Any?)?
                viewModel.resetLoading()
                // A null callback is skipped after loading is reset.
                function?.invoke()
                Unit
            }
            3 -> com.braze.triggers.managers.a_2.a(second as Ref.ObjectRef<*>, first as String)
            4 -> {
                val pagerState = first as PagerState
                val function = second as () -> Any?
                val stepSource = GaClickEvent.HEADER_SOURCE
                // The step is dispatched with the pager's currentPage before the callback runs.
                stepSource.dispatchStep(pagerState.currentPage)
                function.invoke()
                Unit
            }
            else -> {
                val requirement1Indexes = first as h_2
                val index = requirement1Indexes.Z
                val dataPiece = index.c
                var chunk: GroupSlotLocation? = null
                val k = dataPiece.d()
                // Finds the first group whose node, or one of whose slots, holds the target
                try {
                    // Groups are visited in index order from 0 up to dataPiece.a0, so the lowest
                    // matching group wins, and within a group its node is checked before its
                    // slots.
                    chunk@ for (i in 0 until dataPiece.a0) {
                        if (k.l(i)) {
                            val node = k.n(i)
                            // Matching is by identity, and a RememberObserverHolder also matches when its a field
                            // is the target.
                            if (node === second || (node as? RememberObserverHolder)?.a === second) {
                                chunk = GroupSlotLocation(i, null)
                                break@chunk
                            }
                        }
                        val groups = k.b
                        val dataStart = SlotTableGroups.c(groups, i)
                        val next = i + 1
                        // Slot ranges are read from groups in strides of five: the end is element
                        // 4 of the next group's record, or k.e for the last group. For example,
                        // with dataStart 10 and groups[next * 5 + 4] of 14, slots 0 to 3 are
                        // checked.
                        val elementsIn = (if (next < k.c) groups[next * 5 + 4] else k.e) - dataStart
                        for (j in 0 until elementsIn) {
                            val slot = k.h(i, j)
                            if (slot === second || (slot as? RememberObserverHolder)?.a === second) {
                                chunk = GroupSlotLocation(i, j)
                                break@chunk
                            }
                        }
                    }
                } finally {
                    // Runs whether the loop breaks, finishes or throws.
                    k.c()
                }
                val list: List<Any?> =
                    if (chunk != null) {
                        val dataIter = dataPiece.d()
                        val found =
                            try {
                                SourceInformationFrames.c(dataIter, chunk.a, chunk.b)
                            } finally {
                                dataIter.c()
                            }
                        // Frames found for the location come first, followed by the list from
                        // index.h0().
                        found + index.h0()
                    } else {
                        // No match still yields a CompositionStackTrace, wrapping an empty list.
                        emptyList()
                    }
                CompositionStackTrace(list)
            }
        }

        return result
    }
}
