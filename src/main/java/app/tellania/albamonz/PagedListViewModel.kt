package app.tellania.albamonz

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel
import app.audience.SelectableItem
import com.tellania.app.R
import quaremex.InterestCorpItem
import quaremex.MarkerItem
import app.adapter.InterestCorpAdapter
import app.adapter.InterestDetailAdapter
import app.adapter.InterestPageAdapter
import quaremex.ConditionInfo
import java.util.ArrayList

/**
 * 관심기업 리스트 화면의 ViewModel.
 * 페이지네이션과 항목 선택 상태를 관리한다.
 */
class PagedListViewModel(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application, apiManager) {

    // 전체 기업 리스트 (20개씩 페이지로 나뉨)
    val items = MutableLiveData<ArrayList<InterestCorpItem>>(arrayListOf())
    // 현재 페이지 기업 리스트
    val pageItems = MutableLiveData<List<InterestCorpItem>>(arrayListOf())
    // 기업 데이터 존재 여부 (빈 화면 처리용)
    val hasItems = MutableLiveData<Boolean>(false)

    // 노출될 페이지 번호 목록 (최대 5개)
    val pageNumbers = MutableLiveData<ArrayList<SelectableItem>>(arrayListOf())
    // "다음 페이지" 존재 여부
    val hasNextPage = MutableLiveData<Boolean>(false)
    // "이전 페이지" 존재 여부
    val hasPrevPage = MutableLiveData<Boolean>(false)
    // 페이지 버튼 클릭 처리 Listener
    val pageAdapter: InterestPageAdapter = InterestPageAdapter(object :
        InterestPageAdapter.InterestPageClickListener {
        // The selected flag moves to the clicked page first, because updatePageItems reads the
        // selected entry.
        override fun onPageClick(pageItem: SelectableItem) {
            pageNumbers.value?.forEach {
                it.setSelected(it.getCode() == pageItem.getCode())
            }
            updatePageItems()
            currentPage.value = 2
        }
    })
    // 페이지가 2개 이상인지 여부
    val isPaginated = MutableLiveData<Boolean>(false)

    val nearbyItems = MutableLiveData<ArrayList<ConditionInfo>>(arrayListOf())
    val selectedUrl = MutableLiveData<String?>(null)
    val selectedMarker = MutableLiveData<InterestCorpItem?>(null)

    // 기업 아이템 클릭 처리 어댑터
    val markerAdapter = InterestCorpAdapter(object : InterestCorpAdapter.InterestCorpClickListener {
        override fun onCorpClick(markerItem: InterestCorpItem) {
            selectedUrl.value = markerItem.url
        }

        override fun onCorpDetailClick(markerItem: InterestCorpItem) {
            selectedMarker.value = markerItem
        }
    })
    val regionMarkerAdapter = InterestDetailAdapter(object : InterestDetailAdapter.InterestDetailClickListener {
        override fun onItemClick(markerItem: MarkerItem) {
            selectedUrl.value = markerItem.url
        }
    })

    val loading3 = MutableLiveData<Boolean>(false)
    val emptyState = MutableLiveData<Boolean>(false)
    val filterVisible = MutableLiveData<Boolean>(true)

    var pendingReset = false

    val regionMarkers = MutableLiveData<ArrayList<MarkerItem>>(arrayListOf())
    val selectedRegion = MutableLiveData<MarkerItem?>(MarkerItem(null))
    val currentPage = MutableLiveData(0)

    var locationReady = false

    val keyword = MutableLiveData<String>("")
    val sortOrder = MutableLiveData<String>("")
    val areaName = MutableLiveData<String>("")

    val isRefreshing = MutableLiveData<Boolean>(true)

    // 클릭 처리
    override fun onViewClicked(view: View) {
        when(view.id) {
            R.id.btnPageNext -> {
                // Jumps to the page after the last one shown. With pages 1 to 5 shown, this shows
                // 6 to 10 with 6 selected.
                goToPage(currentPageNumber() + 1)
                updatePageItems()
                currentPage.value = 2
            }

            R.id.btnDetailItem -> {
                selectedUrl.value = selectedRegion.value?.url
            }

            R.id.btnPagePrev -> {
                // Moves back five from the first page shown. With pages 6 to 10 shown, this goes
                // to 1 to 5.
                val prev = pageNumbers.value?.firstOrNull()?.getCode()?.toInt() ?: 1
                goToPage(prev - 5)
                updatePageItems()
                currentPage.value = 2
            }

            else -> {
                super.onViewClicked(view)
            }
        }
    }

    init {
        // 제목 초기화
        setTitle(appContext.getString(R.string.interest_corp_title))
    }

    // 상태 초기화
    fun resetState() {
        // Items and pagination are left unchanged here.
        selectedRegion.value = MarkerItem(null)
        regionMarkers.value = arrayListOf()
        loading3.value = false
        emptyState.value = false
        filterVisible.value = true
        pendingReset = false
    }

    // Shows the markers of a tapped region marker; a null list shows an empty region list.
    fun openRegionList(markers: ArrayList<MarkerItem>?) {
        selectedRegion.value = null
        regionMarkers.value = markers ?: arrayListOf()
        emptyState.value = markers.isNullOrEmpty()
    }

    // Shows the detail card of one tapped marker in place of the region list.
    fun openCorpDetail(marker: MarkerItem) {
        regionMarkers.value = arrayListOf()
        selectedRegion.value = marker
    }

    fun setLoading(loading: Boolean) {
        loading3.value = loading
    }

    fun setNearby(conditions: List<ConditionInfo>) {
        nearbyItems.value = ArrayList(conditions)
    }

    // A failed load ends the loading state and shows the empty state.
    fun setLoadFailed(failed: Boolean) {
        loading3.value = false
        emptyState.value = failed
    }

    // 표시된 페이지 번호 중 마지막 번호
    fun currentPageNumber() = pageNumbers.value?.lastOrNull()?.getCode()?.toInt() ?: 1

    fun setItems(items: ArrayList<InterestCorpItem>) {
        this.items.value = items
        hasItems.value = items.isNotEmpty()
        // New items always restart at page 1.
        goToPage(page = 1)
        updatePageItems()
    }

    fun updatePageItems() {
        // Pages are 1-based with 20 items each. Page 3 covers item indexes 40 to 59.
        val page = pageNumbers.value?.firstOrNull { it.isSelected }?.getCode()?.toInt() ?: 1 // 1부터 시작
        val from = (page - 1) * 20
        val to = from + 20
        pageItems.value =
            items.value.orEmpty().filterIndexed { index, _ -> index in from until to }
    }

    fun goToPage(page: Int) {
        // Number of pages rounded up, and never less than 1. 45 items give 3 pages, and 0 items
        // give 1.
        val total =
            items.value?.size?.let { size ->
                if (size == 0) 1 else (size / 20) + if (size % 20 == 0) 0 else 1
            } ?: 1

        val range = ArrayList<SelectableItem>()

        // Shows a window of up to 5 page numbers starting at page, cut off at total. Page 6 of 7
        // shows only 6 and 7.
        val rangeEnd = page + 4

        if (page <= rangeEnd) {
            for (i in page..rangeEnd) {
                if (i <= total) {
                    val code = i.toString()  // 페이지 번호를 코드로 할당
                    val text = i.toString()  // 텍스트로 페이지 번호 표시

                    val pageItem = SelectableItem(code, text)  // 페이지 네비게이션 아이템 생성
                    pageItem.setSelected(i == page)  // 현재 페이지 선택됨 표시
                    range.add(pageItem)
                }
            }
        }

        pageNumbers.value = range

        isPaginated.value = total > 1
        // Next exists only while the last shown number is below total. 45 items show 1 to 3, so
        // there is no next page.
        hasNextPage.value = currentPageNumber() < total
        // Previous exists only when the last shown number is above 5, so the first window never
        // offers it.
        hasPrevPage.value = if (currentPageNumber() <= 5) false else true
    }
}
