/*
 * Returns the height it is given, unchanged: a sheet 800 pixels tall slides by 800.
 */
package app.navigation.transition

/**
 * The slide offset of a sheet's enter and exit transitions (kind 0): the full height, so the sheet
 * moves its whole height off screen.
 */
class SlideOffset(private val kind: Int) : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = fullHeight
}
