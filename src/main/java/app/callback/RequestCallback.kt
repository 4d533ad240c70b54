/*
 * Each instance acts as a one-argument callback, and the type given at construction chooses the
 * branch and the casts of target and parameter. Type 0 builds a ChartData snapshot from an
 * adapter's layout cache and appends it to the given list. Type 1 and any type other than 0, 1 or
 * 2 handle request failures, by answering a completion lambda or by notifying a dialog fragment.
 * Type 2 copies search labels into a view model. Only type 0 returns a Boolean, which tells
 * whether a snapshot was added.
 */
package app.callback

import app.home.SubMainWebFragment
import app.search2.SearchUrl
import app.text.style.ChartData
import app.text.style.ChartPoint
import app.text.style.ChartSeries
import app.text.style.ParagraphGroup
import app.text.style.ParagraphGroupIntrinsics
import app.util.Logger2
import com.tellania.app.R
import com.tellania.app.ui.calvabex.CalvabexRegDialogFragment
import toast.ToastHelper

/**
 * API 요청 콜백 핸들러
 * 다양한 API 응답 및 결과 처리를 담당
 */
class RequestCallback(val target: Any, val type: Int) : Function1<Any?, Any?> {
    /**
     * If target or parameter has the wrong type for the chosen branch, the cast throws
     * ClassCastException.
     */
    override fun invoke(parameter: Any?): Any {
        return when (type) {
            0 -> {
                val node = target as AdLogsPagerAdapter
                val list = parameter as MutableList<ChartData>
                val layoutCache = node.layoutCache
                // 색상만 바꾼 스타일 복사본
                val style = i3.f2_2.e(
                    node.style,
                    node.color?.a()
                        ?: e2.n0_2.g, 0L, null, 0L, 0, 0L, 0x00fffffe
                )
                val layoutDirection = layoutCache.layoutDirection
                // A snapshot needs layoutDirection, density, paragraph and paragraphIntrinsics all
                // non-null; if any of them is null the result is null and the list stays
                // unchanged.
                val chartData = if (layoutDirection != null) {
                    val density = layoutCache.density
                    if (density != null) {
                        val text = ChartPoint(layoutCache.text)
                        if (layoutCache.paragraph != null && layoutCache.paragraphIntrinsics != null) {
                            // The constraints are prevConstraints with the bits of the fixed mask
                            // cleared, and the same value goes to both the series and the
                            // paragraph group.
                            val constraints = layoutCache.prevConstraints and 0x1fffffffcL.inv()
                            val placeholders = d10.i0_2.Z
                            val fontFamilyResolver = layoutCache.fontFamilyResolver
                            // The series and the intrinsics receive the same text, style,
                            // placeholders, density and font resolver, so both describe one
                            // layout, and layoutSize is passed on from the cache.
                            ChartData(
                                ChartSeries(
                                    text,
                                    style,
                                    placeholders,
                                    layoutCache.maxLines,
                                    layoutCache.softWrap,
                                    layoutCache.overflow,
                                    density,
                                    layoutDirection,
                                    fontFamilyResolver,
                                    constraints
                                ),
                                ParagraphGroup(
                                    ParagraphGroupIntrinsics(text, style, placeholders, density, fontFamilyResolver),
                                    constraints,
                                    layoutCache.maxLines,
                                    layoutCache.overflow
                                ),
                                layoutCache.layoutSize
                            )
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (chartData != null) {
                    list.add(chartData)
                }
                chartData != null
            }
            1 -> {
                val onComplete = target as (Boolean, String) -> Unit
                val throwable = parameter as Throwable
                Logger2.logErrorWithTag("인증번호 전송 오류", throwable)
                // The throwable is logged under a tag, and the caller receives false with a fixed
                // network error message instead of the exception text.
                onComplete(false, "네트워크 오류가 발생했습니다.")
                Unit
            }
            2 -> {
                val view = target as SubMainWebFragment
                val data = parameter as SearchUrl
                Logger2.printDebug("SearchUrl :: $data")
                view.subMainViewModel.primaryLabel = data.primaryLabel
                view.subMainViewModel.secondaryLabel = data.secondaryLabel
                // Both labels are set before updateLabelVisibility runs, so visibility is worked
                // out from the new pair.
                view.subMainViewModel.updateLabelVisibility()
                Unit
            }
            else -> {
                val fragment = target as CalvabexRegDialogFragment
                val throwable = parameter as Throwable
                // The request is marked finished before the toast, so it is marked even when the
                // fragment has no activity and the error_306 toast is skipped.
                fragment.regViewModel.setRequestFinished(true)
                fragment.activity?.let {
                    val emsg = it.getString(R.string.error_306)
                    ToastHelper.show(emsg, "text", it, emsg)
                }
                Unit
            }
        }
    }
}
