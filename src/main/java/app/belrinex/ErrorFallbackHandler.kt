package app.belrinex

class ErrorFallbackHandler(
    private val host: WorkPreferenceViewModel,
    private val fallback: ((Throwable) -> Unit)?
) : (Any?) -> Unit {

    /**
     * Loading is always hidden, even when no fallback is given.
     */
    override fun invoke(p1: Any?) {
        val err = p1 as Throwable
        host.resetLoading()
        fallback?.invoke(err)
    }
}
