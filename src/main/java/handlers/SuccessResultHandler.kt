/*
 * Rx consumer that splits Retrofit replies on HTTP status alone, never reading the body.
 */
package handlers

import io.reactivex.rxjava3.functions.Consumer
import retrofit2.Response

/**
 * Reply of a request whose body tells nothing but success (kind 1: the job map's find-moni post):
 * a successful reply goes to onSuccess, any other reply to onFailure.
 */
class SuccessResultHandler(val kind: Int, val onSuccess: (Any?) -> Any?, val onFailure: (Any?) -> Any?) : Consumer<Response<*>> {
    override fun accept(response: Response<*>) {
        // Both callbacks get the whole Response, not its body, and their return values are
        // discarded.
        if (response.isSuccessful) onSuccess(response) else onFailure(response)
    }
}
