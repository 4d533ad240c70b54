/*
 * Runs the laboratory screen: it registers itself with WebViewTranslator, turns each labResult
 * event from LaboratoryViewModel into a progress, error or dismissed dialog, and sends a page view
 * and the device language to analytics on start. All dialogs share the one dialog field, so
 * showing one normally replaces and dismisses the last, and dismissDialog clears it. The mode
 * field picks the texts that showOperation displays. The activity finishes when the user confirms
 * a dialog or when onViewReady reports the content frame.
 */
package com.tellania.app.ui.laboratory

import analytics.CrashlyticsUtils
import analytics.Ga4Tracker
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import app.dispatch.EventDelegate
import app.ui.base.BaseWebActivity
import com.tellania.app.R
import app.crash.CrashReporter
import app.ui.binding.LaboratoryItemBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.translate.WebViewTranslator
import app.ui.callback.WebViewToolbarViewModel
import java.util.Locale

class LaboratoryActivity : BaseWebActivity() {

    private val laboratoryViewModel: LaboratoryViewModel by viewModel()

    /**
     * The dialog now on screen, or null. The show methods and dismissDialog update it only on the
     * UI thread, except the clear in dismissDialog.
     */
    var dialog: AlertDialog? = null

    /**
     * Chooses the texts in showOperation: 1, 2 and 3 pick a specific text pair, and any other
     * value gets the default pair.
     */
    var mode = DEFAULT_MODE

    override fun initViewModel(savedInstanceState: Bundle?) {
        // The translator keeps this reference until onDestroy clears it.
        WebViewTranslator.laboratoryActivity = this
        // The language dialog, the disclaimer and switching off (EventDelegate kind 1) take each
        // event first; the observer below then sees it consumed.
        laboratoryViewModel.labResult.observe(this, EventDelegate(this, 1)::invoke)
        // When consume yields no state, the null branch leaves the screen unchanged.
        laboratoryViewModel.labResult.observe(this) { event ->
            when (event.consume()) {
                is LaboratoryViewModel.ViewState.Idle -> dismissDialog()
                is LaboratoryViewModel.ViewState.Loading -> showProgress()
                is LaboratoryViewModel.ViewState.Failed -> showError(Exception())
                null -> {}
            }
        }
        // A page view is sent each time initViewModel runs, including after recreation.
        val title = getString(R.string.ga_laboratory_title)
        val path = getString(R.string.ga_laboratory_url)
        Ga4Tracker.sendPageView(title, path)
        // Reports the device language through a deliberate non-fatal exception
        try {
            throw RuntimeException("intoLaboratory ${Locale.getDefault().getLanguage()}")
        } catch (e: Throwable) {
            CrashReporter.getInstance().recordException(e)
            // Sets the same language code found in the recorded message as a key.
            CrashlyticsUtils.setCustomKeys(
                listOf(
                    CrashlyticsUtils.CustomCrashKey(
                        "device language",
                        Locale.getDefault().getLanguage()
                    )
                )
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_laboratory
    }

    override fun getViewModel(): LaboratoryViewModel {
        return laboratoryViewModel
    }

    override fun getWebContainer(): FrameLayout? {
        return null
    }

    override fun onPageAction(sendObject: String, flag: Boolean) {
        // Page actions are not handled on this screen
    }

    override fun onViewReady(view: View) {
        // The cast throws if the binding is not a LaboratoryItemBinding. Only the content frame
        // finishes the screen; other views are ignored.
        if (view.id == (binding as LaboratoryItemBinding).contentFrame.getId()) {
            finish()
        }
    }

    fun dismissDialog() {
        // A local copy lets the posted Runnable dismiss this dialog even though the field is set
        // to null at once, possibly before that Runnable runs.
        val dialog = this.dialog
        if (dialog != null) {
            runOnUiThread(Runnable {
                dialog.dismiss()
            })
        }
        this.dialog = null
    }

    fun showOperation() {
        runOnUiThread(Runnable {
            var titleRes: Int
            var messageRes: Int
            val builder = AlertDialog.Builder(this@LaboratoryActivity, R.style.m_dialog)
            // mode is read when the Runnable runs, not when showOperation is called.
            val mode = this.mode
            // For example, mode 2 gives the story_operation title with r_lab_robot_on, while modes
            // 1 and 3 share the translation_operation title and differ only in their message.
            if (mode == 1) {
                titleRes = R.string.translation_operation
                messageRes = R.string.r_lab_translation_on
            } else if (mode == 2) {
                titleRes = R.string.story_operation
                messageRes = R.string.r_lab_robot_on
            } else if (mode == 3) {
                titleRes = R.string.translation_operation
                messageRes = R.string.r_lab_web_lang_selected
            } else {
                titleRes = R.string.dialog_laboratory_operation_title
                messageRes = R.string.dialog_laboratory_operation_msg
            }
            // OK finishes the activity. Cancel has no listener, so it only closes the dialog.
            // setCancelable(false) stops back presses and outside taps from closing it.
            builder.setMessage(messageRes)
                .setTitle(titleRes)
                .setPositiveButton(R.string.alert_ok) { dialog: DialogInterface?,
                    which: Int ->
                    finish()
                }
                .setNegativeButton(R.string.alert_cancel, null)
                .setCancelable(false)
            val create = builder.create()
            // Dismissing the previous dialog first keeps only one tracked dialog on screen.
            this.dialog?.dismiss()
            this.dialog = create
            create.show()
        })
    }

    fun showError(exception: Exception) {
        runOnUiThread(Runnable {
            val builder = AlertDialog.Builder(this@LaboratoryActivity, R.style.m_dialog)
            // The positive button finishes the screen, while Close only closes the dialog.
            builder.setMessage(R.string.r_lab_state_error_confirm)
                .setTitle(R.string.setting_labs_fail)
                .setPositiveButton(R.string.alert_ok) { dialog: DialogInterface?,
                    i: Int ->
                    finish()
                }
                .setNegativeButton(R.string.close, null)
                .setCancelable(false)
            val create = builder.create()
            this.dialog?.dismiss()
            this.dialog = create
            create.show()
        })
    }

    fun showProgress() {
        runOnUiThread(Runnable {
            val create = AlertDialog.Builder(this@LaboratoryActivity, R.style.m_dialog)
                .setMessage(getString(R.string.laboratory_state_load))
                .setCancelable(false)
                .create()
            this.dialog = create
            create.window?.setGravity(17)
            create.show()
        })
    }

    override fun onDestroy() {
        WebViewTranslator.laboratoryActivity = null
        // Dismissing here keeps the dialog from outliving the destroyed window.
        dismissDialog()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
