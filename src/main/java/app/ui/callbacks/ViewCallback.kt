/*
 * Runs one callback chosen by kind, casting target and argument to that branch's types: posting
 * LiveData, returning a web view result, showing a login error, passing insets to a node,
 * resetting focus, or storing a list item. Only kinds 0 and 3 return their own value; the others
 * return Unit.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.InsetsConsumingModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.lifecycle.MutableLiveData
import app.backnav.BackCompatUtils
import app.compose3.RequestHolder
import app.jobfilter.ObserverEntry
import app.navigation.events.GoJoin
import app.screen.events.ChangeSelectCodeAfterInit
import app.util.Logger2
import com.tellania.app.R
import com.tellania.app.ui.common.ActCommonWebView
import com.tellania.app.ui.login.ActLoginExecution
import com.tellania.app.ui.search.CodeSelectFixTabFragment
import com.google.gson.Gson
import com.tnkfactory.ad.ext.setLiveValue
import v2.ListItem

internal class ViewCallback(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return setLiveValue(target as MutableLiveData<Any?>, p1)
            }
            1 -> {
                val receiver : ActCommonWebView = target as ActCommonWebView
                val it = p1 as GoJoin
                // Serializes the GoJoin event with Gson into the param extra for the result
                // receiver.
                val toJson = Intent().apply {
                    putExtra("param", Gson().toJson(it))
                }
                receiver.setResult(Activity.RESULT_OK,toJson)
                receiver.finish()
            }
            2 -> {
                val receiver : ActLoginExecution = target as ActLoginExecution
                val it = p1 as Throwable
                // Skips the dialog and finish when the activity is finishing or not alive.
                if (!receiver.activityContext.isFinishing && receiver.isActivityAlive) {
                    val context = receiver.activityContext
                    val message = receiver.activityContext.getString(R.string.error_306)
                    BackCompatUtils.showMessageDialog(
                        message,
                        "text",
                        context,
                        message
                    )
                    // Reports failure as false while still using RESULT_OK as the result code.
                    receiver.finishWithResult(false, Activity.RESULT_OK)
                }
            }
            3 -> {
                // Reads this node's consumed insets, which become the visited node's ancestor
                // insets.
                var publicInsets = (target as InsetsConsumingModifierNode).consumedInsets
                (p1 as TraversableNode).also {
                    val node = it as InsetsConsumingModifierNode
                    val insets = publicInsets
                    // Equal insets cause no update and no change notification.
                    if (node.ancestorInsets != insets) {
                        node.ancestorInsets = insets
                        node.onAncestorInsetsChanged()
                    }
                }
                // Stops descent below this node while the traversal continues with its siblings.
                return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
            4 -> {
                val self = (target as CodeSelectFixTabFragment)
                val it = p1 as ChangeSelectCodeAfterInit
                Logger2.e("FrgCodeSelectFixTab", "ChangeSelectCodeAfterInit")
                // Any exception while clearing focus is printed and ignored, so the
                // initial-selection check still runs.
                try {
                    self.viewModel.apply{
                        for (parent in selectableItems) {
                            parent.isFocused = false
                            for (selectable in parent.items) {
                                selectable.isFocused = false

                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                self.checkInitialSelection()
            }
            5 -> {
                val owner = target as RequestHolder
                val it = p1 as ListItem
                // If observerEntry() returns null, the item is dropped.
                owner.observerEntry()?.listItem = it
            }
            else -> {
                // Any kind outside 0 to 5 lands here; target must be an ObserverEntry and the
                // argument a Throwable, or the casts throw.
                val entry = target as ObserverEntry
                val it = p1 as Throwable
                entry.invoke()
            }
        }
        return Unit
    }
}
