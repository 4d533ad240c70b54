/*
 * Two static setters that take a URL: each ignores a null or empty URL, leaving the view as it is,
 * and otherwise starts loading.
 */
package app.ui.text

import android.webkit.WebView
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Binding adapters for the web and image views the data-bound screens hold.
 */
object ViewUtils2 {
    /**
     * Loads the bound URL into the web view. A null or empty URL (an unset view model or field)
     * loads nothing.
     */
    @JvmStatic
    fun loadWebUrl(webView: WebView, url: String?) {
        if (!url.isNullOrEmpty()) {
            webView.loadUrl(url)
        }
    }

    /**
     * Loads the bound image URL into the image view. A null or empty URL loads nothing, so the
     * previous image stays.
     */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        if (!url.isNullOrEmpty()) {
            // Glide loads off the main thread and sets the image when it is ready; a new request
            // on the same view replaces one still running.
            Glide.with(imageView.context).load(url).into(imageView)
        }
    }
}
