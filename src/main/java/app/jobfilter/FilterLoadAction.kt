/*
 * Builds the job-type tab data from GarviToRepository and opens the selection sheet as a
 * full-screen Compose overlay on the host's root view. It is reached through owner.callback.
 * host.coachMarkPending is both the guard against opening twice and the mark left set once a sheet
 * is being shown.
 */
package app.jobfilter

import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.garvito.CategoryOrder
import app.garvito.GarviToRepository
import app.garvito.IndustryOrder

class FilterLoadAction(
    private val owner: CoachMarkContext,
    private val isLoading: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Clears the caller's loading flag first, so it is reset even when the guards below return
        // early.
        isLoading.value = false

        // ✅ 이중 로딩 가드
        val cb = owner.callback ?: return
        val host = cb.owner
        if (host.coachMarkPending) return

        host.coachMarkPending = true

        val viewModel = host.viewModel

        // 대분류 카테고리
        val garviTo = GarviToRepository()
        val categoryList = garviTo.getEntries("JOB_INDUSTRY_CATEGORY") ?: emptyList()
        val industryList = garviTo.getEntries("JOB_INDUSTRY") ?: emptyList()

        // tabNames keeps every category that has a name, even one without a code. tabSubItems
        // below only gets entries for categories that have both.
        val sorted = categoryList.sortedWith(CategoryOrder())
        val tabNames = mutableListOf<String>()
        sorted.mapNotNull { it.name }.let { tabNames += it }

        // 하위 업종
        val tabSubItems = mutableMapOf<String, List<String>>()
        // For example, category "X" with children A and B in IndustryOrder yields tabSubItems["X"]
        // = ["X 전체", "A", "B"].
        sorted.forEach { depth ->
            val code = depth.code ?: return@forEach
            val name = depth.name ?: return@forEach
            val childIndustries = industryList
                .filter { item -> item.parentCode == code }
                .sortedWith(IndustryOrder())
                .mapNotNull { it.name }
                .toMutableList()
                .apply {
                    add(index = 0, element = "$name 전체")
                }
            tabSubItems[name] = childIndustries
        }

        // postValue hands the data to observers asynchronously, so it can arrive after the sheet
        // has started composing.
        viewModel.selectedNames.postValue(tabNames)
        viewModel.selectedSubItems.postValue(tabSubItems)

        val view = ComposeView(
            context = host.activity
        ).apply {
            // The composition is disposed when this view leaves the window. Detaching the overlay
            // therefore ends it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                JobTypeSheetHost(host = host, composeView = this@apply)
            }
        }

        // 부모 컨테이너에 오버레이로 붙이기
        host.rootViewProvider.invoke()?.addView(view, ViewGroup.LayoutParams(-1, -1))
    }
}
