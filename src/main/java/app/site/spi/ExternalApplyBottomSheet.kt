package app.site.spi

import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tellania.app.R

/**
 * The external-apply sheet: a bottom sheet over fragment_external_apply_bottom_sheet whose view
 * model keeps the query the apply page reports. Its parent fragment or activity learns of a
 * finished application through [DismissListener].
 */
class ExternalApplyBottomSheet : BottomSheetDialogFragment() {

    interface DismissListener {
        fun onApplicationComplete()
    }

    class ExternalApplyViewModel : ViewModel() {
        private val queryMutable = MutableLiveData<String>()

        fun getQueryMutable(): MutableLiveData<String> = queryMutable
    }

    private val sheetViewModel: ExternalApplyViewModel by viewModels()

    fun getViewModel(): ExternalApplyViewModel = sheetViewModel

    /**
     * The opener learns that the sheet closed; a finished application was reported before
     * (RESULT_COMPLETED), so here it stays unknown (completed_is_null).
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isAdded) {
            setFragmentResult(RESULT_CLOSED, bundleOf("completed_is_null" to true))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_external_apply_bottom_sheet, container, false)

    companion object {
        const val RESULT_COMPLETED = "external_apply_completed"
        const val RESULT_CLOSED = "external_apply_closed"
    }
}
