// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): one of the
// offerwall's back-press listeners; onBackPressed answers -1 (handled, drop me), 0 (not handled) or 1
// (handled).
package com.tnkfactory.ad

interface TnkOnBackPressListener {
    fun onBackPressed(): Int
}
