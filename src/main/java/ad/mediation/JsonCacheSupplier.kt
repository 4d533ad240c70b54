/*
 * Turns a JSON object into a cache-sourced CacheRecord, serializing it again on each invoke.
 */
package ad.mediation

import kotlin.jvm.functions.Function0
import org.json.JSONObject

class JsonCacheSupplier( private val jsonObject: JSONObject): Function0<Any> {
    override fun invoke():  Any {
        return AdLoadEvent.CacheRecord(AdLoadEvent.CacheRecord.CacheSource.CACHE, this.jsonObject.toString());
    }
}
