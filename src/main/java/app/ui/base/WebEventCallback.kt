/*
 * A single-method consumer of one value of any type with no result, which a Kotlin lambda can
 * implement because it is a fun interface.
 */
package app.ui.base

/**
 * Missing from the first commit, written from its caller (app.webview2.SetDownloadListenerHandler's
 * kind 1 and default): a consumer of one value that a merged lambda hands on.
 */
fun interface WebEventCallback {
    operator fun invoke(value: Any?)
}
