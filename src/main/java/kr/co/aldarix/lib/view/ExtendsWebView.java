package kr.co.aldarix.lib.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.Map;

import com.tellania.app.R;

/**
 * Wraps a CommonWebView inside a swipe-to-refresh layout with a progress bar. It receives the web
 * view's page and popup events, updates its own loading indicators first, then forwards each event
 * to the optional listeners set by the caller.
 */
public class ExtendsWebView extends RelativeLayout implements CommonWebView.OnWebViewCallback, CommonWebView.OnPopupView {
    private static final String TAG = "ExtendsWebView";

    private CommonWebView webView;
    private ProgressBar progress_loading;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Context context;

    private Map<String, String> mExtraHeaders;
    private OnWebViewCallback mWebviewCallback;
    private OnPopupView mPopupView;
    private boolean mIsClose;
    private boolean mIsProgress;
    private Dialog mCenterProgressDialog;

    public ExtendsWebView(Context context) {
        super(context);
        mIsClose = false;
        mIsProgress = true;
        init(context);
    }

    public ExtendsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIsClose = false;
        mIsProgress = true;
        init(context);
    }

    public ExtendsWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mIsClose = false;
        mIsProgress = true;
        init(context);
    }

    public void setOnPopupView(OnPopupView onPopupView) {
        mPopupView = onPopupView;
    }

    private void init(Context context) {
        this.context = context;

        setClose(false);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LayoutParams params = new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);

        // Inflating with a null parent drops the root's XML layout params, so MATCH_PARENT is set
        // explicitly before the layout is added.
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.extends_webview, null);
        layout.setLayoutParams(params);

        addView(layout);

        // The views are looked up through this view, so these lookups only work after addView
        // above has attached the inflated layout.
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The webView field is read when a refresh happens, not when the listener is made,
                // so assigning it further down is fine.
                webView.reload();
            }
        });

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_blue_light, android.R.color.holo_blue_light, android.R.color.holo_blue_light);

        progress_loading = (ProgressBar) findViewById(R.id.cprogressBar);

        webView = (CommonWebView) findViewById(R.id.cwebview);
        webView.setOnWebViewCallback(this);
        webView.setOnPopupView(this);

        FrameLayout childContaner = (FrameLayout) findViewById(R.id.childContaner);
        // The layout's own container is the default popup container. Calling setPopContainer later
        // replaces it.
        setPopContainer(childContaner);
    }

    /**
     * 팝업 윈도우 컨테이너를 설정하십시오.
     * @param popcontainer
     */
    public void setPopContainer(FrameLayout popcontainer){
        webView.setPopContainer(popcontainer);
    }

    /**
     * 기본 URL을 설정하십시오.
     * @param url 현재서버 URL
     */
    public void setHostUrl(String url) {
        webView.setHostUrl(url);
    }

    /**
     * 현재서버로 request를 요청할때 URL매개변수를 추가합니다.
     * @param addDomainParam 매개변수가 추가될 domain URL ex)m.naver.com
     * @param addParam add parmeter url  ex ) name=value&name=value
     */
    public void setAddParam(String addDomainParam,String addParam) {
        webView.setAddParam(addDomainParam,addParam);
    }

    /**
     * 사용자 지정 헤더를 추가하십시오.
     * @param headers
     */
    public void setHeader(Map<String, String> headers) {
        // The headers are only stored here and take effect on the next loadUrl. Null means the URL
        // loads without extra headers.
        mExtraHeaders = headers;
    }

    /**
     * 받은 이벤트를 WebView에 수신합니다.
     * @param onWebViewCallback
     *  @see {@link kr.co.aldarix.lib.view.ExtendsWebView.OnWebViewCallback}}
     */
    public void setOnWebViewCallback(OnWebViewCallback onWebViewCallback) {
        mWebviewCallback = onWebViewCallback;
    }

    /**
     * history를 클리어합니다.
     */
    public void clearHistory() {
        webView.clearHistory();
    }

    /**
     * webview를 다시로드합니다.
     */
    public void reload() {
        webView.reload();
    }

    /**
     * 뷰의 뒤로 가기 기록을 한 단계 뒤로 이동합니다.
     */
    public void goBack() {
        webView.goBack();
    }

    /**
     * 뷰가 뒤로 이동할 수있는 기록을 지닌 경우 true를 반환합니다.
     * @return true 뒤에 입력한 기록이있다.
     */
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    /**
     * 현재 위치와 관련된 기록 항목을 탐색 할 수 있으면 부울을 리턴합니다.
     * @param steps
     * @return true 현재 위치에서 백 또는 포워드 히스토리 항목을 탐색 할 수 있습니다.
     */
    public boolean canGoBackOrForward(int steps) {
        return webView.canGoBackOrForward(steps);
    }

    /**
     * 뷰가 앞으로 이동할 수있는 기록을 지닌 경우 true를 반환합니다.
     * @return true 앞으로 이동할 기록이있다.
     */
    public boolean canGoForward() {
        return webView.canGoForward();
    }

    /**
     * 참조를 webview 반환합니다.
     * @return webview 참조를 반환합니다.
     */
    public WebView getWebView() {
        return webView;
    }

    /**
     * 현재 의 웹뷰 세팅값을 리턴합니다.
     * @see {@link android.webkit.WebSettings}
     * @return WebSettings for  webview
     */
    public WebSettings getSettings() {
        return webView.getSettings();
    }

    /**
     * web page 상에 Progress 상태값 표시를 여부를 설정합니다.
     * @param progress
     */
    public void setProgressState(Boolean progress) {
        // The Boolean is unboxed, so passing null throws a NullPointerException.
        mIsProgress = progress;
    }

    public boolean isProgress() {
        return mIsProgress;
    }

    /**
     * Swip refresh 를 사용합니다.
     * @param swipRefresh
     */
    public void setSwipeRefreshLayout(boolean swipRefresh) {
        swipeRefreshLayout.setEnabled(swipRefresh);
    }

    /**
     * 공용 LayerDialog progress dialog를 사용하십시오.
     * @param dialog 페이지 로드가 시작되면 dialog가 표시되고 완료되면 dialog 창이 종료됩니다.
     */
    public void setCenterProgressDialog(Dialog dialog) {
        mCenterProgressDialog = dialog;
        // This view shows the dialog when a page starts and dismisses it when the page finishes or
        // fails. The same dialog is also handed to the web view.
        webView.setCenterProgressDialog(mCenterProgressDialog);
    }

    /**
     * url 을 로드 시작합니다.
     * @param url
     */
    public void loadUrl(String url) {
        // Only this entry point passes the stored headers. reload(), reloadview() and the swipe
        // gesture call the web view's reload directly.
        if (mExtraHeaders != null) {
            webView.loadUrl(url, mExtraHeaders);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * 현재 웹페이지를 다시 로드합니다.
     */
    public void reloadview() {
        webView.reload();
    }

    /**
     * 이 WebView에 대한 URL을 리턴합니다.
     * @return null은 활성화되지 않은  url이 없습니다.
     */
    public String getUrl() {
        return webView.getUrl();
    }

    /**
     * 쿠키를 동기화 할 시 예상 플래그를 반환합니다.
     * @return true 쿠키 동기화를 사용합니다.
     */
    public boolean isSyncCookie() {
        return webView.isSyncCookie();
    }

    /**
     * 쿠키 sync 여부를 설정합니다.
     * @param isSyncCookie true 쿠키 sync를 사용합니다.
     */
    public void setIsSyncCookie(boolean isSyncCookie) {
        webView.setIsSyncCookie(isSyncCookie);
    }

    /**
     * 팝업 뷰를 닫습니다.
     */
    public void closePopupView() {
        webView.closePopupView();
    }

    /**
     * 팝업 뷰가 열려 있는지 닫혔는지 상태를 반환합니다.
     * @return true , 팝업 뷰가 열려있습니다.
     */
    public boolean isPopupView() {
        return webView.isPopupView();
    }

    /**
     * 클래스 만들기. 클래스의 공용 메소드는 WebView의 JavaScript에 노출됩니다.
     * @param object 노출하려는 Java 객체입니다.
     * @param name   객체에 액세스하는 데 사용할 이름입니다.
     */
    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    /**
     * SDK 11에서 도입 된 레이어 유형을 수동으로 설정합니다.
     * 
     * @param layerType The type of layer to use with this view, must be one of
     *        {@link View#LAYER_TYPE_NONE}, {@link View#LAYER_TYPE_SOFTWARE}
     *        or {@link View#LAYER_TYPE_HARDWARE}.
     * @param paint The paint used to compose the layer. This argument is optional
     *        and can be null. Please refer to the {@link Paint} documentation
     *        for a full list of attributes that can be passed. It is strongly
     *        recommended that at least the color alpha and the Xfermode be
     *        left unchanged.
     */
    public void setWebViewLayerType(int layerType, Paint paint) {
        // setLayerType exists from API 11 on. On older versions the request is silently ignored.
        if (Build.VERSION.SDK_INT >= 11) {
            webView.setLayerType(layerType, paint);
        }
    }
    
    @Override
    public void onWebPageStarted(WebView view, String url, Bitmap favicon) {
        // The dialog is shown again on every page start, including redirects and reloads.
        if (mCenterProgressDialog != null) {
            mCenterProgressDialog.show();
        }

        if (mIsProgress) {
            progress_loading.setVisibility(View.VISIBLE);
        }

        if (mWebviewCallback != null) {
            mWebviewCallback.onWebPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onWebPageFinished(WebView view, String url) {
        if (mIsProgress) {
            progress_loading.setVisibility(View.GONE);
        }

        // The isShowing check means dismiss is only called on a dialog that is actually on screen.
        if (mCenterProgressDialog != null && mCenterProgressDialog.isShowing()) {
            mCenterProgressDialog.dismiss();
        }

        // This stops the spinner that a swipe gesture started, so the refresh indicator ends
        // together with the page load.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (mWebviewCallback != null) {
            mWebviewCallback.onWebPageFinished(view, url);
        }
    }

    @Override
    public void onWebReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // A failed load clears the same loading indicators as a finished one, so they do not stay
        // up after an error.
        if (mIsProgress) {
            progress_loading.setVisibility(View.GONE);
        }

        if (mCenterProgressDialog != null && mCenterProgressDialog.isShowing()) {
            mCenterProgressDialog.dismiss();
        }

        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (mWebviewCallback != null) {
            mWebviewCallback.onWebReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mIsProgress) {
            // The value is passed on unchanged, and the bar's maximum decides how full it looks.
            progress_loading.setProgress(newProgress);
        }
    }

    @Override
    public void onPopup(WebView view, Message resultMsg) {
        // When no popup listener is set, the popup request is dropped.
        if (mPopupView != null) {
            mPopupView.onPopup(view, resultMsg);
        }
    }

    public boolean isClose() {
        return mIsClose;
    }

    public void setClose(boolean isClose) {
        mIsClose = isClose;
    }

    /**
     * Each method is called after this view has updated its own progress bar, dialog and refresh
     * state.
     */
    public interface OnWebViewCallback {
        public void onWebPageStarted(WebView view, String newUrl, Bitmap favicon);

        public void onWebPageFinished(WebView view, String newUrl);

        public void onWebReceivedError(WebView view, int errorCode, String description, String failingUrl);
    }

    public interface OnPopupView {
        public void onPopup(WebView view, Message resultMsg);
    }
}
