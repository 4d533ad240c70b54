/*
 * Response callback where order matters: filterHome is assigned before onSuccess runs, so
 * onSuccess already reads the new data.
 */
package filter

import retrofit2.HttpException
import retrofit2.Response

/**
 * Missing from the first commit, written from FilterRepository.fetchDisplayData: a successful
 * response's body becomes the repository's filterHome before onSuccess runs; any other response
 * goes to onError as an HttpException.
 */
class DisplayDataSuccess(
    private val repository: FilterRepository,
    private val onSuccess: () -> Unit,
    private val onError: (Throwable) -> Unit
) : (Response<FilterHome>) -> Unit {
    override operator fun invoke(response: Response<FilterHome>) {
        val body = response.body()
        // A 2xx with a null body, such as a 204, also takes the error path, wrapped in an
        // HttpException carrying that code.
        if (response.isSuccessful && body != null) {
            repository.filterHome = body
            onSuccess()
        } else {
            onError(HttpException(response))
        }
    }
}
