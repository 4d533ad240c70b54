/*
 * Kind 0 writes new title text into the login view model, and kind 1 forwards a clicked view to
 * the bottom sheet fragment. Any other kind handles a chat error. Every path returns Unit.
 */
package app.ui.callbacks2

import android.view.View
import app.calvabex.chat.CalvabexChatViewModel
import app.ui.base.BaseBindingBottomSheetDialogFragment
import com.tellania.app.ui.login.ActLogin

class TextAndErrorActionFunction(private val target:Any?,private val kind:Int):(Any?) -> Any?{
    override fun invoke(p1: Any?): Any? {
        return when(kind){
            0->{
                target as ActLogin
                val newText = p1 as String

                // titleText4 receives the text exactly as given, empty strings included.
                target.loginViewModel.titleText4.value = newText
                Unit
            }
            1->{
                target as BaseBindingBottomSheetDialogFragment
                // A null view is ignored, so onViewClicked only receives non-null views.
                val view = p1 as View?
                view?.let {
                    target.onViewClicked(it)
                }
                Unit
            }
            else->{
                target as CalvabexChatViewModel
                val throwable = p1 as Throwable
                throwable.printStackTrace()
                // The error is only printed. Rooms are re-sorted unless backVisible (the chat
                // list's active flag) is explicitly false, so a null state still sorts.
                if (target.backVisible.value == false) {
                    return Unit
                }
                target.sortChatRooms()
                Unit
            }
        }

    }
}
