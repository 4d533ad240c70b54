// Stand-in for Compose foundation's TextFieldSelectionManager and its field state (internal in the
// real library) with the members EventHandler kind 1 reads to place the selection's context area:
// the field state (layout staleness, coordinates, text layout, density), the offset mapping, the
// value's packed selection (start in the high 32 bits, end in the low) and the handle positions
// (packed x/y floats).
package selection

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import layout.Coordinates

open class SelectionManager {
    @JvmField
    var state: FieldState? = null

    @JvmField
    var offsetMapping: OffsetMapping = OffsetMapping { it }

    @JvmField
    var selection: Long = 0L

    @JvmField
    var startHandle: Long = 0L

    @JvmField
    var endHandle: Long = 0L

    fun value(): Value = Value(selection)

    /**
     * Returns the stored packed position as set, whereas the library's manager works a handle's
     * position out of the selection, the offset mapping and the text layout.
     */
    fun handlePosition(isStart: Boolean): Long = if (isStart) startHandle else endHandle

    class Value(@JvmField val selection: Long)

    fun interface OffsetMapping {
        fun map(offset: Int): Int
    }

    class LayoutResult(@JvmField val value: TextLayoutResult)

    class TextDelegate(@JvmField val density: Density)

    class FieldState(@JvmField val textDelegate: TextDelegate) {
        @JvmField
        var isLayoutStale: Boolean = false

        @JvmField
        var coordinates: Coordinates? = null

        @JvmField
        var result: LayoutResult? = null

        fun layoutCoordinates(): Coordinates? = coordinates

        fun layoutResult(): LayoutResult? = result
    }
}
