/*
 * Holds three callbacks: one ends the login activity on a failure, one cascades a parent code
 * choice down a three-tab code picker, and one sets parsed HTML as the advertising description.
 * The picker keeps one item list per tab in viewModel.tabItems. Index 0 is the top level, and each
 * deeper tab is filled from the chosen item's children.
 */
package app.ui.callbacks2

import android.text.Html
import com.tellania.app.ui.login.ActLoginExecution
import com.tellania.app.ui.search.CodeSelectDefaultTabFragment
import app.util.Logger2
import app.screen.events.ChildCodeRefresh
import app.screen.events.ParentCodeSelect
import app.screen.events.ScreenEventBus
import app.ui.binding.TabPagerBinding
import app.ui.viewmodel.AdvertisingViewModel
import java.util.ArrayList

class LoginResultCallback(
    @JvmField val target: Any?,
    @JvmField val selectCode: Int,
) : Function1<Any?, Unit> {

    // selectCode picks which of the bundled callbacks runs against target
    override fun invoke(p1: Any?): Unit = when (selectCode) {
        0 -> run {
            val activity = target as ActLoginExecution
            val it = p1 as Throwable
            // Any throwable ends the activity the same way; the error itself is not read.
            activity.finishWithResult(true, 1)
            Unit
        }

        1 -> run {
            val fragment = target as CodeSelectDefaultTabFragment
            val it = p1 as ParentCodeSelect
            val parentType = it.listType
            val parentCode = it.type
            val parentSelectCode = it.code
            Logger2.printDebug("ParentCodeSelect")
            Logger2.printDebug("parentSelectCode")
            when (parentType) {
                // listType 8 fills tab 2 from the matching tab 1 item. A listType other than 8 or
                // 9 changes nothing.
                8 -> {
                    fragment.viewModel.tabItems[2].items = ArrayList()
                    // Tab 2 is emptied first, so when no item matches both code and type it stays
                    // empty, no refresh is posted and the pager does not move. The break keeps
                    // only the first match.
                    for (data in fragment.viewModel.tabItems[1].items) {
                        if (data.code == parentSelectCode && data.type == parentCode) {
                            fragment.viewModel.tabItems[2].items = data.items
                            ScreenEventBus.post(ChildCodeRefresh(2))

                            val viewPager = (fragment.binding as TabPagerBinding).pager
                            viewPager.setCurrentItem(2, true)
                            break
                        }
                    }
                }
                9 -> {
                    // Both lower tabs are cleared. Tab 1 gets the match's children and both tabs
                    // are told to refresh, while tab 2 stays empty until a tab 1 item is chosen.
                    fragment.viewModel.tabItems[2].items = ArrayList()
                    fragment.viewModel.tabItems[1].items = ArrayList()
                    for (data in fragment.viewModel.tabItems[0].items) {
                        if (data.code == parentSelectCode && data.type == parentCode) {
                            fragment.viewModel.tabItems[1].items = data.items
                            ScreenEventBus.post(ChildCodeRefresh(2))
                            ScreenEventBus.post(ChildCodeRefresh(1))

                            val viewPager = (fragment.binding as TabPagerBinding).pager
                            viewPager.setCurrentItem(1, true)
                            break
                        }
                    }
                }
            }
            Unit
        }

        else -> run {
            val viewModel = target as AdvertisingViewModel
            val it = p1 as String
            viewModel.descriptionText.set(Html.fromHtml(it, 0))
            Unit
        }
    }
}
