/*
 * Tracks the selected tab and whether a new-chat flag is shown. A NewChatPush event on
 * ChatRoomEvents turns the flag on. Selecting tab 4 clears the stored per-user flag and hides it;
 * any other tab reloads it from preferences. The preference key is the decrypted login id plus
 * "_GIG_CHAT_NEW". When no login id is stored or decryption throws, the key is just
 * "_GIG_CHAT_NEW".
 */
package app.calvabex.chat

import android.app.Application
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.chatroom.ChatRoomEvents
import app.chatroom.NewChatPush
import app.ui.callback.WebViewToolbarViewModel
import app.util.AesCipher
import styleables.prefs

class CalvabexMainViewModel(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application, apiManager) {

    val screenTag = "FrgCalvabexMainViewModel"
    val isNewBadgeVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * The screen starts on tab 1.
     */
    val tabPosition: MutableLiveData<Int> = MutableLiveData(1)
    val isNewFlagVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    /** The Calvabex page's login gate: only false stops requestCalvabexPage; unset until a login check sets it. */
    val loginChecked: MutableLiveData<Boolean?> = MutableLiveData()

    init {
        // The subscription is added to the disposables, so it ends with the view model.
        addDisposable(ChatRoomEvents.events.ofType(NewChatPush::class.java)
            .subscribe { isNewFlagVisible.value = true })

    }

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    fun selectTab(position: Int) {

        if(position == 4){

            var userId = ""
            try {
                val loginId = appContext.prefs().getString("loginId", "") ?: ""
                if(loginId != "") {
                    // A decrypt failure is ignored and leaves userId empty.
                    userId = AesCipher.decrypt(loginId)
                }
            } catch (ignore: Exception){}

            val keyNew = userId + "_GIG_CHAT_NEW"
            appContext.prefs().edit {
                // Stores false for this user, so a later visit to another tab keeps the flag
                // hidden until a new push arrives.
                putBoolean(keyNew, false)
            }


            isNewFlagVisible.value = false

        }else{
            var userId = ""
            try {
                val loginId = appContext.prefs().getString("loginId", "") ?: ""
                if(loginId != "") {
                    userId = AesCipher.decrypt(loginId)
                }
            } catch (ignore: Exception){}

            val keyNew = userId + "_GIG_CHAT_NEW"
            val isNewChat = appContext.prefs().getBoolean(keyNew, false)
            isNewFlagVisible.value = isNewChat

        }

        // The position is published only after the flag has been updated.
        tabPosition.value = position

    }
}
