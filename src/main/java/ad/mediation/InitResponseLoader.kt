/*
 * Reads the cached init JSON from FileCache, applies it to the AdLoadEvent only when a cache entry
 * exists, then passes the same possibly-null object to a_2.d and returns that result.
 */
package ad.mediation

import app.cyvevik.FileCache
import org.json.JSONObject
import java.util.concurrent.Callable

class InitResponseLoader(val event: AdLoadEvent) : Callable<Any?> {
    override fun call(): Any? {
        val jsonObject: JSONObject? = FileCache.readCacheJson("gfp_init_response")
        if (jsonObject != null) {
            this.event.applyResponse(JsonCacheSupplier(jsonObject), true)
        }
        return com.naver.gfpsdk.internal.z0_2.a_2.d(jsonObject)
    }
}
