/*
 * Watches network link changes and records a "system"/"device.event" breadcrumb through the
 * subscribed Listener whenever the private DNS active state or server name changes from the last
 * values seen. subscribe registers a ConnectivityManager callback and close unregisters it. The
 * registration flag lives in the companion object, so it is shared by every instance, and only one
 * instance at a time can hold a registered callback.
 */
package app.cyvevik

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import app.analytics3.AnalyticsEvent
import app.analytics3.Listener
import app.analytics3.Subscriber
import com.naver.ads.AdsLog
import app.toolkit.ContextUtils
import toolkit.Validate
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean

internal class PrivateDnsChangeCrawler(context: Context) : Subscriber,
    Closeable {
    /**
     * Keeping only the application context means this object never holds an Activity.
     */
    private val context: Context
    private var hub: Listener? = null
    private lateinit var connectivityManager: ConnectivityManager
    private var privateDnsActive = false
    private var privateDnsServerName: String? = null

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties)
            // These LinkProperties fields need API 28 or later. On older versions every change is
            // ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val active = linkProperties.isPrivateDnsActive
                val serverName = linkProperties.privateDnsServerName
                // The starting state is false and null. Example: a first callback reporting
                // private DNS as active with a server name records a breadcrumb showing old
                // false/"Unknown" and the new values.
                if (privateDnsActive != active || privateDnsServerName != serverName) {
                    val dataMap = mapOf(
                        "oldPrivateDnsActive" to privateDnsActive,
                        "newPrivateDnsActive" to active,
                        "oldPrivateDnsServerName" to (privateDnsServerName ?: "Unknown"),
                        "newPrivateDnsServerName" to (serverName ?: "Unknown")
                    )
                    hub?.addBreadcrumb(
                        event = AnalyticsEvent(
                            category = "system",
                            type = "device.event",
                            data = dataMap
                        )
                    )
                    privateDnsActive = active
                    privateDnsServerName = serverName ?: "Unknown"
                }
            }
        }
    }

    init {
        this.context = context.applicationContext
    }

    override fun subscribe(hub: Listener) {
        // Only the first subscribe, across all instances, stores the hub and registers the
        // callback. Later calls do nothing until the flag is cleared.
        if (registered.compareAndSet(
                false,
                true
            )
        ) {
            this.hub = hub
            try {
                val connectivityManager =
                    ContextUtils.getConnectivityManager(context)
                // A null manager throws here and lands in the catch below. The catch clears the
                // flag so a later subscribe can try again.
                this.connectivityManager = Validate.checkNotNull(connectivityManager)
                connectivityManager!!.registerNetworkCallback(
                    NetworkRequest.Builder().build(),
                    networkCallback
                )
            } catch (e: Exception) {
                AdsLog.w(LOG_TAG, "Failed to register PrivateDnsChangeEventCrawler.")
                registered.set(false)
            }
        }
    }

    override fun close() {
        // The callback is unregistered only when the shared flag was set.
        if (registered.compareAndSet(true, false)) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
        // Clearing hub means any callback still running after close records nothing.
        hub = null
        registered.set(false)
    }

    companion object {
        private val LOG_TAG: String = PrivateDnsChangeCrawler::class.java.simpleName
        private val registered = AtomicBoolean(false)
    }
}
