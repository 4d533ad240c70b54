package a8

/**
 * Flow to a non-suspending consumer adapter.
 */
class a_2(
    private val flow: t40.f_2<Any?>,
    private val consumer: v4.b_2<Any?>
) {
    suspend operator fun invoke(scope: q40.h0_2) {
        // Returns only when collect returns; every emitted value goes straight to consumer.accept.
        flow.collect(a(consumer))
    }

    class a<T>(private val consumer: v4.b_2<T>) : t40.g_2<T> {
        override suspend fun emit(value: T) {
            consumer.accept(value)
        }
    }
}
