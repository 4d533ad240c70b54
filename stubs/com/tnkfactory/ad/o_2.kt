// Stand-in for an internal of the TNK offerwall SDK under its short name (not in the tree and not
// served here): b(model, error) is the SDK's step that shows a load error on an offer list. No
// offerwall runs here, so it does nothing.
package com.tnkfactory.ad

object o_2 {
    @JvmStatic
    fun b(model: TnkAdListModel, error: TnkError) {
    }
}
