/*
 * Bottom-sheet dialog for choosing a pay condition, with its state kept in the view model.
 * initView reads the pay code list and the current selection from JSON arguments into the view
 * model and builds the picker's labels. onViewClicked then dismisses, reports an empty or the
 * stored condition to listener, or opens a single-choice picker over those labels. Results reach
 * the host only if it sets listener before the user clicks.
 */
package app.interest

import quaremex.SearchConditionData.Condition.ExtensionCondition.TellaniaZ.PayCondition
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.adapter.PayTypeAdapter
import app.tellania.albamonz.PayTypeListTypeToken
import app.tellania.albamonz.PayTypeViewModel
import app.tellania.albamonz.SelectedPayTypeTypeToken
import app.ui.base.BaseBindingBottomSheetDialogFragment
import app.ui.binding.PlayerControlsBinding
import app.util.Logger2
import app.ui.callback.WebViewToolbarViewModel
import quaremex.PayCode
import com.tellania.app.R
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import org.koin.androidx.viewmodel.ext.android.viewModel

class TellaniaPayFragment : BaseBindingBottomSheetDialogFragment() {

    /**
     * While this is null, the confirm and reset clicks only dismiss the sheet.
     */
    var listener: PayTypeSelectListener? = null

    interface PayTypeSelectListener {
        fun onPayTypeSelected(item: PayCondition)
    }

    val viewModel: PayTypeViewModel by viewModel()
    override fun getLayoutResId() = R.layout.fragment_albamonz_pay
    override fun getViewModel(): WebViewToolbarViewModel = viewModel

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // PayType
        arguments?.let {
            // Gson gives null for a missing "param" string, so the list then falls back to empty.
            viewModel.payTypes = Gson().fromJson<List<PayCode>>(
                it.getString("param"),
                PayTypeListTypeToken().type
            ) ?: listOf()
            viewModel.selectedPayType = Gson().fromJson<PayCondition>(
                it.getString("param2"),
                SelectedPayTypeTypeToken().type
            ) ?: PayCondition(null)

            Logger2.printDebug("payCodeList :: ${viewModel.payTypes}")
            Logger2.printDebug("mSelectPay :: ${viewModel.selectedPayType}")

            // The first label is the placeholder prompt, and codes without a displayName are
            // skipped, so picker positions do not line up with payTypes indices.
            viewModel.selectedCodes.also {
                it.add(viewModel.getStringById(R.string.select_pay_type))
                for (i in 0 until viewModel.payTypes.size) {
                   viewModel.payTypes[i].displayName?.let { code -> it.add(code) }
                }
            }
            viewModel.selectPayType(payTypeStr = viewModel.selectedPayType.payType)
            viewModel.refreshViews()
        }
        (binding as PlayerControlsBinding).seekBar.setOnSeekBarChangeListener(viewModel.seekBarListener)
    }

    override fun onViewClicked(view: View) {
        val dialogBinding: PlayerControlsBinding = binding as PlayerControlsBinding
        when (view.id) {
            dialogBinding.middleLayout.id -> dismiss()
            dialogBinding.infoLayout.id -> {
                // Reports PayCondition(null) in place of the stored selection.
                listener?.onPayTypeSelected(PayCondition(null))
                dismiss()
            }
            dialogBinding.topLayout.id -> {
                listener?.onPayTypeSelected(viewModel.selectedPayType)
                dismiss()
            }
            dialogBinding.overlayLayout.id -> {
                // Pay type picker shown as a single-choice dialog
                val activity: FragmentActivity? = activity
                if (activity != null) {
                    // The adapter needs the dialog handle before the dialog exists, so it gets a
                    // Ref that is filled in right after create().
                    val dialogHolder = Ref.ObjectRef<Dialog>()
                    // With no selection displayName is null, and the placeholder text stands in as
                    // the current label.
                    val starById = viewModel.selectedPayType.displayName
                        ?: getString(R.string.select_pay_type)
                    val adapter = PayTypeAdapter(
                        activity,
                        viewModel.selectedCodes,
                        starById,
                        DialogHolder(this, dialogHolder)
                    )
                    // A checkedItem of -1 means the dialog itself pre-checks no row.
                    val dialog: Dialog = AlertDialog.Builder(activity)
                        .setSingleChoiceItems(adapter, -1, LogDialogClickListener())
                        .create()
                    dialogHolder.element = dialog
                    dialog.show()
                }
            }
        }
    }

    companion object {
        /**
         * Simple class name, here "TellaniaPayFragment".
         */
        val TAG = TellaniaPayFragment::class.java.simpleName
    }
}
