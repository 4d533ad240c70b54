// Stand-in for the Flutter webview plugin's Pigeon instance manager under its short name (the plugin
// is not served): it keeps the Android objects that the Dart side names by identifier.
package webviewapi

class InstanceManager {
    val instances = HashMap<Long, Any>()

    fun addInstance(identifier: Long, instance: Any) {
        instances[identifier] = instance
    }

    fun getInstance(identifier: Long): Any? = instances[identifier]

    /** The manager is never closed here (no Dart side), so this checks nothing. */
    fun ensureOpen() {}
}
