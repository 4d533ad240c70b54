/*
 * Extends WebViewToolbarViewModel with two SuitSetAdapter pickers, LiveData for a button label,
 * the selected and full attribute lists and an enabled flag, and forwards each view click to the
 * base class's onViewClicked.
 */
package quavoro

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.audience.SelectableItem
import com.tellania.app.R
import app.ui.callback.WebViewToolbarViewModel
import app.api2.ApiManager
import app.ui.suit.SuitSetAdapter

class QuavoRoViewModel(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application, apiManager), SuitSetAdapter.OnSuitSetItemClickListener {

    val suitPicker = SuitSetAdapter(this)

    /**
     * Both pickers register this ViewModel as their listener, so clicks from either one arrive at
     * the same callbacks.
     */
    val alarmPicker = SuitSetAdapter(this)
    val buttonText: MutableLiveData<String> = MutableLiveData(appContext.getString(R.string.alarm_suit_set_bt1))
    val selectedAttributes = MutableLiveData<ArrayList<SelectableItem>>(arrayListOf())
    val allAttributes = MutableLiveData<ArrayList<SelectableItem>>(arrayListOf())
    /** While true the suit card takes clicks and the loading bar stays hidden. */
    @JvmField
    val enabled = MutableLiveData(true)

    override fun onViewClick(v: View) {
        onViewClicked(v)
    }
}
