package api.converter

import b50.y_2
import g50.q_2
import kotlin.reflect.KType
import okhttp3.ResponseBody

/**
 * 응답 데이터를 JSON 형식으로 변환.
 * @param kType 응답 바디 타입
 */
class JsonBodyConverter<E>(private val kType: KType) : ResponseConverter<ResponseBody, E?> {

    /**
     * 응답을 처리한다.
     * @param responseBody 응답 바디
     * @return E?
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(responseBody: ResponseBody?): E? {
        // The body is always closed after reading. A null body, or a result that is not an E,
        // returns null.
        val data = responseBody.use {
            it?.run {
                val data = string()
                json.b(
                    y_2.c(g50.b_2.d.b, kType),
                    data
                ) as? E
            }
        }
        return data
    }

    companion object {
        /**
         * JSON 파서.
         */
        private val json: g50.b_2 = q_2.a {
            it.c = true
            it.a = true
            it.b = false
            it.k = true
        }
    }
}
