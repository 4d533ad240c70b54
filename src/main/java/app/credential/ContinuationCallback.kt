/*
 * Resumes a suspended credential request with the response or exception, or, acting as a
 * FlagListener, drives map search state on a QuareMexFragment. Every method casts target to the
 * type its role needs, so a call from the wrong role throws ClassCastException. The map methods
 * share the fragment's viewModel and map view, and reset calls setMode(-1) before each move to a
 * stored position.
 */
package app.credential

import app.ui.about.AboutClickListener
import android.os.Bundle
import app.ui.binding.AbstractMapBinding
import callback.FlagListener
import com.tellania.app.ui.map.view.NaverMapView
import app.dispatch.SearchRecentRunnable
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CancellableContinuation
import app.interest.QuareMexFragment
import app.interest.MapAgreeDialogFragment
import styleables.PrefsHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 依 target 的型別運作：以憑證結果恢復協程，或處理 QuareMexFragment 的地圖事件。
 */
class ContinuationCallback(val target: Any) :
    ResultCallback<GetCredentialResponse, GetCredentialException>,
    FlagListener {

    /**
     * Only an active continuation is resumed, so a result arriving after cancellation, or a second
     * result, is dropped instead of resuming twice; onResult does the same on the success path.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onError(error: GetCredentialException) {
        (target as CancellableContinuation<GetCredentialResponse>).takeIf { it.isActive }?.let { it.resumeWithException(error) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResult(result: GetCredentialResponse) {
        (target as CancellableContinuation<GetCredentialResponse>).takeIf { it.isActive }?.let { it.resume(result) }
    }

    /**
     * Requires target to be an QuareMexFragment; -1 also collapses the list sheet, and any value
     * marks a search as running.
     */
    override fun setMode(msg: Int) {
        val fragment = target as QuareMexFragment
        if (msg == -1) fragment.mListBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        if (!fragment.viewModel.isSearchRunning) fragment.viewModel.isSearchRunning = true
    }

    /**
     * The viewModel flags are set and the area search is started whatever isEnabled is; only true
     * adds a request around the current position, which passes the map's getMetersPerUnit(2.0) as
     * a string.
     */
    override fun setEnabled(isEnabled: Boolean) {
        val fragment = target as QuareMexFragment
        val locHolder = fragment.mMapLocation
        val vm = fragment.viewModel
        vm.searchPeriod = "1"
        fragment.viewModel.isFirstLaunch = false
        fragment.viewModel.isMapLoaded = true
        QuareMexFragment.requestAreaSearch(fragment, null, 3)
        if (isEnabled) {
            // Without an activity the location request is skipped, though the area search has
            // already gone out.
            val baseActivity = fragment.activity ?: return
            val prefHelper = PrefsHelper.getPreferences(baseActivity)
            // True also sets isLocationEnabled and asks for hotspots; false asks for nearby spots
            // with the same arguments.
            if (prefHelper.getBoolean("MY_CUSTOM_POSITION", false)) {
                fragment.viewModel.isLocationEnabled = true
                fragment.requestHotspot(
                    locHolder.nowPosition.latitude.toString(),
                    locHolder.nowPosition.longitude.toString(),
                    (fragment.binding as AbstractMapBinding).mapView.getMetersPerUnit(2.0).toString()
                )
            } else {
                fragment.requestNearbySpots(
                    locHolder.nowPosition.latitude.toString(),
                    locHolder.nowPosition.longitude.toString(),
                    (fragment.binding as AbstractMapBinding).mapView.getMetersPerUnit(2.0).toString()
                )
            }
        }
    }

    override fun reset() {
        val fragment = target as QuareMexFragment
        val info = fragment.quareMexInfo ?: return
        val lat = info.latitude
        val lng = info.longitude

        // Either coordinate at zero counts as no stored position: latitude 37.5 with longitude 0.0
        // takes this consent branch, not a camera move.
        if (lat.toDouble() == 0.0 || lng.toDouble() == 0.0) {
            val baseActivity = fragment.activity ?: return
            val pref = PrefsHelper.getPreferences(baseActivity)
            if (pref.getBoolean("agree_LBS_Stat", false)) {
                val permission = ContextCompat.checkSelfPermission(baseActivity, "android.permission.ACCESS_FINE_LOCATION")
                // 0 is PERMISSION_GRANTED; without the permission, searchPeriod is cleared before
                // calling f.
                if (permission == 0) {
                    (fragment.binding as AbstractMapBinding).mapView.moveToCurrentLocation(baseActivity)
                } else {
                    fragment.viewModel.searchPeriod = ""
                    fragment.f()
                }
            } else {
                val prefHelper = PrefsHelper.getPreferences(baseActivity)
                // The consent dialog appears only while agree_LBS_First is unset and the fragment
                // is created.
                if (prefHelper.getBoolean("agree_LBS_First", false)) {
                    fragment.viewModel.searchPeriod = ""
                    fragment.f()
                } else if (fragment.isCreated) {
                    val dialog = MapAgreeDialogFragment()
                    dialog.setArguments(Bundle())
                    dialog.listener = AboutClickListener(1, baseActivity, fragment)
                    dialog.show(baseActivity.supportFragmentManager, "MapAgreeDialogFragment")
                }
            }

            // Set after every pass, including one that showed the dialog, so later calls without a
            // position skip the dialog; then SearchRecentRunnable(fragment, 1) runs on the map
            // view after 100 ms.
            val editor = PrefsHelper.getPreferences(baseActivity).edit()
            editor.putBoolean("agree_LBS_First", true)
            editor.apply()

            (fragment.binding as AbstractMapBinding).mapView.postDelayed(
                SearchRecentRunnable(fragment, 1),
                100L
            )
        } else {
            val item = fragment.quareMexInfo ?: return
            // A named hotspot returns early, skipping the tag update and the plain camera move
            // below.
            if (item.isHotSpot) {
                val name = item.hotSpotName
                if (name.isNotEmpty()) {
                    // As before any move here: the list sheet collapses and a search is marked running.
                    setMode(-1)
                    fragment.moveToHotspot(
                        name,
                        false,
                        item.latitude,
                        item.longitude,
                        false
                    )
                    return
                }
            }

            // An empty param sets the tag to null, replacing any tag an earlier item left.
            if (item.param.isNotEmpty()) {
                (fragment.binding as AbstractMapBinding).mapView.setTag(item.param)
            } else {
                (fragment.binding as AbstractMapBinding).mapView.setTag(null)
            }

            setMode(-1)
            NaverMapView.moveCameraTo(
                (fragment.binding as AbstractMapBinding).mapView,
                lat,
                lng,
                false
            )
        }
    }
}
