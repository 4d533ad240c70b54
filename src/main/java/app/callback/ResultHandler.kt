/*
 * Callback object whose type, fixed at construction, chooses how target and parameter are cast and
 * handled. Type 0 turns a text node's current layout result into a ChartData with a restyled input
 * and appends it to a list. Type 1 reports a verification error to a completion lambda. Type 2
 * applies a favourites menu response to a FavMenuView. Any other type chooses the home background
 * from a modal visibility flag. Only type 0 returns a Boolean, true when an entry was added.
 */
package app.callback

import app.menu.FavoriteMenuData
import app.search2.ShowHideWebViewModal
import app.text.style.ChartData
import app.text.style.ChartSeries
import app.util.Logger2
import com.tellania.app.R
import com.tellania.app.ui.main.custom_view.FavMenuView
import retrofit2.Response
import home.HomeViewModel

/**
 * 단순 콜백 핸들러
 * type 값에 따라 레이아웃 결과 전달, 오류 처리, 로깅 등을 담당
 */
class ResultHandler(val target: Any, val type: Int) : Function1<Any?, Any?> {
    override fun invoke(parameter: Any?): Any {
        return when (type) {
            0 -> {
                val node = target as TextAnnotatedStringNode
                val annotatedStrings = parameter as MutableList<ChartData>
                val linkInfo = node.U1().layoutResult
                // If U1() has no layoutResult, nothing is added and the branch returns false.
                val result = if (linkInfo != null) {
                    val annotatedString = linkInfo.layoutInput
                    // 색상만 바꾼 스타일로 레이아웃 입력을 다시 구성
                    val chartSeries = ChartSeries(
                        annotatedString.text,
                        i3.f2_2.e(
                            node.o0,
                            node.y0?.a()
                                ?: e2.n0_2.g, 0L, null, 0L, 0, 0L, 0x00fffffe
                        ),
                        annotatedString.placeholders,
                        annotatedString.maxLines,
                        annotatedString.softWrap,
                        annotatedString.overflow,
                        annotatedString.density,
                        annotatedString.layoutDirection,
                        annotatedString.fontFamilyResolver,
                        annotatedString.constraints
                    )
                    // Only the input is rebuilt: multiParagraph and size come from the existing
                    // result, and every input field except the style is passed on unchanged.
                    val chartData = ChartData(
                        chartSeries,
                        linkInfo.multiParagraph, linkInfo.size
                    )
                    annotatedStrings.add(chartData)
                    chartData
                } else {
                    null
                }
                result != null
            }
            1 -> {
                val onComplete = target as (Boolean, String) -> Unit
                val throwable = parameter as Throwable
                Logger2.logErrorWithTag("인증번호 확인 오류", throwable)
                // Follows the same pattern as the send-error branch of RequestCallback: it logs
                // under a tag, then completes with false and a fixed network message.
                onComplete(false, "네트워크 오류가 발생했습니다.")
                Unit
            }
            2 -> {
                val view = target as FavMenuView
                val response = parameter as Response<FavoriteMenuData>
                // A failed HTTP status resets the view and reports the items cleared without
                // calling onEditFinished; a successful status always reaches onEditFinished,
                // whether parsing succeeds or throws.
                if (response.isSuccessful) {
                    try {
                        // The image root is read first because the three item lists and the menu
                        // are all derived from it. A null body makes each field null instead of
                        // throwing.
                        val imageRoot = response.body()?.getImageRoot()
                        view.favItemsAll = response.body()?.getDefaultItems0(imageRoot)
                        view.favItemsFirstType = response.body()?.getDefaultItems1(imageRoot)
                        view.favItemsSecondType = response.body()?.getDefaultItems2(imageRoot)
                        view.setFavItems(response.body()?.getFavoriteMenu(imageRoot))
                        view.favItemClickListener?.onFavItemsCleared()
                    } catch (e: Exception) {
                        // An exception from any body getter or from setFavItems falls back to the
                        // same reset and cleared notification used for a failed status.
                        view.resetView()
                        view.favItemClickListener?.onFavItemsCleared()
                    }
                    view.favItemClickListener?.onEditFinished()
                } else {
                    view.resetView()
                    view.favItemClickListener?.onFavItemsCleared()
                }
                Unit
            }
            else -> {
                val view = target as HomeViewModel
                val search = parameter as ShowHideWebViewModal
                // shouldShow true writes the dimmed drawable into backgroundRes.value, and false
                // writes the normal one.
                if (search.shouldShow) {
                    view.backgroundRes.value = R.drawable.bg_smart_alba_b_dim
                } else {
                    view.backgroundRes.value = R.drawable.bg_smart_alba_b
                }
                Unit
            }
        }
    }
}
