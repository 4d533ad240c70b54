/*
 * Wraps each response body string in a DefaultResponse and passes the factory, callback registrar
 * and map to BaseRequest unchanged.
 */
package app.cyvevik

import com.naver.ads.network.DefaultResponse
import net.rentarex.BaseRequest
import net.rentarex.Request
import tasks.CallbackRegistrar

class ResponseRequest(
    factory: Request.Factory,
    callbackRegistrar: CallbackRegistrar?,
    map: Map<String, String>
) : BaseRequest(factory, callbackRegistrar, map) {

    override fun parseResponse(body: String): Any {
        return DefaultResponse(body)
    }
}
