package app.lifecycle2

import y.f0_2
import y.i0_2

/**
 * A registry holding disposables and their extra data.
 */
class DisposableRegistry : Disposable {

    var flag1 = false

    var flag2 = false

    var isActive = true

    /**
     * Extra data per entry. A value can be null, a disposable, or a list of disposables.
     */
    val disposables = i0_2<Any, Any>()

    /** Cleans up all disposables held by this registry and clears the collection. */
    fun disposeAll() {
        // Walk the occupied slots of the map and dispose every value
        val values = disposables.c
        val metadata = disposables.a
        val lastIndex = metadata.size - 2
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            // A group of eight control bytes is skipped whole when every byte has its high bit set
            // and its lowest bit clear.
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Gives 8 for every group before the last and 7 for the last. For example, with i
                // equal to lastIndex, 0.inv() ushr 31 is 1.
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    // A control byte below 0x80 marks an occupied slot.
                    if ((slot and 0xFFL) < 0x80L) {
                        // The slot index is group times eight plus the byte position. Group 2,
                        // byte 3 gives slot 19.
                        when (val value = values[(i shl 3) + j]) {
                            is f0_2<*> -> {
                                val content = value.a
                                // Only the first b entries are live.
                                for (k in 0 until value.b) {
                                    val item = content[k]
                                    if (item is DisposableItem) {
                                        item.dispose()
                                    }
                                }
                            }
                            is DisposableItem -> value.dispose()
                        }
                    }
                    // Moves the next slot's control byte into the low eight bits.
                    slot = slot shr 8
                }
                // Only the last group is shorter, so it ends the walk.
                if (bitCount != 8) {
                    break
                }
            }
        }
        // The map is cleared only after every value has been disposed. If a dispose call throws,
        // the entries remain.
        disposables.g()
    }
}
