/*
 * Pairs a Koin view-model definition with a coroutine-context fold step, selected by branch. The
 * fold step merges one element into an accumulated context the same way CoroutineContext.plus
 * does: it drops any element with the same key, then rebuilds the chain so that a
 * ContinuationInterceptor, if present, remains the outermost entry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import android.app.Application
import app.api2.ApiManager
import app.common.CommonApiViewModel
import org.koin.core.scope.Scope
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Branch 0 creates the view model; any other branch adds a context element to an
 * accumulated context, keeping the continuation interceptor last.
 */
class ContextFoldDefinition(
    val branch: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        first: Any?,
        second: Any?,
    ): Any? =
        when (branch) {
            0 -> {
                val scope = first as Scope
                CommonApiViewModel(scope.get<Application>(), scope.get<ApiManager>())
            }
            else -> {
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // Removing the element's key first means a duplicate key is replaced, not held
                // twice.
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        // Example: accumulated A plus interceptor I, with new element B, yields
                        // CombinedContext(CombinedContext(A, B), I).
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            }
        }
}
