// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): hands the outcome of
// a selected ad (joined or not, and a message) on to the placement's caller.
package com.tnkfactory.ad.basic

class ItemSelectResultCallback(private val onResult: (Boolean, String) -> Unit) : (Boolean, String) -> Unit {
    override fun invoke(joined: Boolean, message: String) = onResult(joined, message)
}
