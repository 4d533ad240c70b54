/*
 * Acts as a one-argument callback whose behaviour depends on type. Type 0 applies an autocomplete
 * keyword response to a SearchHomeViewModel. Any other type stores an x position, computed from
 * Compose layout coordinates, in a MutableState. owner and argument are cast to what each branch
 * expects, so pairing them with the wrong type throws ClassCastException. The result is always
 * Unit.
 */
package app.code.viewmodel

import androidx.compose.runtime.MutableState
import retrofit2.Response
import search.keyword.AdvancedKeyword
import search.keyword.ResponseAutoKeywordMsa
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

class ResponseCallback(
    @JvmField val type: Int,
    @JvmField val owner: Any?,
    @JvmField val argument: Any?
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (type) {
            0 -> {
                val viewModel = owner as SearchHomeViewModel
                val keyword = argument as String
                val response = arg as Response<ResponseAutoKeywordMsa>?

                if (response!!.isSuccessful) {
                    val currentKeyword = viewModel.currentKeyword
                    val noResultVisible = viewModel.noResultVisible
                    val loadingVisible = viewModel.loadingVisible
                    val current = currentKeyword.get()
                    if (current != null) {
                        // An empty current keyword hides both indicators and ignores the response
                        // body.
                        if (current.length == 0) {
                            loadingVisible.set(false)
                            noResultVisible.set(false)
                        } else {
                            val data = response.body()
                            if (data != null) {
                                val list: ArrayList<AdvancedKeyword>? = data.item
                                if (list != null) {
                                    for (item in list) {
                                        // Each result records the keyword of the request, with
                                        // surrounding whitespace trimmed.
                                        item.searchKeyword = keyword.trim()
                                    }

                                    viewModel.recentItemsLiveData.set(list)
                                    viewModel.selectedTabIndex.value = 0
                                    // loadingVisible ends up true either way, and only
                                    // noResultVisible reflects whether the list is empty.
                                    if (list.isEmpty()) {
                                        loadingVisible.set(true)
                                        noResultVisible.set(true)
                                    } else {
                                        loadingVisible.set(true)
                                        noResultVisible.set(false)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                val coordinatesState = owner as MutableState<*>
                val positionState = argument as MutableState<Float>
                val boxCoords = arg as LayoutCoordinates
                // Nothing is stored until the reference coordinates have been captured in the
                // owner state.
                val coordinates = coordinatesState.value as LayoutCoordinates?
                if (coordinates != null) {
                    // boxCoords 너비의 중앙 상단 지점을 변환한 x 좌표 저장
                    val width = boxCoords.size.width
                    // For example, a box 120 pixels wide gives the point (60, 0), and that point's
                    // x in the reference coordinates is stored.
                    val offset = Offset(width / 2.0f, 0.0f)
                    positionState.value = coordinates.localPositionOf(boxCoords, offset).x
                }
            }
        }

        return Unit
    }
}
