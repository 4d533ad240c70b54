/*
 * Builds every server client at construction from the domain settings as they stand at that
 * moment, and builds them again when onConfirmed is called after those settings change. Every
 * request passes through one interceptor, which copies the shared headers map under that map's own
 * lock. Most request methods start from a fresh commonParams map and then add their own keys. The
 * chat access token lives in SearchCodeStore, which ImagePathBuilder also reads, so a token stored
 * by fetchAccessToken reaches image requests too, and enterRoom sends whatever token is stored at
 * the moment it is called.
 */
package app.api2

import android.net.Uri
import app.alarm.model.AlarmDataResponse
import app.alarm.model.AlarmSettingNotice
import app.alarm.model.OnboardingStatusData
import app.data.AppPrefs
import app.login.CaptchaData
import app.search2.getBaseUrl
import app.search.model.RecommendResponse
import app.audience.AudienceTarget
import app.audience.ConditionCount
import app.audience.SearchConditions
import api.model.LegacyResultResponse
import suit.SuitResponse
import okhttp3.ResponseBody
import app.util.PrefsUtil
import b00.t_2
import b00.l_2
import api.model.ResultResponse
import app.auth.model.AccessTokenData
import app.auth.model.ChatGroupRoomData
import app.auth.model.ChatTalentsInfoData
import app.auth.model.ChatGroupDto
import app.auth.model.ChatGroupMembersData
import app.auth.model.ConfirmActionItem
import app.auth.model.RegistCheckData
import com.google.gson.JsonObject
import member.ResponseMemberLogin
import quaremex.RequestMapScrap
import quaremex.GeoResponse
import quaremex.RequestTalentAroundMap
import quaremex.ResumeAreaData
import quaremex.CoordinateResponse
import quaremex.DeleteResponse
import quaremex.InterestCorpResponse
import quaremex.RequestCoordinateEncryption
import quaremex.RequestDeleteInterestCorporation
import quaremex.RequestInterestCorporation
import quaremex.ResponseInterestCorporation
import quaremex.ResponseQuareMexSearchCorp
import quaremex.ResponseMapScrap
import quaremex.ResponseRecruitList
import quaremex.RequestMapRecruits
import recruit.AdSlotBase as ResponseSearchMapRecruits
import model.Coordinate
import model.ResponseArea
import member.SocialLoginData
import retrofit2.Response
import app.login.OutsideLoginData
import app.menu.FavoriteMenuData
import login.RequestLinkedAppLogin
import login.RequestLinkedAppLoginKey
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tellania.app.web.WebkitCookieManagerProxy
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URLDecoder
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * The app's API layer: one OkHttp client (WebView-shared cookies) and one Gson, and on them the
 * Retrofit services of each server. Every domain comes from the app's settings: the environment
 * (AppPrefs.environment), the dev-domain slot (DEV_DOMAIN_SLOT) and the custom domain
 * (CUSTOM_WEB_DOMAIN) that the splash's dev-domain dialog sets; a custom domain, when set, serves
 * every API as it serves the web pages.
 */
class ApiManager {

    /**
     * Must stay above the services: Kotlin runs property initializers in order, and the services'
     * create calls read gson and okHttpClient, which would still be null if they were moved below.
     */
    val gson: Gson = GsonBuilder().serializeNulls().create()

    /**
     * The timeouts are in seconds, and the cookie jar, and so the session, is shared by every
     * service built on this client.
     */
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
        .cookieJar(WebkitCookieManagerProxy())
        .addInterceptor { chain ->
            val builder = chain.request().newBuilder()
            // Copies the headers while holding the map's own monitor, the one its synchronized
            // overrides take, then loops over the copy, so a put from another thread can't disturb
            // the loop.
            for ((key, value) in synchronized(headers) { HashMap(getHeaders()) }) {
                // header() replaces any value that the request already carried under that name.
                builder.header(key, value)
            }
            // The rebuilt request is the one sent; the original request object is not reused.
            chain.proceed(builder.build())
        }
        .build()





    /** MSA general service: login and logout, app start, search, map, alarms, codes. */
    var apiHttpsMsaGeneralService: MainApiService = create(getGeneralDomain())
        /**
         * Only onConfirmed reassigns it, and the same holds for each service below.
         */
        private set

    /** Legacy form API on the web domain (recruit/api/..., Search/...). */
    var apiHttpsService: RecruitFormApiService = create(getBaseUrl())
        /**
         * Built on the web base rather than on an API domain, like apiErrorReportService.
         */
        private set

    /** MSA personal service: interest companies, notify, resume. */
    var apiHttpsMsaPersonalService: InterestApiService = create(getPersonalDomain())
        private set

    /** MSA code service: wage and part codes. */
    var apiHttpsMsaCodeService: WageCodeApi = create(getCodeDomain())
        private set

    /** Company-member service. */
    var apiHttpsMsaCompanyService: CompanyApi = create(getCompanyDomain())
        private set

    /** The /v1 BFF display service: sign-up, verification, onboarding, filters, home view type. */
    var apiAmBffDisplayService: RecruitmentApi = create(generalBffApiUrl)
        /**
         * generalBffApiUrl is declared further down, but as a getter without a field it is safe to
         * read here, and it too reflects the settings at this moment.
         */
        private set


    /** Chat REST: talents, trade, chat account, access token. */
    var apiHttpsCalvabexService: ChatTradeApi = create(getChatDomain())
        /**
         * Three interfaces share the chat domain; each gets its own Retrofit on the same client
         * and Gson.
         */
        private set

    /** Group chat service. */
    var apiHttpsCalvabexChatService: GroupChatApi = create(getChatDomain())
        private set

    /** Chat display service (/v1/users, rooms). */
    var apiChatDisplayService: UserApi = create(getChatDomain())
        private set

    /** Event service of the general domain. */
    var apiHttpsAlbatalkService: SummerEventApi = create(getGeneralDomain())
        /**
         * Same general domain as apiHttpsMsaGeneralService, behind a separate client interface.
         */
        private set

    /** The web domain's error report. */
    var apiErrorReportService: ErrorReportApiService = create(getBaseUrl())
        private set

    /** Ad toggles and splash ad. */
    var apiAdvertiseService: AdToggleApi = create(getAdvertiseDomain())
        private set

    /** Splash ad log; replaced by the splash once the ad names its log host. */
    var splashLogApi: SplashLogApi = create(getAdvertiseDomain())
        set(value) {
            // The initializer writes the field directly, so only a later assignment sets the flag,
            // not the first value.
            field = value
            logAdvertiseApiInitialized = true
        }

    /** Whether the splash has pointed the ad log API at the host its ad names. */
    private var logAdvertiseApiInitialized = false

    /**
     * A getter, so it follows any replacement of splashLogApi.
     */
    val apiAdvertiseLogService: SplashLogApi
        get() = splashLogApi

    /**
     * Recomputed from the settings on every read.
     */
    val generalBffApiUrl: String
        get() = domain("bff")

    /**
     * The same host as getCodeDomain; no separate bff host is built for it.
     */
    val codeBffApiUrl: String
        get() = getCodeDomain()

    /**
     * Inline and reified so that T::class.java names each service's interface. Retrofit requires a
     * base URL whose path ends in '/', so a custom domain with a path must end that way or this
     * throws.
     */
    private inline fun <reified T> create(baseUrl: String): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxCallAdapterFactory.create())
        .build()
        .create(T::class.java)

    /** The dev-domain dialog's OK: the services are built again on the domains that are set now. */
    fun onConfirmed() {
        // Reads every domain again and replaces each client. splashLogApi and its flag are left
        // untouched, so a log host that the splash assigned survives.
        apiHttpsMsaGeneralService = create(getGeneralDomain())
        apiHttpsService = create(getBaseUrl())
        apiHttpsMsaPersonalService = create(getPersonalDomain())
        apiHttpsMsaCodeService = create(getCodeDomain())
        apiHttpsMsaCompanyService = create(getCompanyDomain())
        apiAmBffDisplayService = create(generalBffApiUrl)
        apiHttpsCalvabexService = create(getChatDomain())
        apiHttpsCalvabexChatService = create(getChatDomain())
        apiChatDisplayService = create(getChatDomain())
        apiHttpsAlbatalkService = create(getGeneralDomain())
        apiErrorReportService = create(getBaseUrl())
        apiAdvertiseService = create(getAdvertiseDomain())
    }

    // === domains ===

    fun getGeneralDomain(): String = domain("api-general")

    fun getPersonalDomain(): String = domain("api-personal")

    fun getCompanyDomain(): String = domain("api-company")

    fun getCodeDomain(): String = domain("api-code")

    fun getChatDomain(): String = domain("chat-api")

    fun getAdvertiseDomain(): String = domain("ad")

    /**
     * These four return exactly the same strings as the getters above.
     */
    fun getApiGeneralDomain(): String = getGeneralDomain()

    fun getApiPersonalDomain(): String = getPersonalDomain()

    fun getApiCompanyDomain(): String = getCompanyDomain()

    fun getApiCodeDomain(): String = getCodeDomain()

    /** The dev-domain dialog shows the general, personal, company and code domains in this order. */
    fun getUrl(): String = getGeneralDomain()

    /**
     * getDomain, getIp and getPort each return a full domain URL: the personal, company and code
     * domains in turn.
     */
    fun getDomain(): String = getPersonalDomain()

    fun getIp(): String = getCompanyDomain()

    fun getPort(): String = getCodeDomain()

    // === web URLs ===

    fun getBaseUrl(): String = app.search2.getBaseUrl()

    fun baseUrl(): String = getBaseUrl()

    /** The web host (scheme and authority) sent as Referer by uploads. */
    fun host(): String = Uri.parse(getBaseUrl()).let { "${it.scheme}://${it.encodedAuthority}" }

    /** A path on the web domain; an absolute URL is kept as it is. */
    fun buildUrl(path: String): String = resolve(getBaseUrl(), path)

    /**
     * Like buildUrl, each of these keeps an http or https URL as it is and joins anything else to
     * the web base.
     */
    fun getWebUrl(path: String): String = buildUrl(path)

    fun resolveUrl(url: String): String = buildUrl(url)

    fun url(path: String): String = buildUrl(path)

    fun getFullUrl(path: String): String = buildUrl(path)

    fun resolveImageUrl(url: String): String = buildUrl(url)

    /**
     * The URL is decoded first, so "%2F" becomes '/' and '+' becomes a space; a malformed escape
     * throws IllegalArgumentException.
     */
    fun decodeUrl(url: String): String = buildUrl(URLDecoder.decode(url, "UTF-8"))

    /**
     * A new map on every call, so the caller may add keys freely.
     */
    fun getCommonParams(): HashMap<String, String> = commonParams()

    // === requests ===

    /**
     * Login by id and password, or automatic login with the token and key kept from the last one
     * (password null); loginType 0 personal, 1 corporation, 2 franchise.
     */
    fun requestAutoLogin(
        loginType: Int,
        memberId: String,
        password: String?,
        franchiseCode: String,
        xmCdz: String,
        loginToken: String,
        loginKey: String,
        captchaKey: String,
        captchaText: String,
    ): t_2<Response<ResponseMemberLogin>> {
        // Every key below is always sent, even when its value is empty.
        val params = HashMap<String, String>()
        // Any type other than 1 or 2, e.g. 0 or 5, logs in as PERSONAL.
        params["memberType"] = when (loginType) {
            1 -> "CORPORATION"
            2 -> "FRANCHISE"
            else -> "PERSONAL"
        }
        params["memberId"] = memberId
        // Automatic login passes a null password, which is sent as an empty string.
        params["password"] = password ?: ""
        params["franchiseCode"] = franchiseCode
        params["xmCdz"] = xmCdz
        params["loginToken"] = loginToken
        params["loginKey"] = loginKey
        params["captchaKey"] = captchaKey
        params["captchaText"] = captchaText
        // Goes to the general service on the domain that was current when the services were last
        // built.
        return apiHttpsMsaGeneralService.login(params)
    }

    fun requestLogoutMsa(): t_2<Response<Void>> = apiHttpsMsaGeneralService.logout()

    // part qD
    fun requestMsaGeneral(): t_2<Response<Void>> = apiHttpsMsaGeneralService.requestMsaGeneral()

    /** Whether the login of memberType must pass a captcha now. */
    fun requestCheckCaptchaStatus(memberType: String): t_2<Response<Boolean>> = apiHttpsMsaGeneralService.getCaptchaStatus(memberType)

    fun requestLoginCaptcha(): t_2<Response<CaptchaData>> = apiHttpsMsaGeneralService.getCaptcha()

    /** Logs a login event (eventName, with the social type of a social login). */
    fun sendEventLog(eventName: String, snsType: String?): t_2<Response<Void>> = apiHttpsMsaGeneralService.sendEventLog(eventName, snsType)

    /** Sends the social account's member info after its login. */
    fun sendSocialLoginInfo(userInfo: SocialLoginData): t_2<Response<Void>> = apiHttpsMsaGeneralService.sendSocialLoginInfo(userInfo)

    /** Reports a click on the main screen's floating (event) popup popupNo. */
    fun requestAppMainFloatingPopupClickMsa(popupNo: Int): t_2<Response<Void>> = apiHttpsMsaGeneralService.sendPopupClick(popupNo)

    /** The alarm settings as the server keeps them. */
    fun requestAlarmStatus(): t_2<Response<AlarmDataResponse>> = apiHttpsMsaGeneralService.getAlarmInformation()

    /** Scraps (or, with isScrap false, unscraps) the job post recruitNo. */
    fun requestScrap(recruitNo: Int, isScrap: Boolean): t_2<Response<ResponseMapScrap>> =
        apiHttpsMsaGeneralService.scrapMap(RequestMapScrap(recruitNo, isScrap))

    /** Reports a web or app error (type, errorNo) with the page, message and user agent. */
    fun requestErrorReport(type: String, errorNo: String, url: String?, message: String?, agent: String?): t_2<ResponseBody> {
        // Starts from commonParams, so the report carries the app and device keys; a null page,
        // message or agent goes as an empty string.
        val params = commonParams()
        params["type"] = type
        params["error_no"] = errorNo
        params["url"] = url ?: ""
        params["message"] = message ?: ""
        params["agent"] = agent ?: ""
        return apiErrorReportService.getErrorReport(params)
    }

    /** The search codes (areas, parts, duty terms...). */
    fun requestPassSearchCodes(): t_2<Response<SearchConditions>> = apiHttpsMsaGeneralService.getCodeMap()

    /** The saved search conditions of menu menuNo. */
    fun requestConditionInfo(menuNo: Int): t_2<AudienceTarget> {
        val params = commonParams()
        // The menu number goes as a decimal string, as do the numbers in the methods below.
        params["menu_no"] = menuNo.toString()
        return apiHttpsService.getConditionInfo(params)
    }

    /** The search conditions taken from the member's resume (flag "1" in suit mode). */
    fun requestCodeDataFromResume(flag: String): t_2<AudienceTarget> {
        val params = commonParams()
        params["flag"] = flag
        return apiHttpsService.getResumeForSearchConf(params)
    }

    /** The conditions of the suit (custom alarm) keyword. */
    fun requestSuitRemove(keyword: String): t_2<AudienceTarget> {
        val params = commonParams()
        params["keyword"] = keyword
        return apiHttpsService.getSuitConditionInfo(params)
    }

    /** Saves the conditions (params) of menu menuNo and list listType. */
    fun requestConditionSave(menuNo: Int, listType: Int, params: HashMap<String, String>): t_2<LegacyResultResponse> {
        // Later puts win: params overrides a common key, and menu_no and list_type override
        // params; e.g. a "menu_no" of "3" in params is replaced by menuNo.
        val body = commonParams()
        body.putAll(params)
        body["menu_no"] = menuNo.toString()
        body["list_type"] = listType.toString()
        return apiHttpsService.saveCondition(body)
    }

    /** Whether the include keyword is allowed under the age limit. */
    fun requestConditionKeywordCheck(incKwd: String, ageLimitCd: String, menuNo: Int): t_2<LegacyResultResponse> {
        val params = commonParams()
        params["inc_kwd"] = incKwd
        params["age_limit_cd"] = ageLimitCd
        params["menu_no"] = menuNo.toString()
        return apiHttpsService.checkTeenKeywordCondition(params)
    }

    /** The member's suit (custom alarm) configuration: the suits kept under this app and under the id. */
    fun requestSuitConfig(): t_2<SuitResponse> {
        // Subscribes on the io scheduler and observes on the main thread before t_2.a receives it.
        // requestSuitSync does the same, while most other methods here add no schedulers.
        return t_2.a(apiHttpsService.getConfigData(commonParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    }

    /** Sets where the suit (custom alarm) notices go: type "1" this app, "2" the member's id. */
    fun requestSuitSync(type: String): t_2<LegacyResultResponse> {
        val params = commonParams()
        params["type"] = type
        return t_2.a(apiHttpsService.syncConfig(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    }

    /** Saves data as the suit (custom alarm) conditions under keyword. */
    fun requestSuitSave(data: AudienceTarget, keyword: String): t_2<SuitResponse> {
        // The second argument to toMap is true only for an empty keyword. keyword is put last, so
        // it replaces any "keyword" entry that toMap returned.
        val params = commonParams()
        params.putAll(data.toMap(keyword, keyword.isEmpty()))
        params["keyword"] = keyword
        return apiHttpsService.registerConfig(params)
    }

    /** The number of job posts the conditions find (suit mode counts on the suit's own list). */
    fun requestConditionCount(query: String, menuNo: Int, listType: Int, params: HashMap<String, String>, suitMode: Boolean): t_2<ConditionCount> {
        // Same override order as requestConditionSave, with query also set after params.
        val body = commonParams()
        body.putAll(params)
        body["query"] = query
        body["menu_no"] = menuNo.toString()
        body["list_type"] = listType.toString()
        // suitMode picks the count on the suit's own list; both calls get the same body.
        return if (suitMode) apiHttpsService.getConfigAppGiCount(body) else apiHttpsService.getConditionGiCount(body)
    }

    /** The recommended areas of recommendation type; flag "1" limits them to the suit conditions. */
    fun getUserRecommend(type: Int, flag: String): t_2<Response<RecommendResponse>> =
        apiHttpsMsaGeneralService.getRecommendedAreas(type, flag == "1")

    /** Encrypts the map coordinates for the interest-company map. */
    fun requestCoordinateEncryption(request: RequestCoordinateEncryption): t_2<Response<CoordinateResponse>> =
        apiHttpsMsaGeneralService.getEncryptedCoordinates(request)

    /** The interest companies' pins around (lat, lng) within radius, pinSize pins at most. */
    fun requestInterestCorpPins(lat: String, lng: String, radius: String, pinSize: Int, isExcludeBar: Boolean): t_2<Response<ResponseQuareMexSearchCorp>> =
        apiHttpsMsaPersonalService.getInterestCorporationPinList(0, lat, lng, radius, pinSize, isExcludeBar)

    /** One page of the interest companies below the map; locationFlag 1 when the user's position is known. */
    fun requestInterestCorpListMsa(
        locationFlag: Int, myLat: String, myLng: String, lat: String, lng: String, radius: String,
        pinSize: Int, page: Int?, limit: Int, isExcludeBar: Boolean,
    ): t_2<Response<InterestCorpResponse>> =
        apiHttpsMsaPersonalService.getInterestCorporationsBelow(locationFlag, myLat, myLng, lat, lng, radius, pinSize, page, limit, isExcludeBar)

    /** Adds the company code to the interest companies. */
    fun requestInterestFavStatus(isFav: Boolean, code: String, target: String, fromDetail: Boolean): t_2<Response<ResponseInterestCorporation>> =
        apiHttpsMsaPersonalService.addInterestCorporation(RequestInterestCorporation(code.toInt()))

    /**
     * Removes the company code from the interest companies. The delete's isSuccess is answered as
     * the add's resultCode (1 removed, 0 not), the type the screen's handler reads for both.
     */
    fun requestInterestFavRemove(code: String): t_2<Response<ResponseInterestCorporation>> =
        t_2.a(apiHttpsMsaPersonalService.deleteInterestCorporations(RequestDeleteInterestCorporation(listOf(code.toInt())))
            .map { response ->
                if (response.isSuccessful) {
                    // E.g. a successful delete with isSuccess true gives resultCode 1, while false
                    // or a null body gives 0.
                    Response.success(ResponseInterestCorporation(resultCode = if (response.body()?.isSuccess == true) 1 else 0), response.raw())
                } else {
                    // An HTTP error keeps its error body and raw response, so the caller still
                    // sees the original status.
                    Response.error(response.errorBody()!!, response.raw())
                }
            })

    /** Whether the splash ad's log API has been given its host (see splashLogApi). */
    fun isInitializeLogAdvertiseApi(): Boolean = logAdvertiseApiInitialized

    /** Logs that a push (data) was received or, with isReceive false, opened. */
    fun requestPush(data: HashMap<String, String>, isReceive: Boolean): t_2<ResponseBody> {
        // data is added over the common keys, so a push key with the same name as one of them
        // replaces it.
        val params = commonParams()
        params.putAll(data)
        // Set after data, so an is_receive value from the caller is overridden.
        params["is_receive"] = if (isReceive) "1" else "0"
        return apiErrorReportService.postReceive(params)
    }

    /** The business site's page that the home screen opens in a web popup. */
    fun getWebPopupUrl(): String = domain("bizmon")

    /**
     * The page url to open with the login session (the session travels as the WebView's cookies):
     * url as it is, or path on the web domain when isDefault or when there is no url.
     */
    fun getAuthUrl(path: String?, url: String?, isDefault: Boolean): String =
        if (isDefault || url.isNullOrEmpty()) buildUrl(path ?: "") else url

    /** The member's favourite menus; consumer gets the body on the main thread, actionCallback the error. */
    fun requestGetFavoriteMenuMsa(consumer: (FavoriteMenuData?) -> Unit, actionCallback: (Throwable?, Any?, Any?) -> Unit): Disposable? =
        apiHttpsMsaGeneralService.getFavoriteMenu()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> consumer(response.body()) }, { error -> actionCallback(error, null, null) })

    /** Saves the favourite menus menuIds; consumer gets the saved menus on the main thread. */
    fun requestPostFavoriteMenuMsa(menuIds: String, consumer: (FavoriteMenuData?) -> Unit, actionCallback: (Throwable?, Any?, Any?) -> Unit): Disposable? =
        apiHttpsMsaGeneralService.updateFavoriteMenu(menuIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> consumer(response.body()) }, { error -> actionCallback(error, null, null) })

    /** Logs in with the key the partner (Calvabex) app handed over. */
    fun requestLoginWithTellaniaAppFromCalvabex(encValue: String, appType: String, deviceId: String): t_2<Response<OutsideLoginData>> =
        apiHttpsMsaGeneralService.loginWithLinkedApp(RequestLinkedAppLogin(encValue, "PERSONAL"))

    /** Issues the login key for the employer (Bossmon) app of appType. */
    fun requestLoginWithTellaniaAppFromBossmon(password: String, appType: String, deviceId: String, socialId: String, memberType: String?): t_2<Response<OutsideLoginData>> =
        apiHttpsMsaGeneralService.issueLinkedAppLoginKey(RequestLinkedAppLoginKey(appType))

    /** The chat access token last fetched by fetchAccessToken, or "" before any: the one the chat screens read (SearchCodeStore.accessToken). */
    var accessToken: String
        get() = app.search2.SearchCodeStore.accessToken.orEmpty()
        set(value) { app.search2.SearchCodeStore.accessToken = value }

    /** A chat access token for the logged-in member; kept in accessToken as it arrives. */
    fun fetchAccessToken(): l_2<AccessTokenData> =
        l_2.a(apiHttpsCalvabexService.getAccessToken(commonParams()).doOnNext { accessToken = it.accessToken ?: "" })

    /** The chat group groupId as the group service keeps it. */
    fun requestCalvabexChatRoom(groupId: String, authToken: String): t_2<ChatGroupRoomData> =
        apiHttpsCalvabexChatService.getGroup(groupId, "Bearer $authToken", commonParams())

    /** Leaves the chat group groupId. */
    fun requestCalvabexChatRoomLeave(groupId: String, token: String): t_2<ChatGroupRoomData> =
        apiHttpsCalvabexChatService.leaveGroup(groupId, "Bearer $token", commonParams())

    /** The talent (trade item) of the chat group groupId. */
    fun getChatRoom(groupId: String): t_2<ChatTalentsInfoData> {
        val params = commonParams()
        // Sent as "groupID", with a capital ID, the same name the trade calls below use.
        params["groupID"] = groupId
        return apiHttpsCalvabexService.getTalentInfo(params)
    }

    /** Starts, completes or cancels (code TRADE_START, TRADE_COMPLETE_DIRECT, TRADE_CANCEL_DIRECT) the trade tradeNo of group groupId. */
    fun requestCalvabexTrade(code: String, groupId: String, tradeNo: String): t_2<ResultResponse> {
        val params = commonParams()
        params["groupID"] = groupId
        params["tradeNo"] = tradeNo
        // Any other code, TRADE_START included, starts a trade.
        return when (code) {
            "TRADE_COMPLETE_DIRECT" -> apiHttpsCalvabexService.completeTrade(params)
            "TRADE_CANCEL_DIRECT" -> apiHttpsCalvabexService.cancelTrade(params)
            else -> apiHttpsCalvabexService.startTrade(params)
        }
    }

    /** A relative image path on the web domain, under the folders param and param2 when given. */
    fun buildUrl(param: String?, param2: String?, path: String): String =
        buildUrl(listOf(param.orEmpty(), param2.orEmpty(), path).filter { it.isNotEmpty() }.joinToString("/") { it.trim('/') })

    /** The image of a chat room message: the same relative path as buildUrl(param, param2, path). */
    fun resolveImageUrl(groupId: String?, createDate: String?, url: String): String = buildUrl(groupId, createDate, url)

    /**
     * The home page (cacheParam, or the web root for the default home) with the status bar height
     * the page lays itself out under.
     */
    fun buildUrl(statusBarHeight: Int, cacheParam: String?, isDefaultHome: Boolean): String {
        // A null or empty cacheParam falls back to the web root, as the default home does;
        // otherwise a relative cacheParam is joined to the web base.
        val page = if (isDefaultHome || cacheParam.isNullOrEmpty()) getBaseUrl() else buildUrl(cacheParam)
        // appendQueryParameter adds '?' or '&' as the URL needs and encodes the value; e.g. a
        // height of 63 ends the URL with statusBarHeight=63.
        return Uri.parse(page).buildUpon().appendQueryParameter("statusBarHeight", statusBarHeight.toString()).build().toString()
    }

    /** The corporation member's own store (its position), for the people map. */
    fun requestCompanyInfo(): t_2<Response<GeoResponse>> = apiHttpsMsaGeneralService.getCorporationBase()

    /**
     * The talents around (lat, lng) within the map's visible radius (meterPerUnit metres a unit,
     * about 2 units across the screen).
     */
    fun requestPeopleSummaryMsa(lat: String, lng: String, zoom: Int, meterPerUnit: String, uuid: String): t_2<Response<ResumeAreaData>> =
        apiHttpsMsaGeneralService.getTalentsAroundMap(
            RequestTalentAroundMap(lat.toDouble(), lng.toDouble(), ((meterPerUnit.toDoubleOrNull() ?: 0.0) * 2).toInt())
        )

    // part qB
    /** The job posts of the gi numbers giNos, of list type recruitListType (and wish area) when given. */
    fun getRecruitList_new(giNos: List<Int>, recruitListType: String?, wishAreaNo: Int?): t_2<ResponseRecruitList> {
        val params = commonParams()
        // E.g. numbers 3 and 7 give "3,7", and an empty list sends an empty string.
        params["gi_no"] = giNos.joinToString(",")
        // A null list type or area is left out of the request altogether.
        recruitListType?.let { params["recruit_list_type"] = it }
        wishAreaNo?.let { params["wish_area_no"] = it.toString() }
        return apiHttpsService.getRecruitList_new(params)
    }

    /** The job posts of a map pin's recruit numbers, through the map recruits search. */
    fun getPinRecruitList(recruitNos: List<Int>, recruitListType: String, wishAreaNo: Int?): t_2<Response<ResponseSearchMapRecruits>> =
        apiHttpsMsaGeneralService.getMapRecruits(
            RequestMapRecruits(recruitNos, recruitListType = recruitListType, wishAreaNo = wishAreaNo)
        )

    /** The area (code) at the given coordinate. */
    fun getAreaInfo(latitude: String, longitude: String): t_2<Response<ResponseArea>> =
        apiAmBffDisplayService.getAreaCodeFromCoordinate(Coordinate(latitude.toDouble(), longitude.toDouble()))

    // part qC
    /** The Z onboarding state, read before the Z alarm is turned on. */
    val onboardingStatus: t_2<Response<OnboardingStatusData>>
        get() = apiHttpsMsaPersonalService.getOnboardingStatusData()

    /** The chat alert notice shown before a chat alarm is turned on. */
    val alarmSetting: t_2<Response<AlarmSettingNotice>>
        get() = apiHttpsMsaGeneralService.getAlarmSetting()

    /** Reports an alarm menu selection (index -1: the agreement row, with sendData). */
    fun getMenuSelection(index: Int, sendData: String): t_2<Response<Void>> =
        apiHttpsMsaGeneralService.getMenuSelection(index, sendData)

    // part qA
    /** Whether the member has a registered talent; consumer gets the answer on the main thread, onError the failure. */
    fun requestCalvabexRegistCheck(consumer: (RegistCheckData) -> Unit, onError: (Throwable) -> Unit): Disposable =
        apiHttpsCalvabexService.checkTalentRegist(commonParams())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ consumer(it) }, { onError(it) })

    /** The chat member's info; consumer gets the answer on the main thread, onError the failure. */
    fun requestCalvabexUserInfo(consumer: (ResultResponse) -> Unit, onError: (Throwable) -> Unit): Disposable =
        apiHttpsCalvabexService.getUserInfo(commonParams())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ consumer(it) }, { onError(it) })

    /** The action item that an action's URL answers (ChatTradeApi.requestCalvabexGetApi, added). */
    fun requestCalvabexGetApi(url: String): t_2<ConfirmActionItem> =
        apiHttpsCalvabexService.requestCalvabexGetApi(resolve(getChatDomain(), url), commonParams())

    /** The member's unread chat count (ChatTradeApi.fetchUnreadCount, added). */
    fun fetchUnreadCount(): t_2<JsonObject> = apiHttpsCalvabexService.fetchUnreadCount(commonParams())

    /** Enters the chat group groupId with the last chat access token (GroupChatApi.enterRoom, added). */
    fun enterRoom(groupId: String): t_2<ChatGroupMembersData> =
        apiHttpsCalvabexChatService.enterRoom(groupId, "Bearer $accessToken", commonParams())

    /** The member's chat group without a token (GroupChatApi.fetchGroupInfo, added). */
    fun fetchGroupInfo(): t_2<ChatGroupDto> = apiHttpsCalvabexChatService.fetchGroupInfo(commonParams())

    companion object {
        // In seconds, as passed with TimeUnit.SECONDS; writes share the read timeout.
        const val CONNECT_TIMEOUT = 15L
        const val READ_TIMEOUT = 30L

        /** The host family of each environment; a custom domain replaces it whole. */
        @JvmStatic
        fun domain(service: String): String {
            // A custom domain wins for every service in every environment and is returned exactly
            // as stored.
            val custom = PrefsUtil.mPreferences.getString("CUSTOM_WEB_DOMAIN", "") ?: ""
            if (custom.isNotEmpty()) return custom
            // The slot matters only in STAGING and TEST; an empty slot leaves just the stg or dev
            // prefix.
            val slot = PrefsUtil.mPreferences.getString("DEV_DOMAIN_SLOT", "") ?: ""
            // There is no else branch, so this compiles only while these four cover every
            // ServerType, and a new type needs its own branch here.
            return when (AppPrefs.environment) {
                ServerType.REAL -> "https://$service.jobboard.example/"
                ServerType.STAGING -> "https://stg$slot-$service.jobboard.example/"
                // E.g. slot "2" with service "chat-api" gives a host beginning with dev2-chat-api.
                ServerType.TEST -> "https://dev$slot-$service.jobboard.example/"
                ServerType.UITEST -> "https://$service.jobboard.example/"
            }
        }

        /** base + path, with one slash between; a path that is already a URL stays as it is. */
        @JvmStatic
        fun resolve(base: String, path: String): String {
            // Only http and https count as absolute; anything else, "//host/x" included, is joined
            // as a path.
            if (path.startsWith("http://") || path.startsWith("https://")) return path
            // Exactly one slash at the join: a base ending in '/' and a path "/a/b" give the base
            // followed by a/b, and an empty path gives the base with one trailing slash.
            return base.trimEnd('/') + "/" + path.trimStart('/')
        }

        // Calls the top-level getBaseUrl, the same one the instance version reaches, so results
        // match without an ApiManager.
        fun buildUrl(path: String): String = resolve(getBaseUrl(), path)

        // These three take an instance only to call its buildUrl.
        @JvmStatic
        fun buildUrl(apiManager: ApiManager, path: String): String = apiManager.buildUrl(path)

        @JvmStatic
        fun getFullUrl(apiManager: ApiManager, path: String): String = apiManager.buildUrl(path)

        @JvmStatic
        fun toPopupUrl(apiManager: ApiManager, path: String): String = apiManager.buildUrl(path)

        // A null path gives the web base itself, with one trailing slash.
        @JvmStatic
        fun getWebUrl(context: Any?, path: String?): String = buildUrl(path ?: "")

        fun getUrl(path: String): String = buildUrl(path)

        fun toWebUrl(path: String): String = buildUrl(path)

        fun resolveUrl(path: String): String = buildUrl(path)

        /** A path on the live web domain, whatever the settings say. */
        @JvmStatic
        fun getRealUrl(path: String): String = resolve("https://m.jobboard.example/", path)

        /** Headers every API request carries: the app's identity and device. */
        @JvmStatic
        fun getHeaders(): HashMap<String, String> {
            // Rewrites the four keys from AppPrefs on every call, so they stay current and
            // override any caller's value for them; other keys a caller put stay in place.
            headers["appType"] = APP_TYPE
            headers["appKey"] = AppPrefs.getAppKey()
            headers["deviceModel"] = AppPrefs.getDeviceModel()
            headers["osVersion"] = AppPrefs.getOsVersion()
            // The shared map itself, not a copy: a caller's put on it reaches every later request.
            return headers
        }

        /** The common form/query parameters of the legacy and chat APIs. */
        @JvmStatic
        fun commonParams(): HashMap<String, String> {
            // A new map on every call, unlike getHeaders, carrying the same values under
            // underscored names.
            val params = HashMap<String, String>()
            params["app_type"] = APP_TYPE
            params["app_key"] = AppPrefs.getAppKey()
            params["device_model"] = AppPrefs.getDeviceModel()
            params["os_ver"] = AppPrefs.getOsVersion()
            return params
        }

        // createHeaders returns these parameters, not the header map, so its keys are the
        // underscored names; all four aliases here give a fresh map.
        @JvmStatic
        fun createHeaders(): HashMap<String, String> = commonParams()

        @JvmStatic
        fun createParams(): HashMap<String, String> = commonParams()

        @JvmStatic
        fun getDefaultParams(): HashMap<String, String> = commonParams()

        @JvmStatic
        fun defaultParams(): HashMap<String, String> = commonParams()

        // Sent both as the appType header and as the app_type parameter.
        const val APP_TYPE = "17"

        /** Shared, so a header a caller adds (type) goes with the requests that follow. */
        private val headers: HashMap<String, String> = object : HashMap<String, String>() {
            // @Synchronized locks the map instance itself, the same monitor the interceptor holds
            // while it copies.
            @Synchronized override fun put(key: String, value: String): String? = super.put(key, value)
            @Synchronized override fun remove(key: String): String? = super.remove(key)
            @Synchronized override fun putAll(from: Map<out String, String>) = super.putAll(from)
            @Synchronized override fun clear() = super.clear()
        }
    }
}
