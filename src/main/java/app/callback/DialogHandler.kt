/*
 * Runs as a one-argument callback whose branch is fixed by type at construction, and each branch
 * casts target and parameter to its own types. Type 0 writes a visibility flag into a text node's
 * state and then requests semantics, measure and draw updates. Types 1 and 2 reset a favourites
 * view or set a TextView's text. Any other type handles a registration check response: it may
 * dismiss the fragment's current dialog and then show a web popup, a confirm dialog, an alert or
 * an error toast. Only type 0 returns a Boolean; the others return Unit.
 */
package app.callback

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import app.api2.ApiManager
import app.auth.model.RegistCheckData
import app.navigation2.Navigator
import com.tellania.app.R
import com.tellania.app.ui.calvabex.CalvabexConfirmDialog
import com.tellania.app.ui.calvabex.CalvabexMainFragment
import com.tellania.app.ui.main.custom_view.FavMenuView
import calvabex.CloseDialogListener
import toast.ToastHelper
import uinode.DrawInvalidation
import uinode.NodeLookup

/**
 * 다이얼로그 표시 핸들러
 * 다양한 UI 다이얼로그 표시 로직을 담당
 */
class DialogHandler(val target: Any, val type: Int) : Function1<Any?, Any?> {
    /**
     * A target or parameter that does not match the branch's types makes the cast throw
     * ClassCastException before any work is done, and every type other than 0, 1 or 2 takes the
     * last branch.
     */
    override fun invoke(parameter: Any?): Any {
        return when (type) {
            0 -> {
                val nodeCoordinates = target as TextAnnotatedStringNode
                val visible = parameter as Boolean
                val it = nodeCoordinates.D0
                // When D0 is null nothing is invalidated and the branch returns false.
                if (it != null) {
                    nodeCoordinates.z0?.invoke(it)
                    // D0 is read again after z0 runs, so the flag is written only if D0 is still
                    // non-null at that point.
                    val it2 = nodeCoordinates.D0
                    if (it2 != null) {
                        it2.c = visible
                    }
                    // These three requests run even when the second read found null, and the
                    // branch then returns true.
                    NodeLookup.layoutNodeOf(nodeCoordinates).refreshSemantics()
                    NodeLookup.layoutNodeOf(nodeCoordinates).requestRemeasure()
                    DrawInvalidation.invalidate(nodeCoordinates)
                    true
                } else {
                    false
                }
            }
            1 -> {
                val view = target as FavMenuView
                val error = parameter as Throwable
                // resetView runs before the listener is told the items were cleared, so the
                // listener sees the view after the reset.
                view.resetView()
                view.favItemClickListener?.onFavItemsCleared()
                Unit
            }
            2 -> {
                val view = target as TextView
                val tag = parameter as String
                view.text = tag
                Unit
            }
            else -> {
                val fragment = target as CalvabexMainFragment
                val response = parameter as RegistCheckData
                // The flag is set before resultCode is checked, so the success, failure and
                // exception paths all set it.
                fragment.calvabexViewModel.setResponseReceived(true)
                if (response.resultCode == 1) {
                    try {
                        // A visible dialog from an earlier response is dismissed and its reference
                        // cleared before a new popup can be shown, and dismissAllowingStateLoss
                        // lets this go ahead even after the activity's state has been saved.
                        if (fragment.dialogFragment?.isVisible == true) {
                            fragment.dialogFragment?.dismissAllowingStateLoss()
                            fragment.dialogFragment = null
                        }
                        // Popups are shown only while the fragment has an activity; with no
                        // activity or no popupInfo, only the dismissal above takes effect.
                        fragment.activity?.let { context ->
                            val errorData = response.popupInfo

                            if (errorData != null) {
                                val popupType = errorData.type
                                // 1: 아무것도 표시하지 않음, 2: 웹 팝업, 4·5: 확인 다이얼로그, 그 외: 알림창
                                if (popupType != 2) {
                                    if (popupType != 1) {
                                        if (popupType == 4 || popupType == 5) {
                                            // Missing title, message and button labels become
                                            // empty strings instead of null.
                                            val title = errorData.getTitle() ?: ""
                                            val message = errorData.getMessage() ?: ""
                                            val action1 = errorData.getButton() ?: ""
                                            val action2 = errorData.getCancelButton() ?: ""
                                            val listener = CalvabexMainFragment.CalvabexDialogListener(fragment, errorData, context)
                                            val newFragment = CalvabexConfirmDialog()
                                            // The four labels reach the dialog through its
                                            // arguments Bundle under the keys param, param2,
                                            // param3 and value, and value holds the cancel label.
                                            val args = Bundle().apply {
                                                putString("param", title)
                                                putString("param2", message)
                                                putString("param3", action1)
                                                putString("value", action2)
                                            }
                                            newFragment.arguments = args
                                            newFragment.listener = listener
                                            // Storing the new dialog in dialogFragment lets the
                                            // next response dismiss it at the visibility check
                                            // above.
                                            fragment.dialogFragment = newFragment
                                            newFragment.show(context.supportFragmentManager, "FrgCalvabexConfirm")
                                        } else {
                                            val message = errorData.getMessage() ?: ""
                                            // A missing button label falls back to the btn_ok
                                            // string resource.
                                            val button = errorData.getButton() ?: context.getString(R.string.btn_ok)
                                            val listener = CloseDialogListener()
                                            // The alert gets no title, and its builder receives
                                            // the message, the button label and a
                                            // CloseDialogListener.
                                            val builder = AlertDialog.Builder(context)
                                            val params = builder.a
                                            builder.setTitle(null)
                                            params.l = false
                                            params.g = message
                                            builder.d(button, listener)
                                            builder.c(null, null)
                                            builder.f()
                                        }
                                    }
                                } else {
                                    val popupTitle = errorData.getPopupTitle() ?: ""
                                    val apiManager = fragment.apiManager
                                    // The popup URL is passed through ApiManager.buildUrl with the
                                    // fragment's apiManager, and a missing URL is passed as an
                                    // empty string.
                                    val url = ApiManager.buildUrl(apiManager, errorData.getUrl() ?: "")
                                    Navigator.openWebPopup(context, popupTitle, url)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        fragment.activity?.let {
                            fragment.calvabexViewModel.setResponseReceived(true)
                            val emsg = it.getString(R.string.error_502)
                            ToastHelper.show(emsg, "text", it, emsg)
                        }
                    }
                } else {
                    fragment.activity?.let {
                        fragment.calvabexViewModel.setResponseReceived(true)
                        // For example, resultCode 0 with an empty message toasts error_502, while
                        // a non-empty server message is shown as it is.
                        val emsg = if (response.message.isEmpty()) it.getString(R.string.error_502) else response.message
                        ToastHelper.show(emsg, "text", it, emsg)
                    }
                }
                Unit
            }
        }
    }
}
