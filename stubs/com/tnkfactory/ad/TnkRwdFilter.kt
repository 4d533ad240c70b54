// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the category and
// filter chosen on the offer list. Choosing a category selects its first filter; choosing a filter
// keeps the category.
package com.tnkfactory.ad

import androidx.lifecycle.MutableLiveData

class TnkRwdFilter {
    class FilterVo(val filterId: Int, val filterName: String)

    class CategoryVo(val catId: Int, val catName: String, val filterList: List<FilterVo>?)

    class FilterUiModel(val selectedCategory: CategoryVo, val selectedFilterId: Int) {
        val selectedCategoryId: Int
            get() = selectedCategory.catId
    }

    val categorySet = LinkedHashSet<CategoryVo>()
    val filterUiModel = MutableLiveData<FilterUiModel?>(null)

    fun changeCategory(category: CategoryVo) {
        filterUiModel.value = FilterUiModel(category, category.filterList?.firstOrNull()?.filterId ?: 0)
    }

    fun changeFilter(filter: FilterVo) {
        filterUiModel.value?.let { filterUiModel.value = FilterUiModel(it.selectedCategory, filter.filterId) }
    }
}
