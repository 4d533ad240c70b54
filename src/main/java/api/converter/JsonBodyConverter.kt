package api.converter

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.KType
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * 응답 데이터를 JSON 형식으로 변환.
 * @param kType 응답 바디 타입
 */
class JsonBodyConverter<E>(private val kType: KType) : Converter<ResponseBody, E?> {

    /**
     * 응답을 처리한다.
     * @param responseBody 응답 바디
     * @return E?
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(responseBody: ResponseBody): E? {
        // The body is always closed after reading. A null body, or a result that is not an E,
        // returns null.
        val data = responseBody.use {
            it?.run {
                val data = string()
                json.decodeFromString(
                    Json.Default.serializersModule.serializer(kType),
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
        private val json: Json = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
            explicitNulls = false
            allowSpecialFloatingPointValues = true
        }
    }
}
