package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ThrottleLatestInvoker(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val context: CoroutineContext,
    private val block: (Any?) -> Unit
) : (Any?) -> Unit {

    /**
     * Each call cancels the pending job, so block runs only after 200 ms pass with no further
     * call.
     */
    override fun invoke(value: Any?) {
        // 이전 Job 취소
        jobRef.element?.cancel()
        // 200ms 지연 후 마지막 값으로 block을 실행하는 Job 시작
        jobRef.element = CoroutineScope(context).launch {
            throttleLatest(value, block)
        }
    }
}
