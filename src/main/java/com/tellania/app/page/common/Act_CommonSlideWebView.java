/*
 * Shows a web page in a screen that slides in from the right over a dimmed window, with a toolbar
 * title and a back button. The title, URL and optional parameter arrive as intent extras read in
 * init(), but the page is not loaded there: it loads only after the network request sent with code
 * 34 reports back, whether it succeeds or fails. Page start, finish and error callbacks from the
 * web view show and hide a progress view. Login changes, scraps, resume refreshes and some
 * child-screen results reload the page. The back key first checks an "rback" query flag, then the
 * web history, and only then closes the screen with the slide-out animation.
 */
package com.tellania.app.page.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.web.TellaniaWebView;

import java.util.HashMap;

import kr.co.aldarix.lib.util.SharedPreferencesUtil;

public class Act_CommonSlideWebView extends Act_CommonFrame implements View.OnClickListener, TellaniaWebView.OnWebViewCallback {

    private String mTitle;
    private String mUrl;
    private String param;

    private TellaniaWebView mWebView;
    private View mProgress;

    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
        super.beforeCreate(savedInstanceState);

        // Dims whatever lies behind this window to 80% while it is shown, and slides this screen
        // in from the right while the outgoing one plays R.anim.hold.
        getWindow().getAttributes().dimAmount = 0.8f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold);
    }

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.act_common_slide_webview);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Window w = getWindow();
                w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // A stored value of 0, which is also the default when the key is missing, picks
                // the accent status bar colour, and any other value picks the plain one. Any
                // exception here keeps the window's existing colour.
                if (SharedPreferencesUtil.getIntSharedPreference(mActivity, "MAIN_STATUS_COLOR", 0) == 0) {
                    w.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.colorStatusBarAccent));
                } else {
                    w.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.colorStatusBar));
                }
            } catch (Exception e) {
            }
        }

        init();
    }

    @Override
    protected void onDestroy() {

        // The web view clients are cleared before the superclass teardown, and an exception such
        // as mWebView never having been set is ignored.
        try {
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
        } catch (Exception e) {
        }

        super.onDestroy();
    }

    private void init() {

        mTitle = getIntent().getStringExtra("pTitle");
        mUrl = getIntent().getStringExtra("pURL");
        param = getIntent().getStringExtra("pParam");

        mWebView = (TellaniaWebView) findViewById(R.id.webview);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mProgress = findViewById(R.id.progressBar);
        mWebView.setOnWebViewCallback(this);

        ((TextView) findViewById(R.id.txtTitle)).setText(mTitle);

        findViewById(R.id.btnBack).setOnClickListener(this);

        // Loading is deferred: the page is requested only from onMashUpCallbackSuccess or
        // onMashUpCallbackFail once this request with code 34 completes.
        NetworkManager.newInstance(mActivity).dummy(this, 34);
    }

    @Override
    public void onResumeRefresh(String url) {

        // Reloads only when the shown page differs from url. For example, a page at a with url b
        // reloads, while url a leaves the page alone. Any null value, or mIsRun being false, skips
        // the reload.
        if (mIsRun && mWebView != null && mWebView.getUrl() != null && url != null && !url.equals(mWebView.getUrl())) {
            mWebView.reload();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Code 8 with RESULT_OK runs the returned "script" extra in the page, code 9 reloads
        // whatever the result, and code 35 with RESULT_OK closes this screen. Any other code goes
        // to the superclass.
        if (requestCode == 8) {

            if (resultCode == RESULT_OK) {

                String script = data.getStringExtra("script");
                mWebView.loadScript(script);
            }

        } else if (requestCode == 9) {

            mWebView.reload();

        } else if (requestCode == 35) {

            if (resultCode == RESULT_OK) {
                mActivity.finish();
            }
        } else {

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public String getCurrentTitle() {
        return mTitle;
    }

    @Override
    protected void onLogInStateChanged(boolean isLogin, String id, String sendObject) {
        mWebView.reload();
    }

    @Override
    protected void onScrap(String url, String userId, boolean scrap) {

        // Same rule as onResumeRefresh but without the mIsRun check: only a page different from
        // url is reloaded.
        if (mWebView != null && mWebView.getUrl() != null && !url.equals(mWebView.getUrl())) {
            mWebView.reload();
        }
    }

    @Override
    protected void onExecPush(HashMap<String, String> pushMap) {

    }

    /**
     * Never returns null; a missing pURL extra yields "".
     */
    public String getStartUrl() {
        return mUrl == null ? "" : mUrl;
    }

    @Override
    public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject) {

        // Both outcomes of request 34 load the page the same way, so the page still opens when the
        // request fails. Nothing loads while mIsRun is false. A non-empty pParam goes through
        // postUrl with mUrl; otherwise the page loads with loadUrl.
        if (!mIsRun) {
            return;
        }

        if (requestCode == 34) {
            if (param != null && !param.equals("")) {
                mWebView.postUrl(mUrl, param);
            } else {
                mWebView.loadUrl(mUrl);
            }
        }
    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {

        if (!mIsRun) {
            return;
        }

        if (requestCode == 34) {
            if (param != null && !param.equals("")) {
                mWebView.postUrl(mUrl, param);
            } else {
                mWebView.loadUrl(mUrl);
            }

        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btnBack) {

            onBackPressed();
        }
    }

    @Override
    public void onWebPageStarted(WebView mWebView, String url, Bitmap favicon) {
        startLoading();
    }

    @Override
    public void onWebPageFinished(WebView mWebView, String url) {
        endLoading();
    }

    @Override
    public void onLoadResource(WebView view, String url) {

    }

    @Override
    public void onWebReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        endLoading();
    }

    @Override
    public void onWebOverrideUrlLoading(WebView view, String url) {

    }

    @Override
    public void onProgressChanged(WebView view, int progress) {

    }

    @Override
    public void startLoading() {

        // View.post queues the visibility change on the UI thread, so startLoading and endLoading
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super so the slide-out animation replaces the default exit transition.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                try {
                    if (mWebView != null && mWebView.getUrl() != null) {

                        // The whole URL is lower-cased first, so both key and value match
                        // regardless of case. For example, a page ending in ?RBack=N calls
                        // finish() at once and skips the slide-out animation set in onBackPressed.
                        String back = Uri.parse(mWebView.getUrl().toLowerCase()).getQueryParameter("rback");
                        if (back != null && !back.equals("")) {
                            if (back.toLowerCase().equals("n")) {
                                finish();
                                return result;
                            }
                        }
                    }

                    // Otherwise steps back through the web history and closes the screen only when
                    // there is none.
                    if (mWebView != null && mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        this.onBackPressed();
                    }
                } catch (Exception e) {
                    // Any exception falls back to the default key handling; every other path
                    // reports the key as consumed.
                    result = super.onKeyDown(keyCode, event);
                }
                break;
            default:
                result = super.onKeyDown(keyCode, event);
        }

        return result;
    }
}
