package api.converter

import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * 응답 데이터를 Void로 변환.
 */
class VoidBodyConverter : Converter<ResponseBody, Void?> {

    /**
     * 응답을 처리한다.
     * @param responseBody 응답 바디
     * @return Void?
     */
    override fun convert(responseBody: ResponseBody?): Void? {
        // Closes the body even though it is never read; a null body is allowed.
        responseBody.use {
            // do nothing
        }
        return null
    }

}
