/*
 * Every entry point ends in open(context, uri), which picks a web view and runs ToAppRunnable
 * synchronously with the uri and its string form.
 */
package app.web

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.ui.base.BaseWebActivity

/**
 * Runs a toapp:// link that did not come from a page load (push, popup url, store link) the way
 * ToAppRunnable runs one from a page: on the screen's own web view when it has one.
 */
object UriLauncher {
  @JvmStatic
  fun open(context: Context, uri: Uri) {
    // Any other context, or a null webView, gets a new WebView built on that context.
    val view = (context as? BaseWebActivity)?.webView ?: WebView(context)
    ToAppRunnable(view, uri, uri.toString()).run()
  }

  @JvmStatic
  fun open(fragment: Fragment, uri: Uri) {
    // A fragment with no activity does nothing.
    val context = fragment.activity ?: return
    open(context, uri)
  }

  @JvmStatic
  fun launch(context: Context, uri: Uri) = open(context, uri)

  @JvmStatic
  fun handleUri(context: Context, uri: Uri) = open(context, uri)
}
