/*
 * Bottom sheet for choosing among the user's parts. The arguments carry the parts as JSON plus the
 * active count; both are stored in the view model, and the parts are published to myPartsLiveData
 * for the list. The three buttons cancel, reset or confirm, and reset and confirm hand a list to
 * selectListener.onPartsSelected. Each of the three buttons dismisses the sheet.
 */
package app.interest

import android.os.Bundle
import android.view.View
import app.ui.base.BaseBindingBottomSheetDialogFragment
import app.ui.callback.WebViewToolbarViewModel
import com.tellania.app.R
import com.google.gson.Gson
import app.ui.binding.RecyclerLayoutBinding
import app.util.Logger2
import quaremex.PartData
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.tellania.albamonz.MyPartListTypeToken
import app.tellania.albamonz.TellaniaZMyPartViewModel as MyPartViewModel

class PartListDialog : BaseBindingBottomSheetDialogFragment() {

    companion object {
        val TAG: String = PartListDialog::class.java.simpleName
    }

    var selectListener: PartSelectListener? = null

    interface PartSelectListener {
        fun onPartsSelected(partList: List<PartData>)
    }

    private val partViewModel by viewModel<MyPartViewModel>()

    override fun getLayoutResId(): Int = R.layout.fragment_albamonz_part

    override val binding: RecyclerLayoutBinding
        get() = super.binding as RecyclerLayoutBinding

    override fun getViewModel(): WebViewToolbarViewModel {
        return partViewModel
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        arguments?.let {
            val myPartsJson = it.getString("param")
            val gson = Gson()
            // Parses with MyPartListTypeToken so that Gson builds a list of PartData; a missing
            // param yields null, which is stored as an empty list.
            val myPartList = gson.fromJson<MutableList<PartData>?>(myPartsJson, MyPartListTypeToken().type)

            partViewModel.myParts = myPartList ?: emptyList()
            // A missing param2 reads as 0.
            partViewModel.selectedCount = it.getInt("param2")

            Logger2.printDebug("partList :: ${partViewModel.myParts}")
            Logger2.printDebug("partActiveCount :: ${partViewModel.selectedCount}")

            partViewModel.myPartsLiveData.value = partViewModel.myParts
        }
    }

    override fun onViewClicked(view: View) {
        if (view.id == binding.middleLayout.id) { // 취소
            dismiss()
        } else if (view.id == binding.tabLayout.id) { // 초기화
            // Without a listener, reset only dismisses the sheet.
            selectListener?.let { listener ->
                val partList = partViewModel.myParts.toMutableList()
                for (part in partList) {
                    part.active = false
                }
                listener.onPartsSelected(partList)
            }
            dismiss()
        } else if (view.id == binding.topLayout.id) { // 확인
            selectListener?.let { listener ->
                var partList = partViewModel.myPartsLiveData.value
                if (partList == null) {
                    val resetList = partViewModel.myParts.toMutableList()
                    for (part in resetList) {
                        part.active = false
                    }
                    partList = resetList
                }
                listener.onPartsSelected(partList)
            }
            dismiss()
        }
    }
}
