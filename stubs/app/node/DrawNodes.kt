package app.node

/**
 * Stand-in for Compose UI's draw invalidation of a modifier node (internal to androidx.compose.ui):
 * counts the redraws asked of a node; nothing is drawn here.
 */
object DrawNodes {
    private val counts = java.util.WeakHashMap<Any, Int>()

    @JvmStatic
    fun invalidateDraw(node: Any) {
        synchronized(counts) { counts[node] = (counts[node] ?: 0) + 1 }
    }

    @JvmStatic
    fun drawInvalidations(node: Any): Int = synchronized(counts) { counts[node] ?: 0 }
}
