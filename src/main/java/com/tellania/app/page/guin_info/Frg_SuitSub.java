/*
 * Shows one suit page inside a TellaniaWebView, and the held SuitModels item decides which URL is
 * loaded: state 1 loads the list page with that suit's number, and any other state loads the none
 * page. The pager adapter sets the item before the view is built, or onActivityResult replaces it
 * from a JSON extra. initData or refresh then loads the page. Page callbacks show and hide the
 * progress view, execBack walks the web history, and an inner bridge lets page script open the
 * suit settings screen on the UI thread.
 */
package com.tellania.app.page.guin_info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.tellania.app.R;
import com.tellania.app.common.frame.Frg_CommonFrame;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.main.Act_Main;
import com.tellania.app.page.search_condition.models.SuitModels;
import com.tellania.app.web.TellaniaWebView;
import com.tellania.app.web.AndroidBridge;
import com.google.gson.Gson;

import kr.co.aldarix.lib.util.JKLog;

public class Frg_SuitSub extends Frg_CommonFrame implements TellaniaWebView.OnWebViewCallback, View.OnClickListener {
    private TellaniaWebView mWebView;
    private View mProgressBar;
    /**
     * Suit whose state and number pick the URL. While it is null, initData loads nothing.
     */
    private SuitModels mItem;

    /**
     * Takes no arguments, so the caller must give the item through setmItem before the view is
     * created.
     */
    public static Frg_SuitSub newInstance() {
        Frg_SuitSub fragment = new Frg_SuitSub();

        return fragment;
    }

    @Override
    public View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.frg_suit_sub, container, false);
        init();
        return mMainView;
    }

    /**
     * The callback and bridge are registered before initData issues the first load, so that load
     * already reports progress and can reach the bridge.
     */
    private void init() {
        mWebView = (TellaniaWebView) findViewById(R.id.webview);
        mProgressBar = findViewById(R.id.progressBar);

        mWebView.setOnWebViewCallback(this);
        mWebView.setScrollCallback();
        mWebView.setJavascriptInterface(new SuitSubBridge(mActivity, mWebView));

        initData();
    }

    public void initData() {
        if (mItem != null) {
            // For example, state 1 with suit number 7 loads the list page URL followed by
            // "?Suit_No=7". State 0, which the adapter gives to its added page, or state 2 loads
            // the none page.
            if (mItem.getSuit_state() == 1) {
                String paramid = "?Suit_No=" + Integer.toString(mItem.getSuit_no());
                mWebView.loadUrl(NetworkManager.newInstance(mActivity).getSuitListPage() + paramid);
            } else {
                mWebView.loadUrl(NetworkManager.newInstance(mActivity).getSuitNonePage());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 20 with RESULT_OK is handled. Its "pParam" extra carries a SuitModels
        // JSON that replaces the current item.
        if (requestCode == 20) {
            if (resultCode == Activity.RESULT_OK) {
                String param = data.getStringExtra("pParam");
                Gson gson = new Gson();
                mItem = gson.fromJson(param, SuitModels.class);
                // The reload is posted 50 ms later on the main looper, so initData runs on the
                // main thread after this callback has returned.
                Handler handler_ = new Handler(Looper.getMainLooper());
                handler_.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 50);
            }
        }

        // Called for every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onLogInStateChanged(boolean isLogin, String id, String sendObject) {
        // A login change reloads the page from the top through refresh.
        refresh();
    }

    @Override
    public void goTop() {
        try {
            // The scroll is queued on the WebView so it runs on the UI thread. Failures in it, or
            // in the Act_Main cast below, are caught.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        mWebView.scrollTo(0, 0);
                    } catch (Exception e) {
                    }
                }
            });

            ((Act_Main) mActivity).showGNB();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refresh() {
        if (mWebView != null) {
            // Wrapped so callers on any thread end up touching the WebView on the UI thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        goTop();
                        // Same URL choice as initData. Any exception inside this block is
                        // swallowed, and then no reload happens.
                        if (mItem.getSuit_state() == 1) {
                            String paramid = "?Suit_No=" + Integer.toString(mItem.getSuit_no());
                            mWebView.loadUrl(NetworkManager.newInstance(mActivity).getSuitListPage() + paramid);
                        } else {
                            mWebView.loadUrl(NetworkManager.newInstance(mActivity).getSuitNonePage());
                        }
                        // Clears the WebView back list, so execBack does not step back into pages
                        // seen before the refresh.
                        mWebView.clearHistory();
                        ((Act_Main) mActivity).hideMenu();
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    @Override
    public boolean execBack() {
        // Returning true means the back press was used for web navigation. Returning false leaves
        // it to the caller.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    protected void onScrap(String url, String id, boolean scrap) {
        if (mWebView != null) {
            if (mWebView.getUrl() != null) {
                // Reloads only when the scrap came from a URL other than the one shown. A page
                // with a null URL is left alone.
                if (!url.equals(mWebView.getUrl())) {
                    mWebView.reload();
                }
            }
        }
    }

    @Override
    public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject) {

    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {

    }

    @Override
    public void onWebPageStarted(WebView view, String url, Bitmap favicon) {
        // The progress view is shown on page start and hidden again on finish or on error.
        showProgress();
    }

    @Override
    public void onWebPageFinished(WebView view, String url) {
        hideProgress();
    }

    @Override
    public void onLoadResource(WebView view, String url) {

    }

    @Override
    public void onWebReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        hideProgress();
    }

    @Override
    public void onWebOverrideUrlLoading(WebView view, String url) {

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

    }

    @Override
    public void onClick(View v) {

    }

    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    public SuitModels getmItem() {
        return mItem;
    }

    public void setmItem(SuitModels mItem) {
        this.mItem = mItem;
    }

    /**
     * Methods marked JavascriptInterface are called from page script off the UI thread, so each
     * one posts its work to the UI thread.
     */
    public class SuitSubBridge extends AndroidBridge {
        public SuitSubBridge(Context context, TellaniaWebView tellaniaWebView) {
            super(context, tellaniaWebView);
        }

        @JavascriptInterface
        public void goSuitSet_Reg_2() {
            Frg_SuitSub.this.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JKLog.d("AndroidBridge", "goSuitSet_Reg");
                    // Opens the settings screen with the fragment's current item unchanged.
                    NavigationManager.goSetSuitInfo(Frg_SuitSub.this.mActivity, Frg_SuitSub.this.mItem);
                }
            });
        }

        @JavascriptInterface
        public void goSuitSet_Resume(final String data) {
            Frg_SuitSub.this.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JKLog.d("AndroidBridge", "goSuitSet_Resume");

                        // Parses the page-supplied JSON into a new item, forces state 2 and copies
                        // the name from the current item. Any parse or null failure is swallowed,
                        // so nothing opens.
                        SuitModels item = new Gson().fromJson(data, SuitModels.class);
                        item.setSuit_state(2);
                        item.setSuit_name(Frg_SuitSub.this.mItem.getSuit_name());
                        NavigationManager.goSetSuitInfo(Frg_SuitSub.this.mActivity, item);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}
