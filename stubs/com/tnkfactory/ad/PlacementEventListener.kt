// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): what the app hears
// from a placement's ad view (AdPlacementView): its ads loaded or failed, an ad or "more" tapped.
package com.tnkfactory.ad

interface PlacementEventListener {
    fun didAdDataLoaded(placementId: String, custData: String)

    fun didFailedToLoad(placementId: String)

    fun didAdItemClicked(appId: String, appName: String)

    fun didMoreLinkClicked()
}
