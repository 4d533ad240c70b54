/*
 * Reports an operation's success as R to onResult or its failure as E to onError.
 */
package app.credential

interface ResultCallback<R, E> {
    fun onError(error: E)

    fun onResult(result: R)
}
