/*
 * Runs one callback body chosen by handleAction: 0 logs the argument as an API error, 1 works on a
 * LottieAnimationView, and any other value builds and returns a transition value.
 */
package app.belrinex

import com.airbnb.lottie.LottieAnimationView
import app.util.Logger2

class ActionHandler(
    val handleAction: Int
) : (Any?) -> Any {

    /**
     * Branches 0 and 1 cast p1 unchecked, so a wrong type throws ClassCastException; the else
     * branch ignores p1.
     */
    override fun invoke(p1: Any?): Any {
        when (handleAction) {
            // API 에러 로깅
            0 -> {
                Logger2.logError("API 호출 에러", p1 as Throwable)
                // Returning Unit satisfies the Any result of the function type.
                return Unit
            }

            1 -> {
                val view = p1 as LottieAnimationView
                if (!view.e0.h()) {
                    view.k()
                }
                return Unit
            }

            // 화면 진입 전환: 200ms 트윈 애니메이션 두 개를 결합
            else -> {
                val easing = b0.g0_2.a
                val slideSpec = b0.n_2.c(200, 2, easing)
                return a0.l1_2(
                    a0.f2_2(null, a0.a2_2(a0.f1_2(1), slideSpec), null, null, null, 125)
                )
                    .b(a0.r0_2.a(0f, b0.n_2.c(200, 2, easing)))
            }
        }
    }
}
