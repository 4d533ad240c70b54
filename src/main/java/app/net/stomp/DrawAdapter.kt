package app.net.stomp

import android.graphics.Canvas
import com.naver.ads.ui.NasFrameLayout

// accept 는 kind 와 관계없이 대상 함수에 값을 넘기고, a 는 대상 NasFrameLayout 의 상위 dispatchDraw 를 호출한다.
class DrawAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : g00.RxConsumer<Any?>, com.naver.ads.ui.h_2.a_2 {

    override fun a(canvas: Canvas) {
        // This cast needs a NasFrameLayout target, while every accept branch needs a Function1.
        NasFrameLayout.`access$dispatchDraw$s1310765783`(target as NasFrameLayout, canvas)
    }

    override fun accept(value: Any?) {
        // All kinds take the same path, so kind has no effect here.
        when (kind) {
            1 -> (target as Function1<Any?, *>).invoke(value)
            3 -> (target as Function1<Any?, *>).invoke(value)
            4 -> (target as Function1<Any?, *>).invoke(value)
            else -> (target as Function1<Any?, *>).invoke(value)
        }
    }
}
