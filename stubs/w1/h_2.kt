@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

// Stand-in for a composition as the composition stack-trace lookup of later Compose reads it (w1;
// Compose 1.8.2, which the build uses, has none): Z is its composer, whose c is the composition's
// slot table (the runtime's own) and whose h0() gives the frames its parent composition adds.
package w1

import androidx.compose.runtime.SlotTable

class h_2(@JvmField val Z: Composer) {
    class Composer(@JvmField val c: SlotTable, private val parentFrames: List<Any?>) {
        fun h0(): List<Any?> = parentFrames
    }
}
