/*
 * Routes a one-argument callback to one of several unrelated handlers chosen by caseIndex. Each
 * case casts the captured receiver and the argument to the types it expects, so a caseIndex paired
 * with the wrong receiver or argument fails with ClassCastException. Results differ by case: a
 * Boolean for the text input and notice-number cases, Unit for the focus, scrap and error cases,
 * and whatever the delegate returns for the rest.
 */
package app.match

import android.content.Context
import com.tellania.app.R
import com.tnkfactory.ad.basic.AdPlacementView
import com.tnkfactory.ad.off.data.AdListVo
import app.ui.capture.ToastUtil
import focus.FocusHandler
import fragments.EntryObserver
import app.interest.MapRecruitListDialog2
import loader.RequestFactory
import app.util.Logger2
import app.navigation.NavBackStackEntry
import api.model.NoticeItem
import runtime.MutableStateValue
import app.search2.ScrapEvent
import semantics.TextEvent
import app.ui.viewmodel.AlarmSettingsViewModel

class ActionDispatcher(val receiver: Any, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val fragment = receiver as TextInputNode
            val event = p1 as TextEvent
            (fragment.state.textChanged as MutableStateValue).setValue(true)
            (fragment.state.inputActive as MutableStateValue).setValue(true)
            // The text is taken from the event and cast to String. The case returns true whatever
            // applyText does.
            TextInputNode.applyText(fragment.state, event.text() as String, fragment.enabled)
            true
        }
        1 -> com.tnkfactory.ad.basic.k_2.a(receiver as AdPlacementView, p1 as AdListVo)
        2 -> {
            (receiver as FocusHandler).clear(false)
            Unit
        }
        3 -> {
            // This case is a predicate that compares the item's number as a string with the
            // captured string. For example, number 12 matches "12" but not "012".
            val number = receiver as String
            val noticeItem = p1 as NoticeItem
            noticeItem.getNumber().toString() == number
        }
        4 -> EntryObserver(receiver as androidx.navigation.fragment.a_2, p1 as NavBackStackEntry)
        5 -> {
            val dialog = receiver as MapRecruitListDialog2
            val scrapEvent = p1 as ScrapEvent
            Logger2.debug("MapRecruitListViewModel", "onScrap")
            try {
                val list = dialog.viewModel.pinList.items
                // Syncing runs only when a list exists and the event's listHashCode differs from
                // the current list's hash code. An equal hash ends the case without any change.
                if (list != null && scrapEvent.listHashCode != list.hashCode()) {
                    try {
                        for ((index, quareMexPinDetailItem) in list.withIndex()) {
                            val giNo = quareMexPinDetailItem.getGiNo().toString()
                            val eventGiNo = scrapEvent.giNo
                            // Only the first item whose giNo matches and whose scrap flag differs
                            // is changed. The loop breaks after that single update, so later items
                            // with the same giNo keep their old flag.
                            if (giNo == eventGiNo && quareMexPinDetailItem.isScrap() != scrapEvent.scrapped) {
                                quareMexPinDetailItem.setScrap(scrapEvent.scrapped)
                                // The same list instance is pushed back into pinList before the
                                // adapter is told to redraw just the row at that index.
                                dialog.viewModel.pinList.update(list)
                                dialog.recruitAdapter?.notifyItemChanged(index)
                                break
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Unit
        }
        6 -> {
            val viewModel = receiver as AlarmSettingsViewModel
            val throwable = p1 as Throwable
            val context = viewModel.getAppContext()
            // Uses the throwable's message, and falls back to the error_502 string resource when
            // the message is null.
            val message = throwable.message ?: viewModel.getAppContext().getString(R.string.error_502)
            ToastUtil.show(context, message, "text", message)
            viewModel.setErrorHandled(true)
            Unit
        }
        else -> RequestFactory.create(receiver as Context, p1!!)
    }
}
