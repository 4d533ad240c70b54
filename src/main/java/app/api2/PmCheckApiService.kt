/*
 * One form-encoded Retrofit POST sends each map entry as a field and parses the reply as
 * LegacyResultResponse.
 */
package app.api2

import b00.t_2
import api.model.LegacyResultResponse
import java.util.HashMap
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PmCheckApiService {
    @FormUrlEncoded
    @POST("mon_app_pm_chk.asp")
    fun sendPmCheck(@FieldMap params: HashMap<String, String>): t_2<LegacyResultResponse>
}
