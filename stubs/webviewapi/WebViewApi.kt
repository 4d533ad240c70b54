// Stand-in for the Flutter webview plugin's Pigeon WebView API under its short name (the plugin is
// not served): the registrar object its message handlers are given.
package webviewapi

open class WebViewApi {
    open val registrar: AppScopes = AppScopes()
}
