/*
 * Runs one of three two-argument operations, chosen by the arity code given at construction; the
 * first argument is only cast and never read. Code 0 returns a FontSynthesis's value. Code 1 saves
 * each StateRegistry found in a StateMap's open-addressing table into that map's savedStates. Any
 * other code returns Unit. The save walk reads metadata words that pack eight control bytes each,
 * so its cost follows the table's capacity rather than how many entries it holds.
 */
package app.text.style

import app.draw.ScopeMarker
import app.state.ContextHolder
import app.state.StateMap
import app.state.StateRegistry
import app.text.font.FontSynthesis
import kotlin.jvm.functions.Function2

class MultiFunction2(val arity: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(old: Any?, new: Any?): Any? {
        when (arity) {
            0 -> {
                old as ContextHolder
                new as FontSynthesis
                return new.value
            }

            1 -> {
                old as ContextHolder
                new as StateMap
                val savedStates = new.savedStates
                val registries = new.registries
                val keys = registries.keys
                val values = registries.values
                val metadata = registries.metadata
                // The final metadata word is left out of the walk; a table with fewer than two
                // words skips the walk and goes straight to the return.
                val lastIndex = metadata.size - 2
                // Walks the filled slots of the table; each metadata word holds eight control bytes.
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        // The test below skips a word whose eight bytes are all the empty marker,
                        // so empty groups are never scanned byte by byte.
                        var word = metadata[group]
                        // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080: the high bit of every control byte.
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // slotCount is 8 for every group before lastIndex and 7 for the group
                            // at lastIndex; with lastIndex 3, groups 0 to 2 scan 8 slots and group
                            // 3 scans 7.
                            val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A control byte below 0x80 marks a filled slot.
                                if ((word and 0xffL) < 128L) {
                                    // Each group covers eight slots, so slot 2 of group 3 is entry
                                    // 26 in keys and values.
                                    val index = (group shl 3) + slot
                                    val key = keys[index]
                                    val saved = (values[index] as StateRegistry).save()
                                    // An empty save removes the key, so no empty entry stays
                                    // behind; otherwise the new save replaces any earlier one.
                                    if (saved.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates[key] = saved
                                    }
                                }
                                // Moves the next slot's control byte into the low eight bits for
                                // the check above.
                                word = word shr 8
                            }
                            // Only the group at lastIndex has fewer than eight slots, so the walk
                            // ends after it.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
                // Returns null rather than an empty map when nothing is saved.
                return savedStates.takeIf { it.isNotEmpty() }
            }

            else -> {
                // Both arguments are only cast, and the result is Unit.
                old as ScopeMarker
                new as Float
                return Unit
            }
        }
    }
}
