package app.toolkit

import com.naver.ads.internal.video.n1_2

/**
 * pending 상태를 해제하고 다시 스케줄한 뒤 콜백 대상에 알림
 */
class FlushRunnable(
    private val owner: Debouncer
) : Runnable {
    override fun run() {
        // Clearing pending first lets schedule() below post the next run 100ms later.
        owner.pending.set(false)
        owner.schedule()
        n1_2.b(owner.callback.callback as n1_2)
    }
}
