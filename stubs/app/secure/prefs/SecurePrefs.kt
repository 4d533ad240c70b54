// Stand-in for the Naver login SDK's encrypted preferences (not served here): the last error's
// code and text, kept in memory.
package app.secure.prefs

object SecurePrefs {
    val prefs = Store()

    class Store {
        private val values = HashMap<String, String>()
        fun getString(key: String): String? = values[key]
        fun putString(key: String, value: String) {
            values[key] = value
        }
    }
}
