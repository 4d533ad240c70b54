// Stand-in for the Naver ad SDK task core's completion listener (absent from the tree): what a
// DeferredTask hands itself to once it completes.
package task.impl

internal interface DeferredDispatcher<TResult> {
    fun dispatch(deferred: DeferredTask<TResult>)
}
