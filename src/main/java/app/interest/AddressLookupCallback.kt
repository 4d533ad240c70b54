/*
 * Saves a new spot from a JSON reply that holds a "documents" array. The first document's
 * "address" object is parsed into a RegionAddress and joined with the name and coordinates given
 * to the constructor. The result is stored through the dialog's spot view model, then a toast is
 * shown and a HideKeyboard event is posted.
 */
package app.interest

import app.audience.SelectableItem
import com.tellania.app.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import app.util.Logger2
import app.util.ToastMaker
import app.location2.RegionAddress
import app.screen.events.HideKeyboard
import app.screen.events.ScreenEventBus

/**
 * The coordinates stay strings until save time, so text that does not parse as a number ends in
 * the NumberFormatException branch and nothing is saved.
 */
class AddressLookupCallback(private val fragment: MySpotDialog, private val name: String,
                            private val latitude: String, private val longitude: String
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        val documents = (t as JsonObject).getAsJsonArray("documents")
        // A missing or empty array does nothing. Only the first document is read and any later
        // ones are ignored.
        if (documents != null && documents.size() > 0) {
            val element = documents[0].asJsonObject["address"]
            element?.let {
                try {
                    val address = Gson().fromJson(it, RegionAddress::class.java)
                    address?.let {address ->
                        val activity = fragment.activity
                        // When the fragment has no activity, nothing is saved, shown or posted.
                        activity?.let {
                            val spotItem = SelectableItem(name, address.toDisplayAddress(), 0).apply {
                                lat = latitude.toDouble()
                                lon = longitude.toDouble()
                            }

                            fragment.getSpotViewModel().addSpot(activity, spotItem.name, spotItem.nameFull,
                                spotItem.lat, spotItem.lon)

                            fragment.getString(R.string.save_hotspot).let { msg ->
                                ToastMaker.make(activity, msg).show()
                            }

                            ScreenEventBus.post(HideKeyboard(0))
                        }
                    }
                } catch (e: JsonSyntaxException) {
                    Logger2.reportError(e)
                } catch (e2: NumberFormatException) {
                    Logger2.reportError(e2)
                }
            }
        }
    }
}
