/*
 * A Retrofit converter that serializes an outgoing value into a request body through the shared
 * FormatSerializer.
 */
package serialization.retrofit

import b50.d_2
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

internal class RequestBodyConverter<T>(
    private val contentType: MediaType,
    private val saver: d_2<T>,
    private val serializer: Serializer.FormatSerializer
) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        // The content type is used as the body's media type.
        return serializer.serialize(contentType, saver, value)
    }
}
