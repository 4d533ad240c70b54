/*
 * Finds where a group's slots begin, read straight from the flat int array of groups.
 */
package i1

/**
 * Stand-in for the Compose runtime's SlotTableKt: c is dataAnchor, the index of a group's first
 * slot, the last of the five ints each group takes in groups (private in the runtime, so read here
 * from the same layout).
 */
object SlotTableGroups {
    /**
     * Group 3, for example, reads index 3 * 5 + 4 = 19.
     */
    @JvmStatic
    fun c(groups: IntArray, group: Int): Int = groups[group * 5 + 4]
}
