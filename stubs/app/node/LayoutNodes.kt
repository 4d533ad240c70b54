package app.node

/**
 * Stand-in for Compose UI's layout-node lookup (requireLayoutNode and its invalidations, internal to
 * androidx.compose.ui): counts the invalidations asked of a node; nothing is laid out here.
 */
object LayoutNodes {
    private val handles = java.util.WeakHashMap<Any, Handle>()

    @JvmStatic
    fun of(node: Any): Handle = synchronized(handles) { handles.getOrPut(node) { Handle() } }

    class Handle {
        var semanticsInvalidations = 0
            private set
        var measureInvalidations = 0
            private set

        fun invalidateSemantics() {
            semanticsInvalidations++
        }

        fun invalidateMeasurements() {
            measureInvalidations++
        }
    }
}
