package app.web

import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.annotation.Keep as ExposedApi
import app.search2.AlertDialogFactory
import app.util.Logger2
import com.tellania.app.R
import com.tellania.app.web.ABWebView
import java.util.Locale

/**
 * 구형 웹 페이지의 JavaScript 호출을 toapp:// 스킴 주소로 바꿔 웹뷰에 넘겨 주는 인터페이스
 */
@ExposedApi
class LegacyWebBridge(val webView : ABWebView) {

    @JavascriptInterface
    fun adbrix(name : String) {
        // The name text is placed into the query exactly as the page passed it.
        webView.handleUrl("toapp://adbrix?name=$name")
    }

    @JavascriptInterface
    fun addCalendarEvent(title : String, description : String, location : String, startDate : String, endDate : String) {
        // All five values go into the query under their own keys, in the order title, description,
        // location, startDate, endDate.
        webView.handleUrl("toapp://addCalendarEvent?title=$title&description=$description&location=$location&startDate=$startDate&endDate=$endDate")
    }

    @JavascriptInterface
    fun alert_historyback(message: String, type: String) {
        // Only message goes into the address; historyBack reaches this method with an empty
        // message.
        webView.handleUrl("toapp://historyBack?message=$message")
    }

    @JavascriptInterface
    fun back_type(type: Int, script: String?) {
        // Only logs the call; no address is sent.
        Logger2.debug("OldAndroidBridge", "back_type")
    }

    @JavascriptInterface
    fun cert_login(giNo: String) {
        Logger2.debug("OldAndroidBridge", "cert_login")
        // Runs only when the web view has a context, so a null context posts nothing; posting
        // moves the dialog task off the JavaScript bridge thread onto the web view's UI thread.
        webView.context?.also {
            webView.post(AlertDialogTask(it, 0, this, giNo))
        }
    }

    @JavascriptInterface
    fun cert_open(giNo: String) {
        Logger2.debug("OldAndroidBridge", "cert_open")
        webView.context?.also {
            // Builds an OK-only dialog with the cert_alert1 text; the listener receives this
            // bridge, giNo and the context so the click handler can use them.
            webView.post { AlertDialogFactory(it).createWithOk(it.getString(R.string.cert_alert1), CertPopupClickListener(this, giNo, it)) }
        }
    }

    @JavascriptInterface
    fun checkBarAlert(msg: String) {
        // Sends the message back through the client's onPageFinished with a userBar: prefix in
        // place of a page address, on the UI thread; the safe call skips this when no client is
        // set.
        webView.post { webView.webViewClient?.onPageFinished(webView, "userBar:$msg") }
    }

    @JavascriptInterface
    fun chkLocation() {
        webView.handleUrl("toapp://checkLocation")
    }

    @JavascriptInterface
    fun clearConditionSearch(param: String) {
        Logger2.debug("OldAndroidBridge", "clearConditionSearch")
        // Sends the same address as reLoadCenterPage; param does not become part of it.
        webView.handleUrl("toapp://refreshWebPage?refreshThis=0")
    }

    @JavascriptInterface
    fun clearSearchKeyword() {
        // Carries no text key, unlike searchKeyword, which adds text=.
        webView.handleUrl("toapp://searchKeyword")
    }

    @JavascriptInterface
    fun close_pop() {
        Logger2.debug("OldAndroidBridge", "close_pop")
        // Both close_pop overloads send the same address; the name argument does not reach it.
        webView.handleUrl("toapp://thisFinish")
    }

    @JavascriptInterface
    fun close_pop(name: String) {
        Logger2.debug("OldAndroidBridge", "close_pop")
        webView.handleUrl("toapp://thisFinish")
    }

    @JavascriptInterface
    fun conditionAreaDataSet(area: String, script: Int, param: String) {
    }

    @JavascriptInterface
    fun copyClipboard(message: String) {
        // Delegates with an empty toast message, so the address ends in toastMsg= with nothing
        // after it.
        copyClipboard(message, "")
    }

    @JavascriptInterface
    fun copyClipboard(message: String, toastMsg: String) {
        webView.handleUrl("toapp://copyClipboard?text=$message&toastMsg=$toastMsg")
    }

    @JavascriptInterface
    fun finsih_and_parent_move(url: String) {
        Logger2.debug("OldAndroidBridge", "finsih_and_parent_move")
        // All three finishing calls share the thisFinish action: type=1 carries url as value,
        // finsih_with_parent sends type=2, and script sends type=3 with the script as value.
        webView.handleUrl("toapp://thisFinish?type=1&value=$url")
    }

    @JavascriptInterface
    fun finsih_with_parent() {
        Logger2.debug("OldAndroidBridge", "finsih_with_parent")
        webView.handleUrl("toapp://thisFinish?type=2")
    }

    @JavascriptInterface
    fun firebase_event(event: String) {
        // Delegates with an empty param, so the address ends in param= with nothing after it.
        firebase_event(event, "")
    }

    @JavascriptInterface
    fun firebase_event(event: String, param: String) {
        webView.handleUrl("toapp://firebaseEvent?event=$event&param=$param")
    }

    @JavascriptInterface
    fun goAlram(fule: Int) {
        // The fule value does not become part of the address.
        webView.handleUrl("toapp://goAlarm")
    }

    @JavascriptInterface
    fun goAppOrStore(pkgName: String) {
        webView.handleUrl("toapp://goAppOrStore?pkgName=$pkgName")
    }

    @JavascriptInterface
    fun goConditionSearch(param: String) {
        // Delegates with an empty hideType.
        goConditionSearch(param, "")
    }

    @JavascriptInterface
    fun goConditionSearch(param: String, hideType: String) {
        webView.handleUrl("toapp://goConditionSearch?param=$param&hideType=$hideType")
    }

    @JavascriptInterface
    fun goDeeplink(deepLink: String, url: String) {
        // goDeeplink and goDeeplinkOrStore share the goDeepLink action; this one adds url, the
        // other adds pkgName.
        webView.handleUrl("toapp://goDeepLink?deepLink=$deepLink&url=$url")
    }

    @JavascriptInterface
    fun goDeeplinkOrStore(deepLink: String, pkgName: String) {
        webView.handleUrl("toapp://goDeepLink?deepLink=$deepLink&pkgName=$pkgName")
    }

    @JavascriptInterface
    fun goGibRead(gGi_No: String) {
        goGibRead(gGi_No = gGi_No, gAddParam = "")
    }

    @JavascriptInterface
    fun goGibRead(gGi_No: String, gAddParam: String) {
        // This default path already contains a question mark, so any extra parameter is joined
        // with an ampersand. For example, gGi_No 123 with gAddParam a=1 gives
        // recruit/view/gi?al_gi_no=123&a=1.
        val pathLink = "recruit/view/gi?al_gi_no=$gGi_No"
        goGibRead(gGi_No, gAddParam, pathLink)
    }

    @JavascriptInterface
    fun goGibRead(gGi_No: String, gAddParam: String, url: String) {
        // Delegates with isParentRefresh false, which is sent as 0.
        goGibRead(gGi_No, gAddParam, url, false)
    }

    @JavascriptInterface
    fun goGibRead(gGi_No: String, gAddParam: String, url: String, isParentRefresh: Boolean) {
        Logger2.debug("OldAndroidBridge", "goGibRead")

        var targetUrl = url
        // An empty gAddParam leaves the url unchanged.
        if (gAddParam.isNotEmpty()) {
            // A parameter that already starts with & is appended as is, whether or not the url has
            // a query; &a=1 becomes ...&a=1.
            if (gAddParam.startsWith("&")) {
                targetUrl = targetUrl + gAddParam
            } else {
                val builder = StringBuilder(targetUrl)
                // Picks ? only when the url has no query yet. For example, list/page with a=1
                // gives list/page?a=1.
                val separator = if (!targetUrl.contains("?")) "?" else "&"
                targetUrl = builder.append(separator).append(gAddParam).toString()
            }
        }

        // The popup title comes from the guin_info_title string resource, not from the page.
        val title = webView.context.getString(R.string.guin_info_title)
        // The whole target is percent-encoded so that its own ? and & stay inside the url value
        // and do not split the outer query; isParentRefresh becomes 1 or 0.
        webView.handleUrl("toapp://openPopup?url=${Uri.encode(targetUrl)}&title=$title&isParentRefresh=${if (isParentRefresh) 1 else 0}")
    }

    @JavascriptInterface
    fun goGibRead_Map(gLat: String, gLng: String, x: String, y: String, cName: String, gGiNo: String) {
        // Some key names differ from the parameter names: gLng is sent as gLon, and gGiNo is sent
        // as gGino.
        webView.handleUrl("toapp://goGibReadMap?gLat=$gLat&gLon=$gLng&x=$x&y=$y&cName=$cName&gGino=$gGiNo")
    }

    @JavascriptInterface
    fun goMapToHotSpot(lat: String, lon: String, name: String) {
        webView.handleUrl("toapp://goMapToHotSpot?lat=$lat&lon=$lon&name=$name")
    }

    @JavascriptInterface
    fun goPageNo(fule: Int) {
        goPageNo(fule, "")
    }

    @JavascriptInterface
    fun goPageNo(fule: Int, param: String) {
        // The second argument here is the param, so it moves to the third position with an empty
        // url in between.
        goPageNo(fule, "", param)
    }

    @JavascriptInterface
    fun goPageNo(fule: Int, url: String, param: String) {
        goPageNo(fule, url, param, 0)
    }

    @JavascriptInterface
    fun goPageNo(fule: Int, url: String, param: String, script: Int) {
        // The script value does not become part of the address.
        webView.handleUrl("toapp://goMenuPage?menuNo=$fule&url=$url&param=$param")
    }

    @JavascriptInterface
    fun goSuitSet_Edit(survi_idx: Int, fule: Int) {
        // Only fule becomes suitNo; survi_idx does not reach the address.
        webView.handleUrl("toapp://goSuitSearch?suitNo=$fule")
    }

    @JavascriptInterface
    fun goSuitSet_Reg() {
        webView.handleUrl("toapp://goSuitSearch")
    }

    @JavascriptInterface
    fun goSuitSet_Resume(data: String) {
        // Sends the fixed isResume=1 key; the data argument does not reach the address.
        webView.handleUrl("toapp://goSuitSearch?isResume=1")
    }

    @JavascriptInterface
    fun go_Home() {
        Logger2.debug("OldAndroidBridge", "go_Home")
        webView.handleUrl("toapp://goHome")
    }

    @JavascriptInterface
    fun historyBack(type: String) {
        alert_historyback("", type)
    }

    @JavascriptInterface
    fun keysearch_suitrefresh() {
    }

    @JavascriptInterface
    fun login_Set(mid: String, pwd: String, shortcutName: String?) {
        login_Set(mid, pwd, shortcutName, 0)
    }

    @JavascriptInterface
    fun login_Set(mid: String, pwd: String, shortcutName: String?, loginType: Int) {
        Logger2.debug("OldAndroidBridge", "login_Set")
        // Only the password is percent-encoded, and a null shortcutName becomes an empty reUrl;
        // through the three-argument overload, loginType is 0.
        webView.handleUrl("toapp://setLogin?loginType=$loginType&id=$mid&pw=${Uri.encode(pwd)}&reUrl=${shortcutName.orEmpty()}")
    }

    @JavascriptInterface
    fun login_pop() {
        Logger2.debug("OldAndroidBridge", "login_pop")
        webView.handleUrl("toapp://login")
    }

    @JavascriptInterface
    fun login_pop(afterUrl: String) {
        Logger2.debug("OldAndroidBridge", "login_pop")
        if (afterUrl.isNotEmpty()) {
            val lowerUrl = afterUrl.lowercase(Locale.getDefault())
            if (lowerUrl == "main_reload") {
            }
        }
        // afterUrl goes into moveUrl exactly as passed, so an empty string gives moveUrl= with
        // nothing after it.
        webView.handleUrl("toapp://login?moveUrl=$afterUrl")
    }

    @JavascriptInterface
    fun login_pop(isType: Boolean) {
        Logger2.debug("OldAndroidBridge", "login_pop")
        // true is sent as type=1 and false as type=0.
        webView.handleUrl("toapp://login?type=${if (isType) 1 else 0}")
    }

    @JavascriptInterface
    fun login_pop(afterUrl: String, isType: Boolean) {
        Logger2.debug("OldAndroidBridge", "login_pop")
        if (afterUrl.isNotEmpty()) {
            val lowerUrl = afterUrl.lowercase(Locale.getDefault())
            if (lowerUrl == "main_reload") {
            }
        }
        // This overload sends only the type; afterUrl does not reach the address.
        webView.handleUrl("toapp://login?type=${if (isType) 1 else 0}")
    }

    @JavascriptInterface
    fun login_pop_onlyCorp() {
        Logger2.debug("OldAndroidBridge", "login_pop_onlyType")
        // Produces the same address as login_pop_onlyType(1).
        webView.handleUrl("toapp://login?type=1&isOnly=1")
    }

    /**
     * 0 = 개인, 1=기업
     */
    @JavascriptInterface
    fun login_pop_onlyType(loginType : Int) {
        Logger2.debug("OldAndroidBridge", "login_pop_onlyType")
        // isOnly is always 1; loginType is inserted as a plain number.
        webView.handleUrl("toapp://login?type=$loginType&isOnly=1")
    }

    @JavascriptInterface
    fun logout() {
        Logger2.debug("OldAndroidBridge", "logout")
        webView.handleUrl("toapp://logout")
    }

    @JavascriptInterface
    fun logout_new() {
        // Produces the same address as logout.
        logout()
    }

    @JavascriptInterface
    fun mname_change(name: String) {
        webView.handleUrl("toapp://setUserName?name=$name")
    }

    @JavascriptInterface
    fun ok_button_type(text: String, script: String) {
        Logger2.debug("OldAndroidBridge", "ok_button_type")
        // The three-argument overload calls this method and drops direct.
        webView.handleUrl("toapp://setRightButton?text=$text&script=$script")
    }

    @JavascriptInterface
    fun ok_button_type(text: String, script: String, direct: Int) {
        ok_button_type(text, script)
    }

    @JavascriptInterface
    fun openCallCheckSetting() {
        webView.handleUrl("toapp://openCallCheckSetting")
    }

    @JavascriptInterface
    fun openMainAreaSelector(selectCode: String, callbackScript: String) {
        webView.handleUrl("toapp://openMainAreaSelector?selectCode=$selectCode&callbackScript=$callbackScript")
    }

    @JavascriptInterface
    fun openMyPage() {
        Logger2.debug("OldAndroidBridge", "openMyPage")
        webView.handleUrl("toapp://goMyPage")
    }

    @JavascriptInterface
    fun openPopup(url: String, title: String, type: String, param: String) {
        // Delegates with hideAppbar 0, so the title is kept.
        openPopup(url, title, type, param, 0)
    }

    @JavascriptInterface
    fun openPopup(url: String, title: String, type: String, param: String, hideAppbar: Int) {
        Logger2.debug("OldAndroidBridge", "openPopup")
        // Only the value 1 blanks the title; any other value keeps it.
        val popupTitle = if(hideAppbar == 1) "" else title
        // url and param are percent-encoded, and param goes out under the key postParam; type does
        // not reach the address.
        webView.handleUrl("toapp://openPopup?url=${Uri.encode(url)}&title=$popupTitle&postParam=${Uri.encode(param)}")
    }

    @JavascriptInterface
    fun openSideMenu(bottomTabId: Int, isFavHidden: Int) {
        Logger2.debug("OldAndroidBridge", "openSideMenu")
        // isFavHidden 1 gives isFavHide=true; any other value, such as 0 or 2, gives false.
        webView.handleUrl("toapp://openSideMenu?tabID=$bottomTabId&isFavHide=${isFavHidden == 1}")
    }

    @JavascriptInterface
    fun pageMove(menuNo : Int) {
        Logger2.debug("OldAndroidBridge", "go_Home")
        // Delegates to the one-argument goPageNo, so the result is goMenuPage with menuNo and an
        // empty url and param.
        goPageNo(menuNo)
    }

    @JavascriptInterface
    fun pagetitle_set(title: String) {
        Logger2.debug("OldAndroidBridge", "pagetitle_set")
        webView.handleUrl("toapp://setPageTitle?title=$title")
    }

    @JavascriptInterface
    fun passwordReSet(password: String, xmCDz: String) {
        passwordReSet(password, xmCDz, "")
    }

    @JavascriptInterface
    fun passwordReSet(password: String, xmCDz: String, shortcutName: String) {
        // Only xmCDz goes into the address.
        webView.handleUrl("toapp://setPassword?xmCDz=$xmCDz")
    }

    @JavascriptInterface
    fun pushNotiRemove(pushType: Int) {
        webView.handleUrl("toapp://fcmRemoveFromType?pushType=$pushType")
    }

    @JavascriptInterface
    fun reLoadCenterPage() {
        webView.handleUrl("toapp://refreshWebPage?refreshThis=0")
    }

    @JavascriptInterface
    fun resetNoticeTime() {
        webView.handleUrl("toapp://resetNoticeTime")
    }

    @JavascriptInterface
    fun scrap(id: String, isScrap: Boolean) {
        // true is sent as 1 and false as 0.
        webView.handleUrl("toapp://scrap?id=$id&isScrap=${if(isScrap) "1" else "0"}")
    }

    @JavascriptInterface
    fun script(script: String) {
        Logger2.debug("OldAndroidBridge", "script")
        // Uses thisFinish with type=3 and carries the script as value.
        webView.handleUrl("toapp://thisFinish?type=3&value=$script")
    }

    @JavascriptInterface
    fun searchKeyword(text: String) {
        webView.handleUrl("toapp://searchKeyword?text=$text")
    }

    @JavascriptInterface
    fun search_alert(msg: String) {
        webView.post {
            // The OK handler dismisses the dialog and then moves the web view back one history
            // step, so the page that raised the alert is left.
            AlertDialogFactory(webView.context).createWithOk(msg) { dialog, _ ->
                dialog?.dismiss()
                webView.goBack()
            }
        }
    }

    @JavascriptInterface
    fun setBirthday(birthday: String) {
        webView.handleUrl("toapp://setBirthday?birthday=$birthday")
    }

    @JavascriptInterface
    fun setFraudCallChkStatus(state: String) {
        webView.handleUrl("toapp://setFraudCallChkStatus?state=$state")
    }

    @JavascriptInterface
    fun setGibStatus(title: String, guinNo: String, viewCapture: String, viewScrap: String, viewShare: String, isScrap: Boolean, isConvertImage: Boolean) {
        Logger2.debug("OldAndroidBridge", "setGibStatus")

        // The two booleans become 1 or 0; isConvertImage goes out under the key isPhoto.
        webView.handleUrl("toapp://setGibStatus?title=$title&guinNo=$guinNo&viewCapture=$viewCapture&viewScrap=$viewScrap&viewShare=$viewShare&isScrap=${if(isScrap) "1" else "0"}&isPhoto=${if(isConvertImage) "1" else "0"}")
    }

    @JavascriptInterface
    fun setJiwonCallChkStatus(state: String) {
        webView.handleUrl("toapp://setJiwonCallChkStatus?state=$state")
    }

    /**
     * @param isTeenageYn 청소년보호법 적용받는 19세 미만 유무
     * @param isCertYn 본인 인증 유무
     */
    @JavascriptInterface
    fun setTeenageAndCertState(isTeenageYn: Int, isCertYn: Int) {
        Logger2.debug("OldAndroidBridge", "setIsTeenage")
        // Both integers are sent unchanged under the keys teenage and cert.
        webView.handleUrl("toapp://setTeenageAndCertState?teenage=${isTeenageYn}&cert=${isCertYn}")
    }

    @JavascriptInterface
    fun set_close_script(closeScript: String) {
        Logger2.debug("OldAndroidBridge", "set_close_script")
        webView.handleUrl("toapp://setFinishScript?value=$closeScript")
    }

    @JavascriptInterface
    fun share_Button(viewLv: Int, shareUrl: String?) {
        Logger2.debug("OldAndroidBridge", "share_Button")
        // viewLv is sent as visibility, and a null shareUrl becomes empty.
        webView.handleUrl("toapp://setShareButton?visibility=${viewLv}&shareUrl=${shareUrl.orEmpty()}")
    }

    @JavascriptInterface
    fun showToast(message: String) {
        webView.handleUrl("toapp://showToast?message=$message")
    }

    /**
     * type : FACEBOOK, NAVER, GOOGLE, KAKAO, APPLE
     */
    @JavascriptInterface
    fun social_reg(type: Int) {
        Logger2.debug("OldAndroidBridge", "social_reg")
        // type is used as a list index, so 0 gives FACEBOOK and 2 gives GOOGLE; a negative value,
        // or any value of 5 or more, falls back to an empty type.
        webView.handleUrl("toapp://joinSNS?type=${listOf("FACEBOOK", "NAVER", "GOOGLE", "KAKAO", "APPLE").getOrElse(type) { "" }}")
    }

    @JavascriptInterface
    fun web_open(url: String) {
        Logger2.debug("OldAndroidBridge", "web_open")
        webView.handleUrl("toapp://openWebBrowser?url=$url")
    }

    @JavascriptInterface
    fun SubPop1(url: String, title: String, sslType: String, params: String, hideTitle: Int) {
        // SubPop1 and SubPop2 both end in openPopup; sslType takes the type slot, which openPopup
        // does not send.
        openPopup(url, title, sslType, params, hideTitle)
    }

    @JavascriptInterface
    fun SubPop1(url: String, title: String, script: Int, params: String) {
        // Converts the Int script to text, uses it as sslType, and sets hideTitle to 0.
        SubPop1(url, title, script.toString(), params, 0)
    }

    @JavascriptInterface
    fun SubPop2(url: String, title: String, sslType: String, params: String) {
        // Delegates with hideTitle 0, so the title is kept.
        SubPop2(url, title, sslType, params, 0)
    }

    /**openPopup 과 같음*/
    @JavascriptInterface
    fun SubPop2(url: String, title: String, sslType: String, params: String, hideTitle: Int) {
        openPopup(url, title, sslType, params, hideTitle)
    }

}
