/*
 * Shows an ID-search or password-search web page in a WebView under a toolbar, with the login type
 * taken from the "pParam" extra and the start URL from "pURL". The title and the exit prompt come
 * from setTitle, which checks whether the URL contains "search_pwd" or "search_id"; it runs at
 * creation, on every page start and on each pagetitle_set call. A JavaScript bridge switches
 * between two back-button and title layouts. Back presses reload a start page on the ID-success
 * and password step-2 pages; elsewhere they ask before finishing.
 */
package com.tellania.app.page.member;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.tracker.google.GoogleTracker;
import com.tellania.app.web.TellaniaWebView;
import com.tellania.app.web.AndroidBridge;

import java.util.HashMap;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.util.JKLog;

public class Act_IdPwdSearch extends Act_CommonFrame implements View.OnClickListener, TellaniaWebView.OnWebViewCallback {

    /**
     * The two title views, like the two back buttons, form pairs, and back_type keeps one member
     * of each pair visible at a time.
     */
    private TextView mTxtTitleLayout;
    private TextView mTxtTitleLayout2;
    private TextView mTxtBack2;

    private View mBtnBackLayout;
    private View mBtnBackLayout2;
    private View mProgressLayout;

    private TellaniaWebView mTellaniaWebView;
    /**
     * The login type from the intent. It is passed to NetworkManager when onBackPressed rebuilds a
     * search start page.
     */
    private int mType;

    /**
     * Set by setTitle: 1 for password pages, 0 for ID pages.
     */
    private int search_type;
    /**
     * The prompt used by both exit dialogs, chosen in setTitle.
     */
    private String mExitString;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.act_common_webview);
        // Records a screen view under a fixed screen name.
        GoogleTracker.sendAppView(mActivity, "\uac1c\uc778-\uc544\uc774\ub514/\ubc84\ubc88\ucc3e\uae30");

        // Falls back to LOGIN_TYPE_INDIVIDUAL when the extra is absent.
        mType = getIntent().getIntExtra("pParam", LoginManager.LOGIN_TYPE_INDIVIDUAL);

        // init() must run first because it binds mTellaniaWebView and the back buttons, which the
        // steps below use.
        init();
        String paramLink = getIntent().getStringExtra("pURL");
        // The title views must be bound before setTitle, which writes to them.
        mTxtTitleLayout = (TextView) findViewById(R.id.txtTitle);
        mTxtTitleLayout2 = (TextView) findViewById(R.id.txtTitle2);
        setTitle(paramLink);
        // Caching is turned off so that every load fetches the pages fresh.
        mTellaniaWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mTellaniaWebView.getSettings().setAppCacheEnabled(false);
        // The bridge is attached before the first loadUrl below.
        mTellaniaWebView.setJavascriptInterface(new CommonWebViewBridge(mActivity, mTellaniaWebView));
        mTellaniaWebView.loadUrl(paramLink);
    }

    /**
     * Matches by substring, and "search_pwd" is tested first, so a URL containing both counts as a
     * password page. If neither matches, the titles, search_type and mExitString keep their old
     * values. Example: ".../search_pwd_step2.asp" gives the password title and menu_alert6.
     */
    private void setTitle(String paramLink) {
        if (paramLink.contains("search_pwd")) {
            search_type = 1;
            mTxtTitleLayout.setText(mActivity.getString(R.string.pw_search_title));
            mTxtTitleLayout2.setText(mActivity.getString(R.string.pw_search_title));
            mExitString = mActivity.getResources().getString(R.string.menu_alert6);
        } else if (paramLink.contains("search_id")) {
            search_type = 0;
            mTxtTitleLayout.setText(mActivity.getString(R.string.id_search_title));
            mTxtTitleLayout2.setText(mActivity.getString(R.string.id_search_title));
            mExitString = mActivity.getResources().getString(R.string.menu_alert5);
        }
    }

    /**
     * Binds the views and makes this activity the WebView callback and the click listener of both
     * back buttons, so onClick handles either one.
     */
    private void init() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mBtnBackLayout = findViewById(R.id.btnBack);
        mBtnBackLayout2 = findViewById(R.id.btnBack2);
        mTxtBack2 = (TextView) findViewById(R.id.txtBack2);
        mProgressLayout = findViewById(R.id.progressBar);
        mTellaniaWebView = (TellaniaWebView) findViewById(R.id.webview);
        mTellaniaWebView.setOnWebViewCallback(this);
        mBtnBackLayout.setOnClickListener(this);
        mBtnBackLayout2.setOnClickListener(this);
    }

    /**
     * JavaScript bridge that lets the page switch the toolbar back button style and set the title.
     */
    public class CommonWebViewBridge extends AndroidBridge {

        public CommonWebViewBridge(Context context, TellaniaWebView webView) {
            super(context, webView);
        }


        /**
         * Called from page script; does nothing unless mIsRun is set. The work is posted to the UI
         * thread because JavaScript interface calls do not arrive on it. Type 0 shows the first
         * back button and title; any other value shows the second pair and labels the back button
         * with name.
         */
        @JavascriptInterface
        public void back_type(final int type, final String name) {
            if (mIsRun) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JKLog.d("AndroidBridge", "back_type");
                        if (type == 0) {
                            mBtnBackLayout.setVisibility(View.VISIBLE);
                            mBtnBackLayout2.setVisibility(View.GONE);

                            mTxtTitleLayout.setVisibility(View.VISIBLE);
                            mTxtTitleLayout2.setVisibility(View.GONE);
                        } else {
                            mBtnBackLayout2.setVisibility(View.VISIBLE);
                            mTxtBack2.setText(name);
                            mBtnBackLayout.setVisibility(View.GONE);

                            mTxtTitleLayout.setVisibility(View.GONE);
                            mTxtTitleLayout2.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }

        /**
         * The page supplies the title. setTitle runs first to refresh the exit prompt from the
         * current URL, and then the page title overwrites both title views. In the reverse order,
         * setTitle would replace the page's title.
         */
        @JavascriptInterface
        public void pagetitle_set(final String title) {
            if (mIsRun) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JKLog.d("AndroidBridge", "pagetitle_set");
                        if (mTellaniaWebView != null && mTellaniaWebView.getUrl() != null && !mTellaniaWebView.getUrl().equals(""))
                            setTitle(mTellaniaWebView.getUrl());
                        mTxtTitleLayout.setText(title);
                        mTxtTitleLayout2.setText(title);
                    }
                });
            }
        }
    }

    @Override
    protected void onScrap(String data, String type, boolean isScrap) {

    }

    @Override
    public void doScript(String script) {
        // Runs the given script in the current page.
        mTellaniaWebView.loadScript(script);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 8 with RESULT_OK runs the "script" extra; super is called in every
        // case.
        if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            String script = data.getStringExtra("script");
            doScript(script);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onLogInStateChanged(boolean toIn, String type, String momToken) {
        // Any login state change, in either direction, sends the user home.
        NavigationManager.goToHOME();
    }

    @Override
    protected void onExecPush(HashMap<String, String> pushMap) {

    }

    @Override
    public void onMashUpCallbackSuccess(int requestCode, String data, Object tag) {

    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int errorCode, String message) {

    }

    @Override
    public void onClick(View v) {
        // Both back buttons share one confirm dialog: yes dismisses it and finishes the activity,
        // no only dismisses it.
        if (v.getId() == R.id.btnBack || v.getId() == R.id.btnBack2) {
            JKDialogHelper.newInstance(mActivity, true).alert(
                    mExitString,
                    mActivity.getString(R.string.btn_yes), mActivity.getString(R.string.btn_no),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mActivity.finish();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }
            );
        }
    }

    @Override
    public void onWebPageStarted(WebView view, String url, Bitmap bitmap) {
        // The spinner is shown here and hidden again in onWebPageFinished or onWebReceivedError.
        mProgressLayout.setVisibility(View.VISIBLE);
        try {
            // Each new page re-derives the title and prompt. Any exception from setTitle, such as
            // from a null url, is ignored.
            setTitle(url);
        } catch (Exception e) {
        }
    }

    @Override
    public void onWebPageFinished(WebView view, String url) {
        mProgressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLoadResource(WebView view, String url) {

    }

    @Override
    public void onWebReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        mProgressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onWebOverrideUrlLoading(WebView view, String url) {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

    }

    @Override
    public void startLoading() {
        // Posting to the view's queue lets these loading callbacks be called from any thread.
        mProgressLayout.post(new Runnable() {
            @Override
            public void run() {
                mProgressLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void endLoading() {
        mProgressLayout.post(new Runnable() {
            @Override
            public void run() {
                mProgressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Example: on ".../search_id_success.asp", Back loads the ID-search start page for mType and
     * clears the history. On "search_pwd_step2.asp" it steps back if there is history, and
     * otherwise loads the password start page with an empty first argument. Any other URL, or a
     * null one, shows the exit confirm.
     */
    @Override
    public void onBackPressed() {
        final String url = mTellaniaWebView.getUrl();
        if (url != null && url.contains("search_id_success.asp")) {
            mTellaniaWebView.loadUrl(NetworkManager.newInstance(mActivity).getIDFindPage(mType));
            // Clearing the history here means a later goBack cannot return to the page that was
            // just left.
            mTellaniaWebView.clearHistory();
        } else if (url != null && url.contains("search_pwd_step2.asp")) {
            boolean isFlag = mTellaniaWebView.canGoBack();
            if (isFlag) {
                mTellaniaWebView.goBack();
            } else {
                mTellaniaWebView.loadUrl(NetworkManager.newInstance(mActivity).getPasswordFindPage("", mType));
                mTellaniaWebView.clearHistory();
            }
        } else {

            JKDialogHelper.newInstance(mActivity, true).alert(
                    mExitString,
                    mActivity.getString(R.string.btn_yes), mActivity.getString(R.string.btn_no),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mActivity.finish();
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }
            );
        }
    }
}
