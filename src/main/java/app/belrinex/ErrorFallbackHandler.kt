/*
 * Casts the error to Throwable and resets the view model's loading state. It then passes the error
 * to the optional fallback.
 */
package app.belrinex

class ErrorFallbackHandler(
    private val host: WorkPreferenceViewModel,
    private val fallback: ((Throwable) -> Unit)?
) : (Any?) -> Unit {

    override fun invoke(error: Any?) {
        val err = error as Throwable
        host.resetLoading()
        fallback?.invoke(err)
    }
}
