// Stand-in for the Flutter webview plugin's Pigeon instance manager under its short name (the plugin
// is not served): it keeps the Android objects that the Dart side names by identifier.
package webviewapi

class InstanceManager {
    private val instances = HashMap<Long, Any>()

    fun addInstance(identifier: Long, instance: Any) {
        instances[identifier] = instance
    }

    fun getInstance(identifier: Long): Any? = instances[identifier]
}
