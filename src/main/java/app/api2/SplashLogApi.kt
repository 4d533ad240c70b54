package app.api2

import app.startup.data.RequestSplashLog
import b00.t_2
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The path is marked encoded, so slashes in it are kept as segment separators, not escaped.
 */
interface SplashLogApi {
    /**
     * 스플래쉬 광고 로그
     * @param xApikey X-API-KEY
     * @param path 로그 파일 경로
     * @param requestSplashLog Splash 로그 데이터
     */
    @POST("{path}")
    fun postSplashLog(@Header("X-API-KEY") xApikey: String,
                      @Path(encoded = true, value = "path") path: String,
                      @Body requestSplashLog: RequestSplashLog
    ): t_2<Response<Void>>
}
