/*
 * A Retrofit converter that decodes a response body into T through FormatSerializer.
 */
package serialization.retrofit

import b50.d_2
import okhttp3.ResponseBody
import retrofit2.Converter

internal class ResponseBodyConverter<T>(
    private val loader: d_2<T>,
    private val serializer: Serializer.FormatSerializer
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T {
        return serializer.deserialize(loader, value)
    }
}
