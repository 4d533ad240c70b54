/*
 * Posts a form to a URL inside a WebView, reads the loaded page's body text back through a
 * JavaScript bridge, and hands it to an OnApiCallback. getJson resets the per-request state, shows
 * the optional dialog and arms a 4-second timeout before posting. When the page finishes, script
 * calls the bridge's apiToJson with the body text. The isCalback flag makes sure only the first of
 * success, error or timeout reaches the callback, and an error or timeout passes "" instead of the
 * text.
 */
package kr.co.aldarix.lib.view;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.apache.http.util.EncodingUtils;
import kr.co.aldarix.lib.util.JKLog;

public class ApiWebView extends WebView {

    private final static String TAG = "ApiWebView";
    /**
     * Shown by getJson and dismissed after a bridge result or by errorCallback.
     */
    private Dialog mDialog;
    private Context mContext;
    private OnApiCallback mOnApiCallback;
    /**
     * Opaque caller value handed back unchanged as the second argument of onFinish.
     */
    private Object mSendObject;
    /**
     * Pending timeout task; kept so every exit path and onDetachedFromWindow can cancel it.
     */
    private Runnable mRunnable;
    /**
     * Once-per-request latch shared by apiToJson and errorCallback; whichever sets it first wins
     * and later attempts return early.
     */
    private boolean isCalback = false;

    public interface OnApiCallback {
        void onFinish(String json, Object sendObject);
    }


    /**
     * Registered under BRIDGE_NAME "api", so page script reaches apiToJson as
     * window.api.apiToJson.
     */
    public class LoginBridge {
        public static final String BRIDGE_NAME = "api";
        public static final String TAG = "AndroidBridge";
        protected Context mContext;
        private WebView mWebView;

        public LoginBridge(Context context, WebView webView) {
            init(context, webView);
        }

        private void init(Context context, WebView webView) {
            mContext = context;
            mWebView = webView;
        }


        // Receives the page body text injected from onPageFinished().
        @JavascriptInterface
        public void apiToJson(final String json) {
            // JavascriptInterface calls arrive off the UI thread; posting moves the callback, flag
            // and dialog work onto the view's thread.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    JKLog.d(TAG, "apiToJson");
                    JKLog.d(TAG, json);
                    if (json != null && !json.equals("")) {
                        try {

                            // Guards against a second result after a timeout or error has already
                            // answered, or after a repeated injection.
                            if (isCalback) {
                                return;
                            } else {
                                isCalback = true;
                            }

                            if (mOnApiCallback != null) {
                                mOnApiCallback.onFinish(json, mSendObject);
                                // Cleared so onPageFinished stops injecting the script for later
                                // loads of this request.
                                mOnApiCallback = null;
                            }

                            try {
                                // Stops the pending 4-second timeout now that a result was
                                // delivered.
                                if (mRunnable != null) removeCallbacks(mRunnable);
                            } catch (Exception ex) {
                            }

                        } catch (Exception ex) {
                            errorCallback();
                        }
                    } else {
                        // An empty or null body counts as failure, so the callback gets ""
                        // instead.
                        errorCallback();
                    }

                    if (mDialog != null) mDialog.dismiss();
                }
            });
        }

    }


    public ApiWebView(Context context) {
        super(context);
        init(context);
    }

    public ApiWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ApiWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    @Override
    protected void onDetachedFromWindow() {
        try {
            // Drops the pending timeout so it cannot fire errorCallback after the view leaves the
            // window.
            if (mRunnable != null) removeCallbacks(mRunnable);
        } catch (Exception ex) {
        }
        super.onDetachedFromWindow();
    }


    private void init(Context context) {
        mContext = context;
        mOnApiCallback = null;

        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setDatabaseEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setJavaScriptEnabled(true);
        // The bridge is bound at construction, before any page runs, so the injected script can
        // find window.api.
        addJavascriptInterface(new LoginBridge(mContext, this), LoginBridge.BRIDGE_NAME);
        setVerticalScrollbarOverlay(true);
        clearCache(true);
        setWebViewClient(new CustomWebViewClient(mContext));
        setWebChromeClient(new CustomWebChromeClient());

    }


    public void getJson(String url, String param, Object sendObject, Dialog dialog, OnApiCallback onApiCallback) {

        mOnApiCallback = onApiCallback;
        mSendObject = sendObject;
        // Reopens the latch so this request can deliver exactly one result.
        isCalback = false;

        mDialog = dialog;
        if (mDialog != null) {
            mDialog.show();
        }

        try {
            // Cancels an earlier request's timer so it cannot end this request early.
            if (mRunnable != null) removeCallbacks(mRunnable);
        } catch (Exception ex) {
        }

        mRunnable = new Runnable() {
            @Override
            public void run() {
                JKLog.d(TAG, "timeout");
                errorCallback();
            }
        };

        // If no result arrives within 4000 ms, errorCallback delivers "" and dismisses the dialog.
        postDelayed(mRunnable, 4000);

        // Sends param as the POST body, converted to bytes by EncodingUtils.
        super.postUrl(url, EncodingUtils.getBytes(param, "BASE64"));

    }


    /**
     * Delivers "" once, dismisses the dialog and cancels the timeout; it does nothing if a result
     * was already delivered.
     */
    private void errorCallback() {
        if (isCalback) {
            return;
        } else {
            isCalback = true;
        }

        if (mOnApiCallback != null) {
            mOnApiCallback.onFinish("", mSendObject);
            mOnApiCallback = null;
        }

        if (mDialog != null) mDialog.dismiss();

        try {
            if (mRunnable != null) removeCallbacks(mRunnable);
        } catch (Exception ex) {
        }

    }

    public class CustomWebViewClient extends WebViewClient {
        private Context mContext;

        public CustomWebViewClient(Context context) {
            mContext = context;
        }


        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            // Resends a POST when the page is reloaded, with no prompt, so a reposted form still
            // produces a result.
            resend.sendToTarget();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each new page load, including a redirect, reopens the latch for the page that will
            // be read.
            isCalback = false;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                // Injects the body-reading script only while a callback is still pending.
                if (mOnApiCallback != null) {
                    view.loadUrl(
                            "javascript:window.api.apiToJson(document.getElementsByTagName('body')[0].innerText);");
                }
            } catch (Exception ex) {
                errorCallback();
            }
            super.onPageFinished(view, url);
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Legacy error path; like the API 23 overload below, it ends the request with "".
            errorCallback();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @TargetApi(23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            errorCallback();
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // An HTTP error status on the main page ends the request with "".
            if (request.isForMainFrame()) errorCallback();
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }


    public class CustomWebChromeClient extends WebChromeClient {
    }
}
