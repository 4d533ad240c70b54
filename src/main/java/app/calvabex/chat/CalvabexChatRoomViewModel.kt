/*
 * Runs one chat room screen: REST calls load the room's header info and its member list, an
 * in-memory message list backs the adapter and is mirrored to CalvabexDatabase, and
 * QuariBexManager carries hub calls and events. Connecting follows an order: enterChatRoom loads
 * members, MemberRefreshCallback relabels messages and either connects or marks the socket active,
 * setActive connects if it was marked, and onConnected joins the group, resends waiting messages
 * and starts heartbeats. Incoming hub events update the list and the stored rows. Outgoing texts
 * and images start as placeholders with an id of "-" plus the current millis, are stored, then
 * sent; the echo carries that id back in customData so the placeholder takes the server's sequence
 * number. Message states used here are 0 waiting, 1 confirmed and read, 2 sent with unread
 * members, 3 failed.
 */
package app.calvabex.chat

import android.app.Application
import android.graphics.BitmapFactory
import android.graphics.Point
import android.media.ExifInterface
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.ApiManager
import app.api2.MultipartUploader
import app.auth.model.ChatGroupDto
import app.auth.model.ChatMessageItem
import app.auth.model.ChatTalentInfoItem
import app.auth.model.ChatTalentsInfoData
import app.auth.model.CustomItem
import app.auth.model.ImageUploadData
import app.auth.model.PayloadData
import sb.ChatRoomAdapter
import app.date.DateUtils2
import androidx.core.net.toFile
import app.recent.LoginPreferences
import app.ui.callback.WebViewToolbarViewModel
import chat.dto.ChatMemberDto
import chat.dto.ChatRoomDto
import quaribex.QuariBexManager
import com.tellania.app.R
import com.tellania.app.roomdb.calvabex.CalvabexDatabase
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.net.URL
import java.net.URLConnection
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts both as the adapter's listener, whose clicks all end in onViewClicked, and as the socket
 * listener (onConnected, onDisconnected, onMessage); Rx subscriptions and socket calls are handed
 * to addDisposable.
 */
class CalvabexChatRoomViewModel(
    application: Application,
    apiManager: ApiManager
) : WebViewToolbarViewModel(application, apiManager),
    ChatRoomAdapter.ChatRoomListener,
    QuariBexManager.QuariBexListener {

    /**
     * Built with viewModelScope and the same apiManager; it is nullable, so every socket call
     * below goes through ?. and does nothing when it is null.
     */
    val chatSocket: QuariBexManager? = QuariBexManager(viewModelScope, apiManager)

    /**
     * Created by the first Heartbeat event and reused after that: each later Heartbeat cancels and
     * restarts the same countdown, and disconnectChat cancels it.
     */
    var heartbeatTimer: CountDownTimer? = null
    /**
     * Cancelled on connect, on disconnect and on every Heartbeat event.
     */
    var retryTimer: TimerCallbackWrapper.ReconnectTimer? = null
    /**
     * Set by enterChatRoom and cleared by initRoom; MemberRefreshCallback reads it so it does not
     * call enterChatRoom while one has already been made.
     */
    var hasEnteredRoom = false
    /**
     * Always empty, so resolveMyUserId falls back to the login member number.
     */
    val myUserId: String = ""
    /**
     * The room key sent with every REST and socket call; it has to be set before fetchChatRoom,
     * enterChatRoom or any connect.
     */
    var groupId: String = ""
    var roomNotice = ""

    /**
     * Starts true; applyGroupInfo sets it false when the response has no data and otherwise
     * derives it from personStateCode.
     */
    val isInfoLoaded = MutableLiveData(true)
    val groupTitle = MutableLiveData("")
    val groupIcon = MutableLiveData("")
    val groupDescription = MutableLiveData("")
    val groupStatus = MutableLiveData("")
    val groupType = MutableLiveData("")
    val groupSubtitle = MutableLiveData("")
    /**
     * First and second entries of the group info items, or the placeholder, or null; both are
     * reset to null at the start of every applyGroupInfo.
     */
    val noticeItem = MutableLiveData<ChatTalentInfoItem?>(null)
    val extraNoticeItem = MutableLiveData<ChatTalentInfoItem?>(null)
    val toastMessage = MutableLiveData("")
    /**
     * The list the adapter shows. Being a CopyOnWriteArrayList, loops over it (the resend loop,
     * SynchronizeMessage, ReadMessage) see a snapshot even while items are added or removed. Event
     * handlers skip their work while its value is null.
     */
    val messageList = MutableLiveData<CopyOnWriteArrayList<ChatMessageItem>>()
    /**
     * Text, icon and sender of the new-message banner, set by setMessageInfo and emptied by
     * clearInputMessage.
     */
    val messageText = MutableLiveData("")
    val senderIcon = MutableLiveData("")
    val senderNo = MutableLiveData("")
    val senderName = MutableLiveData("")
    /**
     * Flipped by every refreshMessageList call, so observers see a change on each refresh.
     */
    val isExpanded = MutableLiveData(false)
    val isSending = MutableLiveData(false)
    val inputText = MutableLiveData("")
    val unreadCount: MutableLiveData<Int> = MutableLiveData(0)
    val errorMessage = MutableLiveData("")
    val state = MutableLiveData("")
    /**
     * Gets this view model as its ChatRoomListener; refreshMessageList asks it to sort its items
     * and mark date separators.
     */
    val chatAdapter = ChatRoomAdapter(this)

    /**
     * Taken from isSeller; for such a user only LIVE counts as loaded and the empty-notice
     * placeholder is not shown.
     */
    var isRestricted = false
    var userCount = 0
    /**
     * sendImage returns without doing anything while it is null, and its createDate is read again
     * when uploaded image URLs are resolved. The JvmName keeps the property setter from clashing
     * on the JVM with the setGroupInfo method, which has the same signature.
     */
    @set:JvmName("setGroupInfoProperty") var groupInfo: ChatGroupDto? = null
    /**
     * Filled by enterChatRoom; findMemberById, findMyMemberId, updateStatusMessage and
     * MemberRefreshCallback look senders up in it and get null, "0" or nothing done while it is
     * null.
     */
    var memberList: ArrayList<ChatMemberDto>? = null
    /**
     * ReceiveMessage increments it and updates the banner only when it is already 5 or more; below
     * that the unread count is set to 0 instead.
     */
    var pendingCount = 0

    /**
     * Shows the more icon as the toolbar's extra icon and registers this view model as the
     * socket's listener when it is constructed.
     */
    init {
        extraIcon.value = appContext.getDrawable(R.drawable.ic_more)
        chatSocket?.initQuariBexConnect(2, this)
    }

    /**
     * Stops both timers and the socket before the base class clears its own state.
     */
    override fun onCleared() {
        disconnectChat()
        super.onCleared()
    }

    /**
     * A tap on the new-message banner empties its text and sender and zeroes the unread count;
     * every click, that one included, then goes to the base handler.
     */
    override fun onViewClicked(view: View) {
        if (view.id == R.id.txtNewMessage) {
            clearInputMessage()
            setUnreadCount(0)
        }
        super.onViewClicked(view)
    }

    /**
     * Requests the room's header info on an IO thread and applies it on the main thread; an error
     * is only printed.
     */
    fun fetchChatRoom() {
        addDisposable(
            apiManager.getChatRoom(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> applyGroupInfo(response) },
                    { ex -> ex.printStackTrace() }
                )
        )
    }

    /**
     * Builds a list item from a hub payload. Icon, member number and name come from memberList by
     * senderSeq (0 when absent), so a sender missing from the list gets empty strings. The id is
     * messageSeq as text and the date falls back to now when createDate does not parse.
     */
    fun PayloadData.toMessageItem(state: Int, type: Int): ChatMessageItem {
        val member = findMemberById((senderSeq ?: 0).toString())
        val item = ChatMessageItem()
        item.id = messageSeq.toString()
        item.state = state
        item.icon = member?.memberImage.orEmpty()
        item.date = DateUtils2.DateParser.parseDate(createDate) ?: Date()
        item.customData = customData.orEmpty()
        item.senderNo = member?.memberNo.orEmpty()
        item.senderName = member?.memberName.orEmpty()
        item.senderSeq = senderSeq.toString()
        item.text = message.orEmpty()
        item.type = type
        return item
    }

    /**
     * Returns myUserId unless it is empty, otherwise the member number stored at login.
     */
    fun resolveMyUserId(): String {
        return myUserId.ifEmpty { LoginPreferences.getMemberNo(appContext) }
    }

    /**
     * Joins the group with JoinAsync once the socket is up; while isInitialized is false the
     * socket is stopped instead.
     */
    override fun onConnected() {
        if (!isInitialized) {
            disconnectChat()
            return
        }

        addDisposable(
            chatSocket?.invokeRemote(
                "JoinAsync",
                PayloadData(groupId = groupId),
                object : QuariBexManager.ResultCallback {
                    // After the join it returns when isBack is false (null goes on) and checks
                    // isInitialized again, since initRoom can clear it while the join is pending.
                    override fun onComplete() {
                        if (isBack.value == false) {
                            return
                        }

                        if (!isInitialized) {
                            disconnectChat()
                            return
                        }

                        // Stops any running countdown before the fresh heartbeat below is sent.
                        heartbeatTimer?.cancel()

                        messageList.value?.let { list ->
                            // Resend unsent messages, newest first
                            for (i in list.indices.reversed()) {
                                // Only items in state 0 are resent: type 0 is my text and type 2
                                // my image; other types are left alone.
                                if (list[i].state == 0) {
                                    when (list[i].type) {
                                        0 -> {
                                            sendTextMessage(list[i], list[i].text.orEmpty())
                                        }

                                        2 -> {
                                            // A resend needs the local file, found through the
                                            // thumbUrl that sendImage stored as a file Uri;
                                            // unparsable JSON, a Uri without the file scheme or a
                                            // deleted file all give null.
                                            val item = try {
                                                Gson().fromJson(
                                                    list[i].customData,
                                                    CustomItem::class.java
                                                )
                                            } catch (_: Exception) {
                                                null
                                            }

                                            val file = item?.let { custom ->
                                                try {
                                                    Uri.parse(custom.thumbUrl).toFile()
                                                        .takeIf { it.exists() }
                                                } catch (_: Exception) {
                                                    null
                                                }
                                            }

                                            if (file != null) {
                                                sendImage(list[i], file)
                                            } else {
                                                // Without the file the image cannot be uploaded
                                                // again, so it is marked failed in memory only.
                                                list[i].state = 3
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Asks for messages after the newest confirmed one with direction None;
                        // when that call completes and isBack is not false, the room is marked
                        // read.
                        sendHeartbeat(
                            findLastMessageSeq(),
                            "None",
                            object : QuariBexManager.ResultCallback {
                                override fun onComplete() {
                                    if (isBack.value == false) {
                                        return
                                    }
                                    sendReadMessage()
                                }

                                override fun onError(ex: Throwable) {
                                    ex.printStackTrace()
                                }
                            }
                        )
                    }

                    override fun onError(ex: Throwable) {
                        ex.printStackTrace()
                    }
                }
            )
        )
    }

    /**
     * Every drop the socket reports leads straight to a forced reconnect.
     */
    override fun onDisconnected() {
        connectChat(true)
    }

    /**
     * Dispatches hub events by name and ignores all of them while isBack is false; unknown names
     * have no effect.
     */
    override fun onMessage(type: String, payload: PayloadData) {
        if (isBack.value == false) {
            return
        }

        when (type) {
            "Heartbeat" -> {
                // Each Heartbeat event cancels the retry timer and restarts a single 5 s countdown
                // whose ticks do nothing. When it ends and isBack is true, the next heartbeat asks
                // for messages after the last confirmed one with direction Next, so heartbeats go
                // out about 5 s after each Heartbeat event.
                retryTimer?.cancel()
                heartbeatTimer?.cancel()
                if (heartbeatTimer == null) {
                    heartbeatTimer = object : CountDownTimer(5_000L, 1_000L) {
                        override fun onTick(millisUntilFinished: Long) = Unit

                        override fun onFinish() {
                            if (isBack.value == true) {
                                sendHeartbeat(findLastMessageSeq(), "Next", null)
                            }
                        }
                    }
                }
                heartbeatTimer?.start()
            }

            "ReceiveMessage" -> {
                // Skipped while the list is not loaded; sendReadMessage below still runs.
                val list = messageList.value
                if (list != null) {
                    val senderSeq = payload.senderSeq?.toString() ?: "0"
                    // A message whose sender memberSeq is mine is the echo of my own send. With no
                    // member list both sides can be "0", so a payload without senderSeq also takes
                    // this branch.
                    if (senderSeq == findMyMemberId()) {
                        val customData = payload.customData?.let {
                            try {
                                Gson().fromJson(it, CustomItem::class.java)
                            } catch (_: Exception) {
                                null
                            }
                        }

                        // customData.id is the temporary id that the send put into CustomItem,
                        // which finds the local placeholder; sentMessage is an item already
                        // holding the server sequence number. An echo with missing or unparsable
                        // customData changes nothing.
                        if (customData != null) {
                            val tempMessage = list.firstOrNull { it.id == customData.id.orEmpty() }
                            val sentMessage = list.firstOrNull {
                                it.id == (payload.messageSeq?.toString() ?: "0")
                            }

                            when {
                                // Both present: the echo was already applied, so the placeholder
                                // leaves the list and its stored row is deleted by its temporary
                                // id.
                                tempMessage != null && sentMessage != null -> {
                                    list.remove(tempMessage)
                                    refreshMessageList()
                                    markMessageRead(customData.id ?: "0")
                                }

                                // Only the placeholder: it takes the server's date, customData, id
                                // and sender and becomes state 2. Its stored row is found by the
                                // old temporary id and rewritten, then the messages after it are
                                // synced. E.g. placeholder "-5" echoed as seq 120 ends as id
                                // "120", stored as 120, followed by a sync from 120.
                                tempMessage != null -> {
                                    tempMessage.date =
                                        DateUtils2.DateParser.parseDate(payload.createDate) ?: Date()
                                    tempMessage.customData = payload.customData.orEmpty()
                                    tempMessage.state = 2
                                    tempMessage.id = payload.messageSeq.toString()
                                    tempMessage.senderSeq = payload.senderSeq.toString()
                                    refreshMessageList()
                                    insertOrUpdateMessage(
                                        customData.id.orEmpty(),
                                        tempMessage,
                                        object : CalvabexDatabase.Callback2 {
                                            override fun onFinished() {
                                                if (isBack.value == true) {
                                                    sendSyncRequest(
                                                        payload.messageSeq ?: 0,
                                                        findLastMessageSeq(),
                                                        "Next"
                                                    )
                                                }
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    } else {
                        // Another member's message arrives as state 1 and gets its type from
                        // messageType and senderType: Text from System is 4, other Text is 1, any
                        // other or missing type is 3.
                        val message = payload.toMessageItem(
                            1,
                            payload.messageType?.let { messageType ->
                                if (messageType == "Text") {
                                    if (payload.senderType == "System") {
                                        4
                                    } else {
                                        1
                                    }
                                } else {
                                    3
                                }
                            } ?: 3
                        )

                        // A system text refetches the member list through enterChatRoom.
                        if (message.type == 4) {
                            enterChatRoom()
                        }

                        // The item joins the list only after it is stored and only while isBack is
                        // true; the sync that follows uses its id as the new sequence, so the id
                        // has to be numeric for toInt.
                        insertOrUpdateMessage(message.id, message, object : CalvabexDatabase.Callback2 {
                            override fun onFinished() {
                                if (isBack.value != true) {
                                    return
                                }

                                list.add(message)
                                refreshMessageList()

                                // With pendingCount at 5 or more and not a system text, the count
                                // grows and the banner shows this message and its sender;
                                // otherwise the unread count is zeroed.
                                if (pendingCount >= 5 && message.type != 4) {
                                    pendingCount++
                                    setUnreadCount(pendingCount)
                                    setMessageInfo(
                                        message.text.orEmpty(),
                                        message.icon.orEmpty(),
                                        message.senderNo.orEmpty(),
                                        message.senderName.orEmpty()
                                    )
                                } else {
                                    setUnreadCount(0)
                                }

                                sendSyncRequest(
                                    message.id.toInt(),
                                    findLastMessageSeq(),
                                    "Next"
                                )
                            }
                        })
                    }
                }

                // Runs for every ReceiveMessage, mine or not, with or without a loaded list.
                sendReadMessage()
            }

            "SynchronizeMessage" -> {
                // Merges a batch of message summaries. My own messages get state 1 when
                // unReadMessageMemberCount is 0 or missing and 2 otherwise; an existing item
                // changes only when its state differs and is then queued for a database update.
                val list = messageList.value ?: return
                val myMemberSeq = findMyMemberId()
                val newMessages = ArrayList<ChatMessageItem>()
                val updatedMessages = ArrayList<ChatMessageItem>()

                payload.messages?.forEach { summary ->
                    val messageId = summary.messageSeq?.toString().orEmpty()
                    val existingMessage = list.firstOrNull { it.id == messageId }

                    if ((summary.senderSeq?.toString() ?: "0") == myMemberSeq) {
                        val state = if ((summary.unReadMessageMemberCount ?: 0) == 0) {
                            1
                        } else {
                            2
                        }

                        // A missing own message is added as type 0 for Text and 2 for anything
                        // else; e.g. an Image summary with two unread members becomes type 2,
                        // state 2.
                        if (existingMessage == null) {
                            newMessages.add(
                                summary.toMessageItem(
                                    state,
                                    if (!summary.messageType.isNullOrEmpty() && summary.messageType == "Text") {
                                        0
                                    } else {
                                        2
                                    }
                                )
                            )
                        } else if (existingMessage.state != state) {
                            existingMessage.state = state
                            updatedMessages.add(existingMessage)
                        }
                    } else if (existingMessage == null) {
                        // Others' messages already in the list are left as they are; new ones get
                        // state 1 and the same 4, 1 or 3 type rule as ReceiveMessage.
                        newMessages.add(
                            summary.toMessageItem(
                                1,
                                when {
                                    !summary.messageType.isNullOrEmpty() && summary.messageType == "Text" ->
                                        if (summary.senderType != null && summary.senderType == "System") {
                                            4
                                        } else {
                                            1
                                        }

                                    else -> 3
                                }
                            )
                        )
                    }
                }

                // A system text in the batch refetches members once, however many system texts it
                // holds.
                if (newMessages.isNotEmpty()) {
                    val systemMessage = newMessages.firstOrNull {
                        it.type == 4
                    }
                    if (systemMessage != null) {
                        enterChatRoom()
                    }

                    // Drop messages that are already in the list
                    val filteredMessages = messageList.value?.let { current ->
                        current.forEach { existing ->
                            newMessages.firstOrNull { it.id == existing.id }?.let { newMessages.remove(it) }
                        }
                        newMessages
                    } ?: ArrayList()
                    // The list is refreshed only when new items came; state changes of existing
                    // items show at the next refresh.
                    list.addAll(filteredMessages)
                    refreshMessageList()
                }

                // The stored rows are written on the IO dispatcher after the list was updated; the
                // callback does nothing.
                val syncCallback = object : CalvabexDatabase.Callback2 {
                    override fun onFinished() = Unit
                }
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        val chatMemberDao = CalvabexDatabase.provider.getInstance(appContext).getChatMemberDao()
                        val userId = LoginPreferences.getMemberNo(appContext)

                        // Every changed own message rewrites all stored rows with its id; every
                        // new message is upserted as a new row with key 0.
                        updatedMessages.forEach { message ->
                            chatMemberDao.findMessages(userId, groupId, message.id).forEach { saved ->
                                saved.messageSeq = message.id
                                saved.message = message.text
                                saved.createDate = message.date
                                saved.customData = message.customData
                                saved.messageStatus = message.state
                                chatMemberDao.updateItem(saved)
                            }
                        }

                        newMessages.forEach { message ->
                            chatMemberDao.upsertItem(
                                ChatRoomDto(
                                    0,
                                    userId,
                                    message.id,
                                    message.senderNo,
                                    groupId,
                                    message.senderSeq,
                                    message.state,
                                    message.type,
                                    message.text,
                                    message.date,
                                    message.customData
                                )
                            )
                        }
                    }
                    syncCallback.onFinished()
                }
            }

            "ReadMessage" -> {
                // Marks every state 2 item read: first the stored rows get status 1, then the
                // in-memory items once those writes finish. The list is not refreshed here.
                val list = messageList.value ?: return
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        list.forEach { message ->
                            if (message.state == 2) {
                                CalvabexDatabase.provider.getInstance(appContext).getChatMemberDao().updateStatus(
                                    resolveMyUserId(),
                                    groupId,
                                    message.id,
                                    1,
                                    message.date ?: Date()
                                )
                            }
                        }
                    }
                    list.forEach { message ->
                        if (message.state == 2) {
                            message.state = 1
                        }
                    }
                }
            }

            "GroupChanged" -> {
                // A change reported for another member refetches members; one about me, or one
                // without memberSeq, is ignored.
                val changedMemberSeq = payload.memberSeq?.toString()
                if (changedMemberSeq != null && changedMemberSeq != findMyMemberId()) {
                    enterChatRoom()
                }
            }
        }
    }

    /**
     * Forgets the flags of the room shown before, so the next room enters and connects afresh; its
     * messages are replaced when local data is loaded again.
     */
    fun initRoom() {
        isInitialized = false
        hasEnteredRoom = false
    }

    /** Loads the room's stored messages (InitAllLocalData), then tells callback. */
    fun initAllLocalData(callback: CalvabexDatabase.Callback2) {
        viewModelScope.launch { InitAllLocalData(this@CalvabexChatRoomViewModel, callback).run() }
    }

    /**
     * The room's stored messages are shown: from now on a member refresh connects the socket, and
     * when the members came before (the socket is marked active) it connects now.
     */
    fun setActive() {
        isInitialized = true
        retryConnection()
    }

    fun setGroupInfo(info: ChatGroupDto?) {
        groupInfo = info
    }

    /**
     * Only prints the error.
     */
    fun connectError(ex: Throwable) {
        ex.printStackTrace()
    }

    /**
     * Cancels the retry timer, then starts the socket; forceReconnect is true only from
     * onDisconnected.
     */
    fun connectChat(forceReconnect: Boolean) {
        chatSocket?.let {
            retryTimer?.cancel()
            addDisposable(it.start(forceReconnect))
        }
    }

    /**
     * Both timers are cancelled before the socket stops, so no countdown sends a heartbeat
     * afterwards.
     */
    fun disconnectChat() {
        retryTimer?.cancel()
        heartbeatTimer?.cancel()
        chatSocket?.stop()
    }

    /**
     * Connects only when MemberRefreshCallback has already marked the socket active, that is when
     * the members arrived before setActive.
     */
    fun retryConnection() {
        if (chatSocket?.active == true) {
            connectChat(false)
        }
    }

    /**
     * hasEnteredRoom is set at once, before the call returns. On success the members are stored
     * and MemberRefreshCallback runs on the main thread; an error is only printed.
     */
    fun enterChatRoom() {
        hasEnteredRoom = true
        addDisposable(
            apiManager.enterRoom(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        memberList = response.data
                        MemberRefreshCallback().onFinished()
                    },
                    { ex -> ex.printStackTrace() }
                )
        )
    }

    /**
     * Loads the group info with the given token into groupInfo, which sendImage needs.
     */
    fun requestChatRoom(authToken: String) {
        addDisposable(
            apiManager.requestCalvabexChatRoom(groupId, authToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> groupInfo = response.data },
                    { ex -> ex.printStackTrace() }
                )
        )
    }

    /**
     * Tells the hub the room is read; without a callback its result is not looked at.
     */
    fun sendReadMessage() {
        addDisposable(chatSocket?.invokeRemote("ReadMessageAsync", PayloadData(groupId = groupId), null))
    }

    /**
     * Sends HeartbeatAsync with the reference sequence and direction; the callback is wrapped in a
     * TimerCallbackWrapper together with this view model.
     */
    fun sendHeartbeat(
        lastMessageSeq: Int,
        direction: String,
        callback: QuariBexManager.ResultCallback?
    ) {
        addDisposable(
            chatSocket?.invokeRemote(
                "HeartbeatAsync",
                PayloadData(
                    referenceMessageSeq = lastMessageSeq,
                    directionType = direction,
                    newMessageSeq = 0,
                    groupId = groupId
                ),
                TimerCallbackWrapper(this, callback)
            )
        )
    }

    /**
     * Asks the hub for messages around messageSeq, with lastMessageSeq as reference, in the given
     * direction.
     */
    fun sendSyncRequest(messageSeq: Int, lastMessageSeq: Int, direction: String) {
        addDisposable(
            chatSocket?.invokeRemote(
                "SynchronizeMessageAsync",
                PayloadData(
                    newMessageSeq = messageSeq,
                    groupId = groupId,
                    referenceMessageSeq = lastMessageSeq,
                    directionType = direction
                ),
                null
            )
        )
    }

    /**
     * Sends one message; customData holds the temporary id for a text, or the uploaded image data,
     * and is what the ReceiveMessage echo brings back.
     */
    fun sendChatMessage(
        messageType: String,
        text: String,
        customData: String,
        callback: QuariBexManager.ResultCallback?
    ) {
        addDisposable(
            chatSocket?.invokeRemote(
                "SendMessageAsync",
                PayloadData(
                    groupId = groupId,
                    messageType = messageType,
                    message = text,
                    customData = customData
                ),
                callback
            )
        )
    }

    /**
     * Deletes the stored row of messageId for me and this group; called for a placeholder whose
     * echo is already in the list and from the delete dialog. It runs in viewModelScope without a
     * switch to IO.
     */
    fun markMessageRead(messageId: String) {
        viewModelScope.launch {
            CalvabexDatabase.provider.getInstance(appContext).getChatMemberDao().deleteByKey(resolveMyUserId(), groupId, messageId)
        }
    }

    /**
     * Largest intId among state 1 items that are neither failed nor pending; e.g. ids 10 (state
     * 1), 12 (state 2) and 11 (state 1) give 11. It is 0 when there is no such item, no list or
     * any exception.
     */
    fun findLastMessageSeq(): Int {
        return try {
            messageList.value
                ?.filter { !it.isFailedOrPending && it.state == 1 }
                ?.maxByOrNull { it.intId }
                ?.intId
                ?: 0
        } catch (_: Exception) {
            0
        }
    }

    /**
     * The smallest id among the confirmed messages (neither failed nor pending), the reference of
     * the request for the page before them (PrevLoadScrollListener); 0 when there are none.
     */
    fun getMinMessageNo(): Int {
        return messageList.value
            ?.filter { !it.isFailedOrPending }
            ?.minOfOrNull { it.intId }
            ?: 0
    }

    fun findMyMemberId(): String {
        memberList?.let { members ->
            val currentUserId = resolveMyUserId()
            return members.firstOrNull { it.memberNo == currentUserId }?.memberSeq ?: "0"
        }
        return "0"
    }

    companion object {
        /** The delete step of the room's delete dialog: drops the stored copy of message id. */
        @JvmStatic
        fun deleteMessage(viewModel: CalvabexChatRoomViewModel, id: String) = viewModel.markMessageRead(id)
    }

    /**
     * Null while memberList is null or when no member has that memberSeq.
     */
    fun findMemberById(memberSeq: String): ChatMemberDto? {
        return memberList?.firstOrNull { it.memberSeq == memberSeq }
    }

    /**
     * Rebuilds header and notice values from the room info; a null response leaves titles as they
     * were but clears both notices and sets isInfoLoaded false.
     */
    fun applyGroupInfo(groupInfo: ChatTalentsInfoData?) {
        isInfoLoaded.value = groupInfo != null
        noticeItem.value = null
        extraNoticeItem.value = null

        groupInfo?.let { info ->
            val type = info.personStateCode.orEmpty()
            groupTitle.value = info.talentTitle.orEmpty()
            groupIcon.value = info.talentImage.orEmpty()
            isRestricted = info.isSeller == true
            groupStatus.value = info.talentStateCode.orEmpty()
            groupDescription.value = info.talentStateMessage.orEmpty()
            groupType.value = type

            // Runs before isInfoLoaded is recomputed and reads groupType, set just above.
            updateStatusMessage()

            // A restricted user counts as loaded only with LIVE, others with LIVE or BADMEM; e.g.
            // BADMEM gives true for a non-seller and false for a seller.
            isInfoLoaded.value = if (isRestricted) {
                type == "LIVE"
            } else {
                type == "LIVE" || type == "BADMEM"
            }

            groupSubtitle.value = info.personStateMessage.orEmpty()
            userCount = info.tradeNo
            roomNotice = info.tradeStateCode.orEmpty()

            val noticeItems = info.items
            // With no items an open room of a non-restricted user shows the gig_trade_none
            // placeholder and every other case shows no notice. Otherwise the first item fills
            // noticeItem and a second one extraNoticeItem; further items are ignored.
            if (noticeItems.isNullOrEmpty()) {
                noticeItem.value = if (isRestricted || groupStatus.value != "OPEN") {
                    null
                } else {
                    ChatTalentInfoItem(appContext.getString(R.string.gig_trade_none))
                }
                extraNoticeItem.value = null
            } else {
                if (noticeItems.size >= 1) {
                    noticeItem.value = noticeItems[0]
                }
                if (noticeItems.size >= 2) {
                    extraNoticeItem.value = noticeItems[1]
                }
            }
        }
    }

    /**
     * Called after every list change: sorts the adapter's items and flips isExpanded.
     */
    fun refreshMessageList() {
        chatAdapter.sortAndMarkDateSeparators()
        toggleExpandedState()
    }

    /**
     * Empties the banner's text, icon and sender.
     */
    fun clearInputMessage() {
        setMessageInfo("", "", "", "")
    }

    /**
     * Sends a text. A new message gets a temporary id of "-" plus the current millis and is
     * appended; a resend keeps its item and id and is not appended again. Both are reset to state
     * 0, type 0, sender me, and carry their id in customData so the echo can find them.
     */
    fun sendTextMessage(existingMessage: ChatMessageItem?, text: String) {
        val currentMessage = (existingMessage ?: ChatMessageItem()).apply {
            id = existingMessage?.id ?: ("-" + System.currentTimeMillis())
            state = 0
            type = 0
            this.text = text
            date = Date(System.currentTimeMillis())
            senderNo = resolveMyUserId()
            senderSeq = findMyMemberId()
            // id here is the item's own id, set a few lines above.
            customData = Gson().toJson(CustomItem(id))
        }

        messageList.value?.let { list ->
            if (existingMessage == null) {
                list.add(currentMessage)
                refreshMessageList()
                setUnreadCount(0)
            }
        }

        // The room is marked read, then the item is stored, and only after that write does
        // SendMessageAsync go out, skipped when isBack is not true.
        sendReadMessage()
        insertOrUpdateMessage(currentMessage.id, currentMessage, object : CalvabexDatabase.Callback2 {
            override fun onFinished() {
                if (isBack.value != true) {
                    return
                }

                sendChatMessage(
                    "Text",
                    text,
                    currentMessage.customData.orEmpty(),
                    object : QuariBexManager.ResultCallback {
                        override fun onComplete() = Unit

                        // A failed send stops and restarts the socket and stores the item as
                        // failed; the list is not refreshed here.
                        override fun onError(ex: Throwable) {
                            disconnectChat()
                            connectChat(false)
                            currentMessage.state = 3
                            insertOrUpdateMessage(currentMessage.id, currentMessage, null)
                        }
                    }
                )
            }
        })
    }

    /**
     * Sends an image in three steps: measures it and appends a state 0 placeholder, stores it,
     * then uploads the file and sends SendMessageAsync with the upload's data. Without groupInfo
     * nothing happens at all.
     */
    fun sendImage(existingMessage: ChatMessageItem?, file: File) {
        val currentGroup = groupInfo ?: return
        val currentMessage = (existingMessage ?: ChatMessageItem()).apply {
            id = existingMessage?.id ?: ("-" + System.currentTimeMillis())
            type = 2
            text = appContext.getString(R.string.gig_image_send)
            date = Date(System.currentTimeMillis())
            state = 0
            senderNo = resolveMyUserId()
            senderSeq = findMyMemberId()
            imageFile = file
        }

        // Starts the custom data with the placeholder text as url; width, height and the local
        // file Uri are added below.
        val customItem = CustomItem().apply {
            url = currentMessage.text
        }

        var rotated = false
        var width = 0
        var height = 0

        // EXIF orientation 90 or 270 means the stored pixels are turned, so width and height are
        // swapped below; a file EXIF cannot read leaves 0 by 0.
        try {
            val exif = ExifInterface(file.path)
            rotated = when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                ExifInterface.ORIENTATION_ROTATE_90,
                ExifInterface.ORIENTATION_ROTATE_270 -> true

                else -> false
            }
            width = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
            height = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)
        } catch (_: Exception) {
            height = 0
            width = 0
        }

        // Fall back to decoding the bounds when EXIF has no size
        if (width == 0 || height == 0) {
            height = 0
            try {
                // Only the bounds are decoded, no pixels are loaded.
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(file.absolutePath, options)
                width = options.outWidth
                height = options.outHeight
            } catch (_: Exception) {
                width = 0
            }
        }

        // E.g. EXIF 4000 by 3000 with ROTATE_90 is sent as width 3000 and height 4000.
        val size = if (rotated) Point(height, width) else Point(width, height)
        customItem.width = size.x
        customItem.height = size.y
        // Holds the local file Uri until the upload; onConnected reads it back to find the file
        // for a resend.
        customItem.thumbUrl = Uri.fromFile(file).toString()
        currentMessage.customData = Gson().toJson(customItem)

        // A new image is added to the list in state 0. A message passed in, as on a resend after
        // reconnect, is already there. Both are then stored and uploaded.
        if (existingMessage == null) {
            messageList.value?.let { list ->
                list.add(currentMessage)
                refreshMessageList()
                setUnreadCount(0)
            }
        }
        run {
            sendReadMessage()
            insertOrUpdateMessage(currentMessage.id, currentMessage, object : CalvabexDatabase.Callback2 {
                override fun onFinished() {
                    if (isBack.value == false) {
                        return
                    }

                    // Builds the form fields appId, groupId and the group's createDate as
                    // yyyy-MM-dd (empty when it does not parse), URL-encodes each in UTF-8 and
                    // posts them with the file to tellania/chat/image/upload on an IO thread. Any
                    // exception there gives an empty response.
                    viewModelScope.launch {
                        val fields = HashMap<String, String?>()
                        fields["appId"] = "CALVABEX"
                        fields["groupId"] = groupId
                        val createDate = currentGroup.createDate.orEmpty()
                        val parsedDate = DateUtils2.DateParser.parseDate(createDate)
                        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        fields["createDate"] = parsedDate?.let(format::format).orEmpty()

                        val response = withContext(Dispatchers.IO) {
                            try {
                                val uploadUrl = apiManager.baseUrl() + "tellania/chat/image/upload"
                                val multipartUploader =
                                    MultipartUploader(URL(uploadUrl), apiManager.host())
                                fields.keys.forEach { key ->
                                    multipartUploader.addFormField(
                                        key,
                                        URLEncoder.encode(fields[key].orEmpty(), "UTF-8")
                                    )
                                }
                                val mimeType = URLConnection.guessContentTypeFromName(file.name)
                                multipartUploader.addFilePart(file.name, mimeType, file)
                                multipartUploader.readResponse().orEmpty()
                            } catch (_: Exception) {
                                ""
                            }
                        }

                        // An empty response parses to null, which takes the failure branch just as
                        // success false does.
                        val uploadResponse = Gson().fromJson(response, ImageUploadData::class.java)
                        if (uploadResponse?.success == true) {
                            val originalCustom = try {
                                Gson().fromJson(
                                    currentMessage.customData,
                                    CustomItem::class.java
                                ) ?: CustomItem()
                            } catch (_: Exception) {
                                CustomItem()
                            }

                            // The server's origin data becomes the message's custom data, tagged
                            // with the item's id so the echo finds the placeholder; a url without
                            // an http prefix is made absolute through resolveImageUrl.
                            val finalCustom = uploadResponse.originCustom ?: CustomItem()
                            finalCustom.id = currentMessage.id
                            finalCustom.url?.let { rawUrl ->
                                if (!rawUrl.startsWith("http")) {
                                    finalCustom.url = apiManager.resolveImageUrl(
                                        groupId,
                                        groupInfo?.createDate.orEmpty(),
                                        rawUrl
                                    )
                                }
                            }

                            // The thumbnail is the resolved server thumbnail url when that is
                            // present and non-empty, otherwise finalCustom.url passed through
                            // resolveImageUrl.
                            val thumbUrl = when {
                                uploadResponse.thumbnailCustom != null -> {
                                    val rawUrl = uploadResponse.thumbnailCustom?.url
                                    if (!rawUrl.isNullOrEmpty()) {
                                        apiManager.resolveImageUrl(
                                            groupId,
                                            groupInfo?.createDate.orEmpty(),
                                            uploadResponse.thumbnailCustom?.url.orEmpty()
                                        )
                                    } else {
                                        null
                                    }
                                }

                                else -> null
                            } ?: apiManager.resolveImageUrl(
                                groupId,
                                groupInfo?.createDate.orEmpty(),
                                finalCustom.url.orEmpty()
                            )

                            finalCustom.thumbUrl = thumbUrl
                            // The locally measured size wins when both values are non-zero;
                            // otherwise the server's size stays.
                            if (originalCustom.width != 0 && originalCustom.height != 0) {
                                finalCustom.width = originalCustom.width
                                finalCustom.height = originalCustom.height
                            }

                            sendChatMessage(
                                "Image",
                                currentMessage.text.orEmpty(),
                                Gson().toJson(finalCustom),
                                object : QuariBexManager.ResultCallback {
                                    // Success drops the file reference unless isBack is false; the
                                    // item stays in state 0 until the echo promotes it.
                                    override fun onComplete() {
                                        if (isBack.value != false) {
                                            currentMessage.imageFile = null
                                        }
                                    }

                                    // A send failure after a good upload restarts the socket and
                                    // stores the item as failed, skipped when isBack is false.
                                    override fun onError(ex: Throwable) {
                                        if (isBack.value != false) {
                                            disconnectChat()
                                            connectChat(false)
                                            currentMessage.state = 3
                                            setUnreadCount(0)
                                            insertOrUpdateMessage(
                                                currentMessage.id,
                                                currentMessage,
                                                null
                                            )
                                        }
                                    }
                                }
                            )
                        } else {
                            // An upload failure reconnects without stopping the socket first, then
                            // stores the item as failed.
                            connectChat(false)
                            currentMessage.state = 3
                            insertOrUpdateMessage(currentMessage.id, currentMessage, null)
                            setUnreadCount(0)
                        }
                    }
                }
            })
        }
    }

    /**
     * Stores message under the key originalId. With no stored row a new row with key 0 is upserted
     * under the message's current id; otherwise every matching row is overwritten, its messageSeq
     * becoming message.id, so passing the temporary id renames the row to the server's id.
     * callback runs after the IO work, back in viewModelScope.
     */
    fun insertOrUpdateMessage(
        originalId: String,
        message: ChatMessageItem,
        callback: CalvabexDatabase.Callback2?
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val savedMessages = CalvabexDatabase.provider.getInstance(appContext).getChatMemberDao().findMessages(
                    LoginPreferences.getMemberNo(appContext),
                    groupId,
                    originalId
                )

                savedMessages.forEach { saved ->
                    saved.messageSeq = message.id
                    saved.message = message.text
                    saved.createDate = message.date
                    saved.customData = message.customData
                    saved.messageStatus = message.state
                }

                if (savedMessages.isEmpty()) {
                    CalvabexDatabase.provider.getInstance(appContext).getChatMemberDao().upsertItem(
                        ChatRoomDto(
                            0,
                            resolveMyUserId(),
                            message.id,
                            message.senderNo,
                            groupId,
                            message.senderSeq,
                            message.state,
                            message.type,
                            message.text,
                            message.date,
                            message.customData
                        )
                    )
                } else {
                    savedMessages.forEach { saved ->
                        CalvabexDatabase.provider.getInstance(appContext).getChatMemberDao().updateItem(saved)
                    }
                }
            }
            callback?.onFinished()
        }
    }

    /**
     * A null value becomes false, not true.
     */
    fun toggleExpandedState() {
        isExpanded.value = isExpanded.value?.let { !it } ?: false
    }

    /**
     * Needs both memberList and groupType. For WITHDRAWAL the title becomes gig_exit_user and the
     * first message from another member whose icon is not yet PROFILE_NONE names the member who
     * left; all messages of that sender lose icon and name.
     */
    fun updateStatusMessage() {
        val currentMemberList = memberList ?: return
        val currentGroupType = groupType.value ?: return
        val myMemberId = LoginPreferences.getMemberNo(appContext)

        if (currentGroupType == "WITHDRAWAL") {
            setTitle(appContext.getString(R.string.gig_exit_user))

            val currentMessages = messageList.value ?: return
            val exitedMember = currentMessages.firstOrNull {
                it.icon != "PROFILE_NONE" &&
                    !it.senderSeq.isNullOrEmpty() &&
                    !it.senderNo.isNullOrEmpty() &&
                    it.senderNo != myMemberId
            } ?: return

            currentMessages.forEach { message ->
                if (message.senderSeq == exitedMember.senderSeq) {
                    message.icon = "PROFILE_NONE"
                    message.senderName = appContext.getString(R.string.gig_exit_user)
                }
            }

            refreshMessageList()

            val memberSeq = exitedMember.senderSeq
            // Then the first stored row findMessages returns for that senderSeq is set to status
            // 1.
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val member = CalvabexDatabase.provider.getInstance(appContext)
                        .getChatMemberDao()
                        .findMessages(LoginPreferences.getMemberNo(appContext), groupId, memberSeq.orEmpty()).firstOrNull()
                    member?.let {
                        it.messageStatus = 1
                        CalvabexDatabase.provider.getInstance(appContext).getChatMemberDao().updateItem(it)
                    }
                }
            }
        } else {
            // Otherwise the title is the name of the first member who is not me.
            currentMemberList.firstOrNull { it.memberNo != myMemberId }?.let { member ->
                setTitle(member.memberName.orEmpty())
            }
        }
    }

    /**
     * A PROFILE_NONE icon is blanked when both sender number and name are given; any other icon is
     * kept as passed.
     */
    fun setMessageInfo(
        msg: String,
        icon: String,
        senderNo: String,
        senderName: String
    ) {
        messageText.value = msg
        this.senderIcon.value = if (
            senderNo.isNotEmpty() &&
            senderName.isNotEmpty() &&
            icon == "PROFILE_NONE"
        ) {
            ""
        } else {
            icon
        }
        this.senderNo.value = senderNo
        this.senderName.value = senderName
    }

    fun setUnreadCount(count: Int) {
        unreadCount.value = count
    }

    /**
     * Image taps go to the same click handler as other views.
     */
    override fun onImageClick(v: View) {
        onViewClicked(v)
    }

    override fun onItemLongClick(position: Int, v: View) {
        // Passes the position as a string in the view tag for the click handler.
        v.tag = position.toString()
        onViewClicked(v)
    }

    /**
     * Only for a message that is neither waiting (0) nor failed (3): the view tag gets the url
     * from its customData and the click goes to the handler. A bad position or bad JSON is printed
     * and ignored.
     */
    override fun onItemMenuClick(position: Int, v: View) {
        messageList.value?.let { messages ->
            try {
                if (messages[position].state != 3 &&
                    messages[position].state != 0
                ) {
                    val customItem = Gson().fromJson(
                        messages[position].customData,
                        CustomItem::class.java
                    )
                    v.tag = customItem?.url
                    onViewClicked(v)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs after enterChatRoom loads members: relabels every message with its sender's current
     * name and icon, empty when the sender is gone, redraws all rows and refreshes the title. When
     * isInitialized it connects; otherwise it enters the room if that has not happened and marks
     * the socket active for setActive's retryConnection.
     */
    inner class MemberRefreshCallback : CalvabexDatabase.Callback2 {
        override fun onFinished() {
            messageList.value?.let { messages ->
                messages.forEach { message ->
                    val matchedMember = findMemberById(message.senderSeq.orEmpty())
                    message.senderName = matchedMember?.memberName.orEmpty()
                    message.icon = matchedMember?.memberImage.orEmpty()
                }
                chatAdapter.notifyDataSetChanged()
            }
            updateStatusMessage()

            if (isInitialized) {
                connectChat(false)
                return
            }

            if (!hasEnteredRoom) {
                enterChatRoom()
            }
            chatSocket?.active = true
        }
    }
}
