/*
 * Acts as a one-argument function chosen by kind: log a Retrofit Response's success flag, body and
 * status code, return a map's logo-alignment setter as a function, or only type-check a result.
 * Kind 1 returns that function; the other kinds return Unit.
 */
package notifications

import app.util.Logger2

import com.naver.maps.map.NaverMap


import retrofit2.Response

class ResponseFunction(val kind: Int):(Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as Response<*>
                Logger2.printDebug("isSuccessful${p1.isSuccessful}")
                // body() is the parsed body and is null for unsuccessful responses, whose payload
                // is in errorBody() instead.
                Logger2.printDebug("body${p1.body()}")
                Logger2.printDebug("code${p1.code()}")
            }
            1 -> {
                p1 as NaverMap
                return p1::setLogoAlign
            }
            else -> {
                p1 as Result<*>?
            }
        }
        return Unit
    }
}
