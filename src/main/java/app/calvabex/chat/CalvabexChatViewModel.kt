/*
 * Builds the chat room list from the server and keeps it current from socket events. The
 * constructor connects the socket and loads the talent categories. processChatListResponse stores
 * the categories and left members, then loads the user's group ids, fetching a fresh token first
 * when needed. loadCalvabexChatList turns those ids into rooms and starts the socket. Socket
 * messages change the rooms in place or remove them. Each change ends in sortChatRooms, which
 * filters and orders the rooms and publishes them.
 */
package app.calvabex.chat

import android.app.Application
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.model.ChatRoomItem
import app.auth.model.ChatTalentItem
import app.auth.model.ChatTalentsData
import app.auth.model.PayloadData
import app.api2.ApiManager
import app.search2.EventBus
import app.search2.SearchCodeStore
import global.AppEvent
import app.util.Logger2
import app.ui.callback.WebViewToolbarViewModel
import app.chatroom.ChatRoomEvents
import app.chatroom.LeaveChatRoom
import sb.ChatListAdapter
import quaribex.QuariBexManager
import com.tellania.app.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import styleables.prefs
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Chat room list screen. It receives item clicks from ChatListAdapter and live events from the
 * QuariBex socket.
 */
class CalvabexChatViewModel(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application, apiManager), ChatListAdapter.ChatListListener, QuariBexManager.QuariBexListener {

    /**
     * Stays "0" until a token is parsed; after that it is the token's MemberSeq, or empty when
     * parsing fails.
     */
    var currentUserId = "0"
    /**
     * Filled from leaveMember by processChatListResponse. sortChatRooms renames rooms whose
     * senderNo is in this list.
     */
    var filterUserIds : ArrayList<String>? = null

    val socketClient: QuariBexManager? = QuariBexManager(viewModelScope, apiManager)

    /**
     * Master list of every room from the last group load. sortChatRooms copies from it and never
     * reorders it, but the room objects are shared with the published list.
     */
    val chatRooms = ArrayList<ChatRoomItem>()

    val chatListAdapter = ChatListAdapter(this)

    val hasNextPage: MutableLiveData<Boolean> = MutableLiveData(true)
    val chatRoomsLiveData: MutableLiveData<ArrayList<ChatRoomItem>> = MutableLiveData(ArrayList())
    val isEmptyLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val isRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    val searchKeyword: MutableLiveData<String> = MutableLiveData("")

    /** Shown while the first load runs full screen; cleared when a load fails. */
    val fullscreen = ObservableBoolean(false)

    /**
     * The properties declared below this block are initialized only after it runs. loadChatTalents
     * reaches them only from callbacks observed on the main thread.
     */
    init {
        socketClient?.initQuariBexConnect(1, this)
        loadChatTalents()
    }

    /**
     * Matched against talentNo.toString() in processChatListResponse to restore the selection
     * after a reload.
     */
    var selectedCategoryId = ""
    val selectedCategory: MutableLiveData<ChatTalentItem?> = MutableLiveData(null)
    val categories: MutableLiveData<ArrayList<ChatTalentItem>?> = MutableLiveData(null)

    /**
     * The socket is stopped before the base class clears its own state.
     */
    override fun onCleared() {
        socketClient?.stop()
        setBackVisible(false)
        super.onCleared()
    }

    /**
     * With fromLogin true, a token is fetched and the method calls itself with fromLogin false. It
     * uses the stored token, or the passed one if none was stored. If that fetch fails, only the
     * fullscreen flag is cleared.
     */
    fun loadCalvabexChatList(token: String, fromLogin: Boolean, isLoadMore: Boolean) {
        if (fromLogin) {
            addDisposable(
                apiManager.fetchAccessToken()
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        loadCalvabexChatList(SearchCodeStore.accessToken ?: token, false, false)
                    }, { fullscreen.set(false) })
            )
            return
        }

        val item = SearchCodeStore.parseAccessToken()
        // An empty id here makes the loop below drop every one-to-one room.
        currentUserId = item?.MemberSeq ?: ""

        Logger2.debug(
            "ApiManager",
            "requestCalvabexChatList"
        )

        val headerParams = ApiManager.createHeaders()
        addDisposable(
            apiManager.apiHttpsCalvabexChatService.getMyGroupsJson(
                "Bearer $token", headerParams
            )
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ o: JsonObject? ->
                    val responseString = SearchCodeStore.gson.toJson(o)

                    val result = Gson().fromJson<ChatTalentsData>(
                        responseString, ChatTalentsData::class.java
                    )

                    // Only resultType 1 rebuilds chatRooms. Other results keep the previous rooms,
                    // but still re-sort them and start the socket.
                    if (result.resultType == 1) {

                        chatRooms.clear()

                        for (groupId in result.groupIds ?: arrayListOf()) {
                            val chatroom = ChatRoomItem().apply {
                                // Ids starting with "GRP_" are groups and keep the whole id.
                                // Others are split on "|", and the first part that is not the
                                // current user is used. Example: "12|34" with user "12" gives
                                // "34". If every part equals the user, the id is "".
                                isGroup = groupId.indexOf("GRP_") == 0
                            }

                            if (chatroom.isGroup) {
                                chatroom.id = groupId
                            } else {
                                chatroom.id = groupId.split("|").find { it != currentUserId } ?: ""
                            }

                            chatRooms.add(chatroom)
                        }

                        // Walking backwards keeps the indices of unvisited items valid after
                        // removeAt.
                        for (i in chatRooms.indices.reversed()) {
                            val item = chatRooms.get(i)
                            if (!item.isGroup) {
                                if (currentUserId.isEmpty()) {
                                    chatRooms.removeAt(i)
                                }
                            }
                        }


                    }

                    // Also runs when resultType is not 1, so the list is republished in either
                    // case.
                    sortChatRooms()

                    // The rooms are listed: the socket brings their last messages and unread
                    // counts (as ChatRoomUpdateHandler starts it after its rooms).
                    socketClient?.let { addDisposable(it.start(false)) }
                }, { error: Throwable ->
                    error.printStackTrace()
                    // On failure, every loading indicator is cleared so the screen does not stay
                    // busy.
                    isRefreshing.value = false
                    fullscreen.set(false)
                    chatListAdapter.loading = false
                })
        )
    }

    /**
     * A stored token counts as valid only while more than 10 s remain. exp is in seconds and is
     * scaled to milliseconds. Example: exp 1000 gives 1,000,000 ms; at now 990,001 ms only 9,999
     * ms remain, so a new token is fetched.
     */
    fun loadChatTalents() {
        val token = SearchCodeStore.accessToken
        var accessToken = ""

        if (!token.isNullOrEmpty()) {
            val item = SearchCodeStore.parseAccessToken()
            if (item != null) {
                val expire = item.exp * 1000

                val remainMillis =
                    expire - System.currentTimeMillis() > 10 * 1000
                if (remainMillis) {
                    accessToken = SearchCodeStore.accessToken ?: ""
                }
            }
        }

        if (accessToken.isEmpty()) {
            val tokenObservable = apiManager.fetchAccessToken().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

            Logger2.debug(
                "ApiManager",
                "requestCalvabexChatTalents"
            )

            // The token and talent requests are combined, and the combiner keeps only the talent
            // list. The token result is dropped once both have arrived.
            addDisposable(
                b00.l_2.zip(
                    tokenObservable, apiManager.apiHttpsCalvabexService.getTalentList(
                        ApiManager.createHeaders()
                    ).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                ) { _, talents -> talents }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        chatListAdapter.loading = false
                        processChatListResponse(result)
                    }, {
                        chatListAdapter.loading = false
                        isRefreshing.value = false
                        fullscreen.set(false)

                    })
            )
        } else {
            // currentUserId is set here only on this branch. The other branch sets it later in
            // loadCalvabexChatList.
            val item = SearchCodeStore.parseAccessToken()
            // This is the only place in this method that sets currentUserId.
            currentUserId = item?.MemberSeq ?: ""

            Logger2.debug(
                "ApiManager",
                "requestCalvabexChatTalents"
            )

            val headerParams = ApiManager.createHeaders()
            addDisposable(
                apiManager.apiHttpsCalvabexService.getTalentList(
                    headerParams
                )
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        chatListAdapter.loading = false
                        processChatListResponse(result)
                    }, {
                        chatListAdapter.loading = false
                        isRefreshing.value = false
                        fullscreen.set(false)
                    })
            )
        }

    }

    /**
     * Shows all rooms when no category is selected or the selected one has talentNo -1. Otherwise,
     * rooms are taken in the order of that category's groupIds. A category with no groupIds shows
     * nothing.
     */
    fun sortChatRooms() {
        val sortOrder = appContext.prefs().getInt("GIG_CHAT_LIST_ORDER", 0)
        val chatRoomList = ArrayList<ChatRoomItem>()

        if (chatRooms.isNotEmpty()) {
            if (selectedCategory.value == null || selectedCategory.value?.talentNo == -1) {
                for (item in chatRooms) {
                    chatRoomList.add(item)
                }

            } else {
                if (selectedCategory.value != null && selectedCategory.value?.talentNo != -1 && !selectedCategory.value?.groupIds.isNullOrEmpty()) {
                    selectedCategory.value?.groupIds?.forEach { groupId ->

                        chatRooms.forEach { room ->
                            if (room.id == groupId) {
                                chatRoomList.add(room)
                            }
                        }
                    }
                }
            }
        }

        if (chatRoomList.size > 1)
            chatRoomList.sortWith(
                Comparator { t1: ChatRoomItem, t2: ChatRoomItem -> if (t2.date == null || t1.date == null) 0 else t2.date!!.compareTo(t1.date!!) })

        if (sortOrder == 1) {

            if (chatRoomList.size > 1)
                // With order 1, the list is re-sorted by region ascending. The stable sort keeps
                // the date order within each region.
                chatRoomList.sortWith(
                    Comparator { t1: ChatRoomItem, t2: ChatRoomItem ->
                        val region1 = t1.region
                        val region2 = t2.region
                        region1.compareTo(region2)
                    })
        }

        // The reverse inverts the whole result. By default, oldest dates end up first; with order
        // 1, regions run descending and dates ascending within each region.
        chatRoomList.reverse()

        // Members who left the chat are shown as exited users
        if (filterUserIds != null) {
            // Matching rooms are collected first and then renamed. Since the items are shared, the
            // new name and icon also stay on the entries in chatRooms.
            for (userId in filterUserIds!!) {

                val list = ArrayList<ChatRoomItem>()
                for (c in chatRoomList) {
                    if (c.senderNo == userId) {
                        list.add(c)
                    }

                }

                for (c in list) {
                    c.name = appContext.getString(R.string.gig_exit_user)
                    c.icon = "PROFILE_NONE"
                }

            }
        }

        // The list is published as a new ArrayList, and the empty flag is derived from that same
        // list.
        chatRoomsLiveData.value = chatRoomList
        isEmptyLiveData.value = chatRoomList.isEmpty()
    }

    fun loadUnreadCount() {
        addDisposable(
            apiManager.fetchUnreadCount()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: JsonObject ->

                    var text = response.asJsonObject["MessageCount"]?.asString

                    // A missing, "0" or non-numeric count becomes an empty badge text. A failed
                    // request also posts an empty badge.
                    if (text.isNullOrEmpty() || text == "0" || text.toIntOrNull() == null) {
                        text = ""
                    }

                    EventBus.post(AppEvent(
                        "chatBadge", text
                    ))

                }, {

                    EventBus.post(AppEvent("chatBadge", ""))
                })
        )

    }

    fun processChatListResponse(result: ChatTalentsData) {

        // Categories, selection, leave members and hasNextPage change only on resultType 1. The
        // room list is reloaded either way.
        if (result.resultType == 1) {
            if (result.items != null && result.items!!.size > 0) {
                // An "All" entry is put at index 0, but only when the list has items, so an empty
                // list is published without it.
                result.items!!.add(
                    0, ChatTalentItem(appContext.getString(R.string.text_all))
                )
            }
            categories.value = result.items

            if (result.items != null) {
                // If no category matches the stored id, the previous selection stays unchanged.
                val category = result.items!!.firstOrNull { it.talentNo.toString() == selectedCategoryId }
                if (category != null) {
                    selectedCategory.value = category
                }
            }

            filterUserIds = result.leaveMember
            // hasNextPage is true only when alarmStat is exactly 1.
            hasNextPage.value = result.alarmStat == 1

        }

        val token = SearchCodeStore.accessToken
        var accessToken = ""

        if (!token.isNullOrEmpty()) {
            val item = SearchCodeStore.parseAccessToken()
            if (item != null) {
                val expire = item.exp * 1000

                val remainMillis =
                    expire - System.currentTimeMillis() > 10 * 1000
                if (remainMillis) {
                    accessToken = SearchCodeStore.accessToken ?: ""
                }
            }
        }

        // Without a valid token, a new one is fetched first
        loadCalvabexChatList(accessToken, accessToken.isEmpty(), false)
    }

    /**
     * Reconnects unless backVisible is explicitly false; a null value still reconnects.
     */
    override fun onDisconnected() {
        if (backVisible.value == false) {
            return
        }

        if (socketClient != null) {
            addDisposable(
                socketClient.start(true)
            )
        }
    }

    override fun onMessage(type: String, payload: PayloadData) {
        if (backVisible.value == false) {
            return
        }

        try {
            if (type == "LastMessage") {

                // Payloads missing a group, message, date or unread count are dropped without any
                // change.
                if (payload.groupId.isNullOrEmpty() || payload.message.isNullOrEmpty() || payload.createDate.isNullOrEmpty() || payload.unReadMessageCount == null) {
                    return
                }

                for (chatRoom in chatRooms) {
                    // Only the first matching room is updated, and the method returns after
                    // re-sorting. A group id that matches no room triggers a full reload through
                    // loadChatTalents.
                    if (chatRoom.id == payload.groupId) {
                        chatRoom.lastChat = payload.message ?: ""
                        chatRoom.date = payload.createDate ?: ""
                        chatRoom.count = payload.unReadMessageCount ?: 0
                        sortChatRooms()
                        return
                    }

                }

                loadChatTalents()

            } else if (type == "GroupChanged") {

                if (payload.groupId.isNullOrEmpty() || payload.groupChangedType.isNullOrEmpty()) {
                    return
                }

                // Acts only when the current user left. memberSeq is compared as a string with
                // currentUserId.
                if (payload.groupChangedType == "Leaved" && payload.memberSeq != null && payload.memberSeq.toString() == currentUserId) {
                    val findItem = chatRooms.find { it.id == (payload.groupId ?: "") }
                    if (findItem != null) {
                        chatRooms.remove(findItem)
                    }

                    val groupId = payload.groupId ?: ""
                    // The local room is removed and the list re-sorted right away. The
                    // ChatDeleteCoroutine delete runs as a separate coroutine.
                    viewModelScope.launch {
                        ChatDeleteCoroutine(this@CalvabexChatViewModel, groupId).delete()
                    }

                    sortChatRooms()
                }

            }
        } catch (e: Exception) {
            // Any exception while handling a message is printed and dropped, so one bad event does
            // not end the listener callback.
            e.printStackTrace()
        }

    }

    override fun onRoomClick(id: String) {

        val state = LeaveChatRoom(id)
        // A room click posts a LeaveChatRoom event for that id on the shared ChatRoomEvents
        // stream.
        ChatRoomEvents.events.onNext(state)
    }

    override fun onMenuClick(v: View) {
        onViewClicked(v)
    }

    override fun onConnected() {
        if (backVisible.value == false) {
            return
        }

        // Calls the remote method with null arguments, unless backVisible is explicitly false.
        socketClient?.invokeRemote("JoinLastestMessagesAsync", null, null)
    }
}
