// Stand-in for the Flutter webview plugin's Pigeon WebSettings API under its short name (the plugin is
// not served): the API object a settings message handler is given.
package webviewapi

open class SettingsApi
