/*
 * A single Function1 serves seven unrelated callbacks, and branch chooses which one runs. The
 * callbacks are showing an HTML dialog, a node-search predicate, a bounds-checked scroll to an
 * index, placing a placeable at the origin, a disposable-effect setup, a progress-to-state update
 * and an ad-list delegate. Branches with no value of their own fall through to return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.callback

import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.fragment.app.FragmentManager
import com.tellania.app.ui.splash.ActSplash
import com.tnkfactory.ad.AdListViewImpl
import com.tnkfactory.ad.TnkAdListModel
import app.search2.ShowHtml
import app.compose.lambdas.OwnerDisposableEffectResult
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import app.compose.lazy.LazyLayoutSemanticsModifierNode
import m0.`m1_2$a`
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode

class MultiActionFunction(val target: Any?, val branch: Int) :
  Function1<Any?, Any?> {
  override fun invoke(arg: Any?): Any? {
    when (this.branch) {
      0 -> {
        val activity = this.target as ActSplash
        val content = arg as ShowHtml
        // Any exception while building or showing the dialog is caught and ignored, so a failure
        // shows nothing.
        try {
          val url = content.htmlStr
          val schedule = HtmlDialogFragment()
          // The dialog leaves closing to its close listener (close button and back).
          schedule.closeListener = { schedule.dismissAllowingStateLoss() }
          schedule.htmlContent = url
          val supportFragmentManager: FragmentManager = activity.supportFragmentManager
          schedule.show(supportFragmentManager, "HtmlDialog")
        } catch (e: Exception) {
        }
      }
      1 -> {
        val found = this.target as Ref.BooleanRef
        val node = arg as TraversableNode
        // Once found is true it stays true. For example, a disabled node leaves it false and
        // returns true, and a later enabled node sets it true and returns false, as does every
        // call after that.
        val complete = found.element || (node as ScrollableContainerNode).enabled
        found.element = complete
        return !complete
      }
      2 -> {
        val node = this.target as LazyLayoutSemanticsModifierNode
        val type = (arg as Int)
        val schedule = node.n0.invoke()
        // Valid indexes are 0 up to itemCount minus 1; with 5 items, both -1 and 5 throw.
        if (type < 0 || type >= schedule.itemCount) {
          androidx.compose.foundation.internal.throwIllegalArgumentException(
            "Can't scroll to index $type, it is out of bounds [0, ${schedule.itemCount})"
          )
        }
        q40.CoroutineLauncher.b(node.H1(), null, `m1_2$a`(node, type, null), 3)
        // Returns true once the launch call returns; the scroll itself is left to the launched
        // block.
        return true
      }
      3 -> {
        val placeable = this.target as Placeable
        with(arg as Placeable.PlacementScope) {
          // place needs the placement scope as its receiver, so the call is made inside it, at
          // offset (0, 0).
          placeable.place(0, 0)
        }
      }
      4 -> {
        val owner = this.target as w0.EffectOwner
        arg as androidx.compose.runtime.DisposableEffectScope
        owner.e.e()
        // Calls owner.e.e() during setup and returns an OwnerDisposableEffectResult built from the
        // owner and 1.
        return OwnerDisposableEffectResult(owner, 1)
      }
      5 -> {
        val state = this.target as MutableState<Any?>
        val percent = (arg as c2.ProgressPercent).a()
        // Writing the percent to the MutableState makes Compose readers of that state see the new
        // value.
        state.value = percent
      }
      else -> return AdListViewImpl.a(
        this.target as AdListViewImpl,
        arg as TnkAdListModel.ListUiModel
      )
    }
    return Unit
  }
}
