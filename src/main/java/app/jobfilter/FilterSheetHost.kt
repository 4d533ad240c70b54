/*
 * Composes the region selection sheet inside a given ComposeView, fed by the view model's tabNames
 * and tabSubItems LiveData. Saved areas from the filterHome common condition are resolved once
 * into RegionInfo display pairs. These are pushed as the initial selection as soon as tabs exist.
 * The visibility state is shared with the dismiss and apply actions, which also receive the owner
 * and ComposeView, and the owner is notified once when the sheet enters composition.
 */
package app.jobfilter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.garvito.GarviToRepository
import app.velvefen.CategorySelectionSheet
import app.menu.RegionInfo
import app.ui.compose2.AppTheme

class FilterSheetHost(
    private val owner: CoachMarkContext,
    private val composeView: ComposeView,
    private val title: String,
) {
    @Composable
    operator fun invoke() = AppTheme {
        // The sheet starts visible. Only SheetDismissAction and RegionSelectedAction are given
        // this state.
        val showBottomSheet = remember { mutableStateOf(true) }
        
        //TAB
        val tabNames by owner.viewModel.tabNames.observeAsState(emptyList())
        val tabSubItems by owner.viewModel.tabSubItems.observeAsState(emptyMap())

        val checkedNames = remember { mutableStateOf(emptyList<RegionInfo>()) }

        // 개인 광역/시군구 정보
        val praBlngList = remember {
            // This remember has no keys, so saved areas are read only on first composition, and
            // later condition changes are not picked up while the sheet lives. A missing condition
            // yields an empty list.
            val areas = owner.viewModel.campaignRepository.filterHome.condition?.commonCondition?.areas ?: return@remember emptyList()

            val garviToRepository = GarviToRepository()
            // 모든 광역시도 가져오기
            val koreanCities = garviToRepository.getKoreanCities()

            // An area whose city can't be matched, or that has neither a search keyword nor a
            // cityName, is dropped. For example, an area with no countyCode becomes
            // RegionInfo(city = "N", district = "N 전체"). A countyCode that matches no county gives
            // the same whole-city district.
            areas.mapNotNull { area ->
                // 광역시도 찾기 (cityCode로 매칭)
                val city = koreanCities.find { item ->
                    item.areaCodes?.firstOrNull()?.code == area.cityCode
                }

                // 광역시도 표시명 가져오기
                val cityDisplayName = city?.attributes
                    ?.firstOrNull()
                    ?.detail
                    ?.searchKeywords
                    ?.firstOrNull() ?: city?.cityName ?: return@mapNotNull null

                // 시군구 표시명 가져오기 (countyCode가 있으면 조회)
                val countyDisplayName = if (area.countyCode != null) {
                    val counties = garviToRepository.getCountiesByCode(city?.code ?: "")
                    val county = counties.find { item ->
                        item.areaCodes?.firstOrNull()?.code == area.countyCode
                    }
                    county?.countyName
                } else {
                    null
                }

                // RegionInfo 생성
                RegionInfo(
                    city = cityDisplayName,
                    district = countyDisplayName ?: "$cityDisplayName 전체"
                )
            }
        }

        // 저장된 조건을 선택 상태로 반영
        LaunchedEffect(praBlngList, tabNames) {
            // Waits for tabs so the saved selection isn't applied to an empty sheet. The effect
            // reruns whenever tabNames changes.
            if (tabNames.isNotEmpty()) {
                // Items are checked as saved, a whole city X with the label "X 전체".
                checkedNames.value = praBlngList
            }
        }

        LaunchedEffect(Unit) {
            // Runs once each time the sheet enters composition, not on recompositions.
            owner.onSheetShown()
        }

        if (showBottomSheet.value) {
            CategorySelectionSheet(
                categories = tabNames,
                subCategoriesMap = tabSubItems,
                onDismiss = remember(owner, composeView) {
                    SheetDismissAction(
                        owner = owner,
                        composeView = composeView,
                        showBottomSheet = showBottomSheet
                    )
                },
                onApply = remember(owner, title, composeView) {
                    RegionSelectedAction(
                        host = owner,
                        sheetTitle = title,
                        composeView = composeView,
                        visibleState = showBottomSheet
                    )
                },
                initialSelected = checkedNames.value,
            )
        }
    }
}
