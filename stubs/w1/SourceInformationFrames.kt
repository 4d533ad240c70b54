@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

// Stand-in for the frame builder of the composition stack-trace lookup of later Compose (w1; not in
// Compose 1.8.2): c gives, innermost first, the source information the slot table recorded for the
// group and each group around it (recorded only while source markers are on, as under tooling).
package w1

import androidx.compose.runtime.SlotReaderNames

object SourceInformationFrames {
    @JvmStatic
    fun c(names: SlotReaderNames, group: Int, slot: Int?): List<Any?> {
        val reader = names.reader
        val frames = ArrayList<Any?>()
        var current = group
        while (current >= 0) {
            reader.table.sourceInformationOf(current)?.sourceInformation?.let { frames.add(it) }
            current = reader.parent(current)
        }
        return frames
    }
}
