/*
 * Configures a general-purpose WebView that handles file downloads, sends special URL schemes and
 * off-site links to other apps, and opens script-created windows as child views. Navigation
 * decisions depend on mHostUrl, a host substring, and on whether a pop container was supplied with
 * setPopContainer. When one was, onCreateWindow adds a child CommonWebView to that container and
 * records it in mWebviewPop. That child's SubCustomWebViewClient and its mParent link lead back to
 * the opener's closePopup. Page start, finish, error and progress events are passed on to an
 * optional OnWebViewCallback, and script alerts and confirms are shown through JKDialogHelper.
 */
package kr.co.aldarix.lib.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.tellania.app.R;
import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.dialog.JKToastHelper;
import kr.co.aldarix.lib.util.JKLog;
import kr.co.aldarix.lib.util.SystemUtil;

public class CommonWebView extends WebView implements DownloadListener {

    private final static String TAG = "CommonWebView";
    private Context mContext;
    /**
     * Stored by setAddParam together with mAddDomainParam.
     */
    private String mAddParam;
    private String mAddDomainParam;
    /**
     * Substring matched against a URL's host to decide whether the page belongs in-app.
     */
    private String mHostUrl;
    /**
     * When non-null, script windows are allowed and child popup views are added to this container.
     */
    private FrameLayout mPopContainer;
    /**
     * Popup child currently shown in mPopContainer; null when no popup is open.
     */
    private CommonWebView mWebviewPop;
    /**
     * Set on a popup child so its onCloseWindow can close the popup in its opener.
     */
    private CommonWebView mParent;
    private Dialog mCenterProgressDialog;

    private OnWebViewCallback mWebviewCallback;
    private OnPopupView mPopupView;
    private boolean mIsSyncCookie = true;


    public interface OnPopupView {
        void onPopup(WebView view, Message resultMsg);
    }

    public interface OnWebViewCallback {
        void onWebPageStarted(WebView view, String url, Bitmap favicon);

        void onWebPageFinished(WebView view, String url);

        void onWebReceivedError(WebView view, int errorCode, String description, String failingUrl);

        void onProgressChanged(WebView view, int newProgress);
    }


    public CommonWebView(Context context) {
        super(context);
        init(context);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommonWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private void init(Context context) {
        mContext = context;

        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        getSettings().setSupportZoom(false);
        getSettings().setBuiltInZoomControls(false);
        getSettings().setUseWideViewPort(true);
        getSettings().setPluginState(WebSettings.PluginState.ON);
        getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        getSettings().setJavaScriptEnabled(true);

        SystemUtil.setsetMixedContentMode(this);
        try {
            // Software layer rendering is used only on API 19 devices whose release string
            // contains 4.4.2.
            if (Build.VERSION.SDK_INT == 19 && (Build.VERSION.RELEASE.contains("4.4.2"))) {
                setLayerType(LAYER_TYPE_SOFTWARE, null);
            }
        } catch (Exception ex) {
            ex.getStackTrace();
        }

        setVerticalScrollbarOverlay(true);
        clearCache(true);
        setDownloadListener(this);
        setWebViewClient(new CustomWebViewClient(mContext));
        setWebChromeClient(new CustomWebChromeClient(mContext));
    }


    public void setOnWebViewCallback(OnWebViewCallback webviewCallback){
        mWebviewCallback = webviewCallback;
    }

    public void setOnPopupView(OnPopupView onPopupView){
        mPopupView = onPopupView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

        // Download 매니저를 활용한 파일 다운로드
        Uri source = Uri.parse(url);

        // Derives the file name from the URL, Content-Disposition and MIME type; that name is used
        // both as the notification title and as the file name in Downloads.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);

        // Make new Download Request
        DownloadManager.Request request = new DownloadManager.Request(source);

        // Show the download progress in the notification bar while downloading
        if (Build.VERSION.SDK_INT >= 11) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        } else {
            request.setShowRunningNotification(true);
        }

        // I will be visible in the Download Manager
        request.setTitle(fileName);

//        Save it to External storage
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        // Enqueueing returns at once; the system DownloadManager does the transfer, and the toast
        // only says it started.
        DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        dm.enqueue(request);

        JKToastHelper.show(mContext, mContext.getString(R.string.main_downloading));

    }




    public void setAddParam(String domain, String param) {
        mAddParam = param;
        mAddDomainParam = domain;

    }


    public void setHostUrl(String url) {
        mHostUrl = url;
    }

    public void setPopContainer(FrameLayout container) {
        mPopContainer = container;

        // Without these two settings the WebView never calls onCreateWindow, so popups are enabled
        // only when a container exists.
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setSupportMultipleWindows(true);

    }

    public void setCenterProgressDialog(Dialog CenterProgressDialog) {
        mCenterProgressDialog = CenterProgressDialog;
    }


    public boolean isSyncCookie() {
        return mIsSyncCookie;
    }


    public void setIsSyncCookie(boolean b){
        mIsSyncCookie = b;
    }


    public class CustomWebViewClient extends WebViewClient {
        private Context mContext;

        public CustomWebViewClient(Context context) {
            mContext = context;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning true for the handled schemes below stops the WebView from loading the URL
            // itself and leaves it to an Intent.
            if (url.startsWith("tel:")) {
                actionDial(url);
            } else if (url.startsWith("mailto:")) {
                actionSendTo(url);
            } else if (url.startsWith("sms:") || url.startsWith("smsto:")) {
                actionSendTo(url);
            } else if (url.startsWith("web:")) {
                actionView(url.replace("web:", ""));
            } else if ( url.startsWith("kakaolink:") ||
                        (url.startsWith("intent:") && url.indexOf("kakaolink:") != -1) ) {

                String intentUrl = url;
                // Drops only the "intent:" prefix before viewing the URL; a kakaolink: URL is
                // viewed unchanged.
                if(url.startsWith("intent:")) intentUrl = url.replace("intent:", "");
                actionView(intentUrl);

            } else if (url.startsWith("market:")) {
                actionView(url);
            } else if( url.indexOf("twitter.com/intent/tweet/complete") != -1 ) {
                // 트위터 포스팅이 완료되면
                // 포스팅이 완료되었습니다. 라는 문구를 토스트로 띄우고 닫기
                JKToastHelper.show(mContext, mContext.getString(R.string.toast_twitt_complete));
                ((Activity) mContext).finish();
            } else {

                String host = Uri.parse(url).getHost();
                // A URL with no host gets "" here, so the contains and indexOf checks below work
                // on a non-null string.
                if (host == null) host = "";

                if (mPopContainer == null && !host.contains(mHostUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    mContext.startActivity(intent);
                    return true;
                }

                if (mPopContainer != null) {
                    // In a view that has a container, returning to the host removes any open popup
                    // before the load goes on.
                    if (mHostUrl != null && host.indexOf(mHostUrl) != -1) {
                        closePopup();
                    }
                }

                // Lets the default decision stand, so the WebView loads the URL itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            String host = Uri.parse(url).getHost();
            // Also closes the popup when a load that was not routed through
            // shouldOverrideUrlLoading reaches the host.
            if (mHostUrl != null && host != null && host.indexOf(mHostUrl) != -1) {
                closePopup();
            }

            if (mWebviewCallback != null) mWebviewCallback.onWebPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (mWebviewCallback != null) mWebviewCallback.onWebPageFinished(view, url);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            if (mWebviewCallback != null) mWebviewCallback.onWebReceivedError(view, errorCode, description, failingUrl);
        }


    }


    public class CustomWebChromeClient extends WebChromeClient {

        private Context mContext;

        public CustomWebChromeClient(Context context){
            mContext = context;
        }


        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Returning true means the app shows the dialog; result.confirm() must run on
            // dismissal, or the page's alert() call never returns.
            JKDialogHelper.newInstance(view.getContext())
                    .alert(message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    });
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            // The first listener confirms and the second cancels, giving the page's confirm() its
            // true or false.
            JKDialogHelper.newInstance(view.getContext())
                    .alert(message, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    result.cancel();
                                }
                            }
                    );
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
           if (mWebviewCallback != null)
               mWebviewCallback.onProgressChanged(view, newProgress);
        }


        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

            JKLog.d(TAG, "onCreateWindow ");

            if (mPopContainer != null) {
                try {

                    // Becomes the child's own host field; the SubCustomWebViewClient below reads
                    // the opener's fields instead, because it is an inner class of the opener's
                    // chrome client.
                    String subDomain = "facebook.com";

                    mWebviewPop = new CommonWebView(mContext);
                    // Replaces the CustomWebViewClient that the child's constructor installed.
                    mWebviewPop.setWebViewClient(new SubCustomWebViewClient());


                        mWebviewPop.setHostUrl(subDomain);
                        mWebviewPop.setVerticalScrollBarEnabled(false);
                        mWebviewPop.setHorizontalScrollBarEnabled(false);
                        mWebviewPop.getSettings().setSavePassword(false);
                        mWebviewPop.setParent(CommonWebView.this);
                        // -1 is MATCH_PARENT, so the popup covers the whole container.
                        mWebviewPop.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        mPopContainer.addView(mWebviewPop);

                        // Handing the new view to the transport and sending the message tells
                        // WebView to load the new window's content into it.
                        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                        transport.setWebView(mWebviewPop);
                        resultMsg.sendToTarget();


                } catch (Exception ex) {
                    ex.getStackTrace();
                }

            }
            return true;
        }


        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            try{
                // If the URL or host is null, the exception is caught and control falls through to
                // finishing the Activity.
                String host = Uri.parse(window.getUrl()).getHost();
                if(host.indexOf("facebook.com") != -1){
                    // facebook 으로 pop 한경우 window.close() 가 걸리면
                    // pop 된 창(위에 깔린 창) 을 닫아줌.
                    if(mParent != null) mParent.closePopup();
                    return;
                }
            } catch (Exception ex){
                ex.getStackTrace();
            }

            // 그 외에는 현재 pop 된 창이 있든 없든 화면 전체를 닫음.
            ((Activity) mContext).finish();

        }


        public class SubCustomWebViewClient extends WebViewClient {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                String host = Uri.parse(url).getHost();
                // 호스트 밖의 페이지는 외부 브라우저로 열고 팝업을 닫음 (facebook 은 제외)
                if (mHostUrl != null && host != null && host.indexOf(mHostUrl) == -1
                && host.indexOf("facebook.com") == -1) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    mContext.startActivity(intent);

                    // 팝업 닫기
                    closePopup();

                } else if (mHostUrl != null && host != null && host.indexOf(mHostUrl) != -1) {
                    // 팝업 닫기
                    closePopup();
                } else {

                    if (mCenterProgressDialog != null) mCenterProgressDialog.show();
                    // super is called only in this branch; the two closing branches skip it.
                    super.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Clears the progress dialog that was shown when the popup started loading.
                if (mCenterProgressDialog != null && mCenterProgressDialog.isShowing())
                    mCenterProgressDialog.dismiss();

                Uri.parse(url).getHost();

                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                // Also hides the progress dialog on a load error, so a failed popup page does not
                // leave it showing.
                if (mCenterProgressDialog != null && mCenterProgressDialog.isShowing())
                    mCenterProgressDialog.dismiss();

                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

    }

    /**
     * Suited to a back press: it steps back through the popup's history first and removes the
     * popup only when there is nothing to go back to.
     */
    public void closePopupView() {
        if (mWebviewPop != null && mPopContainer != null) {
            if (mWebviewPop.canGoBack()) {
                mWebviewPop.goBack();
            } else {
                closePopup();
            }
        }
    }

    /**
     * Does nothing unless both a popup and a container exist; afterwards mWebviewPop is null, so
     * isPopupView returns false.
     */
    public void closePopup() {
        if (mWebviewPop != null && mPopContainer != null) {
            mWebviewPop.setVisibility(GONE);
            mPopContainer.removeView(mWebviewPop);
            mWebviewPop = null;
        }
    }


    public boolean isPopupView() {
        return mWebviewPop != null && mPopContainer != null;
    }


    public void setParent(CommonWebView parent) {
        mParent = parent;
    }


    private void animate(WebView webviewPop) {
        Animation anim = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
        webviewPop.startAnimation(anim);
    }

    private void actionDial(String CallNumValue) {

        Intent call = new Intent(Intent.ACTION_DIAL,
                Uri.parse(CallNumValue));
        mContext.startActivity(call);
    }

    /**
     * Shared by the mailto: and sms:/smsto: schemes, since ACTION_SENDTO picks the handling app
     * from the URI scheme.
     */
    private void actionSendTo(String CallNumValue) {
        Uri uri = Uri.parse(CallNumValue);
        Intent sms = new Intent(Intent.ACTION_SENDTO, uri);
        mContext.startActivity(sms);
    }

    /**
     * Any exception from startActivity, such as no app handling the URI, is caught, so an
     * unhandled scheme leaves the page where it is.
     */
    private void actionView(String urlValue) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlValue));
            mContext.startActivity(intent);
        } catch (Exception ex){
            ex.getStackTrace();
        }
    }

}
