/*
 * Merges recruit details from a search response into the previews of map markers, then publishes
 * the markers. Each marker is matched to collection items by its first recruit number, and
 * matching items are copied field by field into a fresh preview. The updated marker list goes out
 * both as a one-shot draw event and as the current list, and the map loading flag is cleared on
 * every path.
 */
package app.tellania.albamonz

import quaremex.QuareMexPinDetailItem
import quaremex.ResponseQuareMexSearch
import quaremex.ResponseSearchMapRecruits
import app.util.ConsumableEvent
import retrofit2.Response

class TellaniaZResponseHandler(val viewModel: TellaniaZViewModel, val markers: ResponseQuareMexSearch) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val response = value as Response<ResponseSearchMapRecruits>
        // An unsuccessful response or a null body skips merging and publishing; only the loading
        // flag is reset.
        if (response.isSuccessful) {
            response.body()?.let { body ->
                val collectionItems = body.collection ?: emptyList()
                val markerItems = markers.markerItems
                // Every marker is compared with every item, so 3 markers and 4 items make 12
                // comparisons; j is reset after each marker.
                var i = 0
                var j = 0
                // Copies the details of the recruit a marker points to into its preview.
                while (markerItems != null && i < markerItems.size) {
                    while (j < collectionItems.size) {
                        // Markers with an empty recruit list never match. Only a marker's first
                        // recruit is compared, so its other recruits never get a preview.
                        if (markerItems[i].recruitList.isNotEmpty() && markerItems[i].recruitList[0] == collectionItems[j].recruitNo) {
                            // Only non-null fields are copied, so absent ones keep the defaults of
                            // a fresh QuareMexPinDetailItem.
                            val collection = QuareMexPinDetailItem()
                            collectionItems[j].recruitNo?.let { recruitNo -> collection.giNo = recruitNo }
                            collectionItems[j].companyName?.let { companyName -> collection.companyName = companyName }
                            collectionItems[j].recruitTitle?.let { recruitTitle -> collection.subject = recruitTitle }
                            collectionItems[j].payType?.description?.let { description -> collection.payType = description }
                            collectionItems[j].pay?.let { pay -> collection.pay = pay }
                            collectionItems[j].workplaceArea?.let { workplaceArea -> collection.area = workplaceArea }
                            collectionItems[j].workingPeriod?.let { workingPeriod -> collection.dterm = workingPeriod }
                            collectionItems[j].workingTime?.let { workingTime -> collection.dtime = workingTime }
                            collectionItems[j].postedDate?.let { postedDate -> collection.regdate = postedDate }
                            collectionItems[j].scraped?.let { scraped -> collection.isScrap = scraped }
                            collectionItems[j].logoUrl?.let { logoUrl ->
                                // Bundled list icons go to partUrl, everything else is a logo.
                                if (logoUrl.startsWith("monimg/msa/assets/images/tellaniaZ/list-icons/")) {
                                    collection.partUrl = logoUrl
                                } else {
                                    collection.logoUrl = logoUrl
                                }
                            }
                            collectionItems[j].workingWeek?.let { workingWeek -> collection.workingWeek = workingWeek }
                            collectionItems[j].paidService?.let { paidService ->
                                paidService.useTellaniaZ?.let { useTellaniaZ -> collection.useTellaniaZ = useTellaniaZ }
                            }
                            // If several items share the recruit number, each match overwrites the
                            // preview, so the last one wins.
                            markerItems[i].previewRecruit = collection
                        }
                        j++
                    }
                    i++
                    j = 0
                }
                markers.markerItems?.let { markerList ->
                    viewModel.mapActionLive.j(ConsumableEvent(TellaniaZViewModel.MapAction.DrawMarker().apply {
                        markers = markerList
                    }))
                    viewModel.markerListLive.j(markerList)
                }
            }
        }
        // Reset whether or not the response succeeded.
        viewModel.isLoadingMap = false
    }
}
