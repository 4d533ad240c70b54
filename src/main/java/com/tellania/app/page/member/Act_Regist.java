/*
 * Hosts a sign-up web page in a WebView and turns the page's JavaScript calls into native actions.
 * RegistWebViewBridge lets the page switch the toolbar between two back/title layouts, start a
 * social sign-in or submit credentials. Each sign-in path ends in login(), which builds a request
 * map and passes it to NetworkManager.loginApi with this activity as the callback. onFinish then
 * parses the reply: code 1 stores the session and either closes the screen or loads a follow-up
 * URL. Code 8 offers to create a linked social account through regSocial; that reply comes back
 * through onMashUpCallbackSuccess with request code 53 and retries login. Back navigation asks for
 * confirmation unless the page already shows a completion URL.
 */
package com.tellania.app.page.member;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.config.Config;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.member.models.LoginDomain;
import com.tellania.app.page.member.social.SocialLogin;
import com.tellania.app.tracker.adbrix.Adbrix;
import com.tellania.app.tracker.google.GoogleTracker;
import com.tellania.app.view.TellaniaProgressDialog;
import com.tellania.app.web.TellaniaWebView;
import com.tellania.app.web.AndroidBridge;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.dialog.JKToastHelper;
import kr.co.aldarix.lib.domain.CommonDomain;
import kr.co.aldarix.lib.gcm.GcmRegistor;
import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.util.JKLog;
import kr.co.aldarix.lib.util.JKUtils;
import kr.co.aldarix.lib.view.ApiWebView;

/**
 * Acts as the page's native host: web callbacks drive the progress view, API callbacks handle
 * login and social-join replies, and SocialLogin callbacks feed social results into login().
 */
public class Act_Regist extends Act_CommonFrame implements View.OnClickListener, TellaniaWebView.OnWebViewCallback, ApiWebView.OnApiCallback, SocialLogin.SocialLoginCallback {

    /**
     * There are two toolbar variants, a plain back button and a labelled one (btnBack2 with
     * txtBack2); back_type shows exactly one of them at a time, along with its matching title
     * view.
     */
    private View btnBack, btnBack2;
    private TextView txtTitle, txtBack2, txtTitle2;
    private ApiWebView loginView;
    private View mProgress;
    private TellaniaWebView mWebView;
    /**
     * Starts true, so a login state change reported by the base frame closes the screen with
     * RESULT_OK. onFinish sets it to false on a code-1 reply so that it can finish or load the
     * follow-up URL itself.
     */
    private boolean isProc = true;
    private String mTitle;

    private SocialLogin mSocialLogin;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.act_common_webview);
        GoogleTracker.sendAppView(mActivity, "회원가입");
        // The bridge's social_reg uses this SocialLogin, and onActivityResult and onDestroy also
        // depend on it, so it is created before anything else can call into it.
        mSocialLogin = new SocialLogin((AppCompatActivity) mActivity, this);
        init();

        mTitle = mActivity.getString(R.string.reg_title);
        // The page is loaded last, after init() has attached the WebView callback and the
        // JavaScript bridge, so the page's first events and bridge calls find the views ready.
        String url = NetworkManager.newInstance(mActivity).getRegistPage();

        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtTitle2 = (TextView) findViewById(R.id.txtTitle2);
        txtTitle.setText(mTitle);
        txtTitle2.setText(mTitle);

        mWebView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        // Releases the social login sessions before the base frame tears down the activity.
        mSocialLogin.closeSocial();
        super.onDestroy();
    }

    private void init() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        btnBack = findViewById(R.id.btnBack);
        btnBack2 = findViewById(R.id.btnBack2);
        txtBack2 = (TextView) findViewById(R.id.txtBack2);
        loginView = (ApiWebView) findViewById(R.id.loginView);
        mProgress = findViewById(R.id.progressBar);
        mWebView = (TellaniaWebView) findViewById(R.id.webview);
        mWebView.setOnWebViewCallback(this);

        // On SDK levels below 11, the WebView is made focusable and takes focus on every press and
        // release, so form fields inside the page can receive input. Returning false still lets
        // the WebView handle the touch itself.
        if (Build.VERSION.SDK_INT < 11) {
            mWebView.requestFocus();
            mWebView.setFocusable(true);
            mWebView.setFocusableInTouchMode(true);
            mWebView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_UP:
                            if (!v.hasFocus()) {
                                v.requestFocus();
                            }
                            break;
                    }
                    return false;
                }
            });
        }
        // Caching is turned off so each visit fetches the registration page fresh rather than
        // showing an earlier form state.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setAppCacheEnabled(false);

        // Exposes back_type, social_reg and both login_Set overloads to the page's JavaScript,
        // together with whatever AndroidBridge itself provides.
        mWebView.setJavascriptInterface(new RegistWebViewBridge(mActivity, mWebView));

        btnBack.setOnClickListener(this);
        btnBack2.setOnClickListener(this);

    }

    @Override
    public void onSocialLoginSuccess(String type, String id, String token, String name, String email, String gender) {
        // Results are ignored while isSocialLock is set or the activity is not running; both flags
        // come from the base frame. The map keys match the ones that login() and
        // onMashUpCallbackSuccess read. Id, password and URL are left empty, so a successful reply
        // finishes the screen instead of loading a page.
        if (!isSocialLock && mIsRun) {
            HashMap<String, String> map = new HashMap<>();
            map.put("scType", type);
            map.put("scId", id);
            map.put("Acstkn", token);
            map.put("ScName", name);
            map.put("ScEmail", email);
            map.put("ScGender", gender);
            login("", "", "", LoginManager.LOGIN_TYPE_INDIVIDUAL, map);
        }
    }

    @Override
    public void onSocialLoginFail(String type, String errorCode, String errorMsg) {
        if (!isSocialLock && mIsRun) {
            JKToastHelper.show(mActivity, errorMsg);
        }
    }

    @Override
    public void onSocialLoginCancel(String type) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 8 with RESULT_OK runs the returned "script" extra inside the page. The
        // result is still forwarded to super and to SocialLogin afterwards, so social SDK results
        // are delivered no matter which branch runs.
        if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            String script = data.getStringExtra("script");
            doScript(script);
        }
        super.onActivityResult(requestCode, resultCode, data);
        mSocialLogin.setActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onScrap(String type, String token, boolean isLink) {

    }

    @Override
    public void doScript(final String script) {
        mWebView.loadScript(script);
    }

    public String getCurrentTitle() {
        return mTitle;
    }

    @Override
    protected void onLogInStateChanged(boolean isLogIn, String type, String msg) {
        if (isProc) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onExecPush(HashMap<String, String> params) {
    }

    @Override
    public void onMashUpCallbackSuccess(int requestCode, String json, Object o) {
        // Request code 53 matches the regSocial call made in onFinish, and o is the sendObject
        // passed to that call. Only the six social keys are copied, which drops id, pw and url,
        // and login is retried as an individual login. A null or unparsable reply shows a toast,
        // and a non-1 result code shows the server message.
        if (requestCode == 53) {
            try {
                CommonDomain common = new Gson().fromJson(json, CommonDomain.class);
                if (common != null) {
                    if (common.getResultcode() == 1) {
                        HashMap<String, String> oriObject = (HashMap<String, String>) o;
                        HashMap<String, String> scObject = new HashMap<>();
                        scObject.put("scType", oriObject.get("scType"));
                        scObject.put("scId", oriObject.get("scId"));
                        scObject.put("Acstkn", oriObject.get("Acstkn"));
                        scObject.put("ScName", oriObject.get("ScName"));
                        scObject.put("ScEmail", oriObject.get("ScEmail"));
                        scObject.put("ScGender", oriObject.get("ScGender"));
                        this.login("", "", "", LoginManager.LOGIN_TYPE_INDIVIDUAL, scObject);
                    } else {
                        JKDialogHelper.newInstance(mActivity).alert(common.getResultmsg());
                    }
                } else {
                    JKToastHelper.show(mActivity, mActivity.getString(R.string.err303_2));
                }
            } catch (Exception e) {
                JKToastHelper.show(mActivity, mActivity.getString(R.string.err303_2));
            }
        }
    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int errorCode, String errorMsg) {

    }

    @Override
    public void onClick(View view) {
        // Both toolbar back buttons go through onBackPressed, so they get the same completion
        // check and confirmation dialog as the hardware back key.
        if (view.getId() == R.id.btnBack || view.getId() == R.id.btnBack2) {
            this.onBackPressed();
        }
    }

    @Override
    public void onWebPageStarted(WebView view, String url, Bitmap favicon) {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWebPageFinished(WebView view, String url) {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
    }

    @Override
    public void onWebReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void onWebOverrideUrlLoading(WebView view, String url) {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void startLoading() {
        // The visibility change is posted to the view's UI thread, so startLoading and endLoading
        // can be called from any thread.
        mProgress.post(new Runnable() {
            @Override
            public void run() {
                mProgress.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void endLoading() {
        mProgress.post(new Runnable() {
            @Override
            public void run() {
                mProgress.setVisibility(View.GONE);
            }
        });
    }

    public class RegistWebViewBridge extends AndroidBridge {
        public RegistWebViewBridge(Context context, TellaniaWebView webView) {
            super(context, webView);
        }

        @JavascriptInterface
        public void back_type(final int type, final String name) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JKLog.d("AndroidBridge", "back_type");

                    if (type == 0) {
                        btnBack.setVisibility(View.VISIBLE);
                        btnBack2.setVisibility(View.GONE);
                        txtTitle.setVisibility(View.VISIBLE);
                        txtTitle2.setVisibility(View.GONE);
                    } else {
                        btnBack2.setVisibility(View.VISIBLE);
                        txtBack2.setText(name);
                        btnBack.setVisibility(View.GONE);
                        txtTitle.setVisibility(View.GONE);
                        txtTitle2.setVisibility(View.VISIBLE);
                    }
                }
            });

        }

        @JavascriptInterface
        public void social_reg(final int type) {
            JKLog.d("AndroidBridge", "social_reg - " + String.valueOf(type));
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    switch (type) {
                        case 0:
                            mSocialLogin.FacebookLogin();
                            break;
                        case 1:
                            mSocialLogin.NaverLogin();
                            break;
                        case 2:
                            if (JKUtils.checkMarshmallowPermission(mActivity, Manifest.permission.GET_ACCOUNTS, 52)) {
                                mSocialLogin.GoogleLogin();
                            }
                            break;
                        case 3:
                            mSocialLogin.KakaoLogin();
                            break;
                    }
                }
            });
        }

        @JavascriptInterface
        public void login_Set(final String mid, final String pwd, final String re_url) {
            login_Set(mid, pwd, re_url, 0);
        }

        @JavascriptInterface
        public void login_Set(final String mid, final String pwd, final String re_url, final int loginTpe) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    JKLog.d("AndroidBridge", "login_Set");
                    // A null social map means only the page's own credentials and return URL are
                    // sent.
                    login(mid, pwd, re_url, loginTpe, null);
                }
            });
        }
    }

    /**
     * Puts id, pw and url into a fresh map, then copies every social entry over it and also pulls
     * out scId and scType to pass as separate arguments. For example, social keys {scType: "1",
     * scId: "abc"} give sc_key "abc" and sc_type "1". With no social map, both are sent as empty
     * strings. onFinish reads these same keys from its object argument.
     */
    public void login(final String mid, final String pwd, final String re_url, final int loginTpe, final HashMap<String, String> scObject) {
        HashMap<String, String> sendObject = new HashMap<>();
        sendObject.put("id", mid);
        sendObject.put("pw", pwd);
        sendObject.put("url", re_url);

        String sc_key = "";
        String sc_type = "";

        if (scObject != null) {
            Set set = scObject.entrySet();
            Iterator iterator = set.iterator();

            while (iterator.hasNext()) {
                Map.Entry mentry = (Map.Entry) iterator.next();
                sendObject.put((String) mentry.getKey(), (String) mentry.getValue());
                if (mentry.getKey().equals("scId")) {
                    sc_key = (String) mentry.getValue();
                } else if (mentry.getKey().equals("scType")) {
                    sc_type = (String) mentry.getValue();
                }
            }
        }

        // The push registration id is sent along with each login request.
        String regid = GcmRegistor.getRegistrationId(mActivity);

        NetworkManager.newInstance(mActivity).loginApi(mid, pwd, sc_key, sc_type, regid, loginTpe, true, false, sendObject, new TellaniaProgressDialog(mActivity), loginView, this);
    }

    @Override
    public void onBackPressed() {
        // If the current URL contains any of the three completion paths, registration is finished,
        // so back returns RESULT_OK without asking. A null WebView or URL falls through to the
        // confirmation dialog.
        if (mWebView != null && mWebView.getUrl() != null && (mWebView.getUrl().contains("mon_user_regist_success.asp") || mWebView.getUrl().contains("mon_co_regist_success.asp") || mWebView.getUrl().contains("account/regist/welcome"))) {
            mActivity.setResult(Activity.RESULT_OK);
            super.onBackPressed();
        } else {
            // Confirming sets RESULT_CANCELED and closes the screen; declining only dismisses the
            // dialog.
            JKDialogHelper.newInstance(mActivity, true).alert(mActivity.getResources().getString(R.string.menu_alert1), mActivity.getString(R.string.btn_yes), mActivity.getString(R.string.btn_no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mActivity.setResult(Activity.RESULT_CANCELED);
                    mActivity.finish();

                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onFinish(String json, Object o) {
        // A null or empty reply, like any exception during parsing, shows the err303 toast and
        // closes the screen.
        if (json != null && !json.equals("")) {
            try {
                LoginDomain logIn = new Gson().fromJson(json, LoginDomain.class);
                if (logIn != null) {
                    final HashMap<String, String> sendObject = (HashMap<String, String>) o;
                    if (logIn.getResultcode() == 1) {
                        isProc = false;
                        String id = sendObject.get("id");
                        String pw = sendObject.get("pw");
                        String url = sendObject.get("url");
                        String scid = "";
                        // For an individual login that returns a non-empty member ID, the trimmed
                        // server ID replaces the submitted one. scid is then taken from the map,
                        // which gives null when no scId key was sent.
                        if (logIn.getLogin_type() == LoginManager.LOGIN_TYPE_INDIVIDUAL && logIn.getMem_ID() != null && !logIn.getMem_ID().equals("")) {
                            id = logIn.getMem_ID().trim();
                            try {
                                scid = sendObject.get("scId");
                            } catch (Exception e) {
                            }
                        }

                        // Stores the session through Config using the resolved id, the social id
                        // and the server's login type and data.
                        Config.Login(mActivity, id, scid, pw, logIn.getNewid(), "", true, logIn.getLogin_type(), logIn);

                        // Adbrix - 회원가입 성공
                        try {
                            // A failure in the analytics call is swallowed so that it cannot block
                            // a completed registration.
                            Adbrix.retention("AccountCreations", mActivity);
                        } catch (Exception e) {
                        }

                        // Uses a Korean locale with a 12-hour clock and an AM/PM marker; the
                        // formatted time is inserted into the login_str toast.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd a hh:mm:ss", Locale.KOREA);
                        Date date = new Date();
                        String today = df.format(date);
                        JKToastHelper.show(mActivity, mActivity.getString(R.string.login_str, today));

                        mActivity.setResult(Activity.RESULT_OK);

                        // RESULT_OK is already set at this point. An empty return URL, which is
                        // always the case on the social paths since they pass "", closes the
                        // screen; otherwise the URL loads in the same WebView.
                        if (url.equals("")) {
                            mActivity.finish();
                        } else {
                            mWebView.loadUrl(url);
                        }
                    } else if (logIn.getResultcode() == 8) {
                        try {
                            View layoutView = mActivity.getLayoutInflater().inflate(R.layout.view_sc_alert, null);
                            TextView title = (TextView) layoutView.findViewById(R.id.txtTitle);
                            title.setText(mActivity.getString(R.string.alert_sc_join_title, SocialLogin.NameFromSCType(mActivity, sendObject.get("scType"))));

                            setTextViewHTML((TextView) layoutView.findViewById(R.id.txtContents), mActivity.getString(R.string.alert_sc_join));

                            JKDialogHelper.newInstance(mActivity).alert(layoutView, R.style.AppTheme_Dialog_white, mActivity.getString(R.string.btn_start), mActivity.getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    NetworkManager.newInstance(mActivity).regSocial(Act_Regist.this, new TellaniaProgressDialog(mActivity), sendObject, 53);
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, null);
                        } catch (Exception e) {
                            // A failure while building this dialog shows the err303_1 alert
                            // instead.
                            JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.err303_1));
                        }
                    } else if (logIn.getResultcode() == 0) {
                        // Code 0 shows the server message, using an empty string when it is null.
                        // Result codes other than 1, 8 and 0 produce no feedback.
                        String msg = logIn.getResultmsg() == null ? "" : logIn.getResultmsg();
                        JKDialogHelper.newInstance(mActivity).alert(msg);
                    }
                }
            } catch (Exception e) {
                JKToastHelper.show(mActivity, mActivity.getString(R.string.err303));
                mActivity.finish();
            }
        } else {
            JKToastHelper.show(mActivity, mActivity.getString(R.string.err303));
            mActivity.finish();
        }
    }
}
