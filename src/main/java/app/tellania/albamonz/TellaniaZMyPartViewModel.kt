/*
 * Backs a multi-select part list. PartAdapter reports a tapped row, and the callback flips that
 * part's active flag, republishes the list and recounts the active parts. That count drives
 * hasSelection and the apply button background. myPartsLiveData starts with the initial empty
 * list, and a later myParts assignment reaches it only on the next tap.
 */
package app.tellania.albamonz

import android.app.Application
import androidx.lifecycle.MutableLiveData
import quaremex.PartData
import app.adapter.PartAdapter
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel
import callback.FrameListener
import com.tellania.app.R

class TellaniaZMyPartViewModel(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application, apiManager) {

    var myParts = listOf<PartData>()
    var selectedCount = 0
    val myPartsLiveData = MutableLiveData<List<PartData>>(myParts)
    val hasSelection = MutableLiveData<Boolean>(false)
    val applyButtonBackground = MutableLiveData<Int>(R.drawable.bg_albamonz_popup_apply_deactive)

    val myPartAdapter = PartAdapter(object : FrameListener {
        override fun onResult(tellaniaZMyPartData: PartData, position: Int) {
            // The position must lie inside myParts, or indexing throws. The same list instance is
            // posted again, so observers see the mutated items.
            myParts[position].active = !myParts[position].active
            myPartsLiveData.value = myParts

            if (countSelected() == 0) {
                applyButtonBackground.value = R.drawable.bg_albamonz_popup_apply_deactive
            } else {
                applyButtonBackground.value = R.drawable.bg_albamonz_popup_apply_active
            }

            hasSelection.value = countSelected() != 0
        }
    })

    fun countSelected(): Int {
        return myParts.count { it.active }
    }
}
