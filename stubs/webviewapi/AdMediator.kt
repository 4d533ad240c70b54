// Stand-in for the Flutter webview plugin's WebSettings API implementation under its short name (the
// plugin is not served).
package webviewapi

open class AdMediator : SettingsApi()
