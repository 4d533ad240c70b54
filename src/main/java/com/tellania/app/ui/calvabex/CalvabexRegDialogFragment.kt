/*
 * Shows a web registration page in a dialog and reports its closing. onCreateView turns the
 * "param" argument into a CalvabexInitItem, raises the shared isShowing flag and loads the item's
 * url. onDismiss lowers the flag and then calls dismissListener.
 */
package com.tellania.app.ui.calvabex

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.api2.ApiManager
import app.auth.model.CalvabexInitItem
import com.google.gson.Gson
import com.tellania.app.web.ABWebView

/**
 * The calvabex registration popup: the registration page of the item passed as JSON in "param"
 * (CalvabexInitItem) in a web view. On dismissal dismissListener runs, so the page that opened it
 * gets its callback.
 */
class CalvabexRegDialogFragment : DialogFragment() {

  interface DismissListener {
    fun onDismiss()
  }

  /**
   * The opener sets this after creating the fragment. It is not kept in the arguments, so a
   * fragment the system recreates has no listener.
   */
  var dismissListener: DismissListener? = null

  companion object {
    /** True while a registration popup is shown, so the main calvabex page does not stack requests on it. */
    @JvmStatic
    var isShowing = false
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // A missing argument becomes "", for which Gson returns null, and malformed JSON throws; both
    // end in an empty CalvabexInitItem.
    val item = try {
      Gson().fromJson(arguments?.getString("param") ?: "", CalvabexInitItem::class.java)
    } catch (e: Exception) {
      null
    } ?: CalvabexInitItem()
    isShowing = true
    val webView = ABWebView(inflater.context, null)
    // With an empty url the dialog shows a blank web view.
    if (item.url.isNotEmpty()) {
      webView.loadUrl(ApiManager.getWebUrl(null, item.url))
    }
    return webView
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    isShowing = false
    dismissListener?.onDismiss()
  }
}
