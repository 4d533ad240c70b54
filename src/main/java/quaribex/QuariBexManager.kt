/*
 * Wraps one SignalR hub connection whose URL is built from the API base URL, and forwards hub
 * events to a single replaceable listener. Callers register handlers with initQuariBexConnect,
 * then call start; each incoming event is relaunched on coroutineScope and handed to whatever
 * listener is set at that moment. invokeRemote and stop act only when the connection is not
 * DISCONNECTED, and start acts only when it is. Each request for a token reads the current access
 * token from SearchCodeStore.
 */
package quaribex

import app.api2.ApiManager
import app.auth.model.PayloadData
import com.microsoft.signalr.Action
import com.microsoft.signalr.Action1
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState
import com.microsoft.signalr.OnClosedCallback
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.search2.SearchCodeStore
import io.reactivex.rxjava3.functions.Supplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class QuariBexManager(val coroutineScope: CoroutineScope, private val apiManager: ApiManager) {
    var active = false
    val connection: HubConnection
    var listener: QuariBexListener? = null

    interface QuariBexListener {
        fun onConnected()

        fun onDisconnected()

        fun onMessage(
            method: String,
            payload: PayloadData
        )
    }

    interface ResultCallback {
        fun onComplete()

        fun onError(throwable: Throwable)
    }

    init {
        // Relative hub paths are resolved against the API base URL
        val url = "chat"
        // Absolute http or https URLs are used as they are; otherwise a leading slash is dropped
        // before appending, so "/chat" and "chat" yield the same hub URL.
        val hubUrl = if (!url.startsWith("http://") && !url.startsWith("https://")) {
            if (url.indexOf("/") == 0) {
                apiManager.getBaseUrl() + url.substring(1)
            } else {
                apiManager.getBaseUrl() + url
            }
        } else {
            url
        }

        val connectionBuilder = HubConnectionBuilder
            .create(hubUrl)
            .withHandshakeResponseTimeout(5000L)
            .withAccessTokenProvider(Single.defer(AccessTokenProvider(this)))

        val hubConnection = connectionBuilder.build()
        this.connection = hubConnection
        // The close callback has an empty body, so a dropped connection never reaches
        // listener.onDisconnected; only a failed start with async set does.
        hubConnection?.onClosed(ConnectionClosedCallback())
    }

    fun initQuariBexConnect(grade: Int, listener: QuariBexListener?) {
        this.listener = listener
        // Handlers read the listener field when an event arrives, so a later listener replaces
        // this one, and they deliver it through coroutineScope. A null payload is not handed on.
        connection.on("GroupChanged", Action1<PayloadData> { payload ->
            coroutineScope.launch { this@QuariBexManager.listener?.onMessage("GroupChanged", payload ?: return@launch) }
        }, PayloadData::class.java)

        // Grade 2 registers GroupChanged plus four chat handlers and returns early; any other
        // grade gets GroupChanged and LastMessage only.
        if (grade == 2) {
            connection.on("ReadMessage", Action1<PayloadData> { payload ->
                coroutineScope.launch { this@QuariBexManager.listener?.onMessage("ReadMessage", payload ?: return@launch) }
            }, PayloadData::class.java)
            connection.on("SynchronizeMessage", Action1<PayloadData> { payload ->
                coroutineScope.launch { this@QuariBexManager.listener?.onMessage("SynchronizeMessage", payload ?: return@launch) }
            }, PayloadData::class.java)
            // Heartbeat carries no argument, so the listener receives a freshly built empty
            // PayloadData.
            connection.on("Heartbeat", Action {
                coroutineScope.launch { this@QuariBexManager.listener?.onMessage("Heartbeat", PayloadData()) }
            })
            connection.on("ReceiveMessage", Action1<PayloadData> { payload ->
                coroutineScope.launch { this@QuariBexManager.listener?.onMessage("ReceiveMessage", payload ?: return@launch) }
            }, PayloadData::class.java)
            return
        }

        connection.on("LastMessage", Action1<PayloadData> { payload ->
            coroutineScope.launch { this@QuariBexManager.listener?.onMessage("LastMessage", payload ?: return@launch) }
        }, PayloadData::class.java)
    }

    /**
     * Returns the subscription, or null when the connection is DISCONNECTED or invoke throws
     * before subscribing; in both null cases the callback is never called. Callback results arrive
     * on the main thread.
     */
    fun invokeRemote(type: String, payloadData: PayloadData?, callback: ResultCallback?): Disposable? {
        try {
            val hubConnection = connection
            val disconnected = HubConnectionState.DISCONNECTED
            val state = connection.connectionState

            return if (state != disconnected) {
                hubConnection.invoke(type, payloadData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ callback?.onComplete() }, { callback?.onError(it) })
            } else null
        }
        catch (_: Exception){
            return null
        }
    }

    /**
     * Returns null, with no listener call, unless the state is DISCONNECTED. A failed start calls
     * onDisconnected only when async is true; otherwise the error is dropped.
     */
    fun start(async: Boolean): Disposable? {
        val connection = this.connection

        return if(connection.connectionState == HubConnectionState.DISCONNECTED){
            connection.start()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ listener?.onConnected() }, { if (async) listener?.onDisconnected() })
        }
        else null
    }

    fun stop() {
        val hubConnection = connection
        val disconnected = HubConnectionState.DISCONNECTED
        val state = connection.connectionState

        if (state != disconnected) {
            // blockingAwait holds the calling thread until the hub finishes stopping and rethrows
            // any stop error to the caller.
            hubConnection.stop()
                .subscribeOn(Schedulers.io())
                .blockingAwait()
        }
    }

    private class ConnectionClosedCallback() : OnClosedCallback {
        override fun invoke(exception: Exception?) {
        }
    }

    private class AccessTokenProvider(private val manager: QuariBexManager) : Supplier<SingleSource<String>> {
        override fun get(): SingleSource<String> {
            // orEmpty keeps a null token from reaching Single.just, which rejects null, so the
            // provider always emits a string.
            return Single.just(SearchCodeStore.accessToken.orEmpty())
        }
    }
}
