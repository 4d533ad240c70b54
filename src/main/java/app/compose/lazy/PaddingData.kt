package app.compose.lazy

internal class PaddingData {
    var startOffset: Long = 0L
    var endOffset: Long = 0L
    var minSize: Long = 0L
    var maxSize: Long = 0L
    var lastIndex: Int = -1

    companion object {
        // Blends the values: a quarter of the first plus three quarters of the second.
        @JvmStatic
        fun computeSpacing(startOffset: Long, endOffset: Long): Long {
            // A zero second value returns the first unchanged, not a quarter of it.
            if (endOffset == 0L) {
                return startOffset
            }
            // Dividing before multiplying truncates: computeSpacing(8, 10) = 8/4 + 10/4*3 = 2 + 6
            // = 8.
            val third = endOffset / 4 * 3
            val quarter = startOffset / 4
            return quarter + third
        }
    }
}
