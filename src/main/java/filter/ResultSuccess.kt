/*
 * Response callback that decides on HTTP status alone; the body is never read.
 */
package filter

import retrofit2.HttpException
import retrofit2.Response

/**
 * Missing from the first commit, written from FilterRepository.submitFilterHome: a successful
 * response runs onSuccess, any other goes to onError as an HttpException.
 */
class ResultSuccess(
    private val onSuccess: () -> Unit,
    private val onError: (Throwable) -> Unit
) : (Response<FilterHome>) -> Unit {
    override operator fun invoke(response: Response<FilterHome>) {
        // Any 2xx passes, even with an empty body; a 400 reaches onError as an HttpException
        // carrying code 400.
        if (response.isSuccessful) {
            onSuccess()
        } else {
            onError(HttpException(response))
        }
    }
}
