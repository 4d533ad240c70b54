package com.tnkfactory.ad.customtab

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import java.lang.ref.WeakReference

/**
 * A CustomTabsServiceConnection to bind the ServiceConnection to Custom Tabs service when a
 * custom tab gets launched.
 */
class TnkServiceConnection(connectionCallback: TnkServiceConnectionCallback) :
    CustomTabsServiceConnection() {
    // A wrapper around the connection callback.
    private val callbackRef = WeakReference(connectionCallback)
    /**
     * The callback is only held weakly, so the connection never keeps it alive. Once the callback
     * has been collected, connect and disconnect events are dropped.
     */
    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        val callback = callbackRef.get() ?: return
        callback.onServiceConnected(client)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        val callback = callbackRef.get() ?: return
        callback.onServiceDisconnected()
    }

}
