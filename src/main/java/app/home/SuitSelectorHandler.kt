/*
 * Handles callbacks chosen by mode. Mode 0 receives a SuitResponse for a SubMainWebFragment and,
 * under strict screen conditions, shows a SuitSelectorDialog whose arguments carry the app and id
 * lists as JSON. Other modes forward an Int to t.
 */
package app.home

import suit.SuitResponse
import android.os.Bundle
import com.google.gson.Gson
import i1.r1_2
import app.ui.dialog.SuitSelectorDialog
import kotlin.jvm.functions.Function1

class SuitSelectorHandler(val t: Any, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (mode) {
            0 -> {
                val fragment = t as SubMainWebFragment
                val res = arg as SuitResponse
                val activity = fragment.activity
                // The dialog appears only for menu code 104 on a created, resumed fragment that
                // has an activity. In any other case the response is dropped.
                if (activity != null && fragment.subMainViewModel.menuCode == 104 && fragment.isCreated && fragment.isFragmentResumed) {
                    // Requires result code 1 and two non-empty lists. For example, an empty
                    // typeApps skips the dialog.
                    if (res.resultCode == 1 && !res.typeApps.isNullOrEmpty() && !res.typeIds.isNullOrEmpty()) {
                        val fm = activity.supportFragmentManager
                        val appList = res.typeApps
                        val idList = res.typeIds
                        // MainProvider gets the activity, which its openScreen casts to open menu
                        // 104.
                        val listener = MainProvider(activity)
                        val dlg = SuitSelectorDialog()
                        val bu = Bundle()
                        // Both lists are stored as JSON strings, under the keys param and param2.
                        bu.putString(
                            "param",
                            Gson().toJson(appList)
                        )
                        bu.putString(
                            "param2",
                            Gson().toJson(idList)
                        )
                        dlg.setArguments(bu)
                        dlg.listener = listener
                        dlg.show(fm, "FrgSuitSelectorDialog")
                    }
                }
                Unit
            }

            else -> {
                (t as r1_2).a(arg as Int?)
                Unit
            }

        }
    }
}
