/*
 * Wraps the Braze SDK for the rest of the app. Attribute writes and events are posted to the main
 * looper as SetAttributeTask and AdParam runnables, while attribute removal and push token
 * registration call Braze directly and print any exception. toBrazeProperties converts
 * KeyValueItem lists into event properties, and ActivityLifecycleObserver flushes queued data when
 * an activity pauses. SetAttributeTask shares the gson instance, and PushEventSubscriber rewrites
 * pushOpened on every push event.
 */
package analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep as ExposedApi
import app.model.KeyValueItem
import app.util.Logger2
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Locale

object BrazeHelper {
    @JvmField
    val gson: Gson = Gson()
    @JvmField
    var pushOpened = false

    /**
     * This concrete subclass lets Gson read the Array<String> element type at runtime instead of
     * losing it to erasure.
     */
    class StringArrayTypeToken : TypeToken<Array<String>>()

    @ExposedApi
    @JvmStatic
    fun setCustomAttribute(
        context: Context,
        key: String,
        value: String,
        dataType: String = "",
        arrMethod: String = "",
    ) {
        postCustomAttribute(key, value, dataType, arrMethod)
    }

    @JvmStatic
    fun removeCustomAttribute(context: Context, key: String) {
        try {
            Braze.getInstance(context).currentUser?.unsetCustomUserAttribute(key)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @JvmStatic
    fun postCustomAttribute(key: String, value: String, dataType: String, arrMethod: String) {
        Logger2.printDebug("sendCustomAttribute key :: $key")
        Logger2.printDebug("sendCustomAttribute value :: $value")
        Logger2.printDebug("sendCustomAttribute dataType :: $dataType")
        // Posting defers the write to the main thread, so callers return before the attribute is
        // set, and conversion errors appear only in SetAttributeTask's printed stack trace.
        Handler(Looper.getMainLooper()).post(SetAttributeTask(dataType, key, value, arrMethod))
    }

    @JvmStatic
    fun setPushToken(context: Context, token: String) {
        try {
            Braze.getInstance(context).setRegisteredPushToken(token)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @ExposedApi
    @JvmStatic
    fun logEvent(context: Context, event: String, list: ArrayList<KeyValueItem>?) {
        Handler(Looper.getMainLooper()).post(AdParam(context, event, list))
    }

    @JvmStatic
    fun toBrazeProperties(list: ArrayList<KeyValueItem>?) = BrazeProperties().apply {
        // Each item is converted on its own, and a null or empty key skips it. A parse failure is
        // caught, so only that item is dropped: "int" with "12" adds 12, with null adds 0, and
        // with "abc" adds nothing.
        if(!list.isNullOrEmpty()) {
            for(item in list) {
                try {
                    if(!item.key.isNullOrEmpty()) {
                        val k = item.key ?: ""
                        val v = when(item.dataType) {
                            "bool" -> item.value?.toBoolean() ?: false
                            "date" -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(item.value ?: "")
                            "float" -> (item.value ?: "0").toFloat()
                            "int" -> (item.value ?: "0").toInt()
                            else -> (item.value ?: "")
                        }
                        addProperty(k, v)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    class ActivityLifecycleObserver : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { /* DO NOTHING */ }

        override fun onActivityStarted(activity: Activity) { /* DO NOTHING */ }

        override fun onActivityResumed(activity: Activity) { /* DO NOTHING */ }

        /**
         * Pausing is the only hook that acts, pushing queued Braze data out before the activity
         * leaves the foreground.
         */
        override fun onActivityPaused(activity: Activity) {
            Braze.getInstance(activity).requestImmediateDataFlush()
        }

        override fun onActivityStopped(activity: Activity) { /* DO NOTHING */ }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { /* DO NOTHING */ }

        override fun onActivityDestroyed(activity: Activity) { /* DO NOTHING */ }
    }
}
