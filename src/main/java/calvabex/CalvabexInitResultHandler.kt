/*
 * Routes the user after a calvabex init request, based on resultCode, using the tab index, strings
 * and order holder captured at construction. Codes 0 and 4 refresh the calvabex list and pass a
 * CalvabexInitItem on. Code 0 sends it to registration, and code 4 sends it to ActCalvabexLogin as
 * JSON. Codes 1 and 2 open the calvabex page directly. Any other code refreshes the list and shows
 * the server message.
 */
package calvabex

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import api.model.ResultResponse
import app.auth.model.CalvabexInitItem
import app.navigation2.Navigator
import app.search2.AlertDialogFactory
import com.tellania.app.ui.calvabex.ActCalvabexLogin
import com.tellania.app.ui.calvabex.CalvabexMainFragment
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

class CalvabexInitResultHandler(
    private val controller: CalvabexMainFragment,
    private val orderRef: Ref.IntRef,
    private val chatType: String,
    private val title: String,
    private val subtitle: String,
    private val extra: String,
    private val context: FragmentActivity,
    private val tabIndex: Int,
) : Function1<ResultResponse, Unit> {

    override fun invoke(data: ResultResponse) {
        // Loading is switched off for every result code. A null calvabexViewModel throws here.
        controller.calvabexViewModel!!.setLoading(false)
        when (data.resultCode) {
            0 -> {
                controller.checkCalvabexList()
                // title, subtitle and extra map to groupId, popupTitle and popupUrl; code 4 builds
                // the same item.
                val calvabexItem = CalvabexInitItem().apply {
                    position = tabIndex
                    groupId = title
                    popupTitle = subtitle
                    popupUrl = extra
                }
                Navigator.openCalvabexRegistration(context, calvabexItem, null)
            }
            1, 2 -> {
                // orderRef.element is read when the result arrives, so changes to the shared Ref
                // after construction are seen here.
                controller.showCalvabexPage(chatType, orderRef.element, title, subtitle, extra)
            }
            4 -> {
                controller.checkCalvabexList()
                val calvabexItem = CalvabexInitItem().apply {
                    position = tabIndex
                    groupId = title
                    popupTitle = subtitle
                    popupUrl = extra
                }
                val intent = Intent(context, ActCalvabexLogin::class.java).apply {
                    // CLEAR_TOP with SINGLE_TOP reuses an ActCalvabexLogin already in the stack
                    // instead of stacking another.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    // The login screen gets the item as Gson JSON under "param", so it must read
                    // back the same shape.
                    putExtra(
                        "param",
                        Gson().toJson(calvabexItem)
                    )
                }
                Navigator.startActivityWithTransition(context, intent, 2, false)
            }
            else -> {
                controller.checkCalvabexList()
                // An empty message shows no dialog; only the list refresh happens.
                if (data.resultMessage.isNotEmpty()) {
                    AlertDialogFactory(context).createMessage(data.resultMessage)
                }
            }
        }
    }
}
