/*
 * A Callable that deletes the cached init response file and returns the result of deleteFile.
 */
package ad.mediation

import java.util.concurrent.Callable
import app.cyvevik.FileCache

internal class InitResponseLoader2 : Callable<Any?> {
    override fun call(): Any? {
        return FileCache.deleteFile("gfp_init_response")
    }
}
