/*
 * Receives calls from web pages through @JavascriptInterface methods and turns them into native
 * actions: opening screens through NavigationManager, closing the hosting Activity or returning a
 * result from it, sending tracking events, sharing to messaging and social apps, and updating
 * login, clipboard and preference state. Each instance keeps the Context and TellaniaWebView given
 * at construction, and every method works on them or on the activities held by
 * ActivityStackManager. The WebView calls these methods on a background thread. Most of them queue
 * their work with mWebView.post, which runs on the view's UI thread, or with a new Handler bound
 * to the calling thread's looper; a few act directly. Many overloads only fill in defaults and
 * delegate, so the fullest overload of each group holds the logic.
 */
package com.tellania.app.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.tellania.app.R;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.config.Config;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.quaremex.Act_Quaremex;
import com.tellania.app.page.common.Act_CommonWebView;
import com.tellania.app.page.guin_info.Act_GuinRead;
import com.tellania.app.page.main.Act_Main;
import com.tellania.app.page.main.models.MenuItem;
import com.tellania.app.page.my_service.Act_Resume;
import com.tellania.app.page.my_service.Frg_MyServiceMain;
import com.tellania.app.tracker.adbrix.Adbrix;
import com.tellania.app.tracker.criteo.Criteo;
import com.tellania.app.tracker.google.GoogleTracker;
import com.tellania.app.util.ShortCutUtils;
import com.tellania.app.view.TellaniaProgressDialog;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;
import com.kakao.kakaolink.AppActionBuilder;
import com.kakao.kakaolink.AppActionInfoBuilder;
import com.kakao.kakaolink.KakaoLink;
import com.kakao.kakaolink.KakaoTalkLinkMessageBuilder;
import com.kakao.kakaolink.internal.LinkObject;
import com.kakao.util.KakaoParameterException;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.dialog.JKToastHelper;
import kr.co.aldarix.lib.manager.ActivityStackManager;
import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.network.jkinterface.MashUpCallback;
import kr.co.aldarix.lib.util.JKLog;
import kr.co.aldarix.lib.util.JKUtils;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;

/**
 * Class Name : AndroidBridge
 * Description : 웹 자바스크립트 인터페이스 클래스
 */
public class AndroidBridge {
    /**
     * Log tag passed to every JKLog.d call in this class.
     */
    public static final String TAG = "AndroidBridge";
    public static final String BRIDGE_NAME = "android";
    /**
     * The hosting context. Many methods test its runtime type (Activity, Act_CommonFrame,
     * Act_Main, Act_Resume, Act_CommonWebView) to decide whether to finish it, set its result or
     * call into it, so the same JavaScript call behaves differently depending on which screen
     * created the bridge.
     */
    protected Context mContext;
    /**
     * The page's WebView, used to post work to the UI thread and to read the current URL that
     * scrap and refresh_resume_list add to their broadcasts.
     */
    private TellaniaWebView mWebView;

    /**
     * Class Name : AndroidBridge
     * Description : 생성자
     */
    public AndroidBridge(Context context, TellaniaWebView webView) {
        // All setup is delegated to init.
        init(context, webView);
    }

    /**
     * Both references are stored without null checks, and later methods dereference mContext and
     * mWebView directly, so both must be non-null for the bridge to work.
     */
    private void init(Context context, TellaniaWebView webView) {
        this.mContext = context;
        this.mWebView = webView;
    }



    /****************************************************
     |  @mehtod		: goAppOrStore
     |
     |  @return		: void
     |
     |  @param :	: String packageName
     |
     |  @desc		: 패키지에 해당하는 어플리케이션이 있으면 실행, 없으면 플레이스토어로 이동
     |
     ****************************************************/
    @JavascriptInterface
    public void goAppOrStore(final String packageName) {
        // new Handler() attaches to the looper of the calling thread, so this runnable runs later
        // on that same thread rather than on the UI thread. JKUtils.goAppOrStore then gets the
        // context and package name.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                JKLog.d(TAG, "goAppOrStore");
                JKUtils.goAppOrStore(mContext, packageName);
            }
        });
    }

    /****************************************************
     |  @mehtod		: alert_historyback
     |
     |  @return		: void
     |
     |  @param		: String msg, String type
     |
     |  @desc		: 알림창을 띄운 후 확인시 현재 화면 닫기(historyback) 호출
     |
     ****************************************************/
    @JavascriptInterface
    public void alert_historyback(final String msg, final String type) {
        // The alert is built inside the queued runnable, and historyback is called only from its
        // click listener, so the screen closes only after the user confirms the message.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                JKLog.d(TAG, "alert_historyback");
                JKDialogHelper.newInstance(mContext).alert(msg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        historyback(type);
                    }
                });
            }
        });
    }

    /****************************************************
     |  @mehtod		: historyback
     |
     |  @return		: void
     |
     |  @param		: String type
     |
     |  @desc		: 현재 열린 화면 닫기
     ****************************************************/
    @JavascriptInterface
    public void historyback(final String type) {
        // When the context is an Activity it is simply finished. Otherwise the first activity on
        // the stack is treated as the frame and all of its back-stack fragments are popped.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                JKLog.d(TAG, "historyback");
                if (mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                } else {
                    // The cast to Act_CommonFrame throws if the first activity is of another type,
                    // and the empty catch turns that into a silent no-op.
                    try {
                        if (ActivityStackManager.getFirstActivity() != null) {
                            ((Act_CommonFrame)ActivityStackManager.getFirstActivity()).popAllBackStackFragment();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /****************************************************
     |  @mehtod		: tracker_event
     |
     |  @return		: void
     |
     |  @param		: String gCategory, String gAction
     |
     |  @desc		: 구글 Analytics 전송(이벤트)
     |
     ****************************************************/
    @JavascriptInterface
    public void tracker_event(String gCategory, String gAction) {
        // Runs directly on the calling thread with no queuing, and both strings go unchanged to
        // GoogleTracker.sendEvent as category and action.
        GoogleTracker.sendEvent(mContext, gCategory, gAction);
    }

    /***************************************************
     * 상품 팝업
     ***************************************************/
    @JavascriptInterface
    public void info_pop(final String url) {
        // Posted to the UI thread because it inflates views and shows a dialog. The dialog is
        // built from the dig_pay_info layout, and the given page is loaded into the
        // TellaniaWebView embedded in it.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "info_pop");
                LayoutInflater i = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent because the view becomes the content of the dialog
                // created next.
                final View viewlayout = i.inflate(R.layout.dig_pay_info, null);
                // JKDialogHelper returns the AlertDialog, so it can be made cancelable and handed
                // to the close button.
                AlertDialog dlg = JKDialogHelper.newInstance(mContext).alert(viewlayout);
                dlg.setCancelable(true);
                // The dialog is stored as the button's tag, so the click listener reaches it
                // through v.getTag() instead of capturing a variable.
                viewlayout.findViewById(R.id.btnClose).setTag(dlg);
                viewlayout.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((AlertDialog) v.getTag()).dismiss();
                    }
                });

                // The progress bar becomes the inner WebView's tag. The callbacks below read it
                // back from view.getTag() to show progress and to hide the bar once the page has
                // finished.
                final ProgressBar hProgress = (ProgressBar) viewlayout.findViewById(R.id.progressBar2);
                final TellaniaWebView mDlgWeb = (TellaniaWebView) viewlayout.findViewById(R.id.web);
                mDlgWeb.setTag(hProgress);
                // Only progress changes and page-finished events do anything; the other callbacks
                // are left empty.
                mDlgWeb.setOnWebViewCallback(new TellaniaWebView.OnWebViewCallback() {
                    @Override
                    public void onWebPageStarted(WebView view, String url, Bitmap favicon) {
                    }

                    @Override
                    public void onWebPageFinished(WebView view, String url) {
                        ((ProgressBar) view.getTag()).setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadResource(WebView view, String url) {
                    }

                    @Override
                    public void onWebReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    }

                    @Override
                    public void onWebOverrideUrlLoading(WebView view, String url) {
                    }

                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        ((ProgressBar) view.getTag()).setProgress(newProgress);
                    }
                });
                // url goes through getPlusDefaultPage before loading, the same expansion SubPop2
                // and SubPop1 use for non-SSL links.
                mDlgWeb.loadUrl(NetworkManager.newInstance(mContext).getPlusDefaultPage(url));
            }
        });
    }

    /**
     * Returns early, still on the calling thread, when the hosting Act_CommonFrame reports isRun()
     * false, and also when that check throws. Otherwise the tracking call is queued. criteo_guin,
     * criteo_list, criteo_onpass and adbrix repeat the same guard.
     */
    @JavascriptInterface
    public void criteo_main() {
        try {
            if (mContext instanceof Act_CommonFrame) {
                if (((Act_CommonFrame)mContext).isRun() == false) {
                    return;
                }
            }
        } catch (Exception ex) {
            return;
        }
        // Queued on the calling thread's looper; Criteo.mainTracking receives only the context.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "criteo_main");
                Criteo.mainTracking(mContext);
            }
        });
    }

    @JavascriptInterface
    public void mname_change(final String name) {
        // Posted to the UI thread, where the calls into Act_Main are made.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "mname_change");
                // The name is saved before the stack loop, so the stored value is updated even if
                // the loop then throws; the empty catch swallows such failures.
                LoginManager.setName(mContext, name);
                try {
                    List<Activity> aList = ActivityStackManager.getActivityList();
                    if (aList != null && ! aList.isEmpty()) {
                        for (Activity act : aList) {
                            // Every Act_Main on the stack is updated, not just the first, and a
                            // null or empty list skips the loop.
                            if (act instanceof Act_Main) {
                                ((Act_Main)act).setUserName(name);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 크리테오
     * @param id : 공고번호
     */
    @JavascriptInterface
    public void criteo_guin(final String id) {
        // Same isRun guard as criteo_main; a stopped frame or a failing check drops the event.
        try {
            if (mContext instanceof Act_CommonFrame) {
                if (((Act_CommonFrame)mContext).isRun() == false) {
                    return;
                }
            }
        } catch (Exception ex) {
            return;
        }

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "criteo_guin");
                // The post-view tracking call runs first. The "JobViews" retention event sits in
                // its own try, so an exception there is swallowed after the Criteo call has
                // already run.
                Criteo.GuinTracking(mContext, id);
                try {
                    Adbrix.retention("JobViews", mContext);
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * 크리테오
     * @param items : 공고번호 리스트
     */
    @JavascriptInterface
    public void criteo_list(final String items) {
        // Same isRun guard as criteo_main.
        try {
            if (mContext instanceof Act_CommonFrame) {
                if (((Act_CommonFrame)mContext).isRun() == false) {
                    return;
                }
            }
        } catch (Exception ex) {
            return;
        }

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "criteo_list");
                // Null, empty and the literal "[]" send nothing, so an empty list from the page is
                // filtered out; any other text, whatever its format, goes to Criteo.ListTracking
                // as it is.
                if (items != null && ! items.isEmpty() && ! items.equals("[]")) {
                    Criteo.ListTracking(mContext, items);
                }
            }
        });
    }

    /**
     * 크리테오
     * @param tid : 거래번호
     * @param items : 공고번호 리스트
     */
    @JavascriptInterface
    public void criteo_onpass(final String tid, final String items) {
        // Same isRun guard as criteo_main.
        try {
            if (mContext instanceof Act_CommonFrame) {
                if (((Act_CommonFrame)mContext).isRun() == false) {
                    return;
                }
            }
        } catch (Exception ex) {
            return;
        }

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "criteo_onpass");
                // Sets RESULT_OK on the hosting frame before tracking, so the activity that
                // started it for a result sees success whenever it later closes. Nothing is
                // finished here.
                try {
                    if (mContext instanceof Act_CommonFrame) {
                        ((Act_CommonFrame)mContext).setResult(Activity.RESULT_OK);
                    }
                } catch (Exception ex) {
                }
                // tid and items go unchanged to Criteo.OnPassTracking, and the "ApplyCompletes"
                // retention event follows in its own try.
                Criteo.OnPassTracking(mContext, tid, items);
                try {
                    Adbrix.retention("ApplyCompletes", mContext);
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * 전화걸기 - 다이얼러 보기
     * @params url : 전화번호
     */
    @JavascriptInterface
    public void call_send(final String url) {
        // Posted to the UI thread. url is appended to "tel:" without encoding and opened with
        // ACTION_DIAL, which only fills in the dialer and places no call. Any failure to start it
        // shows the err2027 toast.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + url));
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    JKToastHelper.show(mContext, mContext.getString(R.string.err2027));
                }
            }
        });
    }

    /**
     * SMS 전송 - 문자메시지 앱호출
     * @params url : 수신번호
     */
    @JavascriptInterface
    public void sms_send(final String url) {
        // The recipient is encoded with Uri.encode before it is put after "sms:", and
        // ACTION_SENDTO opens a message composer addressed to it.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "sms_send");
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:"+ Uri.encode(url)));
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 이메일 전송 - 이메일 앱호출
     * @params url : 수신 주소
     */
    @JavascriptInterface
    public void email_send(final String url) {
        // Same pattern as sms_send with the "mailto:" scheme: the address is encoded and
        // ACTION_SENDTO opens a mail composer.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "email_send");
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(url)));
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 마켓이동 - 구글마켓열기
     * @params url : 열 URL
     */
    @JavascriptInterface
    public void market_open(final String url) {
        // Opens url through NavigationManager.goWebBrowser, the same call as web_open. This one is
        // posted to the UI thread, while web_open is queued on the calling thread's looper.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "market_open");
                NavigationManager.goWebBrowser(mContext, url);
            }
        });
    }

    /**
     * 지정한 URL을 브라우저에서 연다 - 브라우저로 열기
     * @params url : 열 URL
     */
    @JavascriptInterface
    public void web_open(final String url) {
        // Same action as market_open, queued with a Handler on the calling thread instead.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "web_open");
                NavigationManager.goWebBrowser(mContext, url);
            }
        });
    }

    /**
     * 공고 스크랩 - MyService
     * @params id : 공고네트워크코드, stat : true~,false~
     */
    @JavascriptInterface
    public void scrap(final String id, final boolean stat) {
        // Broadcasts the scrap state with the action "com.tellania.app.scrap". The extras are
        // scrap (the boolean), sId and, when the page has one, sUrl.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String rid = id;
                    // Single quotes are stripped and null becomes "", so sId is never null; for
                    // example "'123'" becomes "123".
                    if (id != null) {
                        rid = id.replace("'", "");
                    } else {
                        rid = "";
                    }

                    Intent intent = new Intent("com.tellania.app.scrap");
                    intent.putExtra("scrap", stat);
                    intent.putExtra("sId", rid);
                    // sUrl is left out entirely when the WebView has no current URL, so receivers
                    // of this broadcast must handle its absence.
                    if (mWebView.getUrl() != null) {
                        intent.putExtra("sUrl", mWebView.getUrl());
                    }
                    mContext.sendBroadcast(intent);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 지도 - 네이티브 지도 호출
     */
    @JavascriptInterface
    public void goMapSearch() {
        // Opens the native map at 0.0, 0.0 only while the static Act_Quaremex.IS_EXEC flag is
        // false; when it is true the call does nothing.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "goMapSearch");
                if (Act_Quaremex.IS_EXEC == false) {
                    NavigationManager.goQuareMex(mContext, 0.0d, 0.0d);
                }
            }
        });
    }

    /**
     * @method      :  goMapToHotSpot
     * @return      :
     * @param       :  String lat, String lon, String name
     * @description : 네이티브 지도 호출
     */
    @JavascriptInterface
    public void goMapToHotSpot(final String lat, final String lon, final String name) {
        // Same IS_EXEC guard as goMapSearch, here with coordinates and a name from the page.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "goMapToHotSpot");
                if (Act_Quaremex.IS_EXEC == false) {
                    // Any parse failure, null included, leaves both coordinates at 0.0. The catch
                    // resets dlat, which also covers a good lat followed by a bad lon: ("37.5",
                    // "x") gives 0.0, 0.0.
                    double dlat = 0.0d, dlon = 0.0d;
                    try {
                        dlat = Double.valueOf(lat);
                        dlon = Double.valueOf(lon);
                    } catch (Exception e) {
                        dlat = 0.0d;
                    }
                    NavigationManager.goQuareMex(mContext, dlat, dlon, true, name);
                }
            }
        });
    }

    /***
     * 광고주님 웹 - 알바맵 부분보기로 ( 구글맵 )
     * @param gCode : 업종 코드
     * @param gName : 업종 코드명
     * @param count : 공고 카운트
     */
    @JavascriptInterface
    public void Map_Part_Chg(final String gCode, final String gName, final int count) {
        // Acts only when the context is an Activity. It returns partCode, partName and count as
        // RESULT_OK data and finishes, so the activity that started this screen receives them in
        // onActivityResult.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "Map_Part_Chg");
                if (mContext instanceof Activity) {
                    Intent it = new Intent();
                    it.putExtra("partCode", gCode);
                    it.putExtra("partName", gName);
                    it.putExtra("count", count);
                    ((Activity) mContext).setResult(Activity.RESULT_OK, it);
                    ((Activity) mContext).finish();
                }
            }
        });
    }

    /***
     * 광고주님 웹 - 알바맵 보기로
     * @param gLat : lat
     * @param gLng : lng
     */
    @JavascriptInterface
    public void Map_Position_Chg(final String gLat, final String gLng) {
        // Returns the coordinates unparsed, as the strings gi_lat and gi_lon, with RESULT_OK and
        // then finishes. A context that is not an Activity does nothing.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "Map_Position_Chg");
                if (mContext instanceof Activity) {
                    Intent it = new Intent();
                    it.putExtra("gi_lat", gLat);
                    it.putExtra("gi_lon", gLng);
                    ((Activity) mContext).setResult(Activity.RESULT_OK, it);
                    ((Activity) mContext).finish();
                }
            }
        });
    }

    /**
     * 로그아웃 - 로그인정보 초기화 및 메인으로 이동
     */
    @JavascriptInterface
    public void logout() {
        // Calls the server logout first. Only on success does Config.Logout clear local state and
        // menu page 0 open; on failure local state is left as it was and the err502 toast is
        // shown.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                NetworkManager.newInstance(mContext).logout(new MashUpCallback() {
                    @Override
                    public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject) {
                        Config.Logout(mContext);
                        NavigationManager.goMenuPage(mContext, 0, "");
                    }

                    @Override
                    public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {
                        JKToastHelper.show(mContext, mContext.getString(R.string.err502));
                    }
                }, new TellaniaProgressDialog(mContext), 0);
            }
        });
    }

    /**
     * Makes no server call and clears nothing here; it only navigates to menu -44 with "log_out".
     */
    @JavascriptInterface
    public void logout_new() {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                NavigationManager.goMenuPage(mContext, -44, "log_out");
            }
        });
    }

    /**
     * 현재 오픈된 팝업을 닫습니다.
     */
    @JavascriptInterface
    public void close_pop() {
        // Delegates with an empty pop name.
        close_pop("");
    }

    /**
     * Finishes the hosting Activity from a queued runnable, and does nothing for a context that is
     * not an Activity; exceptions are printed.
     */
    @JavascriptInterface
    public void close_pop(final String pop_name) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "close_pop");
                try {
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).finish();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * 현재 오픈된 팝업을 닫습니다.
     */
    @JavascriptInterface
    public void close_pop_move(final String pop_name, final String url) {
        // Finishes the hosting Activity the same way close_pop does.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "close_pop_move");
                try {
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).finish();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


    /**
     * 공고 화면 리프레시
     *
     * @param gGi_No 공고번호
     */
    @JavascriptInterface
    public void goGibReadRePage(final String gGi_No) {
        // Reopens a job post: the current screen is closed, then an Act_GuinRead on top of the
        // stack is closed, and the post is opened again through goGibRead.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "goGibReadRePage");

                if(mContext instanceof Activity) {
                    // The activity is removed from ActivityStackManager before finishing, so the
                    // getLastActivity check below sees the activity underneath instead of this
                    // one.
                    ActivityStackManager.remove((Activity)mContext);
                    ((Activity)mContext).finish();
                }
                // Only an Act_GuinRead at the top is removed and finished; any other screen stays.
                if(ActivityStackManager.getLastActivity() instanceof Act_GuinRead){
                    Activity act = ActivityStackManager.getLastActivity();
                    ActivityStackManager.remove(act);
                    act.finish();
                }


                // goGibRead queues another runnable on mWebView, which calls
                // NavigationManager.goGuinRead with an empty url and empty extra parameters.
                goGibRead(gGi_No);
            }
        });
    }

    /**
     * 공고 미리보기 지도
     *
     * @param gLat 위도
     * @param gLng 경도
     */
    @JavascriptInterface
    public void goGibRead_Map(final String gLat, final String gLng, final String CName, final String gGi_No) {
        // goWebMap receives the coordinate strings unparsed, together with the post number.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "goGibRead_Map");
                NavigationManager.goWebMap(mContext, gLat, gLng, gGi_No);
            }
        });
    }

    /**
     * 수트 등록 / 편집
     */
    @JavascriptInterface
    public void goSuitSet_Reg() {
        // Acts only when the first activity on the stack is Act_Main, switching it to page 104
        // with "p:0". goSuitSet_Edit uses the same page with the suit number in place of 0.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "goSuitSet_Reg");
                Activity activity = ActivityStackManager.getFirstActivity();
                if(activity != null && activity instanceof Act_Main) {
                    ((Act_Main)activity).selectPage(104, "p:0");
                }
            }
        });
    }

    /**
     * 수트 편집
     * @params index, suitno
     */
    @JavascriptInterface
    public void goSuitSet_Edit(int index, final int suitno) {
        // The page parameter is "p:" plus suitno; for example, suitno 12 gives "p:12".
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "goSuitSet_Edit");
                Activity activity = ActivityStackManager.getFirstActivity();
                if(activity != null && activity instanceof Act_Main) {
                    ((Act_Main)activity).selectPage(104, "p:" + Integer.toString(suitno));
                }
            }
        });
    }

    /**
     * 페이지 이동
     * @param menuId
     */
    @JavascriptInterface
    public void pageMove(final int menuId) {
        // Switches the first activity's page only when it is Act_Main; otherwise the call is
        // dropped.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "pageMove");
                Activity activity = ActivityStackManager.getFirstActivity();
                if (activity != null && activity instanceof Act_Main) {
                    ((Act_Main) activity).selectPage(menuId);
                }
            }
        });
    }

    /**
     * 해당 메뉴코드로 이동(특정 url값 필요 없는 메뉴)
     * @param pageNo : 메뉴코드
     */
    @JavascriptInterface
    public void goPageNo(final int pageNo) {
        // Defaults params to "".
        goPageNo(pageNo, "");
    }

    /**
     * 해당 메뉴코드로 이동(특정 url값 필요 없는 메뉴)
     * @param pageNo : 메뉴코드
     * @param params : url인코딩 처리한 파라미터 값 (url인코딩 할 경우 column 그대로 사용(nick 가 name 으로 매칭됨))
     */
    @JavascriptInterface
    public void goPageNo(final int pageNo, final String params) {
        // Defaults url to "".
        goPageNo(pageNo, "", params);
    }

    /**
     * 해당 메뉴코드로 이동
     * @param pageNo : 메뉴코드
     * @param url : url to view
     * @param params : url인코딩 처리한 파라미터 값 (url인코딩 할 경우 column 그대로 사용(nick 가 name 으로 매칭됨))
     */
    @JavascriptInterface
    public void goPageNo(final int pageNo, final String url, final String params) {
        // Works out the menu code and parameter, then hands them to NavigationManager.goMenuPage
        // from a runnable queued on the calling thread's looper.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                int futureNo = pageNo;
                String futureParam = "";
                try {
                    // 다섯자리 이상이면 앞 세자리를 메뉴코드로, 전체 번호를 파라미터로 사용
                    String compareText = Integer.toString(pageNo);
                    // A number of five or more characters, a minus sign included, is split: its
                    // first three characters become the menu code and the whole number becomes the
                    // parameter. For example, 10512 gives menu 105 with "10512", while 104 is
                    // passed through unchanged.
                    if (compareText.length() >= 5) {
                        futureNo = Integer.parseInt(compareText.substring(0, 3));
                        futureParam = Integer.toString(pageNo);
                    }
                } catch (Exception e) {
                    // On any failure, the raw number and an empty parameter are kept.
                    futureNo = pageNo;
                    futureParam = "";
                }

                JKLog.d(TAG, "goPageNo");
                // A derived parameter replaces the caller's params entirely; params is passed only
                // when the number was short.
                if (futureParam != null && ! futureParam.equals("")) {
                    NavigationManager.goMenuPage(mContext, futureNo, url, futureParam);
                } else {
                    NavigationManager.goMenuPage(mContext, pageNo, url, params);
                }
            }
        });
    }

    /**
     * Main 페이지 리로드
     */
    @JavascriptInterface
    public void Main_Reload() {
        // Reloads only when the first activity is Act_Main; exceptions are printed and otherwise
        // ignored.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "Main_Reload");
                try {
                    Activity activity = ActivityStackManager.getFirstActivity();

                    if (activity != null && activity instanceof Act_Main) {
                        ((Act_Main) activity).reloadPage();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * 본인 인증 - 본인인증 페이지 호출
     */
    @JavascriptInterface
    public void cert_start(final String url, final String params, final String title) {
        // First returns to the first activity through goToFirstActivity, then opens the page from
        // NetworkManager.getCertPage as a web popup titled cert_title.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "cert_start");
                NavigationManager.goToFirstActivity();
                NavigationManager.goWebPopup(mContext, mContext.getString(R.string.cert_title), NetworkManager.newInstance(mContext).getCertPage());
            }
        });
    }

    @JavascriptInterface
    public void cert_end() {
        // Records the certification in Config, then calls finsih_with_parent. That method queues
        // its own runnable, which sets RESULT_OK and finishes the Activity.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "cert_end");
                Config.setIsCert(mContext, true);
                finsih_with_parent();
            }
        });
    }

    /****************************************************
     |  @mehtod		: openMemberRegist
     |
     |  @return		: void
     |
     |  @param		:
     |
     |  @desc		: 회원가입 페이지 오픈
     ****************************************************/
    @JavascriptInterface
    public void openMemberRegist() {
        // Opens member registration through NavigationManager from the calling thread's looper.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "openMemberReg");
                NavigationManager.goMemberRegist(mContext);
            }
        });
    }

    /****************************************************
     |  @mehtod		: openIdPwdSearch
     |
     |  @return		: void
     |
     |  @param		: url
     |
     |  @desc		: 아이디 / 패스워드 찾기 진입
     ****************************************************/
    @JavascriptInterface
    public void openIdPwdSearch(final String url) {
        // Defaults the login type to LoginManager.LOGIN_TYPE_INDIVIDUAL.
        openIdPwdSearch(url, LoginManager.LOGIN_TYPE_INDIVIDUAL);
    }

    /****************************************************
     |  @mehtod		: openIdPwdSearch
     |
     |  @return		: void
     |
     |  @param		: url
     |				  type - 로그인타입
     |
     |  @desc		: 아이디 / 패스워드 찾기 진입
     ****************************************************/
    @JavascriptInterface
    public void openIdPwdSearch(final String url, final int type) {
        // Posted to the UI thread; type is passed to goIdPwdSearch together with the url.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "openIdPwdSearch");
                NavigationManager.goIdPwdSearch(mContext, url, type);
            }
        });
    }

    /***************************************************
     * 마이페이지 메뉴로 이동
     ***************************************************/
    @JavascriptInterface
    public void openMyPage() {
        // Unlike most methods here, the navigation below runs directly on the calling bridge
        // thread without posting.
        JKLog.d(TAG, "openMyPage");

        NavigationManager.goMenuPage(mContext, -2016, "my_menu");
    }

    /**
     * 기본 사이즈 팝업오픈(title, url)
     */
    @JavascriptInterface
    public void openPopup(String url, String title) {
        // Empty type and params send SubPop2 to its default branch, which expands url with
        // getPlusDefaultPage and picks no special request code.
        JKLog.d(TAG, "openPopup");
        SubPop2(url, title, "", "");
    }

    /**
     * 기본 사이즈 팝업오픈 (url, title, SSL, params)
     */
    @JavascriptInterface
    public void openPopup(String url, String title, String type, String params) {
        // type becomes SubPop2's sslType: "SSL", "Whole" or anything else.
        JKLog.d(TAG, "openPopup");
        SubPop2(url, title, type, params);
    }

    /**
     * 팝업오픈 (url, title, SSL, params, titleType)
     */
    @JavascriptInterface
    public void openPopup(String url, String title, String type, String params, int titleType) {
        // titleType is forwarded as given; the shorter overloads pass 0.
        JKLog.d(TAG, "openPopup");
        SubPop2(url, title, type, params, titleType);
    }

    /**
     * 팝업오픈 (title, names, urls, selectindex, closeType) - 탭 기본
     */
    @JavascriptInterface
    public void openTabPopup(String title, String names, String urls, int selectIndex, int closeType) {
        // Defaults scrollGnb to 1.
        openTabPopup(title, names, urls, selectIndex, closeType, 1);
    }

    /**
     * @method : openTabPopup
     * @return : void
     * @param : String title, String names, String urls, int selectIndex, int closeType, int scrollGnb
     * @desc : GNB + WebView 팝업오픈 (names, urls는 ';' 구분)
     */
    @JavascriptInterface
    public void openTabPopup(final String title, final String names, final String urls, final int selectIndex, final int closeType, final int scrollGnb) {
        // Builds one MenuItem for each ';'-separated name and url, serializes the list to JSON
        // with Gson, and opens it as a tab popup on the UI thread.
        JKLog.d(TAG, "openTabPopup");
        mWebView.post(new Runnable() {

            @Override
            public void run() {
                try {
                    // split drops trailing empty strings, so "a;b;" yields two entries. A null
                    // names or urls throws here, and the empty catch below swallows it.
                    String[] arrNames = names.split(";");
                    String[] arrUrls = urls.split(";");

                    // The counts must match or nothing opens: names "A;B" with urls "u1" gives 2
                    // against 1, and the call is dropped silently.
                    if (arrNames != null && arrUrls != null && arrNames.length == arrUrls.length) {
                        ArrayList<MenuItem> child = new ArrayList<MenuItem>();
                        for (int i = 0; i < arrNames.length; i++) {
                            MenuItem item = new MenuItem();
                            // Ids are the 0-based positions, matching the index that selectIndex
                            // refers to.
                            item.setId(i);
                            item.setName(arrNames[i]);
                            item.setUrl(arrUrls[i]);

                            child.add(item);
                        }
                        String tList = new Gson().toJson(child);

                        // selectIndex 0 sends an empty string and any other value sends
                        // "selectindex=N"; for example, 2 gives "selectindex=2".
                        NavigationManager.goWebTabPopup(mContext, title, tList, selectIndex == 0 ? "" : "selectindex=" + String.valueOf(selectIndex), closeType, scrollGnb);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @JavascriptInterface
    public void SubPop2(final String url, final String title, final String sslType, final String params) {
        // Defaults titleType to 0.
        SubPop2(url, title, sslType, params, 0);
    }

    /**
     * @method : SubPop2
     * @return : void
     * @param : String url, String title, String sslType, String params, int titleType
     * @desc : url, params에 따라 요청코드를 달리하여 웹 팝업 오픈
     */
    @JavascriptInterface
    public void SubPop2(final String url, final String title, final String sslType, final String params, final int titleType) {
        // Expands url according to sslType, then picks which goWebPopup overload and request code
        // to use from substrings found in url or params.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "SubPop2");
                String finalURL = url;
                // equals is called on sslType itself, so a null sslType throws. "SSL" uses
                // getPlusDefaultSSLPage, "Whole" keeps url unchanged, and anything else, ""
                // included, uses getPlusDefaultPage.
                if (sslType.equals("SSL")) {
                    finalURL = NetworkManager.newInstance(mContext).getPlusDefaultSSLPage(url);
                } else if (sslType.equals("Whole")) {
                    finalURL = url;
                } else {
                    finalURL = NetworkManager.newInstance(mContext).getPlusDefaultPage(url);
                }

                // All matches ignore case and are made on the original url, not finalURL. The
                // first group of paths, or "script_pop=1" in params, opens the popup with request
                // code 8.
                if (url.toLowerCase().contains("Nice_Pass_Pop.asp".toLowerCase()) ||
                        url.toLowerCase().contains("address_zipcode".toLowerCase()) ||
                        url.toLowerCase().contains("mem/mon_cert_pop".toLowerCase()) || // 본인인증
                        url.toLowerCase().contains("mem/mon_onlineapply_cancel".toLowerCase()) || // 온라인지원취소
                        (params != null && params.toLowerCase().contains("script_pop=1"))) {
                    NavigationManager.goWebPopup(mContext, titleType, title, finalURL, params, 8);
                } else {
                    // The second group, or "refresh_pop=1" in params, uses request code 9.
                    if (url.toLowerCase().contains("tb_answer_write".toLowerCase()) ||
                            url.toLowerCase().contains("talk/advice_write".toLowerCase()) ||
                            url.toLowerCase().contains("tb_answer_edit".toLowerCase()) ||
                            (params != null && params.toLowerCase().contains("refresh_pop=1"))) {
                        NavigationManager.goWebPopup(mContext, titleType, title, finalURL, params, 9);
                    } else if (url.toLowerCase().contains("Mobile_Pass/Mobile_Pass_Pop".toLowerCase()) ||
                            url.toLowerCase().contains("/login/NiceCheck/NiceCheck_ipin".toLowerCase()) ||
                            (params != null && params.toLowerCase().contains("finsih_parent_pop=1"))) {
                        // The third group, or "finsih_parent_pop=1" in params, uses request code
                        // 35. Order matters: a url matching several groups takes the first one
                        // checked.
                        NavigationManager.goWebPopup(mContext, titleType, title, finalURL, params, 35);
                    } else {
                        // With no match, the popup opens through the overload without a request
                        // code.
                        NavigationManager.goWebPopup(mContext, titleType, title, finalURL, params);
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void SubPop1(final String url, final String title, final String sslType, final String params) {
        // Defaults titleType to 0.
        SubPop1(url, title, sslType, params, 0);
    }

    /**
     * @method : SubPop1
     * @return : void
     * @param : String url, String title, String sslType, String params, int titleType
     * @desc : 웹 팝업 오픈
     */
    @JavascriptInterface
    public void SubPop1(final String url, final String title, final String sslType, final String params, final int titleType) {
        // Same expansion as SubPop2 without the "Whole" case and without request codes: "SSL" uses
        // the SSL page and everything else uses getPlusDefaultPage.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "SubPop1");
                String finalURL = url;
                if (sslType.equals("SSL")) {
                    finalURL = NetworkManager.newInstance(mContext).getPlusDefaultSSLPage(url);
                } else {
                    finalURL = NetworkManager.newInstance(mContext).getPlusDefaultPage(url);
                }

                NavigationManager.goWebPopup(mContext, titleType, title, finalURL, params);
            }
        });
    }

    /****************************************************
     |  @mehtod		: finsih_with_parent
     |
     |  @return		: void
     |
     |  @param		:
     |
     |  @desc		: RESULT_OK 설정 후 현재 화면 종료
     ****************************************************/
    @JavascriptInterface
    public void finsih_with_parent() {
        // mContext must be an Activity, since the casts below have no type check. RESULT_OK is
        // sent with an empty Intent before finishing.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "finsih_with_parent");
                Intent intent = new Intent();
                ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
                ((Activity) mContext).finish();
            }
        });
    }

    /**
     * @method : script
     * @return : void
     * @param : String doScript
     * @desc : 페이리스로드후 스크립트 실행
     */
    @JavascriptInterface
    public void script(String doScript) {
        // Delegates with an empty activity name.
        script("", doScript);
    }

    /**
     * @method : script
     * @return : void
     * @param : String activity, String doScript
     * @desc : 페이리스로드 후 스크립트 실행, 액티비티는 안쓰이므로 비워둬도됨
     */
    @JavascriptInterface
    public void script(String activity, String doScript) {
        // The script is copied into a final local so the runnable can capture it.
        final String script = doScript;
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "script");
                doScript(script);
            }
        });
    }

    /**
     * @method : doScript
     * @return : void
     * @param : String script
     * @desc : Act_CommonWebView 이면 결과로 스크립트를 넘기고 종료, Act_CommonFrame이면 해당 화면에서 스크립트 실행
     */
    private void doScript(String script) {
        // Act_CommonWebView is checked first, so a context of both types returns the script as
        // result data and closes instead of running it. Any other context drops the script.
        if (mContext instanceof Act_CommonWebView) {
            Intent intent = new Intent();
            intent.putExtra("script", script);
            ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
            ((Activity) mContext).finish();
        } else if (mContext instanceof Act_CommonFrame) {
            ((Act_CommonFrame) mContext).doScript(script);
        }
    }

    /***************************************************
     * 개인서비스 이력서로 이동
     *
     * @param url
     ***************************************************/
    @JavascriptInterface
    public void open_resume(final String url) {
        // A url containing "mem/resume/mon_resume_main.asp" opens as a plain web popup titled
        // resume_set_title. All others go to goResume with "" and 0. A null url throws inside the
        // runnable.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "open_resume");
                if (url.contains("mem/resume/mon_resume_main.asp")) {
                    NavigationManager.goWebPopup(mContext, mContext.getString(R.string.resume_set_title), url);
                } else {
                    NavigationManager.goResume(mContext, url, "", 0);
                }
            }
        });
    }

    /**
     * 개인회원 이력서 상세 보기
     *
     * @param url : 상세보기 url
     */
    @JavascriptInterface
    public void resumeDetail(final String url) {
        // Opens the resume and then finishes the hosting Activity, so this screen is replaced
        // rather than stacked; the cast requires mContext to be an Activity.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "resumeDetail");
                NavigationManager.goResume(mContext, url, "", 0);
                ((Activity) mContext).finish();
            }
        });
    }

    /**
     * 이력서 편집
     *
     * @param ridx : rIDX(일반이력서), mIDX(멀티이력서)
     * @param url : 이력서 편집 url
     */
    @JavascriptInterface
    public void open_resume_edit(final String ridx, final String url) {
        // Passes ridx and 1 to goResume, where open_resume passes "" and 0.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "open_resume_edit");
                NavigationManager.goResume(mContext, url, ridx, 1);
            }
        });
    }

    /***************************************************
     * 이력서 관리 리스트 새로고침
     ***************************************************/
    @JavascriptInterface
    public void refresh_resume_list() {
        // Broadcasts "com.tellania.app.resumerefresh" with the current page URL, or "" when there
        // is none, so the url extra is always present.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "refresh_resume_list");
                try {
                    Intent intent = new Intent("com.tellania.app.resumerefresh");
                    if (mWebView.getUrl() != null) {
                        intent.putExtra("url", mWebView.getUrl());
                    } else {
                        intent.putExtra("url", "");
                    }
                    mContext.sendBroadcast(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /***************************************************
     * 이력서 사진 업로드
     *
     * @param Ridx : 이력서 번호
     * @param resume_type : 이력서 타입
     ***************************************************/
    @JavascriptInterface
    public void photo(final String Ridx, final int resume_type) {
        // Defaults del to 0.
        photo(Ridx, resume_type, 0);
    }

    /***************************************************
     * 이력서 사진 업로드
     *
     * @param Ridx : 이력서 번호
     * @param resume_type : 이력서 타입
     * @param del : 사진 삭제 표시 여부
     ***************************************************/
    @JavascriptInterface
    public void photo(final String Ridx, final int resume_type, final int del) {
        // Forwarded only when the hosting context is Act_Resume; elsewhere the call is dropped.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "photo");
                if (mContext instanceof Act_Resume) {
                    ((Act_Resume) mContext).getPhoto(Ridx, resume_type, del);
                }
            }
        });
    }

    /***************************************************
     * 이력서 주소 검색
     ***************************************************/
    @JavascriptInterface
    public void geoFind() {
        // Same Act_Resume check as photo; only that screen handles the address search.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "geoFind");
                if (mContext instanceof Act_Resume) {
                    ((Act_Resume) mContext).setGeoInfo();
                }
            }
        });
    }

    /***************************************************
     * 이미지 뷰어 이동
     *
     * @param items : 이미지 리스트
     ***************************************************/
    @JavascriptInterface
    public void goImagesView(final String items) {
        // Navigates directly on the calling thread with an empty title, unlike the two-argument
        // overload, which queues the call.
        NavigationManager.goImagesPager(mContext, "", items);
    }

    /***************************************************
     * 이미지 뷰어 이동
     *
     * @param items : 이미지 리스트
     * @param title : 타이틀
     ***************************************************/
    @JavascriptInterface
    public void goImagesView(final String title, final String items) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "goImagesView");
                NavigationManager.goImagesPager(mContext, title, items);
            }
        });
    }

    /**
     * 공고번호별 페이지 이동
     *
     * @param gGi_No : 공고번호
     */
    @JavascriptInterface
    public void goGibRead(final String gGi_No) {

        // Every goGibRead overload posts to the UI thread and passes goGuinRead an empty string
        // for any url or extra parameter it does not take.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "goGibRead");
                NavigationManager.goGuinRead(mContext, "", gGi_No, "");
            }
        });
    }

    /**
     * 공고번호별 페이지 이동
     *
     * @param gGi_No : 공고번호
     * @param gAddParam : 추가 파라메터 ("sSk=2&sSk2=3" 형태)
     * @param url : 공고 페이지 url
     */
    @JavascriptInterface
    public void goGibRead(final String gGi_No, final String gAddParam, final String url) {

        // goGuinRead takes url first, then the post number and extra parameters, an order that
        // differs from this method's parameters.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "goGibRead");
                NavigationManager.goGuinRead(mContext, url, gGi_No, gAddParam);
            }
        });
    }

    @JavascriptInterface
    public void goGibRead(final String gGi_No, final String gAddParam) {

        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "goGibRead");
                NavigationManager.goGuinRead(mContext, "", gGi_No, gAddParam);
            }
        });
    }

    @JavascriptInterface
    public void goGibRead(final String gGi_No, final String gAddParam, final String url, final boolean isParRefresh) {

        // isParRefresh is passed through to the five-argument goGuinRead.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "goGibRead");
                NavigationManager.goGuinRead(mContext, url, gGi_No, gAddParam, isParRefresh);
            }
        });
    }

    /****************************************************
     |  @mehtod		: goOnPass
     |
     |  @return		: void
     |  @param		: gGi_No 공고번호, gC_ID 기업 아이디
     |  @desc		: 온라인 지원
     ****************************************************/
    @JavascriptInterface
    public void goOnPass(final String gGi_No, final String gC_ID) {
        // The query is built by joining the values as they are, so ("123", "abc") gives
        // "gi_no=123&c_id=abc". It opens the online application page with request code 9.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "goOnPass");
                NavigationManager.goWebPopup(mContext, mContext.getString(R.string.guin_pass_online_title), NetworkManager.newInstance(mContext).getOnlineOnPassPage(),
                        "gi_no=" + gGi_No + "&c_id=" + gC_ID,
                        9);
            }
        });
    }

    /****************************************************
     |  @mehtod		: go_PayProc
     |
     |  @return		: void
     |
     |  @param		:
     |
     |  @desc		: 결제 화면 이동
     ****************************************************/
    @JavascriptInterface
    public void go_PayProc(final String title, final String url, final String params, final int backMenuId, final String backMenuUrl) {
        // Posted to the UI thread; all five arguments go to goPay in the same order.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "go_PayProc");
                NavigationManager.goPay(mContext, title, url, params, backMenuId, backMenuUrl);
            }
        });
    }

    /**
     * 비밀번호변경
     *
     * @param password : 변경된 비밀번호 값
     */
    @JavascriptInterface
    public void passwordChanged(final String password, final String shortcutName) {
        // Stores the new password in LoginManager. For a corporate login with a non-empty
        // shortcutName, it also removes that corporate shortcut.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "passwordChanged");
                LoginManager.setLoginPW(mContext, password);
                if (LoginManager.getLoginType(mContext) == LoginManager.LOGIN_TYPE_CORPORATION) {
                    if (shortcutName != null && ! shortcutName.equals("")) {
                        ShortCutUtils.delCorporationShortcut(mContext, shortcutName);
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void passwordChanged(final String password) {
        // Defaults shortcutName to "", so no shortcut is removed.
        passwordChanged(password, "");
    }

    /****************************************************
     |  @mehtod		: goMPass
     |
     |  @return		: void
     |
     |  @param		:
     |
     |  @desc		: 이메일 지원
     ****************************************************/
    @JavascriptInterface
    public void goMPass(final String gGi_No, final String gC_ID) {
        // Same query format and request code 9 as goOnPass, but it opens the email application
        // page.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "goMPass");
                NavigationManager.goWebPopup(mContext, mContext.getString(R.string.guin_pass_email_title), NetworkManager.newInstance(mContext).getEmailOnPassPage(),
                        "gi_no=" + gGi_No + "&c_id=" + gC_ID,
                        9);
            }
        });
    }

    /***************************************************
     * 개인 회원 로그인.
     ***************************************************/
    @JavascriptInterface
    public void login_pop() {
        // The login_pop overloads differ only in which goLogin overload they reach, and all of
        // them queue on the calling thread's looper.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "login_pop");
                NavigationManager.goLogin(mContext);
            }
        });
    }

    /***************************************************
     * 개인 회원 로그인.
     * @param after_url : 로그인 성공 후 링크
     ***************************************************/
    @JavascriptInterface
    public void login_pop(final String after_url) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "login_pop");
                NavigationManager.goLogin(mContext, after_url);
            }
        });
    }

    /****************************************************
     |  @mehtod		: login_pop_onlyType
     |
     |  @return		: void
     |
     |  @param		: int type
     |
     |  @desc		: 로그인타입별 로그인페이지 시작
     ****************************************************/
    @JavascriptInterface
    public void login_pop_onlyType(final int type) {
        // Unlike login_pop, this one is posted to the UI thread; type picks the goLogin overload
        // that takes an int.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "login_pop_onlyType");
                NavigationManager.goLogin(mContext, type);
            }
        });
    }

    /****************************************************
     |  @mehtod		: login_pop_onlyCorp
     |
     |  @return		: void
     |
     |  @param		:
     |
     |  @desc		: 기업회원 로그인
     ****************************************************/
    @JavascriptInterface
    public void login_pop_onlyCorp() {
        // Posted to the UI thread and routed to goLoginOnlyCrop.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "login_pop_onlyCorp");
                NavigationManager.goLoginOnlyCrop(mContext);
            }
        });
    }

    /***************************************************
     * 개인 / 기업 회원 로그인.
     * @param isCorp : 기업회원 로그인 여부
     * @return
     ***************************************************/
    @JavascriptInterface
    public void login_pop(final boolean isCorp) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "login_pop");
                NavigationManager.goLogin(mContext, isCorp);
            }
        });
    }

    /***************************************************
     * 개인 / 기업 회원 로그인.
     * @param after_url : 로그인 성공 후 링크
     * @param isCorp : 기업회원 로그인 여부
     * @return
     ***************************************************/
    @JavascriptInterface
    public void login_pop(final String after_url, final boolean isCorp) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "login_pop");
                NavigationManager.goLogin(mContext, after_url, isCorp);
            }
        });
    }


    /***************************************************
     * 에드브릭스 분석
     * @param str : 이벤트내용
     * @return
     ***************************************************/
    @JavascriptInterface
    public void adbrix(String str) {
        // str is copied into a final local for the runnable, and the same isRun guard as the
        // Criteo methods applies.
        final String str_ = str;
        try {
            if (mContext instanceof Act_CommonFrame) {
                if (((Act_CommonFrame)mContext).isRun() == false) {
                    return;
                }
            }
        } catch (Exception ex) {
            return;
        }
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The event text is logged before it is sent as the retention event name; failures
                // are swallowed.
                JKLog.d(TAG, "adbrix : " + str_);
                try {
                    Adbrix.retention(str_,mContext);
                } catch (Exception ex) {
                }
            }
        });

    }

    /**
     * 최상위 화면의 로딩 표시 시작
     */
    @JavascriptInterface
    public void startLoading() {
        // Acts on the last, topmost activity rather than on mContext, and only when that activity
        // is an Act_CommonFrame.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    JKLog.d(TAG, "startLoading");
                    if (ActivityStackManager.getLastActivity() instanceof Act_CommonFrame) {
                        ((Act_CommonFrame)ActivityStackManager.getLastActivity()).startLoading();
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * mPASS 파일업로드
     * @param gi_no : 공고번호
     * @param schk : rIDX
     */
    @JavascriptInterface
    public void mpass_file(final String gi_no, final String schk) {

        // Runs on the calling thread with no posting. It stores gi_no and schk in the hosting
        // Act_CommonFrame's own intent and starts a file picker with request code 38, so both
        // values can be read back from getIntent() when the result arrives.
        JKLog.d(TAG, "mpass_file");
        try {
            if (mContext instanceof Act_CommonFrame) {
                // Below API 11, a plain ACTION_GET_CONTENT with a CONTENT_TYPE extra is used and
                // uType 0 is stored. Newer versions set the MIME type and wrap the intent in a
                // chooser.
                if (Build.VERSION.SDK_INT < 11) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.putExtra("CONTENT_TYPE", "*/*");
                    Intent extraIntent;
                    // Extras are added to the activity's current intent when there is one, so
                    // existing extras stay and same-named ones are overwritten.
                    if (((Act_CommonFrame)mContext).getIntent() != null) {
                        extraIntent = ((Act_CommonFrame)mContext).getIntent();
                    } else {
                        extraIntent = new Intent();
                    }
                    extraIntent.putExtra("uType", 0);
                    extraIntent.putExtra("gi_no", gi_no);
                    extraIntent.putExtra("schk", schk);

                    ((Act_CommonFrame)mContext).setIntent(extraIntent);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    ((Act_CommonFrame)mContext).startActivityForResult(intent, 38);
                } else {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    Intent extraIntent;
                    if (((Act_CommonFrame)mContext).getIntent() != null) {
                        extraIntent = ((Act_CommonFrame)mContext).getIntent();
                    } else {
                        extraIntent = new Intent();
                    }
                    extraIntent.putExtra("gi_no", gi_no);
                    extraIntent.putExtra("schk", schk);
                    ((Act_CommonFrame)mContext).setIntent(extraIntent);
                    // CATEGORY_OPENABLE limits the results to content that can be opened as a
                    // stream.
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    // Only this branch catches ActivityNotFoundException and shows a toast;
                    // failures in the other branch fall through to the outer empty catch.
                    try {
                        ((Act_CommonFrame)mContext).startActivityForResult(
                                Intent.createChooser(intent, "Select a File to Upload"),
                                38);
                    } catch (ActivityNotFoundException ex) {
                        JKToastHelper.show(mContext, "Please install a File Manager.");
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * 로딩 종료 (처리 없음)
     */
    @JavascriptInterface
    public void endLoading() {
    }

    /**
     * @method : lodingPlayFinish
     * @return :
     * @param : 
     * @desc : webview 로딩 끝
     */
    @JavascriptInterface
    public void lodingPlayFinish() {
        // Delegates to endLoading.
        endLoading();
    }

    /**
     * @method : goDeeplink
     * @return : void
     * @param : String deepLink, String url
     * @desc : Deeplink호출
     */
    @JavascriptInterface
    public void goDeeplink(final String deepLink, final String url) {
        // Parses deepLink as an intent URI, keeps only its data, and opens that with ACTION_VIEW
        // in a new task. Any exception falls back to opening url in the browser, when url is
        // non-empty.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // URI_INTENT_SCHEME accepts the "intent:" form. Only getDataString is used
                    // afterwards, so the action, package and extras in the link are not carried
                    // over.
                    Intent intent = Intent.parseUri(deepLink, Intent.URI_INTENT_SCHEME);
                    // A link without data gives null here, Uri.parse then throws, and the catch
                    // runs the fallback.
                    Uri uri = Uri.parse(intent.getDataString());
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent1);
                } catch (Exception ex) {
                    if (url != null && ! url.equals("")) {
                        NavigationManager.goWebBrowser(mContext, url);
                    }
                }
            }
        });
    }

    /**
     * @method : goDeeplinkOrStore
     * @return : void
     * @param : String deepLink, String packageName
     * @desc : Deeplink or Store 호출
     */
    @JavascriptInterface
    public void goDeeplinkOrStore(final String deepLink, final String packageName) {
        // Same parsing as goDeeplink, but the fallback opens the app, or its store page, for
        // packageName when that name is non-empty.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = Intent.parseUri(deepLink, Intent.URI_INTENT_SCHEME);
                    Uri uri = Uri.parse(intent.getDataString());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(intent1);
                } catch (Exception ex) {
                    if (packageName != null && ! packageName.equals("")) {
                        JKUtils.goAppOrStore(mContext, packageName);
                    }
                }
            }
        });
    }

    /**
     * @method : open_subpop_bottom
     * @return : void
     * @param : String type, String url, String prams,
     * @desc : 이벤트 타이틀로 팝업 오픈
     */
    @JavascriptInterface
    public void open_subpop_bottom(final String type, final String url, final String prams) {
        // getString runs on the calling thread before delegating; type becomes SubPop2's sslType,
        // and the title is always event_title.
        openPopup(url, mContext.getString(R.string.event_title), type, prams);
    }

    /**
     * 홈으로 이동
     *
     */
    @JavascriptInterface
    public void go_home() {
        // Posted to the UI thread; NavigationManager.goToHOME needs no context.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "go_home");
                NavigationManager.goToHOME();
            }
        });
    }

    /****************************************************
     |  @mehtod		: showToast
     |
     |  @return		: void
     |
     |  @param		: String message
     |
     |  @desc		: 토스트 메시지 표시
     ****************************************************/
    @JavascriptInterface
    public void showToast(final String message) {
        // The toast is shown from a queued runnable, and exceptions are swallowed.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                try {
                    JKLog.d(TAG, "showToast");
                    JKToastHelper.show(mContext, message);
                } catch (Exception ex) {
                }
            }
        });
    }

    /****************************************************
     |  @mehtod		: showNoticeCount
     |
     |  @return		: void
     |
     |  @param		:
     |
     |  @desc		: 감사의글 카운트 노출
     ****************************************************/
    @JavascriptInterface
    public void showNoticeCount(final boolean isShow) {
        // The update runs, through runOnUiThread, only when the bridge's context is an
        // Act_CommonFrame. It targets the first activity on the stack, and only if that is an
        // Act_Main that reports isRun().
        try {
            if (mContext instanceof Act_CommonFrame) {
                ((Act_CommonFrame) mContext).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            JKLog.d(TAG, "showNoticeCount");
                            Activity act = ActivityStackManager.getFirstActivity();
                            if (act != null && act instanceof Act_Main) {
                                if (((Act_Main) act).isRun()) {
                                    ((Act_Main) act).setNoticeNew(isShow);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /****************************************************
     |  @mehtod		: resetNoticeTime
     |
     |  @return		: void
     |
     |  @param		:
     |
     |  @desc		: 감사의글 확인시간 초기화
     ****************************************************/
    @JavascriptInterface
    public void resetNoticeTime() {
        // Same routing as showNoticeCount; a running Act_Main gets its before-time reset to 0.
        try {
            if (mContext instanceof Act_CommonFrame) {
                ((Act_CommonFrame) mContext).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            JKLog.d(TAG, "resetNoticeTime");
                            Activity act = ActivityStackManager.getFirstActivity();
                            if (act != null && act instanceof Act_Main) {
                                if (((Act_Main) act).isRun()) {
                                    ((Act_Main) act).setBeforeTimeMillis(0);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /****************************************************
     |  @mehtod		: gi_order_set
     |
     |  @return		: void
     |
     |  @param		:
     |
     |  @desc		: 검색 조건중 정렬순서 저장
     ****************************************************/
    @JavascriptInterface
    public void gi_order_set(String param) {
        // Saves param under "Web_GI_ORDER_SET" directly on the calling thread; failures are
        // swallowed.
        try {
            JKLog.d(TAG, "gi_order_set");
            SharedPreferencesUtil.putSharedPreference(mContext, "Web_GI_ORDER_SET", param);
        } catch (Exception e) {
        }
    }

    /****************************************************
     |  @mehtod		: goConditionSearch
     |
     |  @return		: void
     |
     |  @param		: 구인리스트 or 리스트안 버튼 ( ex) "list : list_top_1", "guin : guin_top_1"
     |
     |  @desc		: 검색조건설정별 이동하기
     ****************************************************/
    @JavascriptInterface
    public void goConditionSearch(final String param) {
        // Picks the menu id passed to goSetConditon from the context type: Act_Main's current
        // menu, 106 for Act_Quaremex, or 103 for any other Activity. A null param becomes "".
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "goConditionSearch");
                if (mContext instanceof Activity) {
                    if (mContext instanceof Act_Main) {
                        NavigationManager.goSetConditon((Activity)mContext, ((Act_Main)mContext).getMenuId(), param == null ? "" : param);
                    } else if (mContext instanceof Act_Quaremex) {
                        NavigationManager.goSetConditon((Activity)mContext, 106, param == null ? "" : param);
                    } else {
                        NavigationManager.goSetConditon((Activity)mContext, 103, param == null ? "" : param);
                    }
                }
            }
        });
    }

    /****************************************************
     |  @mehtod		: goNextPage
     |
     |  @return		: void
     |
     |  @param		: url
     |
     |  @desc		: 하위페이지로 이동
     ****************************************************/
    @JavascriptInterface
    public void goNextPage(final String url) {
        // mContext is cast to Act_Main with no type check. The sub-fragment is added only while
        // the current fragment is Frg_MyServiceMain, and it keeps the current menu id and name.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "goNextPage");
                if (((Act_Main) mContext).getFragment() instanceof Frg_MyServiceMain) {
                    // The url is expanded with getPlusDefaultPage and given to a new
                    // Frg_MyServiceMain added under the tag "Frg_MyServiceSub".
                    String goUrl = NetworkManager.newInstance(mContext).getPlusDefaultPage(url);
                    ((Act_Main) mContext).addFragment(Frg_MyServiceMain.newInstance(goUrl, ""), "Frg_MyServiceSub", ((Act_Main) mContext).getMenuId(), ((Act_Main) mContext).getMenuName());
                }
            }
        });
    }

    /****************************************************
     |  @mehtod		: kakaolink_send
     |
     |  @return		: void
     |
     |  @param		:
     |
     |  @desc		: 카카오톡 버튼 보내기
     ****************************************************/
    @JavascriptInterface
    public void kakaolink_send(final String k_url, final String k_title, final int k_btn_type, final String k_btn_text) {
        // Sends without an image: an empty imgUrl and a size of 0 by 0.
        sendKakaoTalkLink(k_url, k_title, k_btn_type, k_btn_text, "", 0, 0);
    }

    @JavascriptInterface
    public void kakaolink_send(final String k_url, final String k_title, final int k_btn_type, final String k_btn_text, final String imgUrl, final int widht, final int height) {
        sendKakaoTalkLink(k_url, k_title, k_btn_type, k_btn_text, imgUrl, widht, height);
    }

    /**
     * Runs on the calling thread. It adds the title text, then a web link when k_btn_type is 1 or
     * a web button otherwise, then the image when imgUrl is non-empty, and sends the message.
     */
    private void sendKakaoTalkLink(String k_url, String k_title, int k_btn_type, String k_btn_text, String imgUrl, int widht, int height) {
        try {
            KakaoLink kakaoLink = KakaoLink.getKakaoLink(mContext.getApplicationContext());
            KakaoTalkLinkMessageBuilder kakaoTalkLinkMessageBuilder = kakaoLink.createKakaoTalkLinkMessageBuilder();
            kakaoTalkLinkMessageBuilder.addText(k_title);

            if (k_btn_type == 1) {
                kakaoTalkLinkMessageBuilder.addWebLink(k_btn_text, k_url);
            } else {
                kakaoTalkLinkMessageBuilder.addWebButton(k_btn_text, k_url);
            }

            // equals is called on imgUrl itself, so imgUrl must not be null.
            if (! imgUrl.equals("")) {
                kakaoTalkLinkMessageBuilder.addImage(imgUrl, widht, height);
            }
            kakaoLink.sendMessage(kakaoTalkLinkMessageBuilder, mContext);
        } catch (KakaoParameterException e) {
            // Only KakaoParameterException is caught and shown as an alert with its message; other
            // exceptions propagate out of the method.
            JKDialogHelper.newInstance(mContext).alert(e.getMessage());
        }
    }

    /****************************************************
     |  @mehtod		: kakaolink_send_app
     |
     |  @return		: void
     |
     |  @param		: String k_cont, String w_url, String pc_url, String g_no
     |
     |  @desc		: 상세정보 앱버튼으로 전송
     ****************************************************/
    @JavascriptInterface
    public void kakaolink_send_app(final String k_cont, final String w_url, final String pc_url, final String g_no) {

        // Delegates with an empty image path, so no image is fetched.
        kakaolink_send_app("", k_cont, w_url, pc_url, g_no);
    }

    @JavascriptInterface
    public void kakaolink_send_app(final String imgPath, final String k_cont, final String w_url, final String pc_url, final String g_no) {

        try {
            // Builds the message only when the "com.kakao.talk" package is installed; otherwise
            // only the share_kakao_toast_msg toast is shown.
            if (JKUtils.isInstall(mContext, "com.kakao.talk")) {

                KakaoLink kakaoLink = KakaoLink.getKakaoLink(mContext.getApplicationContext());
                KakaoTalkLinkMessageBuilder kakaoTalkLinkMessageBuilder = kakaoLink.createKakaoTalkLinkMessageBuilder();
                kakaoTalkLinkMessageBuilder.addText(k_cont);

                if (imgPath != null && ! imgPath.equals("")) {
                    try {
                        // ImageLoader is configured and initialized on each call, then
                        // loadImageSync fetches the image synchronously on the calling thread.
                        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext.getApplicationContext())
                                .threadPriority(Thread.NORM_PRIORITY - 2)
                                .denyCacheImageMultipleSizesInMemory()
                                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                                .diskCacheSize(50 * 1024 * 1024)
                                .tasksProcessingOrder(QueueProcessingType.LIFO)
                                .writeDebugLogs()
                                .build();
                        ImageLoader imageLoader = ImageLoader.getInstance();
                        imageLoader.init(config);
                        Bitmap bmp = imageLoader.loadImageSync(imgPath);

                        // A failed load leaves bmp null and the message goes out without an image;
                        // any exception in this block also just skips the image.
                        if (bmp != null) {
                            double width = bmp.getWidth();
                            double height = bmp.getHeight();
                            int i;
                            // Grows both sides by 5% per step, keeping the aspect ratio, for up to
                            // 99 steps until both reach 81. An image larger than 81 on both sides
                            // is added at its own size on the first pass, while 40x100 grows for
                            // 15 steps to about 83x208.
                            for (i = 1; i < 100; i++) {
                                if (width > 81 && height > 81) {
                                    // already large enough
                                } else {
                                    width *= 1.05f;
                                    height *= 1.05f;
                                }

                                if (width >= 81 && height >= 81) {
                                    kakaoTalkLinkMessageBuilder.addImage(imgPath, (int)width, (int)height, LinkObject.DISPLAY_TYPE.BOTH);
                                    break;
                                }
                            }
                            // 최대 횟수까지 키워도 기준 크기에 못 미치면 현재 크기로 추가
                            if (i >= 100) {
                                // Reached only when 99 steps were not enough, as with a zero-width
                                // bitmap that never grows; the last computed size is used.
                                kakaoTalkLinkMessageBuilder.addImage(imgPath, (int)width, (int)height, LinkObject.DISPLAY_TYPE.BOTH);
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                // w_url serves as both the link text and its target.
                kakaoTalkLinkMessageBuilder.addWebLink(w_url, w_url);
                // The app button carries "al_gi_no=" plus g_no as the execute parameter for both
                // Android and iOS, with pc_url set as its url.
                kakaoTalkLinkMessageBuilder.addAppButton(mContext.getString(R.string.kakaoshare_ab_app_text),
                        new AppActionBuilder()
                                .addActionInfo(AppActionInfoBuilder.createAndroidActionInfoBuilder()
                                        .setExecuteParam("al_gi_no=" + g_no)
                                        .build())
                                .addActionInfo(AppActionInfoBuilder.createiOSActionInfoBuilder()
                                        .setExecuteParam("al_gi_no=" + g_no)
                                        .build())
                                .setUrl(pc_url)
                                .build());
                kakaoLink.sendMessage(kakaoTalkLinkMessageBuilder, mContext);
            } else {
                JKToastHelper.show(mContext, mContext.getString(R.string.share_kakao_toast_msg));
            }
        } catch (Exception ex) {
        }
    }

    /**
     * 페이스북 공유
     *
     * @param logoUrl            : 로고이미지url
     * @param subject      : 전달할제목
     */
    @JavascriptInterface
    public void shareFaceBook(final String logoUrl, final String subject, final String url) {
        // Acts only for an Activity context. Both branches build identical content, quoting
        // subject, a newline and url, with url as the content URL, so logoUrl does not change the
        // result.
        try {
            if (mContext instanceof Activity) {
                if (logoUrl != null && ! logoUrl.equals("")) {
                    // The served share SDK takes the picture from the linked page: it has no image setter.
                    ShareLinkContent content = new ShareLinkContent.Builder()
                            .setQuote(subject + "\n" + url)
                            .setContentUrl(Uri.parse(url))
                            .build();

                    ShareDialog.show((Activity)mContext, content);
                } else {
                    ShareLinkContent content = new ShareLinkContent.Builder()
                            .setQuote(subject + "\n" + url)
                            .setContentUrl(Uri.parse(url))
                            .build();
                    ShareDialog.show((Activity)mContext, content);
                }
            }
        } catch (Exception e) {
            // Any exception is only logged.
            JKLog.d("ShareFacebookActivity exception : " + e);
        }
    }

    /**
     * 트위터 공유
     *
     * @param subject   : 전달할제목
     */
    @JavascriptInterface
    public void shareTwitter(String subject, String url) {
        // Builds a plain-text ACTION_SEND with subject, a space and url, then looks for an
        // installed activity whose package starts with "com.twitter.android".
        try {
            Intent tweetIntent = new Intent(Intent.ACTION_SEND);
            tweetIntent.putExtra(Intent.EXTRA_TEXT, subject + " " + url);
            tweetIntent.setType("text/plain");

            PackageManager pm = mContext.getPackageManager();
            // MATCH_DEFAULT_ONLY returns only activities that accept CATEGORY_DEFAULT, which
            // startActivity requires for implicit intents.
            List<ResolveInfo> resolvedInfoList = pm.queryIntentActivities(tweetIntent, PackageManager.MATCH_DEFAULT_ONLY);
            boolean resolved = false;
            for (ResolveInfo resolveInfo : resolvedInfoList) {
                if (resolveInfo.activityInfo.packageName.startsWith("com.twitter.android")) {
                    tweetIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                    resolved = true;
                    break;
                }
            }
            if (resolved) {
                // NEW_TASK lets startActivity work even when mContext is not an Activity.
                tweetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(tweetIntent);
            } else {
                // Twitter앱이 없을때 웹으로 처리
                String parm = URLEncoder.encode(subject + " " + url, "utf-8");
                // URLEncoder turns spaces into '+', so "a b" becomes "a+b", before the text is
                // appended to the web intent URL.
                String tweetUrl = "https://twitter.com/intent/tweet?text=" + parm;
                NavigationManager.goWebBrowser(mContext, tweetUrl);
            }

        } catch (Exception ex) {
            // Any exception, including an unsupported encoding, is only logged.
            JKLog.d("shareTwitterActivity exception : " + ex);
        }
    }

    /****************************************************
     |  @mehtod		: copyClipboard
     |
     |  @return		: void
     |
     |  @param		:
     |
     |  @desc		: 클립보드로 복사
     ****************************************************/
    @JavascriptInterface
    public void copyClipboard(final String message) {
        // Copies without a toast.
        copyClipboard(message, "");
    }

    @JavascriptInterface
    public void copyClipboard(final String message, final String toastMsg) {
        try {
            // Below API 11 the older android.text.ClipboardManager is used; newer versions set a
            // ClipData with the label "label".
            if (Build.VERSION.SDK_INT < 11) {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) mContext.getSystemService(Activity.CLIPBOARD_SERVICE);
                clipboard.setText(message);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mContext.getSystemService(Activity.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", message);
                clipboard.setPrimaryClip(clip);
            }
            // A null or empty toastMsg shows nothing, "0" shows the stock copy_clip_toast, and any
            // other text is shown as given.
            if (toastMsg != null && ! toastMsg.equals("")) {
                if (toastMsg.equals("0")) {
                    JKToastHelper.show(mContext, mContext.getString(R.string.copy_clip_toast));
                } else {
                    JKToastHelper.show(mContext, toastMsg);
                }
            }

        } catch (Exception ex) {
        }
    }

}
