/*
 * Keeps the user's saved map spots as a JSON list under one preferences key and holds the state
 * for a save dialog and its list. Each change reloads the stored list, edits it, writes it back
 * with saveSpots and then refreshes the suggested default name, so preferences, not the spots
 * field, are the source of truth. validateName drives the error text and the save button while the
 * user types.
 */
package app.tellania.albamonz

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.tellania.app.R
import app.api2.ApiManager
import app.audience.SelectableItem
import search.keyword.StringLiveData
import styleables.PrefsHelper
import app.ui.callback.WebViewToolbarViewModel
import app.util.Logger2
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import observable.ObservableField

class MySpotViewModel(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application, apiManager) {

    val emptyState = ObservableField<Boolean>()
    val validState = ObservableField<Boolean>()
    val defaultName = ObservableField<String>()
    val spots = ObservableField<ArrayList<SelectableItem>>()
    val nameInput: StringLiveData = StringLiveData()
    val nameError: StringLiveData = StringLiveData()
    val saveEnabled = MutableLiveData(false)
    val spotCount = MutableLiveData(0)
    // Enables the name input of the saved-spot dialog; nothing turns it off, so the input stays usable.
    val progressFlag = MutableLiveData(true)

    init {
        emptyState.set(loadMySpots(appContext).isEmpty())
        refreshDefaultName()
        spotCount.setValue(loadMySpots(appContext).size)
        validState.set(true)
    }

    companion object {
        /**
         * Returns an empty list when nothing is stored, when the JSON fails to parse (the error is
         * reported) or when Gson yields null. Otherwise it returns a new list the caller may
         * change.
         */
        fun loadMySpots(context: Context): ArrayList<SelectableItem> {
            val myPrefs: SharedPreferences = PrefsHelper.getPreferences(context)
            val jsonString: String = myPrefs.getString("MY_SPOT_LIST", "")?:""
            var items: ArrayList<SelectableItem> = ArrayList()
            if (jsonString.isNotEmpty())  {
                val gson = Gson()
                items = try {
                    gson.fromJson<ArrayList<SelectableItem>>(
                        jsonString, object : TypeToken<ArrayList<SelectableItem>>() {}.type)
                } catch (e: JsonParseException) {
                    Logger2.reportError(e)
                    return ArrayList()
                } ?: return ArrayList()
            }
            return items
        }
    }

    fun addSpot(context: FragmentActivity, name: String, subName: String, lat: Double, lon: Double) {
        // Starts from the stored list, so the new spot is appended after every saved one, whatever
        // spots currently holds.
        val list = loadMySpots(context)
        val item = SelectableItem(name, subName, 0)
        item.lat = lat
        item.lon = lon
        list.add(item)
        spots.set(list)

        emptyState.set(false)
        saveSpots(context, list)
        refreshDefaultName()
    }

    /**
     * The length rule is checked before the character rule, so an 11-character name shows only the
     * length tip. validState and saveEnabled depend only on the name being non-empty, not on the
     * error text.
     */
    fun validateName(name: CharSequence?) {
        nameError.setValue(
            when {
                name != null -> when {
                    name.toString().length > 10 -> getString(R.string.save_err_02_tip)
                    !name.toString().matches(Regex("[0-9|a-z|A-Z|ㄱ-ㅎ|ㅏ-ㅣ|가-힝|\\s]*")) ->
                        getString(R.string.save_err_03_tip)
                    else -> ""
                }
                else -> ""
            }
        )

        validState.set(!(name == null || name.isEmpty()))
        saveEnabled.setValue(!(name == null || name.isEmpty()))
    }

    /**
     * Writes asynchronously through apply, then updates spotCount from the list size.
     */
    fun saveSpots(context: Context, list: ArrayList<SelectableItem>) {
        val items = Gson().toJson(list)
        val myPrefs: SharedPreferences = PrefsHelper.getPreferences(context)
        val editor: SharedPreferences.Editor = myPrefs.edit()

        editor.putString("MY_SPOT_LIST", items ?: "")
        editor.apply()

        spotCount.setValue(list.size)
    }

    /**
     * Removes the stored spot at position and writes the list back; a position past the end of
     * the stored list removes nothing.
     */
    fun deleteMySpot(context: FragmentActivity, position: Int, spot: SelectableItem) {
        val list = loadMySpots(context)
        // Removing shifts every later spot down by one, so position must index the stored order.
        if (list.size > position) {
            list.removeAt(position)
            spots.set(list)
            emptyState.set(list.isEmpty())
            saveSpots(context, list)
            refreshDefaultName()
        }
    }

    /**
     * Suggests the next number: with two stored spots the format gets 3. It also turns saveEnabled
     * on.
     */
    fun refreshDefaultName() {
        defaultName.set(
            appContext.getString(R.string.default_my_spot_format, loadMySpots(appContext).size + 1)
        )
        saveEnabled.setValue(true)
    }

}
