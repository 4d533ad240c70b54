package v2

/**
 * Stand-in for Compose UI's internal layout node under its short name (the real one is internal to
 * androidx.compose.ui): a node that places itself after measuring.
 */
fun interface PlaceableNode {
    fun place()
}
