/*
 * Two Retrofit calls: map entries go out as query parameters or as form fields, and each reply
 * stays an unparsed ResponseBody.
 */
package app.api2

import b00.t_2
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ErrorReportApiService {
    @GET("error_report/")
    fun getErrorReport(@QueryMap params: HashMap<String, String>): t_2<ResponseBody>

    @FormUrlEncoded
    @POST("receive/?TS_XML=17")
    fun postReceive(@FieldMap params: HashMap<String, String>): t_2<ResponseBody>
}
