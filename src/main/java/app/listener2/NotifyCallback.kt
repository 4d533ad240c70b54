/*
 * Single hook that is handed a URL string to act on.
 */
package app.listener2

interface NotifyCallback {

    fun onNotify(url : String)
}
