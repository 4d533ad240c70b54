package app.net.stomp

import com.naver.ads.ui.NasFrameLayout

// kind 가 0 이면 연결 상태에 true 를 보내고, 그 외에는 대상 함수에 값을 넘긴다.
// onMeasure 는 대상 NasFrameLayout 의 상위 onMeasure 를 호출한다.
class WrappedConsumer(@JvmField val target: Any?, @JvmField val kind: Int) : g00.RxConsumer<Any?>, com.naver.ads.ui.h_2.c_2 {

    override fun accept(value: Any?) {
        when (kind) {
            // For kind 0 the target must be a StompClient; for any other kind it must be a
            // Function1, or the cast throws.
            0 -> (target as StompClient).connectedSubject().onNext(true)
            else -> (target as Function1<Any?, *>).invoke(value)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        NasFrameLayout.`access$onMeasure$s1310765783`(target as NasFrameLayout, widthMeasureSpec, heightMeasureSpec)
    }
}
