/*
 * Wraps the platform WebView for the app: init configures settings, cookies, the JavaScript bridge
 * and a reload broadcast receiver, and it installs the inner client classes, which route every
 * navigation and page event. Outgoing loads pass through makeUrl, which appends app parameters
 * before the page is requested. The clients share state with the outer view: they read
 * mWebviewCallback and use mStarturl, speedStart and speedEnd to time each page from onPageStarted
 * to onPageFinished. Fling gestures only take effect after setScrollCallback is called.
 * Screenshots run through CaptureTask, which draws on the UI thread, writes the JPEG in the
 * background and then notifies the listener.
 */
package com.tellania.app.web;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.tellania.app.R;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.config.Config;
import com.tellania.app.manager.ConditionSearchManager;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.main.Act_Main;
import com.tellania.app.page.my_service.Act_Pay;
import com.tellania.app.tracker.google.GoogleTracker;
import com.tellania.app.util.ImageNotification;
import com.github.ksoichiro.android.observablescrollview.ObservableWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.dialog.JKToastHelper;
import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.type.JKServerTypeCode;
import org.apache.http.util.EncodingUtils;
import kr.co.aldarix.lib.util.JKLog;
import kr.co.aldarix.lib.util.JKUtils;
import kr.co.aldarix.lib.util.QueryStringUtil;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;
import kr.co.aldarix.lib.util.SystemUtil;

/**
 * Implements DownloadListener so that init can register this view as its own download handler,
 * which sends file links to onDownloadStart.
 */
public class TellaniaWebView extends ObservableWebView implements DownloadListener {

    /**
     * Vertical distance in pixels that a fling must exceed in WebGestureListener.onFling; the
     * fling must also exceed SWIPE_THRESHOLD_VELOCITY, so both tests must pass.
     */
    public static final int SWIPE_MIN_DISTANCE = 100;
    public static final int SWIPE_THRESHOLD_VELOCITY = 150;

    private Context mContext;
    private GestureDetector mGestureDetector;
    private OnWebViewCallback mWebviewCallback;
    /**
     * Registered on the application context in init and removed in onDetachedFromWindow; it is
     * null whenever no registration is active.
     */
    private BroadcastReceiver mReloadReceiver = null;

    /**
     * Gates onDownloadStart; while false, WebView download requests are ignored without any
     * message.
     */
    private boolean mIsUseDownload = true;
    private static final String TAG = "TellaniaWebView";

    /**
     * mStarturl and speedStart are set in onPageStarted and read in onPageFinished; both timing
     * fields are zeroed after a finish or an error, so a finish with no matching start sends
     * nothing.
     */
    private String mStarturl = "";
    private long speedStart = 0;
    private long speedEnd = 0;

    public TellaniaWebView(Context context) {
        super(context);
        init(context);
    }

    /**
     * The receiver is held by the application context, which outlives this view, so it must be
     * removed here or it would keep reloading a detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        unregisterReloadReceiver();
        super.onDetachedFromWindow();
    }

    public TellaniaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TellaniaWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * All three constructors call this after field initializers have run, so WebGestureListener is
     * already set when the GestureDetector is built.
     */
    private void init(Context context){

        this.mContext = context;
        this.mGestureDetector = new GestureDetector(mContext, WebGestureListener);

        registerReloadReceiver();

        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(false);
        getSettings().setGeolocationEnabled(true);
        getSettings().setDatabaseEnabled(true);

        getSettings().setDomStorageEnabled(true);

        // With caching enabled the default cache mode applies; otherwise the network is always
        // used and clearCache(true) also drops cached disk files left from earlier runs.
        if(Config.isCache(mContext)) {
            getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            getSettings().setAppCacheEnabled(true);
        }else {
            getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            clearCache(true);
        }

        setTextZoomLevel();

        // Remote debugging of page contents is turned on only for non-Real server builds, and only
        // on API 19+, the first level where this static method exists.
        if(Config.SERVER_TYPE != JKServerTypeCode.Real && Build.VERSION.SDK_INT >= 19)
            setWebContentsDebuggingEnabled(true);

        getSettings().setJavaScriptEnabled(true);
        getSettings().setUseWideViewPort(true);

        //WebView 기본 확대/축소 없앰
        setInitialScale(1);

        // Exposes AndroidBridge to page scripts as the global "android";
        // setDefautlJavascriptInterface and setJavascriptInterface later replace it under the same
        // name.
        addJavascriptInterface(new AndroidBridge(mContext, this), "android");

        setVerticalScrollbarOverlay (true);

        // Lets the WebView draw the whole document instead of only the visible area, which
        // CaptureTask relies on to render the full page; it is enabled only when capture is
        // configured.
        if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && Config.isCapture(mContext)) {
            enableSlowWholeDocumentDraw();
        }

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // Third-party cookies have their own switch from API 21, so without this call cookies set
        // by embedded third-party frames would be refused there.
        if(Build.VERSION.SDK_INT >= 21) {
            cookieManager.setAcceptThirdPartyCookies(this, true);
        }

        setDownloadListener(this);

        // Both clients are inner classes, so they can reach the outer callback and timing fields
        // directly.
        setWebViewClient(new CustomWebViewClient(mContext));
        setWebChromeClient(new CustomWebChromeClient(mContext));
    }

    /**
     * Above API 21 (21 itself is excluded), the text zoom is pinned at 100 so the system font
     * scale does not enlarge page text; it is left alone when the WEB_FONT_SIZE preference is
     * true.
     */
    public void setTextZoomLevel(){
        if(Build.VERSION.SDK_INT > 21){
            if(!SharedPreferencesUtil.getBooleanSharedPreference(mContext, "WEB_FONT_SIZE", false)){
                getSettings().setTextZoom(100);
            }
        }
    }

    /**
     * The receiver reacts only to the app-defined reload action and reloads only after a page has
     * been loaded, that is, when getUrl is non-null.
     */
    private void registerReloadReceiver() {
        //reload receiver
        IntentFilter theFilter = new IntentFilter();
        theFilter.addAction("com.tellania.app.webReload");
        mReloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                boolean runReload = intent.getAction().equals("com.tellania.app.webReload");

                try {
                    if(runReload && TellaniaWebView.this.getUrl() != null) {
                        Activity activity = getActivity();

                        // Under Act_Main the reload runs on its UI thread right away; in any other
                        // host it is posted to this view's handler with an 80 ms delay. Exceptions
                        // on either path are swallowed, so a failed reload leaves the page as it
                        // is.
                        if (activity != null && activity instanceof Act_Main)
                            ((Act_Main) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    reload();
                                }
                            });
                        else {
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        reload();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }, 80);
                        }
                    }
                }catch(Exception e){

                }

            }
        };

        // Registration is on the application context rather than the hosting activity, which is
        // why unregisterReloadReceiver must use that same context.
        getContext().getApplicationContext().registerReceiver(mReloadReceiver, theFilter);
    }


    /**
     * The null check and reset make repeated detaches harmless; unregistering the same receiver
     * twice would throw.
     */
    private void unregisterReloadReceiver(){
        if(mReloadReceiver != null) {
            getContext().getApplicationContext().unregisterReceiver(mReloadReceiver);
            mReloadReceiver = null;
        }
    }


    /**
     * Follows getBaseContext through the ContextWrapper chain until an Activity appears, and
     * returns null if the chain ends first. Each step writes the base context back into mContext,
     * so after a call mContext holds the Activity that was found, or the innermost context.
     */
    private Activity getActivity() {
        Activity result = null;
        while (mContext instanceof ContextWrapper) {
            if (mContext instanceof Activity) {
                result = (Activity) mContext;
                break;
            }

            mContext = ((ContextWrapper) mContext).getBaseContext();
        }
        return result;
    }

    public void setDefautlJavascriptInterface(){
        this.addJavascriptInterface(new AndroidBridge(mContext, this), "android");
    }

    public void setJavascriptInterface(AndroidBridge object){
        this.addJavascriptInterface(object, "android");
    }

    public void setOnWebViewCallback(OnWebViewCallback onWebViewCallback){
        this.mWebviewCallback = onWebViewCallback;
    }

    /**
     * Capture runs only when Config.isCapture is true. On API 23+ without storage permission, it
     * asks for the permission (request code 0, which needs mContext to be an Activity) and reports
     * onCaptureCanceled instead of capturing, so the caller must call again once permission is
     * granted.
     */
    public void capture(Dialog dialog, OnCaptureListener onCaptureListener){
        if(Config.isCapture(mContext)) {
            boolean bCheck = true;

            if (Build.VERSION.SDK_INT >= 23) {
                String[] PERMISSIONS_STORAGE = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                if (mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    bCheck = false;
                    ActivityCompat.requestPermissions(((Activity) mContext),
                            PERMISSIONS_STORAGE,
                            0);
                }
            }
            if (!bCheck) {
                if (onCaptureListener != null) onCaptureListener.onCaptureCanceled();
            } else {
                new CaptureTask(this, mContext, dialog, onCaptureListener).execute();
            }
        }
    }


    /**
     * Downloads are handed to the system DownloadManager, so the transfer continues outside this
     * view. When permission is missing, the request is dropped after the prompt, and any exception
     * is only printed.
     */
    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {
        boolean runReload = isUseDownload();

        try {
            if (runReload) {
                String[] PERMISSIONS_STORAGE = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };

                boolean bCheck = true;

                if (Build.VERSION.SDK_INT >= 23) {
                    if (mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        bCheck = false;
                        ActivityCompat.requestPermissions(((Activity) mContext),
                                PERMISSIONS_STORAGE,
                                0);
                    }
                }

                if (bCheck) {
                    Uri source = Uri.parse(url);

                    String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);

                    // A guessed name that still contains a server-page extension such as .asp or
                    // .php means the link pointed at a script; the real name is then read from the
                    // Content-Disposition filename.
                    if (fileName.toLowerCase().contains(".asp")
                            || fileName.toLowerCase().contains(".jsp")
                            || fileName.toLowerCase().contains(".php")
                            || fileName.toLowerCase().contains(".html")) {
                        fileName = parseContentDisposition(contentDisposition);
                    }

                    // If the header gives no filename, the code falls back to the guessed name, so
                    // the request always has a title and a destination name.
                    if (fileName == null || fileName.equals("")) {
                        fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                    }

                    DownloadManager.Request request = new DownloadManager.Request(source);
                    if (Build.VERSION.SDK_INT >= 11) {
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    } else {
                        request.setShowRunningNotification(true);
                    }

                    // The public Downloads folder is created if it is missing, so that
                    // setDestinationInExternalPublicDir has a folder to write into.
                    File pathExternalPublicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    if (!pathExternalPublicDir.exists()) {
                        pathExternalPublicDir.mkdirs();
                    }
                    request.setTitle(fileName);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

                    DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                    dm.enqueue(request);

                    // The toast appears as soon as the request is queued; it does not mean the
                    // download has finished.
                    JKToastHelper.show(mContext, mContext.getString(R.string.main_downloading));
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Parse the Content-Disposition HTTP Header and return the filename
     * of an inline or attachment disposition, or null if none is found.
     */
    static String parseContentDisposition(String contentDisposition) {
        // The "inline" pattern is chosen when that word appears anywhere in the header, otherwise
        // the "attachment" pattern. Quotes around the value are optional, and the captured name
        // stops at the first quote. For example, attachment; filename="a b.pdf" returns a b.pdf,
        // and a header that matches neither pattern returns null.
        try {
            Pattern pattern = null;
            if(contentDisposition.contains("inline")){
                pattern = Pattern.compile("inline\\s*;\\s*filename\\s*=\\s*\"*([^\"]*)\"*");

            }else{
                pattern = Pattern.compile("attachment\\s*;\\s*filename\\s*=\\s*\"*([^\"]*)\"*");
            }
            Matcher m = pattern.matcher(contentDisposition);
            if (m.find()) {
                return m.group(1);
            }
        } catch (IllegalStateException ex) {
            // This function is defined as returning null when it can't parse the header
        }
        return null;
    }

    public boolean isUseDownload() {
        return this.mIsUseDownload ;
    }

    public void setIsUseDownload(boolean isUseDownload) {
        this.mIsUseDownload = isUseDownload;
    }

    /**
     * Screen Y grows downward, so e1.getY() - e2.getY() > 100 means the finger moved up. For
     * example, a fling from y=600 to y=450 at velocityY -900 gives a distance of 150 > 100 and a
     * speed of 900 > 150, so the bars are hidden; the reverse direction shows them.
     */
    GestureDetector.SimpleOnGestureListener WebGestureListener =
            new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                       float velocityY) {
                    if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE
                            && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                        //Lower -> Upper
                        try {
                            // Casting to Act_Main throws in any other host; the catch turns that
                            // into a printed stack trace, so gestures simply do nothing there.
                            if(Build.VERSION.SDK_INT >= 11)
                                ((Act_Main) mContext).hideGNB();
                            else
                                ((Act_Main) mContext).hideFootBar();
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE
                            && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                        //Upper -> Lower
                        try {
                            if(Build.VERSION.SDK_INT >= 11)
                                ((Act_Main) mContext).showGNB();
                            else
                                ((Act_Main) mContext).showFootbar();
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                    // Returning false leaves the fling unconsumed, so the WebView still scrolls
                    // normally.
                    return false;
                }
            };

    /**
     * Gesture-driven bar hiding works only after this is called. Below API 11 the scroll callbacks
     * also go to Act_Main, which requires mContext to be an Act_Main.
     */
    public void setScrollCallback(){

        if(Build.VERSION.SDK_INT < 11)
            setScrollViewCallbacks((Act_Main) mContext);

        this.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector's result is returned; for flings it is false, so the touch still
                // reaches the WebView for scrolling and clicks.
                return mGestureDetector.onTouchEvent(event);
            }
        });
    }

    public void setWebViewHeight(){
        // The change is posted so it runs after attachment, when getLayoutParams is non-null; the
        // cast requires the parent to be a FrameLayout.
        this.post(new Runnable() {
            @Override
            public void run() {
                if(Build.VERSION.SDK_INT >= 11) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
                    params.height = FrameLayout.LayoutParams.FILL_PARENT;
                    params.width = FrameLayout.LayoutParams.FILL_PARENT;
                    setLayoutParams(params);
                }
            }
        });
    }

    private void animate(WebView view){
        Animation anim = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
        view.startAnimation(anim);

    }

    private String makeUrl(String url){

        String urlNew = url;

        // The test uses the original url, so only classic .asp pages get these three parameters;
        // .aspx pages are left out.
        if(url.contains(".asp") && !url.contains(".aspx")) {
            if (!urlNew.toLowerCase().contains("am_app_no=")) {
                if (urlNew.contains("?"))
                    urlNew += "&AM_App_No=17";
                else
                    urlNew += "?AM_App_No=17";
            }

            if (!urlNew.toLowerCase().contains("key_no=")) {
                if (urlNew.contains("?"))
                    urlNew += "&Key_No=" + Config.getAppKye(mContext);
                else
                    urlNew += "?Key_No=" + Config.getAppKye(mContext);
            }

            if (!urlNew.toLowerCase().contains("app_ver=")) {
                if (urlNew.contains("?"))
                    urlNew += "&App_Ver=" + SystemUtil.getAppVersion(mContext);
                else
                    urlNew += "?App_Ver=" + SystemUtil.getAppVersion(mContext);
            }
        }

        try {
            // Main-site URLs get a b_margin value of 54 on API 11+ and 0 below that. Any exception
            // here only skips this one parameter.
            if(url.contains(NetworkManager.newInstance(mContext).getMainURL()) && !urlNew.toLowerCase().contains("b_margin=")) {
                int height = 0;
                //Build.VERSION de Base APIs 11미만은 개별정적웹페이지 일때 마진계산안함.
                if (Build.VERSION.SDK_INT >= 11)
                    height = 54;

                if (urlNew.contains("?"))
                    urlNew += "&b_margin=" + String.valueOf(height);
                else
                    urlNew += "?b_margin=" + String.valueOf(height);
            }
        }catch(Exception e){
            ;
        }

        try {
            // Job-list URLs get the saved sort order as app_ob; nothing is added when that
            // preference is null or empty.
            if (url.toLowerCase().contains("list/gi") && !urlNew.toLowerCase().contains("app_ob=")) {
                String order = SharedPreferencesUtil.getSharedPreference(mContext, "Web_GI_ORDER_SET");

                if(null != order && !order.equals("")){
                    if(urlNew.contains("?"))
                        urlNew += "&app_ob=" + order;
                    else
                        urlNew += "?app_ob=" + order;
                }
            }
        }catch(Exception e){
            ;
        }

        return urlNew;
    }

    @Override
    public void loadUrl(String url) {

        // Empty and about:blank loads skip makeUrl so that no parameters are attached to them;
        // every other URL is rewritten before loading.
        if(!url.equals("") && !url.equals("about:blank")) {
            super.loadUrl(makeUrl(url));
        }else{
            super.loadUrl(url);
        }
    }

    /**
     * Builds the identifying header map; amem_NID holds the login ID, or an empty string when
     * logged out, so the key is always present.
     */
    public Map<String, String> getHeader(){
        Map<String, String> header = new HashMap<String, String>();
        header.put("amem_KNo", Config.getAppKye(mContext));
        header.put("amem_AppVer", SystemUtil.getAppVersion(mContext));
        header.put("amem_AppNo", "17");

        if(LoginManager.isLogin(this.mContext))
            header.put("amem_NID", LoginManager.getNewID(this.mContext));
        else
            header.put("amem_NID", "");

        return header;
    }

    public void loadScript(String script){
        try {
            // Uses super.loadUrl so the javascript: URL bypasses makeUrl; otherwise a script
            // mentioning ".asp" would get query parameters glued onto it. Failures are ignored.
            super.loadUrl("javascript:" + script);
        }catch(Exception e){

        }
    }


    @Override
    public void reload() {
        super.reload();
    }

    /**
     * about:blank is loaded rather than posted; any other target is rewritten by makeUrl before
     * the POST, with the body encoded as bytes by EncodingUtils.
     */
    public void postUrl(String url, String postData) {
        if(url.equals("about:blank"))
            loadUrl("about:blank");
        else
            super.postUrl(makeUrl(url), EncodingUtils.getBytes(postData, "BASE64"));
    }

    public void loadUrlAndCondition(String url){
        // The menu position comes from Act_Main, so this overload requires the host to be an
        // Act_Main.
        loadUrlAndCondition(url, ((Act_Main) mContext).getMenuId());
    }

    public void loadUrlAndCondition(String url, int positon){

        String gourl = url;

        // Condition parameters are added for every position except 101, 102 and anything from 190
        // up. For example, position 5 on /list/gi/x.asp becomes /list/gi/x.asp?<condition>, and
        // loadUrl then appends the app parameters with &.
        if(positon != 101 && positon != 102 && positon < 190){
            if(url.contains("?"))
                gourl += "&";
            else
                gourl += "?";

            gourl += ConditionSearchManager.getConditionSearchParam(mContext, positon);
        }

        loadUrl(gourl);
    }

    private void actionDial(String CallNumValue)
    {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call. A failure shows an error toast.
            Intent call = new Intent("android.intent.action.DIAL",Uri.parse(CallNumValue));
            mContext.startActivity(call);
        }
        catch (Exception ex)
        {
            JKToastHelper.show(mContext, mContext.getString(R.string.err2027));
        }
    }


    private void actionSendTo(String CallNumValue)
    {
        String url = CallNumValue;
        try {

            Uri uri = Uri.parse(url);
            // SENDTO serves both mailto: and sms:/smsto: URIs; the scheme decides which app
            // handles it.
            Intent sms = new Intent("android.intent.action.SENDTO", uri);
            mContext.startActivity(sms);
        }
        catch (Exception ex)
        {
            JKToastHelper.show(mContext, mContext.getString(R.string.err2027));
        }
    }


    private void actionView(String urlValue)
    {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlValue));
            mContext.startActivity(intent);
        }
        catch (Exception ex)
        {
            // Failures here, such as no app for the URI, are dropped without telling the user.
            ex.getStackTrace();
        }
    }

    private void actionViewMoveMarket(String urlValue)
    {
        try {

            String INTENT_PROTOCOL_START = "intent:";
            String INTENT_PROTOCOL_INTENT = "#Intent;";
            String INTENT_PROTOCOL_END = ";end;";

            String GOOGLE_PLAY_STORE_PREFIX = "market://details?id=";

            int customUrlStartIndex = 0;
            if (urlValue.contains(INTENT_PROTOCOL_START)) {
                customUrlStartIndex = INTENT_PROTOCOL_START.length();
            }

            int customUrlEndIndex = urlValue.indexOf(INTENT_PROTOCOL_INTENT);

            if (urlValue.contains(INTENT_PROTOCOL_INTENT)) {
                String customUrl = urlValue.substring(customUrlStartIndex, customUrlEndIndex);
                try {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(customUrl)));
                } catch (ActivityNotFoundException e) {
                    int packageStartIndex = customUrlEndIndex + INTENT_PROTOCOL_INTENT.length();
                    int packageEndIndex = urlValue.indexOf(INTENT_PROTOCOL_END);
                    if (packageEndIndex < 0) { packageEndIndex = urlValue.length(); }
                    String packageName = urlValue.substring(packageStartIndex, packageEndIndex);

                    if(packageName.startsWith("package=")){
                        packageName = packageName.replace("package=", "").trim();
                    }

                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_STORE_PREFIX + packageName)));
                }
            }
        }catch(Exception ex)
        {
        }
    }

    public class CustomWebViewClient extends WebViewClient
    {
        /**
         * Shadows the outer mContext; init passes the same context, but getActivity can later
         * change the outer field and leave this copy unchanged.
         */
        private Context mContext;

        public CustomWebViewClient(Context context){
            this.mContext = context;
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            // Resends the POST data every time without asking the user, so reloads of form results
            // repeat the submission.
            resend.sendToTarget();
        }

        /**
         * Routing order matters: ad links (jkadtype) come first, then special schemes, then domain
         * rules. Returning true means the app handled the URL; returning false lets the WebView
         * load it itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {


            try{
                if(url.toLowerCase().contains("jkadtype")){
                    String[] arrs = url.split("\\?");

                    if(arrs.length > 1 && !arrs[1].equals("") && arrs[1].toLowerCase().contains("jkadtype")) {
                        // The query is lowercased before parsing, so both parameter names and
                        // values reach NavigationManager in lowercase.
                        QueryStringUtil util = new QueryStringUtil(arrs[1].toLowerCase());
                        Map<String, String[]> map = util.getParameterMap();

                        if (map != null && map.size() != 0) {
                            String type = util.getParameter("jkadtype");

                            // Type 3 opens a native menu page; a missing jkadmenuid becomes 0, and
                            // a non-numeric one throws and falls through to the scheme checks
                            // below.
                            if(type.equals("3") && url.toLowerCase().contains("jkadmenuid")) {
                                String menuid = util.getParameter("jkadmenuid");
                                NavigationManager.goMenuPage(mContext, Integer.parseInt(menuid == null ? "0" : menuid) , "");
                                return true;
                            }else if(type.equals("2") && url.toLowerCase().contains("jkadtitle")){
                                String title = util.getParameter("jkadtitle");
                                String param = "";


                                // Type 2 rebuilds the query without the ad keys. For example,
                                // ?jkadtype=2&jkadtitle=Hi&id=7 opens a popup titled "hi" at
                                // <path>?id=7. Only the first value of each repeated key is kept.
                                for(Map.Entry<String, String []> entry : map.entrySet()) {
                                    if(entry.getValue() != null && entry.getValue().length != 0
                                            && !entry.getKey().equals("jkadtype")
                                            && !entry.getKey().equals("jkadtitle")) {
                                        param += entry.getKey() + "=" + entry.getValue()[0] + "&";
                                    }
                                }

                                if(param.endsWith("&"))
                                    param = param.substring(0, param.length()-1);

                                if(!param.equals(""))
                                    param = "?" + param;

                                NavigationManager.goWebPopup(mContext, title == null ? "" : title, arrs[0] + param);
                                return true;
                            }else if(type.equals("1")){
                                NavigationManager.goWebBrowser(mContext, url);
                                return true;
                            }
                        }
                    }
                }
            }catch(Exception e){
              e.printStackTrace();
            }


            // The tel, mailto, sms and web branches do not return here; they reach the final
            // return true, so the WebView itself never navigates to them.
            if (url.startsWith("tel:"))
            {
                actionDial(url);
            }
            else if(url.startsWith("mailto:"))
            {
                actionSendTo(url);
            }
            else if(url.startsWith("sms:") || url.startsWith("smsto:"))
            {
                actionSendTo(url);
            }
            else if(url.startsWith("web:"))
            {
                actionView(url.replace("web:", ""));
            }
            else if(url.startsWith("kakaolink:") || (url.startsWith("intent:") && url.contains("kakaolink:")) )
            {
                actionViewMoveMarket(url);
            }
            else if(url.startsWith("market:"))
            {
                actionView(url);
            }
            else if(url.startsWith("albamoncorp://") || url.startsWith("intent://check_install/"))
            {
                // The same fixed package name is opened for both of these schemes;
                // JKUtils.goAppOrStore chooses between the app and its store listing.
                String packageName = "com.tellania.guin";

                JKUtils.goAppOrStore(mContext, packageName);
            }
            else
            {
                if(url.contains("cert.vno.co.kr")){
                    // This URL is reloaded through loadUrl so that makeUrl adds the app
                    // parameters, and the original navigation is cancelled.
                    TellaniaWebView.this.loadUrl(url);
                    return true;
                }else if(url.contains("/login/login.asp")){
                    // The native login screen is opened and the web login page is never loaded,
                    // because control falls through to the final return true.
                    NavigationManager.goLogin(this.mContext);;
                }else if((!url.contains("www.") && url.toLowerCase().contains(NetworkManager.newInstance(mContext).getDomain().toLowerCase()))
                        || this.mContext instanceof Act_Pay) {
                    if (!url.startsWith("http://") && !url.startsWith("https://")
                            && !url.startsWith("javascript:")) {
                        if(this.mContext instanceof Act_Pay) {
                            Intent intent = null;
                            String packageNm = null;
                            try {
                                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            } catch (URISyntaxException e) {
                                return false;
                            }

                            Uri uri = Uri.parse(intent.getDataString());

                            intent = new Intent(Intent.ACTION_VIEW, uri);

                            try {
                                this.mContext.startActivity(intent);

                                if(url.startsWith("ispmobile://")) {
                                    ((Act_Pay) this.mContext).finish();
                                    return true;
                                }else
                                    return true;
                            } catch (ActivityNotFoundException e) {
                                if(url.startsWith("ispmobile://")) {
                                    ((Act_Pay) this.mContext).doShowDialogISP();
                                    return true;
                                }else if(url.startsWith("intent://")) {
                                    try {
                                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                        packageNm = intent.getPackage();

                                        if (packageNm != null && !packageNm.equals("")) {
                                            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                                            marketIntent.setData(Uri.parse("market://details?id=" + packageNm));
                                            this.mContext.startActivity(marketIntent);
                                            return true;
                                        }
                                    } catch (URISyntaxException | ActivityNotFoundException e1) {
                                    }

                                    return true;
                                } else
                                    return false;
                            }
                        }
                    }if(mWebviewCallback != null)
                        mWebviewCallback.onWebOverrideUrlLoading(view, url);

                    // Seasonal list pages without age= are reloaded with the user's search
                    // conditions added, so a plain link still shows filtered results.
                    if((url.toLowerCase().contains("/list/gi/mon_winter_list.asp") || url.toLowerCase().contains("/list/gi/mon_summer_list.asp")) && !url.contains("age="))
                    {
                        TellaniaWebView wv = (TellaniaWebView)view;
                        wv.loadUrlAndCondition(url);
                        return true;
                    }else {
                        Uri uri = Uri.parse(url);
                        String host = uri.getHost();

                        // Classic .asp pages on the site whose query lacks the app parameters are
                        // sent back through loadUrl to gain them; other pages on that host load
                        // normally.
                        if (null != host && host.toLowerCase().endsWith("jobsite.example") && !url.toLowerCase().contains("am_app_no")) {
                            if (url.contains(".asp") && !url.contains(".aspx")) {
                                TellaniaWebView.this.loadUrl(url);
                                return true;
                            } else
                                return false;
                        } else {
                            return false;
                        }
                    }
                }else{
                    // A fixed allowlist of external pages loads inside the WebView; any other
                    // external URL is opened in an outside app and kept out of this view.
                    if(url.toLowerCase().equals("about:blank") || url.toLowerCase().contains("m.careersite.example") ||
                            url.toLowerCase().startsWith(NetworkManager.newInstance(mContext).getFileServerDomain()) ||
                            url.toLowerCase().startsWith(NetworkManager.newInstance(mContext).getFileServerDomain2()) ||
                            url.toLowerCase().contains("www.jobsite.example/public/reg-sendnum") || url.toLowerCase().contains("www19.jobsite.example/public/reg-sendnum")){
                        return super.shouldOverrideUrlLoading(view, url);
                    }else {
                        actionView(url);
                        return true;
                    }
                }
            }

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            try {
                // Records the URL and start time that onPageFinished needs to measure the load.
                mStarturl = url;
                speedStart = System.currentTimeMillis();
            }catch(Exception e){
                e.printStackTrace();
            }

            if(mWebviewCallback != null)
                mWebviewCallback.onWebPageStarted(view, url, favicon);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            if(mWebviewCallback != null)
                mWebviewCallback.onLoadResource(view, url);

            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            try {
                // Timing is sent only while the hosting Act_CommonFrame is running and the
                // finished URL equals the started URL, ignoring case, so a redirect chain is not
                // timed. For example, a start at 1000 ms and a finish at 1350 ms sends 350 under
                // the class name, with " DEV" or " STG" added off Real.
                if (mContext instanceof Act_CommonFrame && ((Act_CommonFrame) mContext).isRun()) {
                    speedEnd = System.currentTimeMillis();

                    if (speedStart > 0 && mStarturl.equalsIgnoreCase(url)) {
                        long speedCur = speedEnd - speedStart;

                        String cate = ((Act_CommonFrame) mContext).getThisClassName();
                        String sendUrl = Uri.parse(url).getPath();

                        if (cate != null && sendUrl != null && !cate.equals("") && !sendUrl.equals("")) {
                            if (Config.SERVER_TYPE == JKServerTypeCode.Test)
                                cate += " DEV";
                            else if (Config.SERVER_TYPE == JKServerTypeCode.Staging)
                                cate += " STG";

                            GoogleTracker.sendWebSpeed(mContext, cate, speedCur, sendUrl);
                            JKLog.d(cate + " " + Long.toString(speedCur));
                        }
                    }
                }
            }catch(Exception e){
                e.printStackTrace();;
            }

            if(mWebviewCallback != null)
                mWebviewCallback.onWebPageFinished(view, url);

            // Reset after every finish so a later onPageFinished with no onPageStarted of its own
            // cannot reuse an old start time.
            speedEnd = 0;
            speedStart = 0;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // Clearing the timing here keeps the finish event that can follow a failed load from
            // being reported as a speed sample.
            speedEnd = 0;
            speedStart = 0;

            if(mWebviewCallback != null)
                mWebviewCallback.onWebReceivedError(view, errorCode, description, failingUrl);
        }
    }

    public class CustomWebChromeClient extends WebChromeClient
    {
        private Context mContext;

        public CustomWebChromeClient(Context context){
            this.mContext = context;
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            if(mWebviewCallback != null)
                mWebviewCallback.onProgressChanged(view, progress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
            JKLog.d(message);

            // A stopped or finishing activity cannot show a dialog, so the alert is cancelled at
            // once rather than left unanswered.
            if(mContext instanceof Act_CommonFrame && (!((Act_CommonFrame)mContext).isRun() || ((Act_CommonFrame)mContext).isFinishing())){
                result.cancel();
            }else {
                try {
                    JKDialogHelper.newInstance(view.getContext()).alert(message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            result.confirm();
                        }
                    }, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            JKLog.d("dialog_cancel");
                            dialog.dismiss();
                            result.cancel();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    result.cancel();
                }
            }

            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, final String message, final JsResult result) {
            JKLog.d(message);

            if(mContext instanceof Act_CommonFrame && (!((Act_CommonFrame)mContext).isRun() || ((Act_CommonFrame)mContext).isFinishing())){
                result.cancel();
            }else {
                try {
                    // The positive button confirms (true in JavaScript), and the negative button
                    // or a dismissal cancels (false).
                    JKDialogHelper.newInstance(view.getContext()).alert(message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            result.confirm();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            result.cancel();
                        }
                    }, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            JKLog.d("dialog_cancel");
                            dialog.dismiss();
                            result.cancel();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    result.cancel();
                }
            }
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Location is granted only to the app's own domain; retain is false, so the decision
            // is not remembered and the next request asks again.
            callback.invoke(origin, isServiceOrigin(origin), false);
        }

        private boolean isServiceOrigin(String origin) {
            try {
                String host = origin == null ? null : Uri.parse(origin).getHost();
                String domain = NetworkManager.newInstance(mContext).getDomain();
                if (host == null || domain == null)
                    return false;
                host = host.toLowerCase();
                domain = domain.toLowerCase();
                if (domain.startsWith("."))
                    domain = domain.substring(1);
                return !domain.equals("") && (host.equals(domain) || host.endsWith("." + domain));
            } catch (Exception e) {
                return false;
            }
        }
    }

    /* capture */
    public class CaptureTask extends AsyncTask<Void, Void, Boolean> {

        private Context context;
        private TellaniaWebView mWebView;
        private Dialog mDialog;
        private OnCaptureListener mOnCaptureListener;
        private Bitmap bm;
        private File file;

        private int width = 0;
        private int height = 0;

        public CaptureTask(TellaniaWebView webView, Context context, Dialog dialog, OnCaptureListener onCaptureListener){
            this.mDialog = dialog;
            this.mWebView = webView;
            this.context = context;
            this.mOnCaptureListener = onCaptureListener;
        }

        @Override
        protected void onPreExecute() {
            if(mOnCaptureListener != null){
                mOnCaptureListener.onCaptureStarted();
            }

            if(mDialog != null)
                mDialog.show();

            // Measuring with UNSPECIFIED lets the view take its full content height, so the bitmap
            // covers the whole page and not just the screen.
            mWebView.measure(
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            mWebView.layout(0, 0, mWebView.getMeasuredWidth(),
                    mWebView.getMeasuredHeight());
            mWebView.setDrawingCacheEnabled(true);
            mWebView.buildDrawingCache();

            width = mWebView.getMeasuredWidth();
            height = mWebView.getMeasuredHeight();

            // ARGB_8888 uses 4 bytes per pixel, so a 1080×20000 page needs about 86 MB; very long
            // pages can run out of memory here, before any background work starts.
            bm = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            Canvas bigcanvas = new Canvas(bm);
            Paint paint = new Paint();
            int iHeight = bm.getHeight();
            bigcanvas.drawBitmap(bm, 0, iHeight, paint);
            mWebView.draw(bigcanvas);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            Boolean b = false;

            if (bm != null) {
                try {
                    // Images go to a Tellania folder under the public Pictures directory; the name
                    // is built from calendar fields joined without separators.
                    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Tellania");


                    Calendar lObjCalendar = Calendar.getInstance();
                    int hour = lObjCalendar.get(Calendar.HOUR) ;
                    int min = lObjCalendar.get(Calendar.MINUTE) ;
                    int sec = lObjCalendar.get(Calendar.SECOND) ;
                    int mili = lObjCalendar.get(Calendar.MILLISECOND) ;

                    int day = lObjCalendar.get(Calendar.DAY_OF_YEAR) ;
                    int month = lObjCalendar.get(Calendar.MONTH) ;
                    int year = lObjCalendar.get(Calendar.YEAR) ;

                    String realDate =  "Tellania_" + day + (month) + year + "_" + hour + min + sec + mili ;

                    if (!dir.exists())
                        if (!dir.mkdir())
                            JKToastHelper.show(mContext, "");

                    file = new File(dir, realDate + ".jpg");

                    OutputStream fOut = new FileOutputStream(file);
                    // Saved as a JPEG at quality 50. The bitmap is recycled once written, so it
                    // must not be drawn again after this point.
                    bm.compress(Bitmap.CompressFormat.JPEG, 50, fOut);
                    fOut.flush();
                    fOut.close();
                    bm.recycle();

                    // The media-scanner broadcast makes the new file show up in gallery apps
                    // without waiting for a rescan.
                    if (context != null)
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

                    b = true;

                } catch (Exception e) {
                    e.printStackTrace();
                    b = false;
                }
            }
            // Returns false when no bitmap was made or when any I/O step fails.
            return b;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            // The listener is told the result before the dialog is dismissed and the notification
            // is shown; exceptions after this point are swallowed.
            if(mOnCaptureListener != null){
                mOnCaptureListener.onCaptureFinished(result);
            }

            try {
                if (mDialog != null && mDialog.isShowing())
                    mDialog.dismiss();

                if (context != null) {
                    ImageNotification.show(context, file);

                    if (context instanceof Act_CommonFrame && ((Act_CommonFrame) context).isRun())
                        mWebView.setDrawingCacheEnabled(false);
                }
            }catch(Exception e){

            }
        }
    }

    /**
     * Events from both clients are forwarded here. onWebOverrideUrlLoading fires only for
     * site-domain or payment-activity URLs that the client did not consume earlier.
     */
    public interface OnWebViewCallback{
        void onWebPageStarted(WebView view, String url, Bitmap favicon);
        void onWebPageFinished(WebView view, String url);
        void onProgressChanged(WebView view, int progress);
        void onWebOverrideUrlLoading(WebView view, String url);
        void onWebReceivedError(WebView view, int errorCode, String description, String failingUrl);
        void onLoadResource(WebView view, String url);
    }

    /**
     * onCaptureStarted and onCaptureFinished come from CaptureTask; onCaptureCanceled fires only
     * from capture when storage permission is missing, in which case no task is started.
     */
    public interface OnCaptureListener{
        void onCaptureStarted();
        void onCaptureFinished(Boolean result);
        void onCaptureCanceled();
    }

}
