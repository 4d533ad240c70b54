/*
 * Appends an InternalPricing element built from the three arguments to the receiver through then,
 * and returns the chained holder.
 */
package app.match

import selection.SelectionController
import app.compose3.RequestHolder
import ui.ContentHolder

object ModifierChain {
    @JvmStatic
    fun applyModifier(receiver: ContentHolder, adStateHandler: AdStateHandler, requestHolder: RequestHolder, selectionController: SelectionController): ContentHolder {
        return receiver.then(InternalPricing(adStateHandler, requestHolder, selectionController))
    }
}
