/*
 * Adapts four unrelated callbacks to one single-argument function type, chosen by kind at
 * construction; target and arg are cast per branch, so a mismatched pair throws
 * ClassCastException. Kinds 1 to 3 always return Unit, while kind 0 returns whatever
 * TnkCpsMyDialogV2.a returns.
 */
package app.dispatch

import android.os.Bundle
import app.util.Logger2
import app.interest.QuareMexFragment
import app.interest.FrgFindMoniSuccessDialog
import app.interest.InterestCorpUtils
import app.marker.OwnerRef
import app.node.Node
import app.nodebinder.NodeBinder
import app.site.spi.ExternalApplyBottomSheet
import com.tnkfactory.ad.basic.TnkCpsMyDialogV2

class DispatchFunction2(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val dialog = target as TnkCpsMyDialogV2
                // The cast to List<Nothing> is unchecked, so element types are not verified here.
                val list = arg as List<Nothing>
                TnkCpsMyDialogV2.a(dialog, list)
            }
            1 -> {
                val binder = target as NodeBinder
                val item = arg as Node
                // toList() hands bindNode a new list built from getValues(), read at the moment of
                // the call.
                val list = binder.getValues().toList()
                binder.bindNode(item, list)
                Unit
            }
            2 -> {
                val bottomSheet = target as ExternalApplyBottomSheet
                val value = arg as String
                val viewModel = bottomSheet.getViewModel()
                // The query text is pushed into the view model's mutable holder through setValue.
                viewModel.getQueryMutable().setValue(value)
                Unit
            }
            else -> {
                val fragment = target as QuareMexFragment
                val activity = fragment.activity
                // The dialog is shown only when the fragment has an activity, is created and the
                // activity is not finishing; otherwise nothing is shown and Unit is still
                // returned.
                if (activity != null && fragment.isCreated && !activity.isFinishing) {
                    // The number stored under found_count is InterestCorpUtils.currentPage as read
                    // at this moment.
                    val foundCount = InterestCorpUtils.currentPage
                    val dialog = FrgFindMoniSuccessDialog()
                    val bundle = Bundle()
                    Logger2.printDebug("foundCount :: $foundCount")
                    bundle.putInt("found_count", foundCount)
                    dialog.setArguments(bundle)
                    // The dialog's navigator wraps the hosting activity, not the fragment.
                    val ref = OwnerRef(activity)
                    dialog.setNavigator(ref)
                    val fm = activity.getSupportFragmentManager()
                    dialog.show(fm, "FrgFindMoniSuccessDialog")
                }
                Unit
            }
        }
    }
}
