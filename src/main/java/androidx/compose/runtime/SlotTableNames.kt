@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE"
)

package androidx.compose.runtime

/**
 * The lowered code's names for members of the runtime's slot table, its reader and its remember
 * holder (internal to the runtime), as SlotSearchFunction's search reads them. A lowered file
 * reaches them with `import androidx.compose.runtime.*`.
 */
val SlotTable.a0: Int get() = groupsSize
fun SlotTable.d(): SlotReader = openReader()

fun SlotReader.l(group: Int): Boolean = isNode(group)
fun SlotReader.n(group: Int): Any? = node(group)
val SlotReader.b: IntArray get() = table.groups
val SlotReader.c: Int get() = table.groupsSize
val SlotReader.e: Int get() = table.slotsSize
fun SlotReader.c() = close()

/** Slot [index] of [group], counted from the group's data anchor (i1.o3_2.c). */
fun SlotReader.h(group: Int, index: Int): Any? = table.slots[i1.o3_2.c(table.groups, group) + index]

val RememberObserverHolder.a: RememberObserver get() = wrapped
