package com.tnkfactory.ad.customtab

import androidx.browser.customtabs.CustomTabsClient

/**
 * Callback for events when connecting and disconnecting from Custom Tabs Service.
 */
interface TnkServiceConnectionCallback {
    /**
     * Called when the service is connected.
     * @param client the connected CustomTabsClient.
     */
    fun onServiceConnected(client: CustomTabsClient?)

    /**
     * Called when the service is disconnected.
     */
    fun onServiceDisconnected()
}
