/*
 * When called, posts requestBody to neloUrl through a ResponseRequest that has no callback
 * registrar, uses MapUtils' default map and NoOpRequestHandler, and returns the result.
 */
package app.cyvevik

import util.MapUtils
import net.rentarex.NoOpRequestHandler
import java.util.concurrent.Callable

class NeloSendTask(@JvmField val neloUrl: String, @JvmField val requestBody: String) : Callable<Any> {

    override fun call(): Any {
        val requestFactory = NeloPostRequest.NeloPostRequestFactory(neloUrl, requestBody)
        val map = MapUtils.defaultMap()
        return ResponseRequest(requestFactory, null, map).execute(NoOpRequestHandler)
    }

}
