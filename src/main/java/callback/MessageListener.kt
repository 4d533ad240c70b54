/*
 * Callback that receives a single string of text as data.
 */
package callback

interface MessageListener {
    fun onText(data: String)
}
