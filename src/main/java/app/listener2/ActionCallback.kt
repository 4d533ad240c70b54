/*
 * Receives an id-tagged action result or a standalone text message.
 */
package app.listener2

interface ActionCallback {

    fun onActionResult(id : Int, message : String)

    fun onMessage(message : String)
}
