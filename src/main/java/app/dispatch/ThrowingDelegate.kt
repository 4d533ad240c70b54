/*
 * Adapts zero-argument callbacks chosen by the kind code: kind 0 handles a JsResult, and kind 1
 * checks by reflection that a window layout listener API can be used. Kind 2 runs a wrapped block,
 * and the rest return a description or current state of their target.
 */
package app.dispatch

import android.app.Activity
import android.webkit.JsResult
import com.braze.BrazeUser
import com.braze.enums.Gender
import com.tnkfactory.ad.basic.AdDetailWebView
import compose.ListStateProvider
import java.lang.reflect.Modifier
import kotlin.jvm.functions.Function0
import pager.PagerState
import windowlayout.LayoutComponentProvider

class ThrowingDelegate(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> AdDetailWebView.WebChromeClientClass.handleJsResult(target as JsResult)

            1 -> {
                val holder = target as LayoutComponentProvider
                val layoutExtensionClass = holder.consumerAdapter
                var ext: Class<*>? = null
                // If the consumer class cannot be loaded, ext stays null and the whole check
                // yields false without any reflection on the methods.
                try {
                    ext = layoutExtensionClass.consumerClass()
                } catch (error: ClassNotFoundException) {
                }

                // 두 리스너 메서드가 모두 public일 때만 사용 가능
                val isExtensionValid =
                    ext != null &&
                        let {
                            // A missing listener method throws NoSuchMethodException from
                            // getMethod. That exception is caught here and yields false.
                            try {
                                val infoClass = holder.layoutComponentClass()
                                // addWindowLayoutInfoListener is looked up with an Activity and
                                // the consumer class as parameters, removeWindowLayoutInfoListener
                                // with the consumer class alone; methods with other parameter
                                // types are not found.
                                val add =
                                    infoClass.getMethod(
                                        "addWindowLayoutInfoListener",
                                        Activity::class.java,
                                        ext,
                                    )
                                val remove = infoClass.getMethod("removeWindowLayoutInfoListener", ext)
                                Modifier.isPublic(add.modifiers) && Modifier.isPublic(remove.modifiers)
                            } catch (error: NoSuchMethodException) {
                                false
                            }
                        }

                isExtensionValid
            }

            2 -> {
                val block = target as Function0<*>
                // The block's own result is discarded, and Unit is returned.
                block.invoke()
                Unit
            }

            3 -> {
                val gender = target as Gender
                BrazeUser.describeGender(gender)
            }

            4 -> {
                val pagerTarget = target as PagerState

                val lazyListState = pagerTarget

                // Kinds 4 and 5 make the same call on different target types and return whatever
                // currentState() gives.
                lazyListState.currentState()
            }

            5 -> {
                val listTarget = target as ListStateProvider

                val lazyListState = listTarget

                lazyListState.currentState()
            }

            else -> {
                val triggerAction = target as com.braze.triggers.actions.TriggerActionData

                val scrollState = triggerAction

                com.braze.triggers.managers.TriggerLogMessages.describeAction(scrollState)
            }
        }
}
