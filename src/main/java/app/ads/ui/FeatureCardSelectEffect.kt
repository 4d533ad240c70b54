/*
 * Reports its index to onClick when run; does nothing if onClick is null.
 */
package app.ads.ui

internal class FeatureCardSelectEffect(
    private val onClick: ((Int) -> Unit)?,
    private val index: Int
) {
    suspend operator fun invoke() {
        onClick?.invoke(index)
    }
}
