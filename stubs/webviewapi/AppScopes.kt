// Stand-in for the Flutter webview plugin's API registrar under its short name (the plugin is not
// served): the object a Pigeon message handler is created with; it holds the instance manager.
package webviewapi

open class AppScopes {
    val instanceManager = InstanceManager()
}
