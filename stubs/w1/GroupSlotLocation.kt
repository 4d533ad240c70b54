// Stand-in for the location the composition stack-trace lookup of later Compose finds (w1; not in
// Compose 1.8.2): the group a, and the slot b within it (null when the group's node matched).
package w1

class GroupSlotLocation(@JvmField val a: Int, @JvmField val b: Int?)
