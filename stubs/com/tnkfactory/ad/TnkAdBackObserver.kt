// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): what keeps the
// offerwall's back-press listeners (TnkOnBackPressImpl) and is asked first on a back press.
package com.tnkfactory.ad

interface TnkAdBackObserver {
    fun addObserver(backPressListener: TnkOnBackPressListener)

    fun removeObserver(backPressListener: TnkOnBackPressListener)

    /** True when a listener took the back press. */
    fun tnkOnBackPressed(): Boolean
}
