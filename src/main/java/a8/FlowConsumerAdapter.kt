/*
 * Bridges a coroutine flow to an androidx Consumer: invoke suspends in collect, and the nested
 * collector a hands each value to accept in emission order. An exception from accept ends the
 * collection and propagates out of invoke.
 */
package a8

import androidx.core.util.Consumer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow to a non-suspending consumer adapter.
 */
class FlowConsumerAdapter(
    private val flow: Flow<Any?>,
    private val consumer: Consumer<Any?>
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Returns only when collect returns; every emitted value goes straight to consumer.accept.
        flow.collect(a(consumer))
    }

    class a<T>(private val consumer: Consumer<T>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            consumer.accept(value)
        }
    }
}
