/*
 * One Retrofit GET that turns coordinates, passed as query entries, into an address. Each call
 * supplies the Authorization header as a raw string.
 */
package app.api2

import b00.t_2
import com.google.gson.JsonObject
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

interface GeoApi {
    /**
     * 좌표계값으로부터 주소로 변환 API
     */
    @GET("v2/local/geo/coord2address.json")
    fun getAddressFromCoordinate(
        @Header("Authorization") token: String,
        @QueryMap parameters: HashMap<String, String>,
    ): t_2<JsonObject>
}
