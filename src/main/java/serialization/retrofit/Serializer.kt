/*
 * A serialization strategy for Retrofit converters, in which FormatSerializer moves text between
 * OkHttp bodies and the wrapped format.
 */
package serialization.retrofit

import b50.b0_2
import b50.d_2
import g50.p_2
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

internal sealed class Serializer {

    abstract fun <T> deserialize(loader: d_2<T>, body: ResponseBody): T

    abstract fun <T> serialize(contentType: MediaType, saver: d_2<T>, value: T): RequestBody

    internal class FormatSerializer(format: p_2) : Serializer() {

        /**
         * The constructor's p_2 is stored under the b0_2 type, and both directions go through it.
         */
        val format: b0_2 = format

        override fun <T> deserialize(
            loader: d_2<T>, body: ResponseBody
        ): T {
            // string() reads the whole body into memory and consumes it, so the body cannot be
            // read again.
            val payload = body.string()
            return format.b(loader, payload)
        }

        override fun <T> serialize(
            contentType: MediaType,
            saver: d_2<T>,
            value: T
        ): RequestBody {
            // The encoded value is wrapped with the caller's media type.
            return RequestBody.create(contentType, format.c(saver, value))
        }
    }
}
