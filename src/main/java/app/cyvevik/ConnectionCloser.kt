/*
 * Closes the owner's closeable if one is set, otherwise disconnects its connection, and then
 * always clears the connection reference.
 */
package app.cyvevik

import java.io.IOException
import java.util.concurrent.Callable

class ConnectionCloser(private val owner: FragmentEventHandler)
    : Callable<Unit> {
    @Throws(IOException::class)
    override fun call() {
        owner.closeable?.close()
                ?: owner.connection?.disconnect()
        owner.connection = null
    }
}
