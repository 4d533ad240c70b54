/*
 * Data class over a list of display features. toString joins them, so two items a and b give
 * WindowLayoutInfo{ DisplayFeatures[a, b] }.
 */
package app.windowlayout

data class WindowLayoutInfo(val displayFeatures: List<TargetItem>) {
    override fun toString(): String {
        return displayFeatures.joinToString(
            separator = ", ",
            prefix = "WindowLayoutInfo{ DisplayFeatures[",
            postfix = "] }",
        )
    }
}
