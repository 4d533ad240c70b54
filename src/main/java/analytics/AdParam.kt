/*
 * Runs on whichever thread executes it: it converts the list with BrazeHelper.toBrazeProperties
 * and logs one custom event under that name.
 */
package analytics

import android.content.Context
import app.model.KeyValueItem
import com.braze.Braze

/**
 * Logs one Braze custom event with the given key-value items as its properties; BrazeHelper.logEvent
 * posts it to the main looper.
 */
class AdParam(
    private val context: Context,
    private val event: String,
    private val list: ArrayList<KeyValueItem>?
) : Runnable {

    override fun run() {
        Braze.getInstance(context).logCustomEvent(event, BrazeHelper.toBrazeProperties(list))
    }
}
