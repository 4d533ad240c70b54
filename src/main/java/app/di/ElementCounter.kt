/*
 * Function2 whose variant 0 builds EventViewModel from the Koin scope's Application and
 * ApiManager, and whose other variants fold over CoroutineContext elements, counting those that
 * are o2_2 instances.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.web.viewmodel.EventViewModel
import kotlin.coroutines.CoroutineContext
import q40.o2_2

class ElementCounter(@JvmField val variant: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(count: Any?, element: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = count as org.koin.core.scope.Scope
                element as org.koin.core.parameter.ParametersHolder
                EventViewModel(
                    scope.get<Application>(Application::class, null) as Application,
                    scope.get<ApiManager>(ApiManager::class, null) as ApiManager
                )
            }
            else -> {
                val contextElement = element as CoroutineContext.Element
                if (contextElement is o2_2<*>) {
                    // A non-Int accumulator, such as the element kept by the previous step, reads
                    // as 1. Folding from 0 over three o2_2 elements therefore yields the first
                    // element, then 2, then 3, while other elements pass the accumulator through
                    // unchanged.
                    val inCount = count as? Int ?: 1
                    // A count of zero means the single element found so far is kept
                    if (inCount == 0) contextElement else inCount + 1
                } else {
                    count
                }
            }
        }
    }
}
