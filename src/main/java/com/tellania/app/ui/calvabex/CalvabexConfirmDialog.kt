/*
 * Shows a confirm dialog built from the arguments bundle. The title, subtitle and content go into
 * the view model, and the button label does too, falling back to btn_close when empty. The close
 * button and a back or outside cancel both dismiss and call the listener's onCancel. The OK button
 * dismisses and calls onDismiss. newInstance packs a ConfirmActionItem into those same argument
 * keys.
 */
package com.tellania.app.ui.calvabex

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.auth.model.ConfirmActionItem
import com.tellania.app.R
import app.ui.base.BaseDialogFragment
import app.calvabex.chat.CalvabexSearchViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.callback.WebViewToolbarViewModel

class CalvabexConfirmDialog : BaseDialogFragment() {
    private val viewModel by viewModel<CalvabexSearchViewModel>()

    /**
     * Set by setConfirmListener or directly, but not kept in the arguments, so a recreated dialog
     * has none until it is set again.
     */
    var listener: ConfirmListener? = null

    override fun getLayoutId() = R.layout.dialog_calvabex_confirm

    override fun getViewModel(): WebViewToolbarViewModel = viewModel

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        this.isCancelable = true
        arguments?.run {
            val title = getString("param", "")
            viewModel.setTitle(title)
            val subTitle = getString("param2", "")
            viewModel.setSubtitle(subTitle)
            val content = getString("param3", "")
            viewModel.setContent(content, "")
            // For example, a null cancelButton is stored as "" by newInstance, so the label
            // becomes the btn_close string.
            var btnText = getString("value", "")
            viewModel.textLiveData.value = btnText.ifEmpty {
                getString(R.string.btn_close)
            }
        }
    }

    override fun initView(root: View) {
        when (root.id) {
            // Dismisses before notifying, so the listener sees the dialog already on its way out.
            R.id.inputClose -> {
                dismissAllowingStateLoss()
                listener?.onCancel()
            }

            R.id.inputOK -> {
                dismissAllowingStateLoss()
                listener?.onDismiss()
            }
        }
    }

    /**
     * Reached on back press or an outside touch because isCancelable is true, and it reports the
     * same onCancel as the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismissAllowingStateLoss()
        listener?.onCancel()
    }

    fun setConfirmListener(listener: ConfirmListener) {
        this.listener = listener
    }

    fun show(manager: FragmentManager) = show(manager, "FrgCalvabexConfirm")

    companion object {
        /** A dialog with data's title, message and button texts, as the arguments onViewReady reads. */
        @JvmStatic
        fun newInstance(context: Context, data: ConfirmActionItem): CalvabexConfirmDialog =
            CalvabexConfirmDialog().apply {
                // Null fields become "", and data.button fills the content slot, not a button
                // label.
                arguments = Bundle().apply {
                    putString("param", data.title ?: "")
                    putString("param2", data.message ?: "")
                    putString("param3", data.button ?: "")
                    putString("value", data.cancelButton ?: "")
                }
            }
    }

    /**
     * onDismiss means OK was pressed, and onCancel means close or any other cancel.
     */
    interface ConfirmListener {
        fun onDismiss()
        fun onCancel()
    }
}
