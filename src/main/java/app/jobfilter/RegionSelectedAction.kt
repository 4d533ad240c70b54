/*
 * Handles a confirmed region selection. It logs each pick, sends a click event, converts city and
 * district names to area codes, stores them in the home filter condition, and submits that
 * condition. The outcome is reported through AreaSheetCallback.
 */
package app.jobfilter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import analytics.GaClickEvent
import app.garvito.GarviToRepository
import filter.FilterHome
import app.menu.RegionInfo
import app.util.Logger2

class RegionSelectedAction(
    private val host: CoachMarkContext,
    private val sheetTitle: String,
    private val composeView: ComposeView,
    private val visibleState: MutableState<Boolean>
) : Function1<List<RegionInfo>, Unit> {
    override fun invoke(selectedRegions: List<RegionInfo>) {
        selectedRegions.forEach { region ->
            Logger2.d("선택된 지역: ${region.city} > ${region.district}")
        }
        // No click event is sent for an empty selection, but an empty area list is still written
        // and submitted.
        if (selectedRegions.isNotEmpty()) {
            GaClickEvent(
                category = "홈V2_MO",
                action = "지역설정",
                label = selectedRegions.joinToString("/") { "${it.city}-${it.district}" }
            ).sendClickEvent()
        }
        val viewModel = host.viewModel
        val callback = AreaSheetCallback(
            host = host,
            sheetTitle = sheetTitle,
            composeView = composeView,
            visibleState = visibleState
        )
        val campaignRepository = viewModel.campaignRepository
        val localCache = GarviToRepository()
        val cities = localCache.getKoreanCities()
        // 선택된 시/도, 구/군 이름을 지역 코드 조건으로 변환
        val areas = ArrayList<FilterHome.FilterArea>()
        for (region in selectedRegions) {
            // Cities are matched by the same label rule used for tab names: the first search
            // keyword, else cityName. A region whose city matches none is skipped entirely.
            val city = cities.firstOrNull { area ->
                (area.attributes?.firstOrNull()?.detail?.searchKeywords?.firstOrNull() ?: area.cityName) == region.city
            } ?: continue
            val cityCode = city.areaCodes?.firstOrNull()?.code
            // A city without a code is looked up with an empty code. If no county name equals the
            // district, countyCode is null.
            val county = localCache.getCountiesByCode(city.code ?: "")
                .firstOrNull { it.countyName == region.district }
            val countyCode = county?.areaCodes?.firstOrNull()?.code
            // Either code may be null, so an entry can carry only the city code, or neither code.
            areas.add(FilterHome.FilterArea(cityCode, countyCode))
        }
        // When the condition is null, the filter is submitted without changing the areas.
        campaignRepository.filterHome.condition?.commonCondition?.areas = areas
        // Success and error are both forwarded to the callback built above.
        campaignRepository.submitFilterHome(
            onSuccess = {
                callback.onSuccess()
            },
            onError = { error ->
                callback.onError(error)
            }
        )
    }

}
