/*
 * Shows a dialog for choosing how alarms are synced. It reads two JSON lists of SelectableItem
 * from the arguments into the view model, and attaches SuitRadioCheckListener so the radio choice
 * drives the button text. On OK, it builds a confirmation message from the chosen option and the
 * stored login's social type. Confirming hands off to SuitSyncClickListener, which runs the sync.
 * An empty, missing or unparsable list closes the dialog at once.
 */
package app.ui.dialog

import quavoro.QuavoRoViewModel

import app.search2.AlertDialogFactory

import android.os.Bundle

import android.view.View

import androidx.appcompat.app.AlertDialog

import app.ui.base.BaseDialogFragment

import com.tellania.app.R

import com.google.gson.Gson

import com.google.gson.reflect.TypeToken

import app.ui.binding.FilterListBinding

import app.audience.SelectableItem

import java.util.Locale

import app.recent.LoginPreferences

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.ui.callback.WebViewToolbarViewModel

import app.home.MainProvider

/**
 * 알림슈트
 */
class SuitSelectorDialog : BaseDialogFragment() {
    /**
     * Public so SuitRadioCheckListener can write buttonText; getViewModel returns this same
     * instance.
     */
    val suitViewModel: QuavoRoViewModel by viewModel()

    /** Told once the member's choice is synced: opens the suit menu (104) again. */
    var listener: MainProvider? = null

    override fun getLayoutId(): Int = R.layout.dialog_suit_selector

    override fun getViewModel(): WebViewToolbarViewModel = suitViewModel

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        try {
            // A missing argument becomes "", which Gson parses to null, so the elvis turns it into
            // an empty list.
            val allAttributes = Gson().fromJson<ArrayList<SelectableItem>?>(arguments?.getString("param", "") ?: "",
                ParamListTypeToken().type)
                ?: arrayListOf()

            val selectedAttributes = Gson().fromJson<ArrayList<SelectableItem>?>(arguments?.getString("param2", "") ?: "",
                Param2ListTypeToken().type)
                ?: arrayListOf()
            // Both lists must hold at least one item; otherwise the dialog closes before the view
            // model or radio listener is touched.
            if (allAttributes.isNullOrEmpty() || selectedAttributes.isNullOrEmpty()) {
                dismiss()
            } else {
                // The lists are stored before the listener is attached, so the view model has data
                // before any radio change reaches it.
                suitViewModel.also {
                    it.allAttributes.value = allAttributes
                    it.selectedAttributes.value = selectedAttributes
                }
                (binding as FilterListBinding).optionGroup.setOnCheckedChangeListener(SuitRadioCheckListener(this@SuitSelectorDialog))
            }
        } catch (e: Exception) {
            // Malformed JSON, or a binding that is not a FilterListBinding, lands here and closes
            // the dialog.
            dismiss()
        }
    }

    /**
     * Despite its name, this handles a given view by its id, acting only on btnOK and
     * btnSuitChild.
     */
    override fun initView(view: View) {
        when (view.id) {
            R.id.btnOK -> {
                activity?.let {
                    // The checked optionButton gives 1, any other state gives 2; the same number
                    // later goes to the sync request as "1" or "2".
                    val type = if ((binding as FilterListBinding).optionButton.isChecked) 1 else 2
                    var appName: String
                    val loginId = LoginPreferences.getLoginId(it)
                    val socialType = LoginPreferences.getSocialType(it, loginId)
                    var message = ""
                    // Only the four codes GL, NV, KA and FB yield a bracketed provider label. Any
                    // other code leaves appName empty.
                    when (socialType.uppercase(Locale.getDefault())) {
                        "GL" -> {
                            appName = "[${it.getString(R.string.google)}]"
                        }
                        "NV" -> {
                            appName = "[${it.getString(R.string.naver)}]"
                        }
                        "KA" -> {
                            appName = "[${it.getString(R.string.kakao)}]"
                        }
                        "FB" -> {
                            appName = "[${it.getString(R.string.facebook)}]"
                        }
                        else -> {
                            appName = ""
                        }
                    }
                    // Social logins show the provider name instead of the login id
                    var accountName = loginId
                    // For example, "gl" uppercases to "GL", so accountName becomes the bracketed
                    // google label followed by the alarm_suit_set_and text. An unknown code keeps
                    // the login id.
                    if (appName.isNotEmpty()) {
                        accountName = appName + it.getString(R.string.alarm_suit_set_and)
                    }

                    // The accountName fills the format argument of whichever message string
                    // matches the chosen type.
                    if (type == 1) {
                        message = it.getString(R.string.alarm_suit_set_bt1_1, accountName)
                    } else {
                        message = it.getString(R.string.alarm_suit_set_bt2_1, accountName)
                    }

                    val dialogYes = it.getString(R.string.btn_ok)
                    val dialogNo = it.getString(R.string.btn_cancel)
                    // The click listener keeps this dialog and the type so it can request the
                    // sync, dismiss the dialog and notify listener.
                    val listClick = SuitSyncClickListener(this, type)

                    // Not cancelable, so only OK or Cancel closes the confirmation; Cancel goes
                    // through DismissDialogListener.
                    AlertDialog.Builder(it)
                        .setTitle(null)
                        .setCancelable(false)
                        .setMessage(message)
                        .setPositiveButton(dialogYes, listClick)
                        .setNegativeButton(dialogNo, DismissDialogListener())
                        .show()
                }
            }
            R.id.btnSuitChild -> {
                activity?.let {
                    // The clicked view's tag must be a String, or the cast throws
                    // ClassCastException.
                    AlertDialogFactory(it)
                        .createMessage(view.tag as String)
                }
            }
        }
    }

    /**
     * Each TypeToken subclass captures ArrayList<SelectableItem>, so Gson builds SelectableItem
     * elements rather than generic maps.
     */
    class ParamListTypeToken : TypeToken<ArrayList<SelectableItem>>()
    class Param2ListTypeToken : TypeToken<ArrayList<SelectableItem>>()
}
