/*
 * Opens the install's deferred app link once it has been fetched, by way of the main screen.
 */
package com.tellania.app.ui.main

import com.facebook.applinks.AppLinkData

/**
 * A deferred app link (the link that brought an install) is opened like a deep link.
 */
class DeferredAppLinkHandler(private val activity: ActMain) : AppLinkData.CompletionHandler {
  override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
    // Missing link data or a missing target URI does nothing.
    val uri = appLinkData?.targetUri ?: return
    // The URI is wrapped in an Intent and started on the UI thread.
    activity.runOnUiThread { activity.startLinkAction(android.content.Intent().setData(uri)) }
  }
}
