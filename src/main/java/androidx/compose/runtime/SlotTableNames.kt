/*
 * Gives the runtime's internal slot-table types the short member names that other code calls.
 * Top-level extensions cover the cases where one name per receiver is enough, and the
 * SlotReaderNames wrapper covers the case where a property and a function share a name. The
 * file-level suppressions let this module reach and expose those internal types.
 */
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE",
    "EXPOSED_PARAMETER_TYPE"
)

package androidx.compose.runtime

/**
 * The lowered code's names for members of the runtime's slot table, its reader and its remember
 * holder (internal to the runtime), as SlotSearchFunction's search reads them. A lowered file
 * reaches them with `import androidx.compose.runtime.*`.
 */
val SlotTable.a0: Int get() = groupsSize
/**
 * Opens a new reader on every call; close that reader through the wrapper's c().
 */
fun SlotTable.d(): SlotReaderNames = SlotReaderNames(openReader())

/**
 * A reader of the slot table under the lowered code's member names (a class, as its property c and
 * its function c() can't both be extensions of one receiver).
 */
class SlotReaderNames(@JvmField val reader: SlotReader) {
    val b: IntArray get() = reader.table.groups
    // The property c is the group count, the same groupsSize as a0, while the function c() below
    // closes the reader.
    val c: Int get() = reader.table.groupsSize
    val e: Int get() = reader.table.slotsSize

    fun l(group: Int): Boolean = reader.isNode(group)
    fun n(group: Int): Any? = reader.node(group)
    fun c() = reader.close()

    /** Slot [index] of [group], counted from the group's data anchor (i1.SlotTableGroups.c). */
    fun h(group: Int, index: Int): Any? = reader.table.slots[i1.SlotTableGroups.c(reader.table.groups, group) + index]
}

val RememberObserverHolder.a: RememberObserver get() = wrapped
