package v2

/**
 * Stand-in for a measured child in Compose UI's layout internals under a short name (internal to
 * androidx.compose.ui): [FilterItem] is the placement scope that places it at an offset.
 */
open class FilterController {
    var x = 0
    var y = 0

    open class FilterItem {
        companion object {
            /** Places [controller] at ([x], [y]) in [item]'s scope. */
            @JvmStatic
            fun update(item: FilterItem, controller: FilterController, x: Int, y: Int) {
                controller.x = x
                controller.y = y
            }
        }
    }
}
