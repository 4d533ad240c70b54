package app.ads.ui

internal class LimitedTextFilter(
    private val enabled: Boolean,
    private val maxLength: Int,
    private val prefix: String,
    private val onValueChange: (String) -> Unit
) : (String) -> Unit {
    /**
     * When enabled is false, every edit is dropped and the field keeps its value.
     */
    override fun invoke(value: String) {
        // Accept input within the limit, or anything shorter than the current text
        if (enabled && (value.length <= maxLength || value.length < prefix.length)) {
            onValueChange(value)
        }
    }
}
