/*
 * The fold branch mutates and returns the same v40.ThreadState it receives, so folding a
 * CoroutineContext with it fills that state's parallel arrays in element order.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import com.tellania.app.ui.laboratory.LaboratoryViewModel
import kotlin.coroutines.CoroutineContext
import q40.o2_2

/**
 * Variant 0 builds LaboratoryViewModel; other variants fold o2_2 context elements into a v40.ThreadState.
 */
class LaboratoryElementCollector(@JvmField val variant: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(acc: Any?, el: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = acc as org.koin.core.scope.Scope
                el as org.koin.core.parameter.ParametersHolder
                LaboratoryViewModel(
                    scope.get<Application>(Application::class, null) as Application,
                    scope.get<ApiManager>(ApiManager::class, null) as ApiManager
                )
            }
            else -> {
                acc as v40.ThreadState
                el as CoroutineContext.Element
                if (el is o2_2<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val contextElement = el as o2_2<Any?>
                    val value = contextElement.Z(acc.a)
                    // b and c are written at the same index d, which is bumped only after both
                    // writes, so entries 0 to d-1 pair each value with its element. For example,
                    // with d at 2 the next o2_2 lands in slot 2 and d becomes 3. The arrays need
                    // room for every o2_2 element or the write throws.
                    acc.b[acc.d] = value
                    acc.c[acc.d++] = contextElement
                }
                acc
            }
        }
    }
}
