/*
 * Casts target to the fragment type its kind needs and performs that recovery when run. A kind
 * paired with the wrong fragment type throws at the cast.
 */
package app.fenvovo.bridge

import android.util.Log
import app.interest.QuareMexFragment
import app.ui.binding.AbstractMapBinding

/**
 * Kind 0 rebuilds the engine for a FlutterMapFragment. Any other kind resets the QuareMexFragment
 * search state and queues a follow-up.
 */
class RecoveryRunnable(
    private val kind: Int,
    private val target: app.ui.base.BaseFragment
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as FlutterMapFragment
                try {
                    // Destroying first clears the holder's cached engine before initFlutterEngine
                    // runs. An exception from either step is logged and swallowed.
                    FlutterEngineHolder.destroyEngine()
                    fragment.initFlutterEngine()
                } catch (e: Exception) {
                    Log.e("FlutterMap", "Engine recovery failed", e)
                }
            }
            else -> {
                val fragment = target as QuareMexFragment
                val text = fragment.searchFilter.h()
                fragment.cancelFloatingAnimation()
                fragment.viewModel.searchInProgress.e(false)
                // The UI-bound view-model fields are updated only while the fragment is attached
                // to an activity.
                if (fragment.activity != null) {
                    fragment.viewModel.searchKeyword.e(text)
                    fragment.viewModel.floatingButtonWidth.j(-2)
                    fragment.viewModel.dateText.j(text)
                }
                // The follow-up is posted on the map view with a 2000 ms delay, and only once the
                // fragment reports it is created.
                if (fragment.isCreated) {
                    (fragment.binding as AbstractMapBinding).mapView.postDelayed(
                        BackPressRunnable(fragment, 3),
                        2000L
                    )
                }
            }
        }
    }
}
