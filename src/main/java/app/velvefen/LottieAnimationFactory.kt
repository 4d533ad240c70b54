/*
 * Supplies, as a (Context) -> view function, a Lottie view that loops its step's animation
 * forever.
 */
package app.velvefen

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class LottieAnimationFactory(
    val step: Int
) : (Context) -> LottieAnimationView {
    override fun invoke(context: Context): LottieAnimationView {
        val view = LottieAnimationView(context)
        // Asset names are 1-based: step 0 loads service_introduce1.json, step 1 loads
        // service_introduce2.json.
        view.setAnimation("service_introduce${step + 1}.json")
        view.repeatCount = LottieDrawable.INFINITE
        view.playAnimation()
        return view
    }
}
