package com.tnkfactory.ad.customtab

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession

/**
 * Holds one Custom Tabs client and its session. Both stay null until the service connects, and
 * both are reset on disconnect or unbind.
 */
class TnkCustomTabActivityHelper : TnkServiceConnectionCallback {
    private var session: CustomTabsSession? = null
    private var client: CustomTabsClient? = null
    private var serviceConnection: TnkServiceConnection? = null
    private var connectionCallback: ConnectionCallback? = null


    /**
     * A fallback interface to open a Uri outside of Custom Tabs. This can be optionally provided to
     * [.openCustomTab], so it can fallback to a default mechanism to open a Uri
     * in case a Custom Tabs implementation is not found.
     */
    interface CustomTabFallback {

        /**
         * Open the given Uri with a non-CustomTabs method. The URL passed here the same as the
         * one passed to [.openCustomTab].
         *
         * @param activity the activity used to open the Uri.
         * @param uri the Uri to be opened.
         */
        fun openUri(activity: Activity, uri: Uri)
    }

    fun setConnectionCallback(connectionCallback: ConnectionCallback?) {
        this.connectionCallback = connectionCallback
    }

    fun bindCustomTabsService(activity: Activity) {
        if (client != null) return
        // With no package that supports Custom Tabs, nothing is bound and client stays null, so
        // mayLaunchUrl keeps returning false.
        val packageName = TnkCustomTabsHelper.getPackageNameToUse(activity) ?: return
        serviceConnection = TnkServiceConnection(this)
        CustomTabsClient.bindCustomTabsService(activity, packageName, serviceConnection!!)
    }

    /**
     * The session is created once per client and then reused. Whenever there is no client, a
     * session left over from an earlier client is dropped and null is returned.
     */
    fun getSession(): CustomTabsSession? {
        if (client == null) {
            session = null
        } else if (session == null) {
            session = client!!.newSession(null)
        }
        return session
    }

    fun mayLaunchUrl(uri: Uri?, extras: Bundle?, otherLikelyBundles: List<Bundle>?): Boolean {
        // Returns false rather than throwing when the service is not connected or no session could
        // be made.
        if (client == null) return false
        val session = getSession() ?: return false
        return session.mayLaunchUrl(uri, extras, otherLikelyBundles)
    }

    override fun onServiceConnected(client: CustomTabsClient?) {
        this.client = client
        // Warms up the browser process as soon as the service connects, so the first launch starts
        // faster.
        this.client!!.warmup(0L)
        if (connectionCallback != null) connectionCallback!!.onCustomTabsConnected()
    }

    override fun onServiceDisconnected() {
        client = null
        session = null
        if (connectionCallback != null) connectionCallback!!.onCustomTabsDisconnected()
    }

    /**
     * A Callback for when the service is connected or disconnected. Use those callbacks to
     * handle UI changes when the service is connected or disconnected.
     */
    interface ConnectionCallback {
        /**
         * Called when the service is connected.
         */
        fun onCustomTabsConnected()

        /**
         * Called when the service is disconnected.
         */
        fun onCustomTabsDisconnected()
    }

    /**
     * Does nothing if nothing was bound. State is cleared here directly, and connectionCallback is
     * not told about this unbind.
     */
    fun unbindCustomTabsService(activity: Activity) {
        if (serviceConnection == null) return
        activity.unbindService(serviceConnection!!)
        client = null
        session = null
        serviceConnection = null
    }

    companion object {
        /**
         * Opens the URL on a Custom Tab if possible. Otherwise falls back to the provided callback.
         *
         * @param activity The host activity.
         * @param uri the Uri to be opened.
         * @param fallback a CustomTabFallback to be used if Custom Tabs is not available.
         */
        fun openCustomTab(
            activity: Activity,
            customTabsIntent: CustomTabsIntent,
            uri: Uri,
            fallback: CustomTabFallback?
        ) {
            val packageName = TnkCustomTabsHelper.getPackageNameToUse(activity)

            //If we cant find a package name, it means there's no browser that supports
            //Chrome Custom Tabs installed.
            // So, we use the fallback
            if (packageName == null) {
                // With no fallback, the uri is not opened at all.
                fallback?.openUri(activity, uri)
            } else {
                // Pins the intent to the chosen package, so the tab opens in that browser and not
                // in some other handler.
                customTabsIntent.intent.setPackage(packageName)
                customTabsIntent.launchUrl(activity, uri)
            }
        }
    }
}
