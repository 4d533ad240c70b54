// The webview plugin's Pigeon error under its other short name: the same stand-in as
// webviewapi.DetailedException (the plugin is not served).
package webview

typealias DetailedException = webviewapi.DetailedException
