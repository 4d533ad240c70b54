/*
 * Selects one of five actions by kind. Kind 0 overlays a captcha info ComposeView on ActLogin's
 * content area, and kind 1 renders a KTypeProjection as text. Kind 2 applies loaded AudienceTarget
 * data to ActDetailSearch and its view model. Kind 3 and any other kind pass target and a
 * BrazeUser to static Braze helpers and return their result.
 */
package app.ui.callbacks2

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.audience.AudienceTarget
import com.tellania.app.ui.login.ActLogin
import com.tellania.app.ui.login.CaptchaComposeContent
import com.tellania.app.ui.search.ActDetailSearch
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.RemoveFromCustomAttributeArrayStep
import com.braze.ui.actions.brazeactions.steps.StepData
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import androidx.compose.ui.platform.ViewCompositionStrategy

class MultiActionFunction(private val target: Any?, private val kind: Int):(Any?) -> Any?{
    override fun invoke(p1: Any?): Any? {
        return when(kind){
            0->{
                target as ActLogin
                val translatedMessage = p1 as String
                val contentLayout = target.findViewById<ViewGroup>(android.R.id.content)
                // The tag lets each call find and remove an earlier overlay, so at most one of
                // these overlays stays in the layout.
                val old = contentLayout.findViewWithTag<View>("CAPTCHA_INFO_DIALOG")
                if (old != null) contentLayout.removeView(old)
                val composeView = ComposeView(target.activityContext).apply {
                    tag = "CAPTCHA_INFO_DIALOG"
                    // Default disposes the composition when the view is detached from the window.
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.Default
                    )
                    setContent(CaptchaComposeContent(this, contentLayout, translatedMessage, target))
                }
                // MATCH_PARENT in both directions makes the overlay cover the whole content area.
                contentLayout.addView(
                    composeView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                Unit
            }
            1->{
                // 将类型参数投影转换为字符串
                target as TypeReference
                val projection = p1 as KTypeProjection
                val variance = projection.variance
                // A null variance is the star projection, which renders as "*".
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    // The type renders through toString (TypeReference's asString is private to
                    // the standard library). For example, an IN projection renders as "in "
                    // followed by that string.
                    val vt = type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> vt
                        KVariance.IN -> "in $vt"
                        KVariance.OUT -> "out $vt"
                    }
                }
            }
            2->{
                target as ActDetailSearch
                val it = p1 as AudienceTarget?
                val its = it!!

                // pushSuitStat is set before applySearchData runs, and applySearchData receives
                // the current searchRequested flag.
                target.viewModel.pushSuitStat = its.isPushSuitStat()

                target.applySearchData(its,target.viewModel.searchRequested)
                target.viewModel.setLoaded(true)
                // Resume codes are requested only after the loaded flag is set, and only when a
                // search was requested.
                if (target.viewModel.searchRequested) {
                    target.requestResumeCodes(true)
                }
                Unit
            }
            3->{
                // Returns whatever the Braze helper returns.
                UserJavascriptInterfaceBase.c(target as String,p1 as BrazeUser)
            }
            else->{
                RemoveFromCustomAttributeArrayStep.a(target as StepData,p1 as BrazeUser)
            }
        }
    }
}
