/*
 * Callback whose behaviour is chosen by mode at construction: mode 0 cancels the notification for
 * the selected id, and mode 1 turns a search response into QuareMexPinDetailItem rows for a
 * MapRecruitListDialog. The public constructors fix the mode, so target is a Context in mode 0 and
 * the dialog in mode 1, and invoke casts it to match. In mode 1 the rows are merged into the
 * dialog's view-model list. The list height is then sized from the row count, and the page index
 * may advance.
 */
package app.calvabex.messaging

import quaremex.QuareMexPinDetailItem
import quaremex.ItemListHolder
import recruit.AdSlotBase as ResponseSearchMapRecruits
import android.content.Context
import android.view.ViewGroup
import api.model.ApiErrorResponse2
import app.interest.MapRecruitListDialog
import app.ui.binding.ListContainerBinding
import com.tellania.app.R
import com.tellania.app.ui.calvabex.receiver.CalvabexFcmBroadcastReceiver
import app.ui.capture.ToastUtil
import retrofit2.Response

/**
 * mode 0: CalvabexFcmBroadcastReceiver 에서 쓰이는 알림 취소 콜백
 * mode 1: MapRecruitListDialog 에서 쓰이는 공고 목록 응답 처리 콜백
 */
class RecruitListHandler private constructor(
        val mode: Int,
        val target: Any,
        val selectedId: Int
) : (Any?) -> Unit {
    /**
     * Mode 0: the context is stored as target, and selectedGiNo as the id of the notification to
     * cancel.
     */
    constructor(receiver: CalvabexFcmBroadcastReceiver, context: Context, selectedGiNo: Int)
            : this(0, context, selectedGiNo)

    /**
     * Mode 1: the dialog is the target, and selectedGiNo is the posting to mark as read, with -1
     * meaning none.
     */
    constructor(fragment: MapRecruitListDialog, selectedGiNo: Int)
            : this(1, fragment, selectedGiNo)

    /**
     * The value must match the mode: an ApiErrorResponse2 for mode 0 and a Retrofit Response for
     * mode 1. A mismatched type makes the cast throw, and any other mode does nothing.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // 알림 취소
                value as ApiErrorResponse2
                CalvabexFcmBroadcastReceiver.cancelNotification(target as Context, selectedId)
            }

            1 -> {
                // 공고 목록 응답 처리
                target as MapRecruitListDialog
                // The body is read before the success check, so res may be null. In that case the
                // loop below sees an empty collection.
                val res: ResponseSearchMapRecruits? = (value as Response<ResponseSearchMapRecruits>).body()
                target.mapViewModel.setLoading(true)
                target.isScrollLoaded = false

                // On an unsuccessful response nothing runs past the loading flags, so the list,
                // height and page index stay as they were.
                if ((value as Response<ResponseSearchMapRecruits>).isSuccessful()) {
                    val itemListHolder = ItemListHolder(0)
                    val items = ArrayList<QuareMexPinDetailItem>()
                    // Null entries are dropped, and a null body or collection gives an empty list.
                    val collection = res?.collection?.filterNotNull() ?: emptyList()
                    for (i in collection.indices) {
                        val item = QuareMexPinDetailItem()

                        // A null source field leaves the QuareMexPinDetailItem default in place.
                        collection[i].recruitNo?.let {
                            item.giNo = it.toInt()
                        }
                        collection[i].companyName?.let {
                            item.companyName = it
                        }
                        collection[i].recruitTitle?.let {
                            item.subject = it
                        }
                        collection[i].payType?.description?.let {
                            item.payType = it
                        }
                        collection[i].pay?.let {
                            item.pay = it
                        }
                        collection[i].workplaceArea?.let {
                            item.area = it
                        }
                        collection[i].workingPeriod?.let {
                            item.dterm = it
                        }
                        collection[i].workingTime?.let {
                            item.dtime = it
                        }
                        collection[i].postedDate?.let {
                            item.regdate = it
                        }
                        collection[i].scraped?.let {
                            item.isScrap = it
                        }
                        items.add(item)
                    }

                    itemListHolder.items = items
                    // Only the first row whose giNo equals selectedId is marked read, and a
                    // selectedId of -1 skips the search.
                    if (!itemListHolder.items.isNullOrEmpty() && selectedId != -1) {
                        for (item in itemListHolder.items!!) {
                            // 선택된 공고를 읽음으로 표시
                            if (item.giNo == selectedId) {
                                item.isRead = true
                                break
                            }
                        }
                    }

                    target.mapViewModel.let { viewModel ->
                        itemListHolder.items?.let { items ->
                            val observable = viewModel.items
                            val currentList = observable.get()

                            // A null or empty current list is replaced by the new rows. Otherwise
                            // the rows are appended in place to the existing list, which is then
                            // set back, so successive responses accumulate.
                            currentList?.let {
                                if (currentList.isNullOrEmpty()) {
                                    observable.set(items)
                                } else {
                                    currentList.addAll(items)
                                    observable.set(currentList)
                                }
                            } ?: run { observable.set(items) }
                        }
                    }

                    // An empty result dismisses the dialog, and the closed-posting toast is shown
                    // only while an activity is still attached. The height and page steps below
                    // still run afterwards.
                    if (itemListHolder.items.isNullOrEmpty()) {
                        // 종료된 공고인 경우 -> ui 종료
                        target.dismiss()
                        val ctx = target.activity
                        if (ctx != null) {
                            val resultMessage = target.getString(R.string.toast_closed_recruit)
                            ToastUtil.show(
                                    resultMessage, "text",
                                    ctx, resultMessage
                            )
                        }
                    }

                    // The height changes only when the row count differs from ginoCount: up to 2
                    // rows wrap their content, and more rows get a fixed height.
                    if (itemListHolder.items.size != target.ginoCount) {
                        val layoutParams = (target.binding as ListContainerBinding).list.layoutParams
                        var height = ViewGroup.LayoutParams.WRAP_CONTENT
                        if (itemListHolder.items.size > 2) {
                            val context = (target.binding as ListContainerBinding).list.getContext()
                            // 351dp 를 px 로 변환
                            var pixelHeight = 0.0f
                            try {
                                // The dp to px conversion is densityDpi / 160 × 351, so 480 dpi
                                // gives 3 × 351 = 1053 px. If reading the metrics throws,
                                // pixelHeight stays 0 and the list height becomes 0.
                                pixelHeight = context.resources.displayMetrics.densityDpi.toFloat() / 160 * 351
                            } catch (e: Exception) {
                            }

                            height = pixelHeight.toInt()
                        }
                        layoutParams.height = height
                    }

                    // When ginoCount exceeds 50, the page index moves forward by 50. For example,
                    // with ginoCount 120 and pageIndex 0, it becomes 50.
                    if (target.ginoCount > 50) {
                        target.pageIndex += 50
                    }
                }
            }
        }
    }
}
