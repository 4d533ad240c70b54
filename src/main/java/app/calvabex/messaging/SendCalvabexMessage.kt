/*
 * Callback that receives an access token and, when the token is present, sends the reply text to a
 * chat group and marks that group read. The combined outcome goes to CalvabexSuccessHandler or
 * CalvabexFailureHandler. The token is saved in SearchCodeStore before either request is made.
 * Without a token it falls back to the receiver's reply notification. Both handlers are built from
 * the same receiver, context, position, tag, params and groupId.
 */
package app.calvabex.messaging

import android.content.Context
import app.api2.ApiManager
import app.auth.model.AccessTokenData
import app.auth.model.ChatNotificationItem
import app.auth.model.CustomItem
import app.search2.SearchCodeStore
import app.util.Logger2
import b00.l_2
import com.tellania.app.ui.calvabex.receiver.CalvabexFcmBroadcastReceiver
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 액세스 토큰을 받아 긱몬 메시지를 전송하고 읽음 처리하는 콜백.
 * 토큰이 없으면 showReplyNotification 을 호출한다.
 */
class SendCalvabexMessage(
        val receiver: CalvabexFcmBroadcastReceiver,
        val groupId: String,
        val message: String,
        val context: Context,
        val position: Int,
        val tag: String,
        val params: HashMap<*, *>
) : (AccessTokenData) -> Unit {
    override fun invoke(accessTokenData: AccessTokenData) {
        val accessToken = accessTokenData.accessToken
        if (!accessToken.isNullOrEmpty()) {
            SearchCodeStore.accessToken = accessToken
            // The id is "-" followed by the current time in milliseconds, so 1234 ms gives
            // "-1234".
            val messageId = "-" + System.currentTimeMillis()
            val apiManager = receiver.calvabexServiceLazy.value
            // The custom data is the JSON form of CustomItem(messageId) and is sent alongside
            // the message text.
            val customData = Gson().toJson(CustomItem(messageId))
            requestCalvabexSendMessage(
                    apiManager,
                    accessToken,
                    groupId,
                    message,
                    customData,
                    CalvabexSuccessHandler(
                            receiver,
                            context,
                            position,
                            tag,
                            params,
                            groupId
                    ),
                    CalvabexFailureHandler(
                            receiver,
                            context,
                            position,
                            tag,
                            params,
                            groupId
                    )
            )
        } else {
            // A null or empty token skips both requests, and the reply notification is shown again
            // with the same arguments plus false.
            receiver.showReplyNotification(context, position, tag, params, groupId, false)
        }
    }

    private fun requestCalvabexSendMessage(
            apiManager: ApiManager,
            token: String,
            groupId: String,
            message: String,
            customData: String,
            successHandler: CalvabexSuccessHandler,
            failureHandler: CalvabexFailureHandler
    ) {
        Logger2.debug("ApiManager", "requestCalvabexSendMessage")

        // The send and read calls each subscribe on the io scheduler and are passed to l_2.zip
        // with PairSendAndRead as the combiner. Both calls carry the Bearer-prefixed token.
        // Results go to the success handler and errors to the failure handler.
        l_2.zip(
                apiManager.apiHttpsCalvabexChatService
                        .sendChatMessage(
                                "Bearer $token",
                                ChatNotificationItem(groupId = groupId, message = message, customData = customData)
                        )
                        .subscribeOn(Schedulers.io()),
                apiManager.apiHttpsCalvabexChatService.readChatMessage("Bearer $token", ChatNotificationItem(groupId = groupId))
                        .subscribeOn(Schedulers.io()),
                BiFunction(PairSendAndRead())
        ).subscribe({ successHandler.invoke(it) }, { failureHandler.invoke(it) })
    }
}
