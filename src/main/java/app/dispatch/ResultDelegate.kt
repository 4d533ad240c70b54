/*
 * Adapts one-argument callbacks chosen by the kind code: kind 0 forwards a Boolean to
 * TnkCpsMyDialog, and kind 1 reports a finished external application. Kind 2 tests collection
 * membership, and any other kind starts an Albatalk list fetch for a fragment.
 */
package app.dispatch

import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import com.tnkfactory.ad.basic.TnkCpsMyDialog
import app.site.spi.ExternalApplyBottomSheet
import app.interest.QuareMexFragment
import app.interest.InterestCorpUtils
import app.util.ConsumableEvent
import app.util.Logger2

class ResultDelegate(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 ->
                TnkCpsMyDialog.onAdapterDataChanged(
                    target as TnkCpsMyDialog,
                    arg as Boolean,
                )
            1 -> {
                val sheet = target as ExternalApplyBottomSheet
                val completionEvent = arg as ConsumableEvent<String>
                // Acts only when consume() yields a message. The parent fragment is notified if it
                // is a DismissListener, otherwise the activity is; the result is then posted under
                // external_apply_completed.
                completionEvent.consume()?.let { message ->
                    Logger2.printDebug("✅ 지원 완료 감지 - 메시지: $message")

                    // 부모 Fragment 또는 Activity에게 알림
                    val parent =
                        sheet.parentFragment as?
                            ExternalApplyBottomSheet.DismissListener
                            ?: (sheet.activity as?
                                ExternalApplyBottomSheet.DismissListener)
                    parent?.onApplicationComplete()

                    // FragmentResult로 전달
                    sheet.setFragmentResult(
                        "external_apply_completed",
                        bundleOf(
                            Pair("completed", true),
                            Pair("message", message),
                        ),
                    )
                }
                Unit
            }
            2 ->
                (target as kotlin.collections.Collection<*>).contains(arg)
            else -> {
                val fragment = target as QuareMexFragment
                // The returned disposable is added to the fragment, and the callback is a
                // DispatchFunction2 for this fragment with kind 3.
                val disposable =
                    InterestCorpUtils.fetchAlbatalkList(
                        DispatchFunction2(fragment, 3),
                    )
                fragment.addDisposable(disposable)
                Unit
            }
        }
}
