/*
 * Completes a map search: matches each marker's first recruit number against the recruits in the
 * reply, sets a fresh preview item on every matched marker in place, then hands the same marker
 * list to the view model's hotspotList. The view model is shared state: hotspotList changes only
 * on a usable reply, while isSearching is cleared on every one.
 */
package app.callback

import app.interest.QuareMexFragment
import quaremex.QuareMexPinDetailItem
import recruit.AdSlotBase
import retrofit2.Response

/**
 * QuareMexFragment's map-search reply, second step: fills each marker's preview from the recruits
 * looked up for the markers' first recruit numbers, then publishes the markers to hotspotList (which
 * the preview pager reads), as TellaniaZResponseHandler does for the TellaniaZ map.
 */
class MapRecruitPreviewHandler(val fragment: QuareMexFragment) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val response = value as Response<*>
        val body = response.body() as AdSlotBase?
        val markers = fragment.searchFilter.markerItems
        // A failed reply, a null body or no markers leaves the markers and hotspotList untouched.
        if (response.isSuccessful && body != null && markers != null) {
            val collection = body.collection ?: emptyList()
            for (marker in markers) {
                val first = marker.recruitList.firstOrNull() ?: continue
                // Numbers are compared as text: recruitNo 1234 matches the marker number "1234",
                // the first such recruit wins, and an unmatched marker keeps its old preview.
                val recruit = collection.firstOrNull { it?.recruitNo?.toString() == first } ?: continue
                // Only non-null fields are copied; the others keep a fresh item's defaults.
                val item = QuareMexPinDetailItem()
                recruit.recruitNo?.let { item.giNo = it }
                recruit.companyName?.let { item.companyName = it }
                recruit.recruitTitle?.let { item.subject = it }
                recruit.payType?.description?.let { item.payType = it }
                recruit.pay?.let { item.pay = it }
                recruit.workplaceArea?.let { item.area = it }
                recruit.workingPeriod?.let { item.dterm = it }
                recruit.workingTime?.let { item.dtime = it }
                recruit.postedDate?.let { item.regdate = it }
                recruit.scraped?.let { item.isScrap = it }
                recruit.logoUrl?.let {
                    // Icons from that asset path go to partUrl and any other logo to logoUrl.
                    if (it.startsWith("monimg/msa/assets/images/tellaniaZ/list-icons/")) item.partUrl = it else item.logoUrl = it
                }
                recruit.workingWeek?.let { item.workingWeek = it }
                marker.previewRecruit = item
            }
            fragment.viewModel.hotspotList.set(markers)
        }
        fragment.viewModel.isSearching = false
        return Unit
    }
}
