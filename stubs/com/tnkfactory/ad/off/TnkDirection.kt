// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the side bits of an
// ad row in a two-column grid, and the bottom bit of the last row of a placement's page.
package com.tnkfactory.ad.off

object TnkDirection {
    const val LEFT = 1
    const val RIGHT = 2
    const val BOTTOM = 8
}
