/*
 * Both buttons share onViewClicked, which tells the submit button apart only by the id set on it
 * during initView.
 */
package app.interest

import android.os.Bundle
import android.view.View
import app.tellania.albamonz.TermsViewModel
import app.ui.base.BaseBindingDialogFragment
import app.ui.binding.DetailFormBinding
import app.ui.callback.WebViewToolbarViewModel
import styleables.PrefsHelper
import com.tellania.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Asks for the location-based-service agreement before the map uses the current location. The
 * submit button stores the agreement (agree_LBS_First, agree_LBS_Stat) and hands a view with id
 * R.id.flAgree to listener; the cancel button hands itself. The dialog closes either way.
 */
class MapAgreeDialogFragment : BaseBindingDialogFragment() {
    var listener: View.OnClickListener? = null

    val viewModelLazy: TermsViewModel by viewModel()

    override fun getLayoutResId(): Int = R.layout.dialog_map_agree

    override fun getViewModel(): WebViewToolbarViewModel = viewModelLazy

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val form = binding as DetailFormBinding
        // Without this id the submit button would be treated like cancel, storing nothing.
        form.submitButton.id = R.id.flAgree
        form.submitButton.setOnClickListener { onViewClicked(it) }
        form.cancelButton.setOnClickListener { onViewClicked(it) }
    }

    override fun onViewClicked(view: View) {
        if (view.id == R.id.flAgree) {
            // apply updates the preferences in memory at once and writes them to disk in the
            // background, so closing the dialog next does not wait.
            PrefsHelper.getPreferences(requireContext()).edit().putBoolean("agree_LBS_First", true).putBoolean("agree_LBS_Stat", true).apply()
        }
        // The listener runs after dismiss starts; a null listener is skipped.
        dismiss()
        listener?.onClick(view)
    }
}
