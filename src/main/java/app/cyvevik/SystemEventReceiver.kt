/*
 * Listens for a fixed set of system broadcasts once subscribed to a hub. Each broadcast becomes an
 * action-plus-extras map that goes to local listeners and then to the hub as a device event.
 * Screen and connectivity broadcasts also update global state first. Connectivity broadcasts
 * report only VPN changes, to the reporter's hub, and are not forwarded as system events. A
 * process-wide flag lets only one registration stand until close or a failed registration clears
 * it.
 */
package app.cyvevik

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Context.RECEIVER_NOT_EXPORTED
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import app.analytics3.AnalyticsEvent
import app.analytics3.Listener
import app.analytics3.Subscriber
import com.naver.ads.AdsLog
import app.toolkit.ContextUtils
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean

internal class SystemEventReceiver(private val context: Context) : Subscriber, Closeable {
    interface SystemEventListener {
        fun onEvent(action: String, map: LinkedHashMap<String, Any>)
    }

    /**
     * Guards listeners; each onEvent call runs while this lock is held.
     */
    private val lock = Any()
    private val listeners = ArrayList<SystemEventListener>()
    private var hub: Listener? = null
    private var receiver: BroadcastReceiver? = null

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun subscribe(hub: Listener) {
        // registered lives in the companion, so across all instances only the first subscribe
        // passes until the flag is cleared again.
        if (registered.compareAndSet(false, true)) {
            this.hub = hub
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    // A null intent is dropped without any state change or event.
                    intent ?: return

                    when (intent.action) {
                        Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF -> {
                            // SCREEN_ON sets the flag true and SCREEN_OFF sets it false, before
                            // BackgroundState recomputes.
                            BackgroundState.isScreenOn = intent.action != Intent.ACTION_SCREEN_OFF
                            BackgroundState.update()
                        }

                        ConnectivityManager.CONNECTIVITY_ACTION -> {
                            NetworkState.onConnectivityChanged(context)
                            // Re-check whether any network uses a VPN transport and report a change.
                            val connectivityManager = ContextUtils.getConnectivityManager(context)
                            if (connectivityManager != null) {
                                // A failure while querying networks counts as no VPN in use.
                                val vpnInUse = try {
                                    connectivityManager.allNetworks.any { network ->
                                        connectivityManager.getNetworkCapabilities(network)
                                            ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
                                    }
                                } catch (e: Exception) {
                                    false
                                }
                                // compareAndSet(!vpnInUse, vpnInUse) succeeds only when the stored
                                // flag flips, for example from false to true, so one event is
                                // queued per change rather than per broadcast.
                                if (VpnState.inUse.compareAndSet(!vpnInUse, vpnInUse)) {
                                    Reporter.hub.enqueue(
                                        AnalyticsEvent("network", "device.event", mapOf("vpnInUse" to vpnInUse))
                                    )
                                }
                            }
                        }

                    }

                    var action = intent.action ?: "unknown"

                    // Connectivity broadcasts stop here, so they never reach listeners or this
                    // hub.
                    if (ConnectivityManager.CONNECTIVITY_ACTION == action) {
                        return
                    }

                    // The map holds the action first, then each non-null extra in keySet order. If
                    // reading extras throws, it keeps the entries copied so far.
                    val map = linkedMapOf<String, Any>("action" to action)
                    val extras = intent.extras
                    if (extras != null) {
                        try {
                            for (key in extras.keySet()) {
                                extras[key]?.let { map[key] = it }
                            }
                        } catch (ex: Throwable) {
                            AdsLog.warn(LOG_TAG, "'$action' action threw an error.")
                        }
                    }

                    synchronized(lock) {
                        for (listener in listeners) {
                            listener.onEvent(action, map)
                        }
                    }
                    // When hub is null, as after close, the event goes only to listeners.
                    this@SystemEventReceiver.hub?.let {
                        it.enqueue(AnalyticsEvent("system", "device.event", map))
                    }

                }
            }

            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED)
                addAction(Intent.ACTION_APP_ERROR)
                addAction(Intent.ACTION_BATTERY_LOW)
                addAction(Intent.ACTION_BATTERY_OKAY)
                addAction(Intent.ACTION_BOOT_COMPLETED)
                addAction(Intent.ACTION_BUG_REPORT)
                addAction(Intent.ACTION_CAMERA_BUTTON)
                addAction(Intent.ACTION_CONFIGURATION_CHANGED)
                addAction(Intent.ACTION_DATE_CHANGED)
                addAction(Intent.ACTION_DOCK_EVENT)
                addAction(Intent.ACTION_INPUT_METHOD_CHANGED)
                addAction(Intent.ACTION_LOCALE_CHANGED)
                addAction(Intent.ACTION_POWER_CONNECTED)
                addAction(Intent.ACTION_POWER_DISCONNECTED)
                addAction(Intent.ACTION_REBOOT)
                addAction(Intent.ACTION_LOCALE_CHANGED)
                addAction(Intent.ACTION_SCREEN_OFF)
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_SHUTDOWN)
                addAction(Intent.ACTION_TIMEZONE_CHANGED)
                addAction(Intent.ACTION_TIME_CHANGED)
                addAction(Intent.ACTION_DREAMING_STARTED)
                addAction(Intent.ACTION_DREAMING_STOPPED)
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            }
            try {
                // From API 33 the receiver is registered as not exported; earlier versions use the
                // two-argument call.
                if (SDK_INT >= TIRAMISU) {
                    context.registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED)
                } else {
                    context.registerReceiver(receiver, filter)
                }
            } catch (throwable: Throwable) {
                AdsLog.warn(LOG_TAG, "Failed to register SystemEventsBroadcastReceiver.")
                registered.set(false)
            }
        }
    }

    override fun close() {
        // Unregisters only when a receiver was created, then clears the shared flag so a new
        // subscribe can register.
        receiver?.let { context.unregisterReceiver(it) }
        receiver = null
        hub = null

        registered.set(false)
    }

    companion object {
        private const val LOG_TAG = "q"

        private val registered = AtomicBoolean(false)
    }
}
