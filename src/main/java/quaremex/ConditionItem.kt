package quaremex

/**
 * One chip of the job-map condition bar. type picks the row layout (0 reset, 2 and 3 extension,
 * anything else normal); id says which condition it is (0 for the reset chip); state is whether
 * the condition is set.
 */
data class ConditionItem(
    var type: Int = 1,
    var id: Int = 0,
    var title: String? = null,
    var state: Boolean = false,
    var subtitle: String? = null,
    var backgroundRes: Int = 0,
    var imageRes: Int = 0,
) {
    /**
     * Six hex digits without '#' for the chip text, chosen by state, as PartData.colorHex does.
     */
    val colorHex: String get() = if (state) "ff501b" else "6a6a6a"
}
