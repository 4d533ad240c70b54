/*
 * Shared slots for an offerwall, held weakly so it can be collected, plus a key.
 */
package app.obvavik

import com.tnkfactory.ad.TnkOfferwall

import java.lang.ref.WeakReference

object OfferwallHolder {
    var offerwallRef: WeakReference<TnkOfferwall>? = null
    var offerwallKey: String? = null
}
