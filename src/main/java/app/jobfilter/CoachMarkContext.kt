package app.jobfilter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.main.viewmodel.MainViewModel
import app.analytics.LazyResultSupplier
import com.tellania.app.ui.main.ActMain.ScriptBridge

class CoachMarkContext(
    val activity: FragmentActivity,
    val lifecycleOwner: LifecycleOwner,
    val viewModel: MainViewModel,
    val rootViewProvider: LazyResultSupplier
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
    var coachMarkDismissed = false
}
