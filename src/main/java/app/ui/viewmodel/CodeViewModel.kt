/*
 * Holds a selection adapter, a selected code and a list of AlarmGroup entries. Clicking an adapter
 * item updates the selected flag on every entry in codeList.
 */
package app.ui.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import alarm.adapter.AlarmBottomSettingAdapter
import app.alarm.model.AlarmGroup
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel

class CodeViewModel(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application, apiManager) {
    val codeSelector: AlarmBottomSettingAdapter
    val selectedCode: MutableLiveData<String>
    val codeList: MutableLiveData<ArrayList<AlarmGroup>>

    init {
        // The listener reads codeList, which is assigned further down in init, so it relies on
        // clicks arriving only after construction.
        codeSelector = AlarmBottomSettingAdapter(object : AlarmBottomSettingAdapter.SettingItemClickListener {
            override fun onItemClick(data: AlarmGroup) {
                // Every entry with the clicked code is selected and all others are cleared;
                // selectedCode is left unchanged.
                codeList.value?.forEach { item -> item.setSelected(item.code == data.code) }
            }
        })

        selectedCode = MutableLiveData()
        codeList = MutableLiveData(arrayListOf())
    }
}
