package app.jobfilter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.main.viewmodel.MainViewModel
import android.view.ViewGroup
import com.tellania.app.ui.main.ScriptBridge

class CoachMarkContext(
    @JvmField val activity: FragmentActivity,
    val lifecycleOwner: LifecycleOwner,
    val viewModel: MainViewModel,
    @JvmField val rootViewProvider: () -> ViewGroup?
) {

    /**
     * Null until a caller assigns it.
     */
    var callback: ScriptBridge? = null

    /**
     * All three flags start false. Any holder of this context can change them.
     */
    var coachMarkPending = false
    var coachMarkShown = false
    @JvmField var coachMarkDismissed = false

    /** Told of the job-type sheet's bar exclusion when it is switched (null: nobody listens). */
    var onCoachMarkCompleted: ((Boolean) -> Unit)? = null

    /** Told when the job-type sheet's coach mark is dismissed (null: nobody listens). */
    var onCoachMarkDismiss: (() -> Unit)? = null

    /**
     * The filter sheet calls this once each time it enters composition: the area tabs it shows are
     * loaded (AreaListLoadEffect, from the stored city and county lists).
     */
    fun onSheetShown() {
        coachMarkShown = true
        AreaListLoadEffect(this).invoke()
    }

    /** The location agreement sheet (AreaSheetHost) closes: it is hidden and its view taken off the root. */
    fun dismissSheet(composeView: ComposeView, showSheet: MutableState<Boolean>) {
        showSheet.value = false
        rootViewProvider.invoke()?.removeView(composeView)
    }

    /** The location agreement sheet's agree: the selected-region coach mark counts as dismissed. */
    fun dismissSelectedRegionCoachMark() {
        coachMarkDismissed = true
    }

    /** The location agreement sheet's terms: the region sheet's pending guard is cleared. */
    fun resetVelveFen() {
        coachMarkPending = false
    }

    /** The location agreement sheet's later: the service introduction counts as shown. */
    fun confirmServiceIntroduce() {
        coachMarkShown = true
    }

    /** A sheet's filter was saved: the page's callback script runs on the main home web view. */
    fun onFilterApplied(script: String?) {
        if (script != null) callback?.evaluateScript(script)
    }
}
