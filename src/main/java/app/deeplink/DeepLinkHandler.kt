/*
 * Turns a tapped push payload or an incoming deep-link Uri into a screen change. handlePush reads
 * string fields from the push map, fires receipt, chat-funnel and read-state API calls without
 * waiting for them, then picks a menu and opens a popup, a UriLauncher target or a chat route.
 * handleUri branches on the Uri host: site-domain links are matched by path against stored menus,
 * while the home, calvabex, setting and fallback hosts are driven by query parameters, several of
 * them Base64-encoded UTF-8. Moves that need the main screen go through the WebNavigationCallback,
 * which also receives every Rx disposable created here; other screens open directly through
 * Navigator. toQueryString flattens JSON param values for the fallback branch and can be called
 * without an instance.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import app.recent.LoginPreferences
import analytics.BrazeHelper
import analytics.Ga4Tracker
import app.api2.ApiManager
import app.ui.base.BaseWebActivity
import app.home.ChatManager
import com.tellania.app.R
import com.tellania.app.ui.main.ActMain
import com.tellania.app.ui.main.WebNavigationCallback
import com.tellania.app.ui.search.ActKeywordSearchTypeB
import com.tellania.app.ui.setting.ActAppAlarmSetting
import com.tellania.app.ui.setting.ActSetting
import com.tellania.app.ui.setting.HomeSettingActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.search2.EventBus
import app.search2.OpenAppIntent
import app.auth.model.CalvabexInitItem
import app.util.Logger2
import app.login.LoginAfterMoveMenu
import app.login.LoginMoveData
import app.menu.MenuItem2
import app.menu.RequestChatFunnelsType
import app.menu.RequestPushReadState
import app.navigation2.MenuRepository
import app.navigation2.Navigator
import notify.NotifyExpansions
import org.json.JSONObject
import styleables.PrefsHelper
import app.web.UriLauncher
import java.util.Locale
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 딥링크 / 푸시 처리 핸들러.
 *
 * - handleUri: 딥링크 Uri 처리
 * - handlePush: 푸시 데이터(HashMap<String,String>) 처리
 * - toQueryString: JSON 형태 파라미터를 쿼리스트링으로 변환
 *
 * 메뉴 이동 등 화면 이동은 콜백(WebNavigationCallback)으로 위임한다.
 */
class DeepLinkHandler(
    val context: Context,
    val apiManager: ApiManager,
    val callback: WebNavigationCallback
) {

    /**
     * 메뉴 ID 기반 navigate 콜백.
     * ActMain의 콜백이 구현해 화면 이동을 처리한다.
     */
    interface LinkNavigator {
        /**
         * Only menuId is required; every other parameter has a default, so an implementer must
         * cope with an empty url and param, fromDeepLink false and a null uri.
         */
        fun navigate(
            menuId: Int,
            url: String = "",
            param: String = "",
            fromDeepLink: Boolean = false,
            uri: Uri? = null
        )
    }

    companion object {
        @JvmStatic
        fun toQueryString(prm: String): String {
            // Only input whose trimmed form starts with { and ends with } is parsed as JSON.
            // Anything else, including an empty string, is returned trimmed, so text that is
            // already in query form passes through unchanged.
            if (prm.isNotEmpty() && prm.trim().startsWith("{") && prm.trim().endsWith("}")) {
                try {
                    // Each key becomes key=value, joined with &, in the order of the keys
                    // iterator, and values are not URL-encoded. Example: {"a":"1","b":"x y"}
                    // becomes a=1&b=x y.
                    val json = JSONObject(prm)
                    var param = ""
                    val keys = json.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // getString returns numbers and booleans in their text form, so {"n":5}
                        // gives n=5.
                        val value = json.getString(key)
                        if (param.isNotEmpty()) {
                            param += "&"
                        }
                        param += key
                        param += "="
                        param += value
                    }
                    return param.trim()
                } catch (e: Exception) {
                    return ""
                }
            } else {
                return prm.trim()
            }
        }
    }

    /**
     * The order of steps matters here. Event posting, flag reset and campaign tracking run for
     * every push. Saved corp type 2 then stops everything, a missing r_type also stops, and only
     * after that do the API calls and navigation run.
     */
    fun handlePush(data: HashMap<String, String>, activity: Activity) {
        // Push opens post OpenAppIntent(1), while handleUri posts OpenAppIntent(2).
        EventBus.postEvent(OpenAppIntent(1))
        // r_url wins over r_linkUrl. With neither key the URL is empty: it is still tracked as an
        // empty Uri, and the URL branches at the end are then skipped.
        val r_url = data.get("r_url") ?: data.get("r_linkUrl") ?: ""
        var title = ""

        Logger2.printDebug("BrazeCommon.isPushOpenEvent :: ${BrazeHelper.pushOpened}")
        // The pushOpened flag is cleared on every push entry, so a later handler sees it as false.
        if (BrazeHelper.pushOpened) {
            BrazeHelper.pushOpened = false
        }

        Ga4Tracker.trackCampaign(context.applicationContext, Uri.parse(r_url), "apppush")

        // Corp type 2 returns here, after tracking but before logging, read state or any
        // navigation.
        if (LoginPreferences.getSavedCorpType() == 2) {
            return
        }

        // A payload without r_type is dropped entirely. pushType is reused below for the read
        // state and for push_stat.
        val pushType = data.get("r_type") ?: return

        // 수신 로그: 메시지를 수신하였을 경우 아래 API를 호출한다.
        val pushReceiveHourMinute = System.currentTimeMillis() / 60000
        // pnMenuId stays -1 when r_menuid is missing or empty, and -1 later means no menu
        // navigation.
        var pnMenuId = "-1"
        if (data.get("r_menuid") != null) {
            pnMenuId = data.get("r_menuid").orEmpty()
            if (pnMenuId.isEmpty()) pnMenuId = "-1"
        }
        // Receipt log. Success and error are both ignored. The disposable is handed to the
        // callback so that its owner can dispose it along with the screen.
        val pushLogDisposable = apiManager.requestPush(data, true)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
        callback.addDisposable(pushLogDisposable)

        // Holds the same value as pushType; it is read again as a non-null string only for the
        // chat check.
        val r_type = data.get("r_type").orEmpty()
        if (r_type == "26") {
            // 메신저 푸시일 경우 API 호출.
            Logger2.printDebug("TELLANIA_CHAT")

            // expansions arrives as a JSON string. Empty, malformed or null-parsing input falls
            // back to a default NotifyExpansions, so a bad payload only skips the chat update
            // instead of throwing.
            val jsonString = data.get("expansions").orEmpty()
            val expansions = try {
                Gson().fromJson(jsonString, NotifyExpansions::class.java) ?: NotifyExpansions()
            } catch (e: Exception) {
                NotifyExpansions()
            }
            var roomId = expansions.roomId

            // Without a roomId no chat call is made.
            if (roomId != null) {
                Logger2.printDebug("requestUsersMe")
                val chatFunnelsType = RequestChatFunnelsType()

                // Corp types 0 and 1 each pick a funnel label, and any other type leaves
                // funnelsType at its default. Type 2 never reaches this point because of the early
                // return above.
                if (LoginPreferences.getSavedCorpType() == 0) {
                    chatFunnelsType.funnelsType = ("PERSONAL_PUSH_NOTIFICATION") // 개인회원
                }
                if (LoginPreferences.getSavedCorpType() == 1) {
                    chatFunnelsType.funnelsType = "COMPANY_PUSH_NOTIFICATION" // 기업회원
                }

                val updateChatFunnelsTypeObservable = apiManager.apiChatDisplayService
                    .updateChatFunnelsType(roomId, chatFunnelsType)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                // Same fire-and-forget pattern as the receipt log: both results are ignored and
                // the callback owns the disposable.
                val chatDisposable = updateChatFunnelsTypeObservable.subscribe({ }, { })
                callback.addDisposable(chatDisposable)
            }
        }

        val r_idx = data.get("r_idx") ?: ""
        val r_campaignIdx = data.get("r_campaignIdx") ?: ""
        // Read state is reported when either the push index or the campaign index is present. A
        // missing index is sent as an empty string.
        if (r_idx.isNotEmpty() || r_campaignIdx.isNotEmpty()) {
            Logger2.debug("ApiManager", "requestPushUpdate")
            val pushRead = RequestPushReadState()
            pushRead.pushNo = r_idx
            pushRead.pushType = pushType
            pushRead.campaignId = r_campaignIdx
            val pushObservable = apiManager.apiHttpsMsaPersonalService
                .updatePushReadState(pushRead)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val pushReadDisposable = pushObservable.subscribe({ }, { })
            callback.addDisposable(pushReadDisposable)
        }

        // Only the first three characters are used as the menu ID. Example: r_menuid 10234 becomes
        // 102. A value of -1 is two characters long and stays as it is.
        if (pnMenuId.length > 3) {
            pnMenuId = pnMenuId.substring(0, 3)
        }

        val pushMenuId = pnMenuId.toInt()
        val r_menu_url = data.get("r_menu_url") ?: ""
        val r_subtype = data.get("r_subtype") ?: ""
        // push_stat joins type and optional subtype. r_type 4 with r_subtype 2 gives
        // push_stat=4_2; without a subtype it gives push_stat=4.
        val push_stat = "push_stat=${pushType}${if (r_subtype.isNotEmpty()) "_$r_subtype" else ""}"
        var guin_no = data.get("al_gi_no") ?: ""
        title = data.get("r_poptitle") ?: ""
        // A type 4 push with no popup title falls back to the event title string.
        if (pushType == "4" && title.isEmpty()) title = activity.getString(R.string.event_title)

        // Menu navigation runs before the URL handling below and does not depend on it, so one
        // push can both switch menu and open a popup. Menu 0 opens the main home, and any other ID
        // goes to the callback with r_menu_url.
        if (pushMenuId != -1) {
            if (pushMenuId == 0) {
                Navigator.openMainHome(activity)
            } else {
                callback.navigate(
                    pushMenuId,
                    r_menu_url,
                    "",
                    false,
                    null
                )
            }
        }

        // The toapp: prefix check ignores case and hands the whole Uri to UriLauncher. Otherwise a
        // non-empty r_url is used, and al_gi_no is read only when r_url is empty.
        if (r_url.lowercase(Locale.getDefault()).startsWith("toapp:")) {
            UriLauncher.launch(activity, Uri.parse(r_url))
        } else if (r_url.isNotEmpty()) {
            // Only town-detail links get push_stat appended. Links on the chat domain are posted
            // to the home view model instead of opening a popup.
            if (r_url.contains("jobs/town/detail")) {
                Navigator.openWebPopup(activity, title, ApiManager.toWebUrl(r_url) + "?${push_stat}")
            } else if (r_url.contains(ChatManager.getChatDomain())) {
                (activity as ActMain).getHomeViewModel().postChatNavigation(r_url)
            } else {
                // All other URLs open through toWebUrl without push_stat.
                Navigator.openWebPopup(activity, title, ApiManager.toWebUrl(r_url))
            }
        } else if (guin_no.isNotEmpty()) {
            val sTitle = activity.getString(R.string.guin_info_title)
            // Builds the job detail path from al_gi_no. Example: al_gi_no 777 with r_type 3 opens
            // jobs/detail/777?push_stat=3 under the job info title.
            val sUrl = String.format(
                "jobs/detail/%s",
                guin_no
            )
            Navigator.openWebPopup(
                activity,
                sTitle,
                ApiManager.toWebUrl(sUrl) + "?${push_stat}"
            )
        }
    }

    /**
     * Routes a deep link by host. Every path ends in at most one screen action. The site-domain
     * branch returns early on each match, and anything it leaves unhandled ends in
     * handleMessage(null), which the goHome comment ties to the home screen.
     */
    fun handleUri(uri: Uri, activity: Activity) {
        EventBus.postEvent(OpenAppIntent(2))

        // A Uri without a host gets an empty host, which matches none of the named hosts and goes
        // to the final else branch.
        var host = uri.host ?: ""
        Logger2.printDebug("BrazeCommon.isPushOpenEvent :: ${BrazeHelper.pushOpened}")
        if (BrazeHelper.pushOpened) {
            BrazeHelper.pushOpened = false
        }

        Ga4Tracker.trackCampaign(context.applicationContext, uri, "deeplink")

        // The suffix match ignores case and includes the leading dot, so subdomain hosts take this
        // branch, but a host equal to the bare domain with no leading label does not.
        if (host.endsWith(".tellania.com", ignoreCase = true)) {
            val intentUrl: Uri? = Uri.parse(uri.toString())
            if (intentUrl != null) {
                if (intentUrl.pathSegments == null
                    || intentUrl.pathSegments.isEmpty()
                    || "m" == intentUrl.pathSegments[0]
                    || "main".equals(intentUrl.pathSegments[0])
                ) {
                    // goHome
                    callback.handleMessage(null)
                    return
                }

                if (intentUrl.pathSegments != null
                    && intentUrl.pathSegments.isNotEmpty()
                    && "applink".equals(intentUrl.pathSegments[0])
                ) {
                    // A path of /applink with nothing after it also goes home.
                    if (intentUrl.pathSegments.size <= 1) {
                        callback.handleMessage(null)
                        return
                    } else {
                        // Drops every segment that contains applink (ignoring case) and joins the
                        // rest with no separator. Example: /applink/jobs/list gives jobslist,
                        // which is then searched for menu URL fragments.
                        val pathSegments: MutableList<String?> = ArrayList()
                        for (i in intentUrl.pathSegments) {
                            if (!i.contains("applink", true)) {
                                pathSegments.add(i)
                            }
                        }
                        val path = pathSegments.joinToString("")

                        var appMenu: MenuItem2? = null
                        val gson = Gson()
                        var menus: ArrayList<MenuItem2>? = null
                        try {
                            // Menus come from the menu_data preference as a JSON array of
                            // MenuItem2. Missing or unparsable data leaves menus null, which skips
                            // the search.
                            val sData = PrefsHelper.prefs(activity).getString("menu_data", "")
                            val type = object : TypeToken<ArrayList<MenuItem2>>() {}.type
                            menus = gson.fromJson<ArrayList<MenuItem2>?>(sData ?: "", type)
                        } catch (_: Exception) {
                        }
                        if (menus != null) {
                            var searcher: String
                            // First-match search over child menus. Each child URL path, with
                            // slashes removed and lowercased, must appear inside the joined link
                            // path. The labeled break leaves both loops on the first hit, so menu
                            // order decides between several matches.
                            menuSearch@ for (menu in menus) {
                                for (subMenu in menu.getChildren()) {
                                    searcher = (Uri.parse(subMenu.getUrl())).path ?: ""
                                    searcher = searcher.replace("/", "").lowercase()
                                    if (searcher.isNotEmpty()) {
                                        // When the path holds both community and view, every
                                        // candidate is skipped. Such links therefore never match a
                                        // menu here and reach the community branch below.
                                        if (path.contains("community", true)
                                            && path.contains("view", true)
                                        ) {
                                            continue
                                        }
                                        if (path.contains(searcher, true)) {
                                            appMenu = subMenu
                                            break@menuSearch
                                        }
                                    }
                                }
                            }
                        }
                        if (appMenu != null) {
                            // The matched menu gets the link's own path converted by toWebUrl,
                            // plus the raw query, so the web view opens the exact page under that
                            // menu.
                            callback.navigate(
                                appMenu.getId(),
                                ApiManager.toWebUrl(intentUrl.path ?: ""),
                                intentUrl.query ?: "",
                                false,
                                null
                            )
                            return
                        } else {
                            val pathSegments2: MutableList<String?> = ArrayList<String?>()
                            for (segment in intentUrl.pathSegments) {
                                if (!segment.contains("applink", true)) {
                                    pathSegments2.add(segment)
                                }
                            }
                            // The kept segments are joined again, this time with spaces and
                            // lowercased. Example: /applink/Recruit/Map gives recruit map.
                            val path2 =
                                pathSegments2.joinToString(" ").lowercase()
                            // search must be the only remaining segment. Its kwd parameter becomes
                            // the keyword, or an empty one if absent.
                            if (path2 == "search") {
                                val kwd = intentUrl.getQueryParameter("kwd")
                                Navigator.openKeywordSearch(activity, kwd ?: "")
                                return
                            } else if (path2.contains("recruit") && path2.contains("map")) {
                                callback.navigate(106, "", "", false, null)
                                return
                            } else if (path2.contains("event") || path2.contains("event.asp")) {
                                val eventTitle = activity.getString(R.string.event_title)
                                val eventUrl = intentUrl.toString()
                                Navigator.openWebPopup(activity, eventTitle, eventUrl)
                                return
                            } else if (path2.contains("notice") || path2.contains("notice_view.asp") || path2.contains(
                                    "notice_view"
                                )
                            ) {
                                val noticeTitle = activity.getString(R.string.notice_title)
                                val noticeUrl = intentUrl.toString()
                                Navigator.openWebPopup(activity, noticeTitle, noticeUrl)
                                return
                            } else if (path2.contains("community")) {
                                // Community links open a popup only for view pages. Other
                                // community paths return without any screen change.
                                if (path2.contains("view")) {
                                    val communityTitle = activity.getString(R.string.community_title)
                                    val communityUrl = intentUrl.toString()
                                    Navigator.openWebPopup(activity, communityTitle, communityUrl)
                                }
                                return
                            } else {
                                val appTitle = activity.getString(R.string.app_name)
                                val appUrl = intentUrl.toString()
                                Navigator.openWebPopup(activity, appTitle, appUrl)
                                return
                            }
                        }
                    }
                }

                val al_gi_no = intentUrl.getQueryParameter("al_gi_no")
                if (!al_gi_no.isNullOrEmpty()) {
                    if (intentUrl.host == "guin") {
                        val url = String.format("jobs/detail/%s", al_gi_no)
                        Navigator.openWebPopup(activity, url = url)
                        return
                    } else if (intentUrl.host == "town") {
                        val url = String.format("jobs/town/detail/%s", al_gi_no)
                        Navigator.openWebPopup(activity, url = url)
                        return
                    }
                }
                val segments = intentUrl.pathSegments
                // A path that is exactly /recruitmanager goes to menu 501.
                if (segments != null && segments.isNotEmpty() && segments.size == 1 && "recruitmanager" == segments[0]) {
                    callback.navigate(501, "", "", false, null)
                    return
                }

                if (intentUrl.path != null) {
                    // Menu 선택
                    // Menu에 설정된 url 값과 uri 주소 비교해서 매치시킴.
                    val menuItems = MenuRepository.loadMenusWithoutMain(activity)
                    // Matches non-applink paths against the menu URLs loaded by MenuRepository.
                    // Menu 501 is skipped, so only the exact /recruitmanager rule above reaches
                    // it.
                    for (item in menuItems) {
                        for (subItem in item.getChildren()) {
                            if (subItem.getId() == 501) {
                                continue
                            }
                            if (subItem.getUrl().isNotEmpty()) {
                                val _loweredUrl =
                                    ApiManager.toWebUrl(subItem.getUrl())
                                        .lowercase(Locale.getDefault())
                                val _uri = Uri.parse(_loweredUrl)
                                // The two match if either segment list contains all of the
                                // other's, ignoring order and duplicates. Example: menu URL
                                // /jobs/list and link /jobs/list/detail match because the link
                                // holds both menu segments. A menu URL with no path segments
                                // matches any link.
                                var isEquivalent = _uri.pathSegments.containsAll(
                                    intentUrl.pathSegments
                                )
                                if (!isEquivalent) {
                                    isEquivalent = intentUrl.pathSegments.containsAll(
                                        _uri.pathSegments
                                    )
                                }
                                if (isEquivalent) {
                                    // Here the original uri is passed instead of a URL string, and
                                    // url and param stay empty.
                                    callback.navigate(
                                        subItem.getId(),
                                        "",
                                        "",
                                        false,
                                        uri
                                    )
                                    return
                                }
                            }
                        }
                    }
                }

                // Reached only when no menu matched. Links whose first segment is events open
                // directly in a popup.
                if ((intentUrl.pathSegments[0] == "events")) {
                    val eventsUrl = intentUrl.toString()
                    Navigator.openWebPopup(activity, url = eventsUrl)
                    return
                }

                // A link ending in a login segment opens the login screen, and LoginMoveData
                // carries the post-login move.
                if ((intentUrl.lastPathSegment == "login")) {
                    Navigator.openLogin(
                        activity,
                        moveData = LoginMoveData(LoginAfterMoveMenu(0, 0, true, null, ""), null)
                    )
                    return
                }
                // 딥링크 비밀번호 찾기
                try {
                    val intentUrlString = intentUrl.toString()
                    // Links for the password-find page open in a popup. Any Throwable here is only
                    // printed, and control then falls through to handleMessage(null).
                    if (intentUrlString.contains("user-account/find/password")) {
                        val eventsUrl = intentUrl.toString()
                        Navigator.openWebPopup(activity, url = eventsUrl)
                        return
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
            // Every site-domain link not handled above ends here.
            callback.handleMessage(null)
            return
        } else if ("home" == host) {
            // home host: the query parameter is Base64-decoded as UTF-8 and passed on. A missing
            // or undecodable query passes null instead.
            var query: String? = uri.getQueryParameter("query")
            if (query != null) {
                try {
                    val byteData = Base64.decode(query, Base64.DEFAULT)
                    query = String(byteData, charset("UTF-8"))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    query = null
                }
            } else {
                query = null
            }
            callback.handleMessage(query)
        } else if ("calvabex" == host) {
            val sTab = uri.getQueryParameter("tab")
            val tab = sTab?.trim() ?: ""

            val sPopUpTitle = uri.getQueryParameter("popup_title")
            val popUpTitle = sPopUpTitle?.trim() ?: ""

            // popup_url and url are Base64-encoded UTF-8. Here a decode failure or a missing value
            // becomes an empty string, not null.
            var popUpUrl: String? = uri.getQueryParameter("popup_url")
            if (popUpUrl != null) {
                try {
                    val byteData = Base64.decode(popUpUrl, Base64.DEFAULT)
                    popUpUrl = String(byteData, charset("UTF-8"))
                } catch (ex: Exception) {
                    popUpUrl = ""
                }
            } else {
                popUpUrl = ""
            }

            // With a tab, the tab number, the custom url resolved by apiManager and the popup data
            // go to initCalvabex as JSON. Example: tab=2 with no url gives CalvabexInitItem(2, "",
            // popUpUrl, popUpTitle).
            if (tab.isNotEmpty()) {
                var customUrl: String? = uri.getQueryParameter("url")
                if (customUrl != null) {
                    try {
                        val byteData = Base64.decode(customUrl, Base64.DEFAULT)
                        customUrl = String(byteData, charset("UTF-8"))
                    } catch (ex: Exception) {
                        customUrl = ""
                    }
                } else {
                    customUrl = ""
                }

                val jsonItem = Gson().toJson(
                    CalvabexInitItem(
                        tab.toInt(),
                        if (customUrl.isEmpty()) "" else apiManager.resolveUrl(customUrl),
                        popUpUrl, popUpTitle
                    )
                )
                callback.initCalvabex(jsonItem)
            } else {
                // Without a tab, tab 0 is sent only when a popup URL exists. Otherwise
                // initCalvabex gets an empty string.
                if (popUpUrl.isNotEmpty()) {
                    val jsonItem = Gson().toJson(
                        CalvabexInitItem(
                            0,
                            popupUrl = popUpUrl, popupTitle = popUpTitle
                        )
                    )
                    callback.initCalvabex(jsonItem)
                } else {
                    callback.initCalvabex("")
                }
            }
        } else if ("setting" == host) {
            val type: String?

            Logger2.printDebug("tellania://setting")
            // Only the types alarm, main and home open a screen. Any other type, or no type at
            // all, does nothing.
            type = uri.getQueryParameter("type")
            if (type != null) {
                Logger2.printDebug("setting type :: $type")
                when (type) {
                    "alarm" -> {
                        val intent = Intent(activity, ActAppAlarmSetting::class.java)
                        intent.putExtra(
                            "COMMON_POPUP_TITLE",
                            activity.getString(R.string.menu_04)
                        )
                        Navigator.startActivityWithTransition(activity, intent, 2, false)
                        return
                    }

                    "main" -> {
                        val intent = Intent(activity, ActSetting::class.java)
                        intent.putExtra(
                            "COMMON_POPUP_TITLE",
                            activity.getString(R.string.menu_setting_title)
                        )
                        Navigator.startActivityWithTransition(activity, intent, 2, false)
                        return
                    }

                    "home" -> {
                        Navigator.startActivityWithTransition(
                            activity,
                            Intent(activity, HomeSettingActivity::class.java),
                            2,
                            false
                        )
                        return
                    }
                    else -> {}
                }
            }
        } else {
            try {
                uri.getQueryParameter("app_sht")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Fallback host: a present al_gi_no means only job-detail handling. For hosts other
            // than guin or town it returns without opening anything.
            val al_gi_no = uri.getQueryParameter("al_gi_no")
            if (al_gi_no != null) {
                if (uri.host == "guin") {
                    val url = String.format("jobs/detail/%s", al_gi_no)
                    Navigator.openWebPopup(activity, url = url)
                } else if (uri.host == "town") {
                    val url = String.format("jobs/town/detail/%s", al_gi_no)
                    Navigator.openWebPopup(activity, url = url)
                }
                return
            }

            val p_no = uri.getQueryParameter("p_no")
            // A p_no that is present, non-empty and not 0 selects a menu. Otherwise the word,
            // popup_url and home fallbacks are tried in that order.
            if (!p_no.isNullOrEmpty() && p_no != "0") {
                var url = uri.getQueryParameter("url")
                if (!url.isNullOrEmpty()) {
                    try {
                        val byteData = Base64.decode(url, Base64.DEFAULT)
                        url = String(byteData, charset("UTF-8"))
                    } catch (ex: Exception) {
                        url = ""
                    }
                } else {
                    url = ""
                }

                var param = uri.getQueryParameter("param")
                // param may be JSON or plain query text. toQueryString flattens the first and
                // trims the second.
                param = if (param == null) "" else toQueryString(param)

                var p_no = p_no!!
                // As with push menu IDs, only three characters are kept. Example: p_no 1010 gives
                // menu 101, and navigate is told the call came from a deep link.
                if (p_no.length > 3) {
                    p_no = p_no.substring(0, 3)
                }

                val menuId = p_no.toInt()
                callback.navigate(
                    menuId,
                    url.trim(),
                    param.trim(),
                    true,
                    null
                )
            } else {
                // A word parameter always ends handling here, whether or not the search screen
                // opens.
                var word = uri.getQueryParameter("word")
                if (word != null) {
                    val param = uri.getQueryParameter("param")
                    var addParam = ""
                    if (param != null) {
                        addParam = toQueryString(param)
                    }
                    // The literal [s_start_page] is replaced by an empty search word.
                    if (word == "[s_start_page]") {
                        word = ""
                    }
                    // The keyword search screen opens only from a BaseWebActivity, with the word
                    // and the flattened param as extras and request code 4005.
                    if (activity is BaseWebActivity) {
                        // 키워드 검색
                        val intent = Intent(activity, ActKeywordSearchTypeB::class.java)
                        intent.putExtra("pParam", word) //검색어
                        intent.putExtra("pParam2", addParam)
                        Navigator.startActivityForResultWithTransition(
                            activity,
                            intent,
                            4005,
                            1
                        )
                    }
                    return
                }

                var popupUrl: String?
                popupUrl = uri.getQueryParameter("popup_url")
                // A non-empty popup_url is Base64-decoded and opened through toPopupUrl. An empty
                // value or a decode failure falls through to handleMessage(null).
                if (popupUrl != null) {
                    try {
                        if (popupUrl.isNotEmpty()) {
                            val byteData = Base64.decode(popupUrl, Base64.DEFAULT)
                            popupUrl = String(byteData, charset("UTF-8"))
                            Navigator.openWebPopup(
                                activity,
                                url = ApiManager.toPopupUrl(apiManager, popupUrl.trim())
                            )
                            return
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
                callback.handleMessage(null)
            }
        }
    }
}
