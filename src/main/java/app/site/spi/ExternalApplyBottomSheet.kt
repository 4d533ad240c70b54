/*
 * Shows an external apply form in a web view inside a bottom sheet and answers the opener through
 * fragment results. onViewCreated reads the "url" argument, builds and wires the web view, then
 * loads it; onDestroyView tears it down. Completion travels from the web view to completionEvent
 * in the view model and on to an observer tied to the view's lifecycle; closing the sheet sends
 * RESULT_CLOSED.
 */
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
import android.widget.FrameLayout
import app.dispatch.DispatchFunction2
import app.dispatch.ResultDelegate
import app.peldafen.PeldaFenWebView
import app.peldafen.PeldaFenWebViewClient
import app.util.ConsumableEvent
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
        /**
         * Reached only through getQueryMutable, which hands out the mutable object itself, so
         * holders can write to it.
         */
        private val queryMutable = MutableLiveData<String>()

        /** The apply page's completion message, handed on once (ResultDelegate kind 1). */
        val completionEvent = MutableLiveData<ConsumableEvent<String>>()

        fun getQueryMutable(): MutableLiveData<String> = queryMutable
    }

    /**
     * viewModels() scopes the model to this fragment: it survives configuration changes but not
     * the fragment's removal.
     */
    private val sheetViewModel: ExternalApplyViewModel by viewModels()

    private var webView: PeldaFenWebView? = null

    fun getViewModel(): ExternalApplyViewModel = sheetViewModel

    /**
     * The opener learns that the sheet closed; a finished application was reported before
     * (RESULT_COMPLETED), so here it stays unknown (completed_is_null).
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // setFragmentResult needs a FragmentManager; after removal the dismissal sends nothing.
        if (isAdded) {
            setFragmentResult(RESULT_CLOSED, bundleOf("completed_is_null" to true))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_external_apply_bottom_sheet, container, false)

    /**
     * The apply form opens in a PeldaFenWebView, which follows the site's steps (each step's name
     * becomes the sheet's query) and reports a finished application to the opener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString("url").orEmpty()
        val applyWebView = PeldaFenWebView(requireContext())
        // The bridge below can only be reached from JavaScript, so scripts must be enabled before
        // loading.
        applyWebView.settings.javaScriptEnabled = true
        applyWebView.settings.domStorageEnabled = true
        applyWebView.webViewClient = PeldaFenWebViewClient(applyWebView)
        // Page scripts see the object as ExternalApplyJSBridge; it is an inner object of this web
        // view, so its calls act on this instance.
        applyWebView.addJavascriptInterface(applyWebView.ExternalApplyJSBridge(), "ExternalApplyJSBridge")
        applyWebView.onStepChange = { step -> DispatchFunction2(this, 2).invoke(step) }
        // LiveData.setValue must be called on the main thread.
        applyWebView.onApplicationComplete = { message -> sheetViewModel.completionEvent.value = ConsumableEvent(message) }
        // viewLifecycleOwner stops delivery once the view is destroyed and keeps observers from
        // stacking up when the view is recreated.
        sheetViewModel.completionEvent.observe(viewLifecycleOwner) { event -> ResultDelegate(this, 1).invoke(event) }
        view.findViewById<FrameLayout>(R.id.webViewContainer)
            .addView(applyWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView = applyWebView
        applyWebView.setupExternalApply(url)
        applyWebView.loadUrl(url)
    }

    override fun onDestroyView() {
        // cleanup runs before destroy, as a destroyed WebView must not be used again.
        webView?.let { it.cleanup(); it.destroy() }
        webView = null
        super.onDestroyView()
    }

    companion object {
        const val RESULT_COMPLETED = "external_apply_completed"
        const val RESULT_CLOSED = "external_apply_closed"
    }
}
