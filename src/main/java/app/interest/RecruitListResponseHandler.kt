/*
 * Handles one page of recruit search results for the list dialog. The response body is mapped into
 * pin detail items, the item matching readRecruitNo is flagged as read, and the page is appended
 * to the view model's gnoListLiveData. After that, an empty page dismisses the dialog with a
 * toast, the list height may be adjusted, and the page index may advance. A failed response only
 * dismisses the dialog.
 */
package app.interest

import android.util.DisplayMetrics
import android.view.ViewGroup

import quaremex.QuareMexPinDetailItem
import quaremex.ItemListHolder
import recruit.AdSlotBase as ResponseSearchMapRecruits

import app.ui.binding.ListFragmentBinding

import com.tellania.app.R

import app.ui.capture.ToastUtil

import retrofit2.Response

class RecruitListResponseHandler(outer: MapRecruitListDialog2, id: Int) :
    Function1<Response<ResponseSearchMapRecruits>, Unit> {
    val dialog: MapRecruitListDialog2
    val readRecruitNo: Int

    init {
        this.dialog = outer
        this.readRecruitNo = id
    }

    override fun invoke(response: Response<ResponseSearchMapRecruits>) {
        // The loading flags are cleared before the success check, so they are reset on failed
        // responses too.
        dialog.getRecruitViewModel().loading.value = false
        dialog.loadingPage = false
        if (response.isSuccessful) {
            val body = response.body()
            val collection = body?.collection?.filterNotNull() ?: emptyList()
            val holder = ItemListHolder(0)
            val list = ArrayList<QuareMexPinDetailItem>()
            for (i in collection.indices) {
                // Each source field is copied only when it is non-null, so an item keeps its
                // default for any missing value. Null entries were already dropped by
                // filterNotNull.
                val item = QuareMexPinDetailItem()
                collection[i].recruitNo?.let { item.giNo = it.toInt() }
                collection[i].companyName?.let { item.companyName = it }
                collection[i].recruitTitle?.let { item.subject = it }
                collection[i].payType?.description?.let { item.payType = it }
                collection[i].pay?.let { item.pay = it }
                collection[i].workplaceArea?.let { item.area = it }
                collection[i].workingPeriod?.let { item.dterm = it }
                collection[i].workingTime?.let { item.dtime = it }
                collection[i].postedDate?.let { item.regdate = it }
                collection[i].scraped?.let { item.isScrap = it }
                val logo = collection[i].logoUrl
                if (logo != null) {
                    // bundled list icons are kept apart from company logos
                    if (logo.startsWith("monimg/msa/assets/images/tellaniaZ/list-icons/")) {
                        item.partUrl = logo
                    } else {
                        item.logoUrl = logo
                    }
                }
                collection[i].workingWeek?.let { item.workingWeek = it }
                collection[i].paidService?.useZService?.let { item.useTellaniaZ = it }
                list.add(item)
            }
            holder.items = list
            val sourceList = holder.items
            // A readRecruitNo of -1 turns marking off. Otherwise only the first item whose giNo
            // matches gets isRead.
            if (!sourceList.isNullOrEmpty() && readRecruitNo != -1) {
                for (it in sourceList) {
                    if (it.giNo == readRecruitNo) {
                        it.isRead = true
                        break
                    }
                }
            }
            val recruitList = holder.items
            val field = dialog.getRecruitViewModel().gnoListLiveData
            val current = field.value
            // A null or empty current list is replaced by this page. A non-empty one is extended
            // in place and set again, so the same list object is published again.
            if (current != null) {
                if (current.isEmpty()) {
                    field.setValue(recruitList)
                } else {
                    current.addAll(recruitList)
                    field.setValue(current)
                }
            } else {
                field.setValue(recruitList)
            }
            // An empty page dismisses the dialog. If the dialog still has an activity, the
            // closed-recruit toast is also shown.
            if (sourceList.isNullOrEmpty()) {
                dialog.dismiss()
                val ctx = dialog.activity
                if (ctx != null) {
                    val msg = dialog.getString(R.string.toast_closed_recruit)
                    ToastUtil.show(msg, "text", ctx, msg)
                }
            }
            // The height changes only when this page's item count differs from
            // dialog.recruitCount. When the counts are equal, the current layout height stays.
            if (holder.items.size != dialog.recruitCount) {
                val binding = dialog.binding as ListFragmentBinding
                val layoutParams = binding.recyclerView.layoutParams
                // More than two items get a fixed height scaled by density: at 480 dpi, 480 / 160
                // * 351 = 1053 px. Two or fewer items make the list wrap its content.
                layoutParams.height = if (holder.items.size > 2) {
                    val context = binding.recyclerView.context
                    try {
                        context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 351
                    } catch (e: Exception) {
                        0f
                    }.toInt()
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            if (dialog.recruitCount > 50) {
                dialog.pageIndex += 50
            }
        } else {
            dialog.dismiss()
        }
    }
}
