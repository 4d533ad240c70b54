package app.interest

import android.app.Dialog
import interest.PayItemClickListener
import kotlin.jvm.internal.Ref

/**
 * Carries the payment fragment and its dialog holder together as one value. A tapped pay label
 * becomes the fragment's pay type choice, the views follow, and the picker closes.
 */
class DialogHolder(val state: TellaniaPayFragment, val dialog: Ref.ObjectRef<Dialog>) : PayItemClickListener {
    override fun onPayItemClick(position: Int, label: String) {
        state.viewModel.selectPayType(displayName = label)
        state.viewModel.refreshViews()
        dialog.element?.dismiss()
    }
}
