/*
 * Retrofit calls get for each service method's return type. For t_2 and l_2 the type is rebuilt as
 * a Single or Observable of the same element type, and RxJava 3's adapter for that rebuilt type is
 * fetched. The returned adapter reports that adapter's response type and passes each adapted
 * stream on to t_2 or l_2. The private constructor leaves create() as the only way to build one.
 */
package app.api2

import b00.l_2
import b00.t_2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Retrofit's call adapter for the services' return types: t_2 (Single) and l_2 (Observable) are
 * handed to RxJava 3's own adapter and its result wrapped under the short name; any other type
 * goes to RxJava 3's adapter unchanged.
 */
class RxCallAdapterFactory private constructor() : CallAdapter.Factory() {
    private val rxJava3 = RxJava3CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val raw = getRawType(returnType)
        if (raw != t_2::class.java && raw != l_2::class.java) {
            return rxJava3.get(returnType, annotations, retrofit)
        }
        val inner = getParameterUpperBound(0, returnType as ParameterizedType)
        val rxType = RxType(if (raw == t_2::class.java) Single::class.java else Observable::class.java, inner)
        @Suppress("UNCHECKED_CAST")
        val delegate = rxJava3.get(rxType, annotations, retrofit) as CallAdapter<Any, Any>
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = delegate.responseType()

            @Suppress("UNCHECKED_CAST")
            override fun adapt(call: Call<Any>): Any {
                val adapted = delegate.adapt(call)
                // raw is captured from get, so each adapter always wraps the stream kind it was
                // built for.
                return if (raw == t_2::class.java) t_2.a(adapted as Single<Any>) else l_2.a(adapted as Observable<Any>)
            }
        }
    }

    private class RxType(private val raw: Type, private val arg: Type) : ParameterizedType {
        override fun getActualTypeArguments(): Array<Type> = arrayOf(arg)
        override fun getRawType(): Type = raw
        override fun getOwnerType(): Type? = null
    }

    companion object {
        @JvmStatic
        fun create(): RxCallAdapterFactory = RxCallAdapterFactory()
    }
}
