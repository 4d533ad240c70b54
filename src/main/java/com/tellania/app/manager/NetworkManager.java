/*
 * Builds every server URL and request body the app sends, picking host names from
 * Config.SERVER_TYPE: Test, Staging, or anything else treated as real. Callers get one shared
 * instance through newInstance, which also copies the matching PM check URL into
 * AMHttpClientManager on every call. Nearly every request method follows one path: take a base
 * from getDefaultDomain, fill a HashMap with the app number, the Config.getAppKye key and the app
 * version plus its own fields, then hand it to AMHttpClientManager with the caller's callback,
 * optional progress Dialog and task id. Login alone builds a form-encoded string and sends it
 * through an ApiWebView. The remaining getters only assemble page URLs for web views, uploads and
 * payments.
 */
package com.tellania.app.manager;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;

import com.tellania.app.common.code.CodeItem;
import com.tellania.app.config.Config;
import com.tellania.app.page.member.social.SocialLogin;
import com.tellania.app.page.search_condition.models.SuitModels;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;

import kr.co.aldarix.lib.gcm.GcmRegistor;
import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.network.AMHttpClientManager;
import kr.co.aldarix.lib.network.jkinterface.MashUpCallback;
import kr.co.aldarix.lib.type.JKServerTypeCode;
import kr.co.aldarix.lib.util.JKUtils;
import kr.co.aldarix.lib.util.SystemUtil;
import kr.co.aldarix.lib.view.ApiWebView;

/**
 * 웹 요청 URL계열 Manager, 서버 타입에 따라 URL이 자동으로 변경됨.
 *
 */
public class NetworkManager {

    /**
     * Shared instance, created lazily by newInstance and kept for the life of the process; it
     * holds only the application context of the first caller.
     */
    private static NetworkManager mApeUrl = null;
    private Context mContext;


    public NetworkManager(Context context) {
        // Keeping the application context rather than the caller's lets this long-lived shared
        // object outlive any Activity that created it without holding on to that Activity.
        this.mContext = context.getApplicationContext();
    }


    /**
     * Builds the instance only on the first call, so the context passed later is ignored. Every
     * call, not just the first, rewrites PM_SERVER_URL, so a change to Config.SERVER_TYPE reaches
     * AMHttpClientManager the next time this is called.
     */
    public static NetworkManager newInstance(Context context) {

        if (mApeUrl == null) {
            mApeUrl = new NetworkManager(context);
        }

        // PM_SERVER_URL is a static field on AMHttpClientManager, so this assignment affects every
        // request made through it, whichever instance set it.
        AMHttpClientManager.PM_SERVER_URL = mApeUrl.getPMServer();

        return mApeUrl;
    }


    /**
     * These two prefixes serve both as URL building blocks and as the tests getPlusDefaultPage and
     * getPlusDefaultSSLPage use to spot URLs that are already absolute.
     */
    private String mProtocolHttp = "http://";
    private String mProtocolHttps = "https://";
    /**
     * Test host prefixes; each ends with a dot and is joined directly in front of mDomain or
     * mFileDomain.
     */
    private String mTestSubDomain = "test-m.";
    private String mTestFileSubDomain = "test-fileco.";
    private String mTestFileSubDomain1 = "test-file.";
    private String mTestFileSubDomain2 = "test-file2.";

    /**
     * Staging prefixes; getHost reads mStagingSubDomain for the Staging server type.
     */
    private String mStagingSubDomain = "m19.";
    private String mStagingFileSubDomain = "fileco.";
    private String mStagingFileSubDomain1 = "file.";
    private String mStagingFileSubDomain2 = "file2.";


    /**
     * Real prefixes; getHost uses mRealHSubDomain for any type other than Test or Staging, and the
     * file-server getters use the file prefixes for every type other than Test, Staging included.
     */
    private String mRealHSubDomain = "m.";
    private String mRealHFileSubDomain = "fileco.";
    private String mRealHFileSubDomain1 = "file.";
    private String mRealHFileSubDomain2 = "file2.";

    /**
     * Base domains with no protocol and no trailing slash; the host getters add the prefix in
     * front and the protocol before that.
     */
    private String mDomain = "jobsite.example";
    private String mFileDomain = "corpfiles.example";

    /**
     * Public so other code can read or replace them; getPMServer picks between the two.
     */
    public String mPMReal = "http://pm.jobsite.example/mon_app_pm_chk.asp";
    public String mPMTest = "http://test-pm.jobsite.example/mon_app_pm_chk.asp";

    public String getPMServer() {
        // Only Test gets the test URL; Staging and Real both receive mPMReal.
        return (Config.SERVER_TYPE == JKServerTypeCode.Test ? mPMTest : mPMReal);
    }

    // Domain
    public String getDomain() {
        return mDomain;
    }

    // Host
    public String getHost() {

        // Three-way choice on the server type, with any value other than Test or Staging falling
        // through to the real prefix; for example Staging gives mStagingSubDomain + mDomain with
        // no protocol and no slash.
        if (Config.SERVER_TYPE == JKServerTypeCode.Test) {
            return mTestSubDomain + mDomain;
        } else if (Config.SERVER_TYPE == JKServerTypeCode.Staging) {
            return mStagingSubDomain + mDomain;
        } else {
            return mRealHSubDomain + mDomain;
        }
    }

    public String getDefaultDomain() {
        // Always plain http with a trailing slash, so every caller appends a path that does not
        // start with "/".
        return mProtocolHttp + this.getHost() + "/";
    }

    public String getDefaultDomain(boolean isSSL) {

        if (isSSL) {

            if (Config.SERVER_TYPE == JKServerTypeCode.Staging) {
                return mProtocolHttps + this.getHost() + ":444/";
            } else {
                return mProtocolHttps + this.getHost() + "/";
            }

        } else {

            return mProtocolHttp + this.getHost() + "/";
        }
    }

    // 이력서 Host
    public String getFileServerDomain() {
        // Resume file host: Test picks the test prefix and every other type, Staging included,
        // picks the real one. Always http with no trailing slash, so the page getters append paths
        // beginning with "/".
        if (Config.SERVER_TYPE == JKServerTypeCode.Test) {
            return mProtocolHttp + mTestFileSubDomain + mFileDomain;
        } else {
            return mProtocolHttp + mRealHFileSubDomain + mFileDomain;
        }
    }

    // Pic 계열1 Host
    public String getFileServerDomain1() {
        // Same Test-versus-rest choice as getFileServerDomain, but joined onto mDomain instead of
        // mFileDomain.
        if (Config.SERVER_TYPE == JKServerTypeCode.Test) {
            return mProtocolHttp + mTestFileSubDomain1 + mDomain;
        } else {
            return mProtocolHttp + mRealHFileSubDomain1 + mDomain;
        }
    }

    // Pic 계열2 Host
    public String getFileServerDomain2() {
        // Same Test-versus-rest choice, joined onto mFileDomain with the second file prefixes.
        if (Config.SERVER_TYPE == JKServerTypeCode.Test) {
            return mProtocolHttp + mTestFileSubDomain2 + mFileDomain;
        } else {
            return mProtocolHttp + mRealHFileSubDomain2 + mFileDomain;
        }
    }

    /**
     * Every request method passes this result as its header map, so a change here alters the
     * headers of all calls at once; as written it always returns null.
     */
    public static HashMap<String, String> getHeader(Context context) {

        // 추가 헤더 없음
        return null;

    }


    /**
     * Main URL
     *
     * @return
     */
    public String getMainURL() {

        // Appends Dft_Area only when ConditionSearchManager has a main area code that is neither
        // null nor empty; a code of "01" gives ".../app/tellania/main.asp?Dft_Area=01". The getter
        // runs up to three times, so it must return the same value on each call.
        String url = this.getDefaultDomain() + "app/tellania/main.asp";
        if (ConditionSearchManager.getMainAreaCode(mContext) != null && !ConditionSearchManager.getMainAreaCode(mContext).equals("")) {
            url += "?Dft_Area=" + ConditionSearchManager.getMainAreaCode(mContext);
        }
        return url;
    }

    /**
     * 앱 최초 구동시 정보를 갱신처리
     *
     * @param callback
     */
    public void Initialize(MashUpCallback callback, boolean isRooting, int taskId) {

        // Startup sync sent over https; it reports the device id, app version, device info and
        // whether the device is rooted, as "1" or "0".
        String url = this.getDefaultDomain(true) + "app/tellania/mon_intro_ver2.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        // SystemUtil.getAddprm may return null, which is sent as an empty string rather than
        // leaving the key out.
        String addprm = SystemUtil.getAddprm(mContext);
        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("uuid", JKUtils.getDeviceUid(mContext));
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));
        param.put("Device_Info", Config.DEVICE_INFO);
        param.put("Store_Type", "0");
        param.put("Rooting_Stat", (isRooting ? "1" : "0"));
        param.put("addprm", (addprm == null ? "" : addprm));

        // Any exception while adding the SDK level is swallowed, so the request still goes out,
        // only without the "aos" key.
        try {
            param.put("aos", Integer.toString(android.os.Build.VERSION.SDK_INT));
        } catch (Exception e) {
        }


        // No Dialog is given, so no progress dialog is attached to this call; taskId is passed
        // through unchanged.
        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), null, taskId);


    }


    /**
     * 뉴스-알림 정보를 갱신처리
     *
     * @param callback
     */
    public void setAlram(MashUpCallback callback, int taskId) {

        // Posts the initial alarm settings from AlramManager.getInitParam with page_stat "2",
        // while AlramSet uses the same endpoint with Page_Stat "1" and explicit fields; the keys
        // differ in case, so keep them exactly as written.
        String url = this.getDefaultDomain() + "app/tellania/alram_set_save.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));
        param.put("page_stat", "2");
        param.put("alram_set", AlramManager.getInitParam(mContext));

        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), null, taskId);

    }


    /**
     * 앱 API 최신화 구동시 정보를 갱신처리
     *
     * @param callback
     */
    public void apiCode(MashUpCallback callback, int taskId) {

        // Sent over https with only the common fields; the endpoint's answer reaches the caller
        // through the callback.
        String url = this.getDefaultDomain(true) + "app/tellania/api_code.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));

        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), null, taskId);

    }


    /**
     * 앱 통계 전송
     *
     * @param param
     */
    public void statisticsApp(String param) {

        // Passes a null callback and a task id of -1, so the caller never sees a result; any
        // answer or failure goes unreported.
        String url = getDefaultDomain() + "app/common/mon_m_statistics.asp";
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("AM_App_No", "17");
        paramMap.put("Statistics_Type", param);
        paramMap.put("App_Ver", SystemUtil.getAppVersion(mContext));

        AMHttpClientManager.sendPost(mContext, null, url, paramMap, getHeader(mContext), null, -1);

    }


    /**
     * push 링크 확인
     *
     * @param param
     */
    public void pushConfirm(String param) {

        // Like statisticsApp, a post with no callback and task id -1; the given value is sent as
        // Alarm_No.
        String url = getDefaultDomain() + "app/common/push_link_confirm.asp";
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("AM_App_No", "17");
        paramMap.put("Key_No", Config.getAppKye(mContext));
        paramMap.put("App_Ver", SystemUtil.getAppVersion(mContext));
        paramMap.put("Alarm_No", param);

        AMHttpClientManager.sendPost(mContext, null, url, paramMap, getHeader(mContext), null, -1);

    }


    /**
     * 고객센터 - 문의하기 기능
     *
     * @param callback
     * @param subject  문의 제목
     * @param contents 문의 내용
     * @param email    회신 이메일
     * @param dialog   프로그래스 대화상자
     * @param taskId   표시할 Task ID
     */
    public void ASK(MashUpCallback callback, String subject, String contents, String email, Dialog dialog, int taskId) {

        // Customer inquiry sent over https; subject, contents and email go out as given, with no
        // check for null or empty values.
        String url = getDefaultDomain(true) + "app/mon_qna_save.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        // Device description built from Build fields with an HTML "<br>" separator, for example
        // "VERSION = 13<br>MODEL = Maker X1".
        String Device_Info = "VERSION = " + android.os.Build.VERSION.RELEASE
                + "<br>MODEL = " + android.os.Build.MANUFACTURER + " "
                + android.os.Build.MODEL;

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("D_Info", Device_Info);
        param.put("AppVers", SystemUtil.getAppVersion(mContext));
        param.put("QTitle", subject);
        param.put("QContent", contents);
        param.put("QEmail", email);
        param.put("agree_stat", "1");
        param.put("MJ_Info", "");
        param.put("OS_Type", "2");

        // Mem_ID is added only when logged in, so inquiries from logged-out users carry no member
        // id.
        if (LoginManager.isLogin(mContext)) {
            param.put("Mem_ID", LoginManager.getLoginID(mContext));
        }

        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), dialog, taskId);

    }


    /**
     * 고객센터 - 푸시 설정 정보 가져오기
     *
     * @param callback
     * @param dialog   프로그래스 대화상자
     * @param taskId   표시할 Task ID
     */
    public void getPushInfo(MashUpCallback callback, Dialog dialog, int taskId) {

        // Reads the push settings; the optional Dialog is handed to AMHttpClientManager along with
        // the callback.
        String url = getDefaultDomain() + "app/tellania/alram_set_info.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));

        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), dialog, taskId);

    }


    /**
     * 이력서 사진 갱신시
     *
     * @param callback
     * @param filePath
     * @param ridx
     * @param dialog
     */
    public void PhotoRefresh(MashUpCallback callback, String filePath, String ridx, int photoType, Dialog dialog, int taskId) {

        // This endpoint takes "Am_App_No" with a lower-case m, unlike most others; parameter names
        // must match each endpoint exactly. photoType is sent as its decimal string, and filePath
        // and ridx go out unchanged.
        String url = getDefaultDomain() + "app/tellania/resume_photo_ok.asp";

        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("M_ID", LoginManager.getLoginID(mContext));
        dataMap.put("filename", filePath);
        dataMap.put("Am_App_No", "17");
        dataMap.put("ridx", ridx);
        dataMap.put("resume_type", Integer.toString(photoType));

        AMHttpClientManager.sendPost(mContext, callback, url, dataMap, getHeader(mContext), dialog, taskId);

    }


    /**
     * 바 사용 설정 변경시
     */
    public void BarStatusChanged(MashUpCallback callback, Dialog dialog, int taskId) {

        // M_ID is always sent, even when logged out; M_Type is added only when logged in, "M" for
        // individual and "C" for every other login type, franchise included.
        String url = getDefaultDomain(true) + "app/tellania/mon_bar_read_chg.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("M_ID", LoginManager.getLoginID(mContext));
        if (LoginManager.isLogin(mContext)) {

            if (LoginManager.getLoginType(mContext) == LoginManager.LOGIN_TYPE_INDIVIDUAL) {
                param.put("M_Type", "M");
            } else {
                param.put("M_Type", "C");
            }
        }

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));
        // Sends the opposite of Config.isBarRead: true gives "0", false gives "1". QuaremexSearch
        // sends the same key the other way round, "1" for true.
        param.put("Bar_Read_Stat", (Config.isBarRead(mContext) ? "0" : "1"));

        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), dialog, taskId);

    }


    /**
     * 배너에서 변동되는 부분을 업데이트 처리
     *
     * @param callback
     */
    public void bannerInfo(MashUpCallback callback, int taskId, boolean boo) {

        // Reports the member type so the banner endpoint can answer per audience; boo is passed to
        // sendPost as the extra object, "1" or "0".
        String url = this.getDefaultDomain() + "app/tellania/banner_info.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));

        // "D" stays for logged-out users and for any login type other than the three checked
        // below.
        String utype = "D";

        if (LoginManager.isLogin(mContext)) {

            if (LoginManager.getLoginType(mContext) == LoginManager.LOGIN_TYPE_INDIVIDUAL) {

                utype = "M";
            } else if (LoginManager.getLoginType(mContext) == LoginManager.LOGIN_TYPE_CORPORATION) {

                utype = "C";

            } else if (LoginManager.getLoginType(mContext) == LoginManager.LOGIN_TYPE_FRANCHISE) {

                utype = "F";
            }
        }

        param.put("Mem_Type", utype);

        // The overload with an extra object carries the boolean flag converted to "1" or "0".
        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), null, taskId, boo ? "1" : "0");

    }


    /**
     * 더미 호출
     *
     * @param callback
     */
    public void dummy(MashUpCallback callback, int taskId) {

        // Posts only the app number and key, with no progress dialog.
        String url = this.getDefaultDomain() + "app/tellania/webview_dummy.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));

        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), null, taskId);

    }


    /**
     * click count
     *
     * @param no
     */
    public void FloatingPopupClick(String no) {

        // Path lies outside app/tellania; sent with no callback and task id 0, not the -1 used by
        // the other calls without a result.
        String url = this.getDefaultDomain() + "etc/b_FloatingPopupClick.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));
        param.put("Popup_No", no);

        AMHttpClientManager.sendPost(mContext, null, url, param, getHeader(mContext), null, 0);

    }



    /**
     * 앱 구동시 발급받은 토큰 값을 전달한다. (푸쉬용)
     *
     * @param callback
     */
    public void SetPushToken(MashUpCallback callback, int taskId) {

        // common_doApi picks its action from DoingAPI; here Device_Token carries whatever
        // GcmRegistor.getRegistrationId returns for this device.
        String url = this.getDefaultDomain() + "app/tellania/common_doApi.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("DoingAPI", "Device_Token_Up");
        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("Device_Token", GcmRegistor.getRegistrationId(mContext));

        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), null, taskId);

    }


    /**
     * 로그인 중에 비밀번호 '나중에 변경하기' 처리 한다
     */
    public void PassChgLater() {

        // Returns without any request when logged out. M_Type is "M" for individual logins and "C"
        // for all others.
        if (!LoginManager.isLogin(mContext))
            return;

        String loginType = "";

        if (LoginManager.getLoginType(mContext) == LoginManager.LOGIN_TYPE_INDIVIDUAL)
            loginType = "M";
        else
            loginType = "C";

        String url = this.getDefaultDomain() + "app/tellania/common_doApi.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("DoingAPI", "PassChgLater");
        param.put("M_Type", loginType);
        param.put("M_ID", LoginManager.getLoginID(mContext));
        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));

        AMHttpClientManager.sendPost(mContext, null, url, param, getHeader(mContext), null, -1);

    }


    /**
     * 아이디 자동 로그인 상태를 변경 한다
     */
    public void AotoLoginStautsChange() {

        // Does nothing when logged out. It sends the current auto-login state rather than a
        // requested one, so it must be called after LoginManager has been updated.
        if (!LoginManager.isLogin(mContext))
            return;

        String url = this.getDefaultDomain() + "app/tellania/common_doApi.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("DoingAPI", "AutoLoginID");

        // 자동 로그인 일때
        if (LoginManager.isAutoLogin(mContext)) {
            // With auto-login on, the member id and M_Type ("M" for individual, "C" otherwise) are
            // sent.
            param.put("M_ID", LoginManager.getLoginID(mContext));

            String loginType = "";

            if (LoginManager.getLoginType(mContext) == LoginManager.LOGIN_TYPE_INDIVIDUAL)
                loginType = "M";
            else
                loginType = "C";

            param.put("M_Type", loginType);

        } else {
            // 자동 로그인 해지시
            param.put("M_ID", "");
        }

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));

        AMHttpClientManager.sendPost(mContext, null, url, param, getHeader(mContext), null, -1);

    }


    /**
     * 수첩 - 가져오기
     */
    public void SuitListData(MashUpCallback callback, Dialog dialog, int taskId) {

        // Notebook list request using the "Am_App_No" spelling.
        String url = getDefaultDomain() + "app/tellania/suit_list_data.asp";
        HashMap<String, String> dataMap = new HashMap<String, String>();

        dataMap.put("Am_App_No", "17");
        dataMap.put("App_Ver", SystemUtil.getAppVersion(mContext));
        dataMap.put("Key_No", Config.getAppKye(mContext));

        AMHttpClientManager.sendPost(mContext, callback, url, dataMap, getHeader(mContext), dialog, taskId);

    }


    /**
     * 글수신 설정 내용 을 업데이트 한다
     */
    public void AlramSet(MashUpCallback callback, String code, String push_stat, String vib_stat, String recv_time, String suit_cndt, String recv_cnt, Dialog dialog, int taskId) {

        // All settings strings are sent exactly as passed; a null argument is stored in the map as
        // a null value, and AMHttpClientManager decides what to do with it.
        String url = getDefaultDomain() + "app/tellania/alram_set_save.asp";

        HashMap<String, String> dataMap = new HashMap<String, String>();

        dataMap.put("Key_No", Config.getAppKye(mContext));
        dataMap.put("Am_App_No", "17");
        dataMap.put("App_Ver", SystemUtil.getAppVersion(mContext));

        dataMap.put("Push_Ctgr_Code", code);
        dataMap.put("Push_Stat", push_stat);
        dataMap.put("Vib_Stat", vib_stat);
        dataMap.put("Recv_Time_Code", recv_time);
        dataMap.put("Suit_Cndt_No", suit_cndt);
        dataMap.put("Recv_Cnt", recv_cnt);
        // Page_Stat "1" separates this explicit save from setAlram's "2" on the same endpoint.
        dataMap.put("Page_Stat", "1");
        AMHttpClientManager.sendPost(mContext, callback, url, dataMap, getHeader(mContext), dialog, taskId);

    }


    /**
     * 맵 검색 이용약관 동의
     */
    public void MapAgree(MashUpCallback callback, Dialog dialog, int taskId) {

        // Map-search terms consent over https under the list/gi path; M_ID and M_Type follow the
        // same rules as BarStatusChanged.
        String url = getDefaultDomain(true) + "list/gi/mon_map_agree_trans.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("M_ID", LoginManager.getLoginID(mContext));
        if (LoginManager.isLogin(mContext)) {

            if (LoginManager.getLoginType(mContext) == LoginManager.LOGIN_TYPE_INDIVIDUAL) {
                param.put("M_Type", "M");
            } else {
                param.put("M_Type", "C");
            }
        }

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));

        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), dialog, taskId);

    }


    /**
     * 지정 키워드 검색
     */
    public void KeywordSearch(MashUpCallback callback, Dialog dialog, String keyword, int taskId, Object sceoj) {

        // Keyword lookup; sceoj is not read here and goes to sendPost unchanged as the extra
        // object.
        String url = getDefaultDomain() + "sm/sm_syn_akc_new.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));
        param.put("keyword", keyword);
        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), dialog, taskId, sceoj);

    }


    /**
     * 자주 쓰는 검색어 목록
     */
    public void FavorKwd(MashUpCallback callback, Dialog dialog, int taskId) {

        // Fetches the frequent keyword list; only the common fields are sent.
        String url = getDefaultDomain() + "sm/sm_favor_kwd.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));
        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), dialog, taskId);

    }


    /**
     * 맵 검색 실행 (알맞춤 포함)
     */
    public void QuaremexSearch(MashUpCallback callback, int page, String mylocation_stat, String x, String y,
                              String r, Dialog dialog, int taskId, String myBoo) {

        // Map search over https, combining the caller's map position with the filters saved in
        // ConditionSearchManager; myBoo goes to sendPost as the extra object.
        String url = getDefaultDomain(true) + "app/tellania/map_search.asp";
        HashMap<String, String> dataMap = new HashMap<String, String>();

        // Sent under the key "MEM_ID", unlike the "M_ID" used elsewhere; M_Type is set only when
        // logged in.
        dataMap.put("MEM_ID", LoginManager.getLoginID(mContext));

        if (LoginManager.isLogin(mContext)) {

            if (LoginManager.getLoginType(mContext) == LoginManager.LOGIN_TYPE_INDIVIDUAL) {
                dataMap.put("M_Type", "M");
            } else {
                dataMap.put("M_Type", "C");
            }
        }


        dataMap.put("Am_App_No", "17");
        dataMap.put("App_Ver", SystemUtil.getAppVersion(mContext));
        dataMap.put("Key_No", Config.getAppKye(mContext));

        // page is sent as a decimal string; the filter codes below are read from stored search
        // conditions, not from arguments.
        dataMap.put("page", Integer.toString(page));
        // Part and term codes are joined with ",", while SuitSave joins the same kinds of codes
        // with "/".
        dataMap.put("part", ConditionSearchManager.getPartCodes(mContext, ","));
        dataMap.put("dterm", ConditionSearchManager.getDtermCodes(mContext, ","));

        // Gender and age, each with its matching _exp value, are sent only when a stored item
        // exists; otherwise both keys are left out.
        CodeItem gItem = ConditionSearchManager.getGender(mContext);
        if (gItem != null) {
            dataMap.put("gender", gItem.getCode());
            dataMap.put("gender_exp", ConditionSearchManager.getGender_exp(mContext));
        }

        CodeItem aItem = ConditionSearchManager.getAge(mContext);
        if (aItem != null) {
            dataMap.put("age", aItem.getCode());
            dataMap.put("age_exp", ConditionSearchManager.getAge_exp(mContext));
        }

        // x is sent as "lat" and y as "lng", so callers must pass latitude first; r is the map
        // radius and the stat flag is sent as "mylocat_stat".
        dataMap.put("lat", x);
        dataMap.put("lng", y);
        dataMap.put("map_r", r);
        dataMap.put("mylocat_stat", mylocation_stat);

        // Sends "1" when Config.isBarRead is true, the opposite mapping from BarStatusChanged.
        if (Config.isBarRead(mContext)) {
            dataMap.put("Bar_Read_Stat", "1");
        } else {
            dataMap.put("Bar_Read_Stat", "0");
        }

        AMHttpClientManager.sendPost(mContext, callback, url, dataMap, getHeader(mContext), dialog, taskId, myBoo);

    }


    /**
     * 수첩 - 설정 데이터 가져오기
     */
    public void SuitList(MashUpCallback callback, Dialog dialog, int taskId) {

        // Notebook settings fetch with only the common fields.
        String url = getDefaultDomain() + "app/tellania/suit_set_data.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));

        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), dialog, taskId);

    }


    /**
     * 수첩 - 데이터 저장하기
     */
    public void SuitSave(MashUpCallback callback, SuitModels item, Dialog dialog, int taskId) {

        // Saves one notebook entry from a SuitModels item; codes are read from the model and sent
        // as strings.
        String url = getDefaultDomain() + "app/tellania/suit_set_save.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));

        param.put("Suit_No", Integer.toString(item.getSuit_no()));
        // The name is trimmed before sending, so getSuit_name must not return null or this throws
        // before any request.
        param.put("Suit_Name", item.getSuit_name().trim());

        // Gender, Age and Edu codes are added only when the model holds an item; their _exp and
        // _type companions are always sent, even when null.
        if (item.getGender() != null)
            param.put("Gender", item.getGender().getCode());
        param.put("Gender_Exp", item.getGender_exp());

        if (item.getAge() != null)
            param.put("Age", item.getAge().getCode());

        param.put("Age_Exp", item.getAge_exp());

        // Area, Part and DTerm codes are joined with "/"; DWeek and DTime use the model's default
        // join.
        param.put("Area", item.getAreaCodes("/"));
        param.put("Area_Home", item.getArea_home());
        param.put("Part", item.getPartCodes("/"));

        if (item.getEdu() != null)
            param.put("Edu", item.getEdu().getCode());

        param.put("Edu_Type", item.getEdu_type());

        param.put("DTerm", item.getDtermCodes("/"));
        param.put("DWeek", item.getDweekCodes());
        param.put("DTime", item.getDtimeCodes());

        param.put("DWeek_Exp", item.getDweek_exp());
        param.put("DTime_Exp", item.getDtime_exp());

        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), dialog, taskId);

    }


    /**
     * 자동 등록 수첩 저장
     */
    public void AutoSuitSave(MashUpCallback callback, SuitModels item, Dialog dialog, int taskId) {

        // Same endpoint as SuitSave with Suit_No fixed at "0" and only gender, age and area sent.
        String url = getDefaultDomain() + "app/tellania/suit_set_save.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));

        param.put("Suit_No", "0");
        // getGender and getAge are used without null checks, so the item must hold both or this
        // throws before the request.
        param.put("Gender", item.getGender().getCode());
        param.put("Gender_Exp", item.getGender_exp());
        param.put("Age", item.getAge().getCode());
        param.put("Age_Exp", item.getAge_exp());

        param.put("Area", item.getAreaCodes("/"));

        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), dialog, taskId);

    }


    /**
     * 수첩 - 데이터 삭제하기
     *
     * @param callback
     * @param sno
     * @param dialog
     */
    public void SuitDelete(MashUpCallback callback, int sno, Dialog dialog, int taskId) {

        // Deletes the notebook entry whose number is given, sent as its decimal string.
        String url = getDefaultDomain() + "app/tellania/suit_set_del.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));
        param.put("Suit_No", String.valueOf(sno));

        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), dialog, taskId);

    }


    /**
     * GNB 고객센터 - 메뉴 리스트
     *
     * @param callback
     * @param dialog   프로그래스 대화상자
     */
    public void CenterList(MashUpCallback callback, Dialog dialog) {

        // Uses a fixed task id of 0 instead of taking one from the caller.
        String url = getDefaultDomain() + "app/tellania/customer_menu.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));

        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), dialog, 0);

    }


    /**
     * 등록 가능 여부 확인 API - Post
     *
     * @param callback
     * @param dialog
     * @param sendObject
     * @param taskId
     */
    public void RegAbleCheck(MashUpCallback callback, Dialog dialog, HashMap<String, String> sendObject, int taskId) {

        // Path has no .asp suffix. sendObject is not merged into the parameters; it goes to
        // sendPost as the extra object, and type is always "n".
        String url = getDefaultDomain() + "recruitmanager/RegAbleCheck";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));
        param.put("type", "n");

        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), dialog, taskId, sendObject);

    }


    /**
     * GNB - 추천바로가기
     */
    public void ShortcutState(MashUpCallback callback, Dialog dialog, int taskId) {

        // The login id is sent as C_ID with no login check, so a logged-out call sends whatever
        // LoginManager returns.
        String url = getDefaultDomain() + "app/tellania/shortcut_chk.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("C_ID", LoginManager.getLoginID(mContext));

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));

        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), dialog, taskId);

    }


    /**
     * GNB - 추천 바로가기 설치 통계
     */
    public void ShortcutDone(MashUpCallback callback, Dialog dialog, int taskId) {

        // Same fields as ShortcutState, sent to the install statistics endpoint.
        String url = getDefaultDomain() + "app/tellania/shortcut_statics.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("C_ID", LoginManager.getLoginID(mContext));

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));

        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), dialog, taskId);

    }


    /**
     * GNB - 추천바로가기 요청
     */
    public void ShortcutReq(MashUpCallback callback, Dialog dialog, String name, int taskId) {

        // Adds the requested shortcut name to the ShortcutState fields.
        String url = getDefaultDomain() + "app/tellania/shortcut_req.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("C_ID", LoginManager.getLoginID(mContext));
        param.put("shortcut_name", name);

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));

        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), dialog, taskId);

    }


    /**
     * 프랜차이즈 목록 요청
     */
    public void FranchiseList(MashUpCallback callback, Dialog dialog, int taskId) {

        // Franchise list fetch with only the common fields.
        String url = getDefaultDomain() + "app/tellania/franchise_flags.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));
        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), dialog, taskId);

    }


    /**
     * 핫스팟 정보 요청
     */
    public void HotSpotList(MashUpCallback callback, Dialog dialog, int taskId) {

        // Hotspot fetch with only the common fields.
        String url = getDefaultDomain() + "app/tellania/hotspot_info.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));
        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), dialog, taskId);

    }


    /**
     * 맵 검색 - 지역 검색 후 선택할 경우 위치 변경
     */
    public void Geo_Convert(MashUpCallback callback, String area_name, Dialog dialog, int taskId) {

        // Sends the chosen area name to the list/gi geo endpoint; the callback receives the
        // location to move the map to.
        String url = getDefaultDomain() + "list/gi/mon_area_geo_convert.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));
        param.put("area_name", area_name);
        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), dialog, taskId);

    }


    /**
     * GNB - 스크랩 폴더 리스트 요청
     */
    public void getScrapFolder(MashUpCallback callback, Dialog dialog, int taskId) {

        // No login check here, unlike setScrapFolder, so a logged-out call still posts with
        // whatever M_ID LoginManager returns.
        String url = getDefaultDomain() + "app/tellania/scrap_folder_get.asp";
        HashMap<String, String> paramMap = new HashMap<String, String>();

        paramMap.put("M_ID", LoginManager.getLoginID(mContext));
        paramMap.put("AM_App_No", "17");
        paramMap.put("Key_No", Config.getAppKye(mContext));

        AMHttpClientManager.sendPost(mContext, callback, url, paramMap, getHeader(mContext), dialog, taskId);

    }


    /**
     * GNB - 스크랩 폴더 표시여부 설정
     */
    public void setScrapFolder(MashUpCallback callback, String code, Dialog dialog, int taskId) {

        // Returns silently when logged out, so the callback is never invoked in that case.
        if (!LoginManager.isLogin(mContext))
            return;

        String url = getDefaultDomain() + "app/tellania/scrap_folder_set.asp";
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("M_ID", LoginManager.getLoginID(mContext));
        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mContext));
        param.put("F_IDX", code);

        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), dialog, taskId);

    }


    /**
     * GNB - 내소식 푸시(NEW) 여부 받기 (개인회원 한정)
     */
    public void getMyNoticeCount(MashUpCallback callback, int taskId) {

        // Runs only for logged-in individual members; for corporate, franchise or logged-out users
        // nothing is sent and the callback is never invoked.
        if (!LoginManager.isLogin(mContext) || LoginManager.getLoginType(mContext) != LoginManager.LOGIN_TYPE_INDIVIDUAL)
            return;

        String url = getDefaultDomain() + "member/exist_new_mynews";
        HashMap<String, String> paramMap = new HashMap<String, String>();

        paramMap.put("M_ID", LoginManager.getLoginID(mContext));
        paramMap.put("AM_App_No", "17");
        paramMap.put("App_Ver", SystemUtil.getAppVersion(mContext));
        paramMap.put("Key_No", Config.getAppKye(mContext));

        AMHttpClientManager.sendPost(mContext, callback, url, paramMap, getHeader(mContext), null, taskId);

    }


    /**
     * 로그인 요청
     *
     * @param id           아이디
     * @param psw          개인의 경우 비밀번호 기업 및 프랜차이즈의 경우 코드
     * @param socialId     소셜로그인 시 아이디
     * @param socialType   소셜로그인 시 타입
     * @param regId
     * @param type         로그인 타입
     * @param auto         자동 로그인 여부
     * @param shortCut     바로가기 체크여부
     * @param sendObject   전송 오브젝트
     * @param dialog       프로그래스 대화상자
     * @param apiWebView   API 요청 처리 위한 WebView 개체
     * @param onApiCallback 결과처리 후 콜백
     */
    public void loginApi(String id, String psw, String socialId, String socialType, String regId, int type, boolean auto, boolean shortCut,
                         Object sendObject, Dialog dialog, ApiWebView apiWebView, ApiWebView.OnApiCallback onApiCallback) {

        // Endpoint choice: corporation and franchise each have their own page, and any other type
        // goes to the social page when socialId is non-empty, else to the user page; all use
        // https.
        String url;

        if (type == LoginManager.LOGIN_TYPE_CORPORATION) {
            url = getDefaultDomain(true) + "app/tellania/login_corp.asp";
        } else if (type == LoginManager.LOGIN_TYPE_FRANCHISE) {
            url = getDefaultDomain(true) + "app/tellania/login_frc.asp";
        } else {
            if (socialId != null && !socialId.equals("")) {
                url = getDefaultDomain(true) + "/app/tellania/login_social.asp";
            } else {
                url = getDefaultDomain(true) + "app/tellania/login_user.asp";
            }
        }

        // The body is built by hand as a form-encoded string because ApiWebView.getJson takes the
        // post data as one string, not a map.
        String postDatas = "";
        String appKey = Config.getAppKye(mContext);

        try {

            // Franchise login sends id as Frc_Flags and psw as Frc_Code instead of user id and
            // password.
            if (type == LoginManager.LOGIN_TYPE_FRANCHISE) {
                postDatas += "Frc_Flags=" + URLEncoder.encode(id, "UTF-8") + "&Frc_Code=" + URLEncoder.encode(psw, "UTF-8");

            } else {

                if (type == LoginManager.LOGIN_TYPE_INDIVIDUAL) {
                    // The social body needs both socialId and socialType non-empty; scEnc comes
                    // from SocialLogin.getSocialEnc on the app key and social id, the same value
                    // regSocial sends.
                    if (socialId != null && !socialId.equals("") && socialType != null && !socialType.equals("")) {
                        // 소셜 로그인일때
                        postDatas += "scType=" + URLEncoder.encode(socialType, "UTF-8") +
                                "&scId=" + URLEncoder.encode(socialId, "UTF-8") +
                                "&scEnc=" + URLEncoder.encode(SocialLogin.getSocialEnc(appKey, socialId), "UTF-8");

                    } else {
                        postDatas += "U_ID=" + URLEncoder.encode(id, "UTF-8") + "&U_PWD=" + URLEncoder.encode(psw, "UTF-8");
                    }

                } else {

                    // Corporation logins use the same U_ID and U_PWD keys as a plain individual
                    // login.
                    postDatas += "U_ID=" + URLEncoder.encode(id, "UTF-8") + "&U_PWD=" + URLEncoder.encode(psw, "UTF-8");
                }
            }

            // Common fields follow the credential pair, for example
            // "U_ID=a%40b&U_PWD=...&AM_App_No=17&Key_No=...&App_Ver=...&AutoLogin_Stat=1"; the app
            // key and version are appended as they are.
            postDatas += "&AM_App_No=17&Key_No=" + appKey +
                    "&App_Ver=" + SystemUtil.getAppVersion(mContext) +
                    "&AutoLogin_Stat=" + (auto ? "1" : "0");

            // The shortcut flag is added only for corporation logins.
            if (type == LoginManager.LOGIN_TYPE_CORPORATION) {
                postDatas += "&ShortCut=" + (shortCut ? "1" : "0");
            }

        } catch (Exception ex) {
            // A null id or psw, or a failing encoder, throws inside the try; the exception is only
            // printed, and the partly built body is still sent below.
            ex.printStackTrace();
        }

        // The request and its result go through the given ApiWebView, which hands the JSON to
        // onApiCallback; sendObject and dialog pass through unchanged.
        apiWebView.getJson(url, postDatas, sendObject, dialog, onApiCallback);

    }


    /**
     * Posts the common fields to the logout endpoint; logged-in state on the device is not touched
     * here.
     */
    public void logout(MashUpCallback callback, Dialog dialog, int taskId) {

        String url;
        url = getDefaultDomain() + "app/tellania/logout.asp";

        HashMap<String, String> param = new HashMap<String, String>();

        param.put("AM_App_No", "17");
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));
        param.put("Key_No", Config.getAppKye(mContext));

        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), dialog, taskId);

    }


    /**
     * 간편 회원가입
     *
     * @param callback
     * @param dialog
     * @param sendObject
     * @param taskId
     */
    public void regSocial(MashUpCallback callback, Dialog dialog, Object sendObject, int taskId) {

        // The URL ends with "reg-" and gets the social type appended below; a type "x" gives
        // ".../account/auth/reg-x".
        String url = getDefaultDomain(true) + "account/auth/reg-";
        String appKey = Config.getAppKye(mContext);

        HashMap<String, String> param = new HashMap<String, String>();

        param.put("AM_App_No", "17");
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));
        param.put("Key_No", appKey);

        // With a null sendObject only the common fields are sent, to the bare "reg-" URL.
        if (sendObject != null) {

            try {

                // sendObject must be a HashMap of strings; anything else throws
                // ClassCastException, caught below, which leaves the URL and parameters at their
                // common values.
                @SuppressWarnings("unchecked")
                HashMap<String, String> object = (HashMap<String, String>) sendObject;

                String socialId = object.get("scId");
                String socialType = object.get("scType");

                url += socialType;

                param.put("scType", socialType);
                param.put("scId", socialId);
                param.put("Acstkn", object.get("Acstkn"));
                param.put("ScEmail", object.get("ScEmail"));
                param.put("ScName", object.get("ScName"));
                param.put("ScGender", object.get("ScGender"));
                // Same encoded value as the social branch of loginApi, derived from the app key
                // and social id.
                param.put("scEnc", SocialLogin.getSocialEnc(appKey, socialId));

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // sendObject is also handed to sendPost as the extra object, next to the fields copied
        // from it.
        AMHttpClientManager.sendPost(mContext, callback, url, param, getHeader(mContext), dialog, taskId, sendObject);

    }


    /**
     * 트래커 호출
     *
     * @param code
     */
    public void DStracker(String code) {

        // Tracker call sent with GET rather than POST, reporting the screen size and device
        // language along with the tracker code.
        String url = getDefaultDomain() + "app/tellania/DStracker.asp";
        // "ko" is used only if reading the default Locale throws.
        String lang = "ko";

        try {
            lang = Locale.getDefault().getLanguage();
        } catch (Exception ex) {
            // 기본 언어 사용
        }

        // Both sizes start at 0, which is what is sent when reading them fails.
        int devicew = 0;
        int deviceh = 0;

        try {
            devicew = SystemUtil.getScreenWidth(mContext);
            deviceh = SystemUtil.getScreenHeight(mContext);
        } catch (Exception ex) {
            devicew = 0;
        }

        HashMap<String, String> param = new HashMap<String, String>();

        param.put("AM_App_No", "17");
        param.put("App_Ver", SystemUtil.getAppVersion(mContext));
        param.put("Key_No", Config.getAppKye(mContext));

        param.put("Tracker_Type", code);
        param.put("Device_W", String.valueOf(devicew));
        param.put("Device_H", String.valueOf(deviceh));
        param.put("Device_Lang", lang);

        // No callback and a fixed task id of 58 are passed, so the caller gets no result from this
        // call.
        AMHttpClientManager.sendGet(mContext, null, url, param, getHeader(mContext), null, 58);

    }


    /**
     * 페이지 프로토콜 달기
     *
     * @param url
     * @return url
     */
    public String getPlusDefaultPage(String url) {

        // Makes a relative path absolute on the http base and returns absolute URLs unchanged; one
        // leading "/" is dropped because the base already ends with one. "/a/b.asp" and "a/b.asp"
        // both give base + "a/b.asp". A null url throws.
        String returl = url;

        if (!url.startsWith(mProtocolHttp) && !url.startsWith(mProtocolHttps)) {

            // indexOf("/") == 0 means the path starts with a slash; only that first character is
            // removed.
            if (url.indexOf("/") == 0) {

                returl = getDefaultDomain() + url.substring(1, url.length());

            } else {
                returl = getDefaultDomain() + url;
            }
        }

        return returl;
    }


    /**
     * 페이지 프로토콜 달기
     *
     * @param url
     * @return url(https://)
     */
    public String getPlusDefaultSSLPage(String url) {

        // Same rules as getPlusDefaultPage, but relative paths get the https base from
        // getDefaultDomain(true), including the Staging port.
        String returl = url;

        if (!url.startsWith(mProtocolHttp) && !url.startsWith(mProtocolHttps)) {

            if (url.indexOf("/") == 0) {

                returl = getDefaultDomain(true) + url.substring(1, url.length());

            } else {
                returl = getDefaultDomain(true) + url;
            }
        }

        return returl;
    }


    /**
     * 공고 사진 저장 페이지
     */
    public String getGuinPhotSavePage() {
        // File-server pages start their path with "/" because getFileServerDomain1 returns no
        // trailing slash.
        return this.getFileServerDomain1() + "/Tellania/Recruit/Photo/Guin_AppSave";
    }


    /**
     * 기업회원 및 프랜차이즈 회원이 업체 CI 등록
     */
    public String getCorpPhotSavePage() {
        // Same file host as the job photo page, with the company image path.
        return this.getFileServerDomain1() + "/Tellania/Recruit/Photo/Corp_AppSave";
    }


    /**
     * 기업회원 및 프랜차이즈 회원 정보수정 페이지 내 로고등록 요청
     */
    public String getLogoPhotSavePage() {
        // Logo upload on the same file host.
        return this.getFileServerDomain1() + "/Tellania/Recruit/Guin/Logo_Upload";
    }


    /**
     * 업체 양식 업로드 페이지
     */
    public String getCompanyFormSavePage() {
        // Company form upload on the same file host.
        return this.getFileServerDomain1() + "/Tellania/Recruit/Guin/CompanyForm_Upload";
    }


    /**
     * ISP 어플리케이션 설치 다운로드 페이지
     */
    public static String getISPInstaaPage() {
        // Static and fixed: this URL does not change with the server type.
        return "http://mobile.vpay.co.kr/jsp/MISP/andown.jsp";
    }


    /**
     * 옵션 결제 페이지
     */
    public String getOptPayPage() {
        // Payment pages always use the https base, which includes the Staging port.
        return getDefaultDomain(true) + "corp/fee/mon_opt_nopay_inipay_ok.asp";

    }


    /**
     * 일반공고 유료 패키지 결제 페이지
     */
    public String getGiPayPage() {
        // Same https base as the option payment page.
        return getDefaultDomain(true) + "corp/fee/mon_gi_inipay_ok.asp";

    }


    /**
     * 이벤트 페이지
     */
    public String getEventListPage() {
        // Plain http base with the common event list path.
        return getDefaultDomain() + "app/common/mon_event_list.asp";
    }


    /**
     * 비밀번호 변경 페이지
     */
    public String getPasswordChangePage() {
        // Only a logged-in corporation gets the corporate page; franchise members and logged-out
        // users fall to the member page.
        if (LoginManager.isLogin(mContext) && LoginManager.getLoginType(mContext) == LoginManager.LOGIN_TYPE_CORPORATION) {
            // 기업일 경우
            return getDefaultDomain(true) + "corp/mon_co_rep_pwd.asp";

        } else {
            // 개인일 경우
            return getDefaultDomain(true) + "mem/mon_rep_pwd.asp";
        }
    }


    /**
     * 비밀번호 찾기 페이지
     */
    public String getPasswordFindPage(String id, int type) {
        // An id that is non-null, non-empty and not the literal text "null" goes straight to step
        // 2 with search_id filled in; otherwise step 1. Individuals get DB_Name "gg" or "GG",
        // everyone else "gi". The id is appended without encoding.
        if (type == LoginManager.LOGIN_TYPE_INDIVIDUAL) {
            // 개인
            if (id != null && !id.equals("") && !id.equals("null")) {
                return getDefaultDomain(true) + "login/memberShip/search_pwd_step2.asp?search_id=" + id + "&DB_Name=gg";

            } else {
                return getDefaultDomain(true) + "login/memberShip/search_pwd_step1.asp?DB_Name=GG";
            }

        } else {

            // 기업, 프랜차이즈
            if (id != null && !id.equals("") && !id.equals("null")) {
                return getDefaultDomain(true) + "login/memberShip/search_pwd_step2.asp?search_id=" + id + "&DB_Name=gi";

            } else {
                return getDefaultDomain(true) + "login/memberShip/search_pwd_step1.asp?DB_Name=gi";
            }
        }
    }


    /**
     * 아이디 찾기 페이지
     */
    public String getIDFindPage(int type) {
        // Individuals get db_name "gg"; corporation, franchise and any other type get "gi".
        if (type == LoginManager.LOGIN_TYPE_INDIVIDUAL) {

            // 개인
            return getDefaultDomain(true) + "login/Membership/search_id.asp?db_name=gg";

        } else {

            // 기업, 프랜차이즈
            return getDefaultDomain(true) + "login/Membership/search_id.asp?db_name=gi";
        }
    }

    /**
     * 회원가입 페이지
     */
    public String getRegistPage() {
        return getDefaultDomain(true) + "/account/regist";
    }

    /**
     * 본인 인증 페이지
     */
    public String getCertPage() {
        // Identity check page on the https base.
        return getDefaultDomain(true) + "list/gi/mon_me_cert.asp";
    }


    /**
     * 수첩 리스트
     */
    public String getSuitListPage() {
        // Notebook list page on the plain http base.
        return getDefaultDomain() + "app/tellania/suit_list.asp";
    }


    /**
     * 수첩 none
     */
    public String getSuitNonePage() {
        // Page shown when there are no notebook entries.
        return getDefaultDomain() + "app/tellania/suit_set_none.asp";
    }

    /**
     * 마이페이지 메인
     */
    public String getMyPageMain() {
        // My page main, with no .asp suffix.
        return getDefaultDomain() + "member";
    }

    /**
     * 서비스가이드 임직원 페이지
     */
    public String getEmployeePage() {
        // Service guide page for employees.
        return getDefaultDomain() + "service/guide/employee/default.asp";
    }


    /**
     * 공고 읽기 페이지 URL
     *
     * @param url
     * @param giNo
     * @param param
     * @return
     */
    public String getGuinReadPage(String url, String giNo, String param) {

        // With a non-empty url, the number is appended right after the absolute form of url, so
        // url must already end with its query key, for example "x.asp?no=" + "123". Without url
        // the default read page with al_gi_no is used.
        String returl = "";

        if (url != null && !url.equals("")) {
            returl = this.getPlusDefaultPage(url) + giNo;
        } else {
            returl = this.getDefaultDomain() + "app/common/mon_gib_read.asp?al_gi_no=" + giNo;
        }

        // param is appended raw, so it must start with "&" to extend the existing query, for
        // example "&from=list".
        if (param != null && !param.equals("")) {
            returl += param;
        }

        return returl;

    }


    /**
     * 웹페이지 공고 상세 URL 생성
     *
     * @param giNo
     * @return
     */
    public String getWebGuinReadPage(String giNo) {
        // Web read page on the list/gi path, with giNo appended unencoded.
        return this.getDefaultDomain() + "list/gi/mon_gib_read.asp?al_gi_no=" + giNo;
    }


    /**
     * GCM 응답 값
     *
     * @return
     */
    public static String getGCMResponse() {

        // Static: Test returns the internal receiver, any other type the public one; both are
        // plain http with an explicit port.
        if (Config.SERVER_TYPE == JKServerTypeCode.Test) {
            return "http://172.16.48.59:444/receive";
        } else {
            return "http://mpush.corpfiles.example:444/receive";
        }
    }


    /**
     * 메인 GNB 타이틀 이미지
     *
     * @return
     */
    public String getMainGnbTitleImage() {

        // The check is for Real, not Test, so Staging and Test both get the test image.
        if (Config.SERVER_TYPE == JKServerTypeCode.Real) {
            return "http://mc.jobsite-img.example/monimg/app/2016/gnb_bi.png";

        } else {
            return "http://test-mc.jobsite-img.example/monimg/app/2016/gnb_bi.png";
        }
    }

    /**
     * 개인회원 이력서 사진 업로드 시 사용되는 페이지
     *
     * @return
     */
    public String getPhotoUploadPage() {
        // Resume photo upload on the resume file host from getFileServerDomain.
        return this.getFileServerDomain() + "/Tellania/User_Photo/Mon_M_Photo_Mobile_OK.asp";
    }

    /**
     * 개인회원 mpass 파일 업로드 페이지
     *
     * @return
     */
    public String getMpassFileUploadPage() {
        // Uses the second file host, getFileServerDomain2.
        return this.getFileServerDomain2() + "/Tellania/Pass_EMail/mon_pass_fileup_mobile.asp";
    }


    /**
     * 웹페이지용 맵 URL
     */
    public String getWebMapPage() {
        // Map page for web views on the plain http base.
        return this.getDefaultDomain() + "app/tellania/gib_map.asp";
    }

    /**
     * 온패스 페이지
     */
    public String getOnlineOnPassPage() {
        // Online pass page under list/gi.
        return this.getDefaultDomain() + "list/gi/mon_onpass.asp";
    }

    /**
     * 이메일 온패스 페이지
     */
    public String getEmailOnPassPage() {
        // Email pass page under list/gi.
        return this.getDefaultDomain() + "list/gi/mon_mpass.asp";
    }

}
