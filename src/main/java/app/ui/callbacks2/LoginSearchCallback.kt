/*
 * Runs one of three bodies chosen by kind. Kind 0 re-enables login and finishes the login screen
 * with RESULT_CANCELED. Kind 1 reads the first document's address from an address lookup response
 * into a RegionAddress. If one is found, it requests a suit sync for its display address on an Rx
 * single whose observer is registered with the activity; otherwise it stops the address loading
 * state. The default stores the chat access token and either requests the room or posts an error.
 */
package app.ui.callbacks2

import android.app.Activity
import app.auth.model.AccessTokenData
import app.codeselect.ResultHandler
import app.calvabex.chat.CalvabexChatRoomViewModel
import app.location2.RegionAddress
import app.search2.SearchCodeStore
import app.webview2.DestroyWebViewHandler
import com.tellania.app.R
import com.tellania.app.ui.login.ActLogin
import com.tellania.app.ui.search.ActDetailSearch
import com.google.gson.Gson
import com.google.gson.JsonObject
import d50.ActionHandler
import webview2.WebViewCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Callbacks chosen by [kind]: a failed login (0), the address lookup result that
 * starts the suit sync (1) and the access token result of the chat room (other values).
 */
class LoginSearchCallback(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val error = p0 as Throwable
                val login = target as ActLogin
                login.loginViewModel.setLoginEnabled(true)
                login.activityContext.setResult(Activity.RESULT_CANCELED)
                login.activityContext.finish()
                Unit
            }
            1 -> {
                val it = p0 as JsonObject
                val search = target as ActDetailSearch
                // When isActivityAlive() is false, nothing runs, and the loading state is not
                // cleared either.
                if (search.isActivityAlive()) {
                    try {
                        // A missing documents array throws into the catch. An empty array or a
                        // missing address leaves regionAddress null. Every one of these cases ends
                        // by clearing the address loading state.
                        val documents = it.getAsJsonArray("documents")
                        var regionAddress = null as RegionAddress?
                        if (documents.size() > 0) {
                            val element = documents.get(0).asJsonObject.get("address")
                            regionAddress = Gson().fromJson(element, RegionAddress::class.java)
                        }
                        if (regionAddress != null) {
                            val apiManager = search.apiManager
                            val address = regionAddress.toDisplayAddress()
                            // subscribe on the io scheduler, observe on the main thread
                            val single = q00.ObserveOnSingle(apiManager.requestSuitSync(address).e(io.reactivex.rxjava3.schedulers.Schedulers.io()), AndroidSchedulers.mainThread())
                            // Success goes to WebViewCallback wrapping ActionHandler(search, 4),
                            // failure to DestroyWebViewHandler wrapping ResultHandler(search, 0).
                            val observer = k00.CallbackSingleObserver(
                                WebViewCallback(ActionHandler(search, 4), 1),
                                DestroyWebViewHandler(ResultHandler(search, 0), 2)
                            )
                            single.b(observer)
                            // Registered with the activity so the request is disposed with its
                            // other subscriptions.
                            search.addDisposable(observer)
                        } else {
                            search.viewModel.setAddressLoading(false)
                        }
                    } catch (e: Exception) {
                        search.viewModel.setAddressLoading(false)
                    }
                }
                Unit
            }
            else -> {
                val accessToken = p0 as AccessTokenData
                val viewModel = target as CalvabexChatRoomViewModel
                // Loading ends first. The token, or an empty string when it is null, is stored
                // before the branch below.
                viewModel.isLoading.j(false)
                SearchCodeStore.setAccessToken(accessToken.getAccessToken() ?: "")
                // Only a non-empty token requests the chat room. A null or empty token sets
                // errorType to ERROR and errorMessage to the error_503 string.
                if (!accessToken.getAccessToken().isNullOrEmpty()) {
                    viewModel.requestChatRoom(accessToken.getAccessToken() ?: "")
                } else {
                    viewModel.errorType.j("ERROR")
                    viewModel.errorMessage.j(viewModel.getContext().getString(R.string.error_503))
                }
                Unit
            }
        }
    }
}
