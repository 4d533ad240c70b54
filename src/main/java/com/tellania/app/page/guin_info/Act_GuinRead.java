/*
 * Shows a job posting's detail page in a custom WebView, with a toolbar of capture, scrap and
 * share buttons and a title that cross-fades as the page scrolls. init wires the views and uses
 * isGianUse to pick one of two progress indicators and capture dialogs, then sends a
 * NetworkManager request with code 34; either callback for that code builds the page URL from
 * intent extras and loads it. onWebPageStarted and onWebPageFinished turn isButtonEnable off and
 * on, and page script calls GibBridge.setGibStatus to supply the title, posting id and which
 * buttons are shown. isCaptureLock is shared by the click handler, back handling and the capture
 * callbacks, and it blocks other actions while a capture runs.
 */
package com.tellania.app.page.guin_info;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.config.Config;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.tracker.google.GoogleTracker;
import com.tellania.app.view.SharePopUp;
import com.tellania.app.web.TellaniaWebView;
import com.tellania.app.web.AndroidBridge;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.HashMap;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.dialog.JKToastHelper;
import kr.co.aldarix.lib.util.JKLog;
import kr.co.aldarix.lib.util.JKUtils;

/**
 * Class : Act_GuinRead
 * Comments : 공고 상세 정보 WebView
 */
public class Act_GuinRead extends Act_CommonFrame implements TellaniaWebView.OnWebViewCallback, View.OnClickListener, ObservableScrollViewCallbacks, TellaniaWebView.OnCaptureListener {
    /**
     * Event category passed to every GoogleTracker.sendEvent call made by the toolbar buttons.
     */
    private final static String Tracker_Category = "채용view 액션";
    /**
     * Scroll distance over which setTitleAlpha cross-fades the fixed title into the page title;
     * past it only the page title shows.
     */
    private final static float TOP_SCROLL_SIZE = 200;

    private TellaniaWebView mWebView;
    private View btnCapture;
    private View btnScrap;
    /**
     * Capture feedback dialog; init assigns one of two layouts according to isGianUse, and the
     * capture callbacks animate whichever one was chosen.
     */
    private View digCapture;
    /**
     * Image shown while capturing; on finish it fades out as imgdigImg2 fades in over 100 ms.
     */
    private View imgdigImg1;
    private View imgdigImg2;
    /**
     * Panel shown after a capture; onPause, onScrollChanged, onBackPressed and showCapturePopup
     * test for alpha exactly 1 to decide it is fully up.
     */
    private View layScrap;
    private TextView txtDig;

    /**
     * Two alternative progress indicators; at start init makes only one visible, chosen by
     * isGianUse.
     */
    private View mProgress;
    private View mProgressGian;

    private SharePopUp sharePopUp;

    /**
     * Posting id: taken from the "pID" extra, replaced by setGibStatus, matched against incoming
     * ids in onScrap, and required to be non-empty before the share popup opens.
     */
    private String mGiNo = "";

    private ImageView imgShare;
    private ImageView imgCapture;
    private ImageView imgScrap;

    /**
     * Set when capture is pressed and cleared by onCaptureCanceled or when the finished dialog's
     * fade ends or is canceled; while set, back, share, capture and scrap are refused.
     */
    private boolean isCaptureLock = false;
    /**
     * Overlay shown during capture whose touch listener consumes all touches.
     */
    private View layCaptureLock;

    private View toolbarLayGuin;
    private View toolbarSubLayGuin;

    private TextView txtTitle;
    private TextView txtTitleDetail;
    private TextView txtSubTitle;


    private ProgressBar cprogressBar;
    private View btnShare;
    private View tobBar;
    /**
     * Title reported by page script; while null or empty, setTitleAlpha leaves both titles as they
     * are.
     */
    private String mTitle;
    /**
     * Last known scrap state, used by onWebPageFinished to choose the enabled scrap icon.
     */
    private boolean mIsScrap;
    /**
     * False from page start until onWebPageFinished; it gates the three action buttons and selects
     * enabled (_n) or disabled (_d) scrap icons.
     */
    private boolean isButtonEnable = false;

    /**
     * Scale the capture dialog starts from before growing to 1.0; the alternate layout uses 1.0,
     * so it only fades in.
     */
    private float captureStartSize = 0.96f;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.act_guin_read);
        GoogleTracker.sendAppView(mActivity, "채용-공고상세");
        init();
    }

    /**
     * 사용자 정의 초기화
     */
    private void init() {

        isCaptureLock = false;
        // A missing extra becomes "" so the later string comparisons on mGiNo have a value to work
        // with.
        mGiNo = getIntent().getStringExtra("pID");
        if (mGiNo == null) {
            mGiNo = "";
        }
        Toolbar toolbar = ((Toolbar) findViewById(R.id.toolbar));
        setSupportActionBar(toolbar);

        toolbarSubLayGuin = findViewById(R.id.toolbarSubLayGuin);
        toolbarLayGuin = findViewById(R.id.toolbarLayGuin);
        layCaptureLock = findViewById(R.id.layCaptureLock);
        // Returning true consumes every touch, so views beneath the overlay get no input while it
        // is visible.
        layCaptureLock.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        txtSubTitle = (TextView) findViewById(R.id.txtSubTitle);
        layCaptureLock.setVisibility(View.GONE);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtTitleDetail = (TextView) findViewById(R.id.txtTitleDetail);
        txtTitle.setText(getString(R.string.guin_info_title));
        // The page title starts invisible; setTitleAlpha fades it in once mTitle is known and the
        // page scrolls.
        ViewHelper.setAlpha(txtTitleDetail, 0.0f);
        txtTitle.setVisibility(View.VISIBLE);

        btnCapture = findViewById(R.id.btnCapture);
        btnScrap = findViewById(R.id.btnScrap);
        btnShare = findViewById(R.id.btnShare);
        // All three action buttons stay hidden until setGibStatus reports which ones the page
        // allows.
        btnCapture.setVisibility(View.GONE);
        btnScrap.setVisibility(View.GONE);
        btnShare.setVisibility(View.GONE);
        btnShare.setOnClickListener(this);
        imgShare = (ImageView) findViewById(R.id.imgShare);
        imgCapture = (ImageView) findViewById(R.id.imgCapture);
        imgScrap = (ImageView) findViewById(R.id.imgScrap);


        // The capture listener is attached only when Config allows capture; setGibStatus applies
        // the same check before showing the button.
        if (Config.isCapture(mActivity)) {
            btnCapture.setOnClickListener(this);
        }
        btnScrap.setOnClickListener(this);

        mProgress   = findViewById(R.id.progressBar);
        mProgressGian   = findViewById(R.id.progressBarGian);

        // Selects the progress indicator, start scale and capture dialog views; onWebPageStarted
        // calls isGianUse again rather than reusing this choice.
        if(isGianUse()){
            mProgressGian.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.GONE);
            captureStartSize = 1.0f;
            digCapture = findViewById(R.id.digCaptureGian);
            imgdigImg1 = findViewById(R.id.imgdigImg1Gian);
            imgdigImg2 = findViewById(R.id.imgdigImg2Gian);
            }else{
            mProgressGian.setVisibility(View.GONE);
            mProgress.setVisibility(View.VISIBLE);
            captureStartSize = 0.96f;
            digCapture = findViewById(R.id.digCapture);
            imgdigImg1 = findViewById(R.id.imgdigImg1);
            imgdigImg2 = findViewById(R.id.imgdigImg2);
            }

        txtDig = (TextView) findViewById(R.id.txtDig);
        layScrap = findViewById(R.id.layScrap);
        // Starting at alpha 0 matters because the hide logic elsewhere only runs when this panel's
        // alpha is exactly 1.
        ViewHelper.setAlpha(layScrap, 0.0f);
        findViewById(R.id.btnScrapMove).setOnClickListener(this);
        findViewById(R.id.btnBack).setOnClickListener(this);


        tobBar = findViewById(R.id.tobBar);
        tobBar.setVisibility(View.GONE);
        cprogressBar = (ProgressBar) findViewById(R.id.cprogressBar);

        mWebView = (TellaniaWebView) findViewById(R.id.webview);
        mWebView.setScrollViewCallbacks(this);
        // On one device model prefix running release 5.0, the WebView renders in software,
        // overscroll is off and the plain progress bar is hidden; onWebPageStarted repeats the
        // progress bar exclusion.
        if(android.os.Build.MODEL.toLowerCase().startsWith("shv-e3") && android.os.Build.VERSION.RELEASE.startsWith("5.0")){
            // 특정 기기 + Android 5.0 조합: 소프트웨어 레이어 사용, 오버스크롤 끔
            if (Build.VERSION.SDK_INT >= 11) mWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
            mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
            mProgress.setVisibility(View.GONE);
        }

        mWebView.setOnWebViewCallback(this);
        // Exposes GibBridge to page script, which reports page state through setGibStatus and
        // opens the cert dialogs.
        mWebView.setJavascriptInterface(new GibBridge(mActivity, mWebView));
        // An empty URL selects the normal toolbar layout.
        setTitleType("");


        // The page is not loaded here: onMashUpCallbackSuccess and onMashUpCallbackFail both load
        // it on request code 34, so it loads whichever way this request ends.
        NetworkManager.newInstance(mActivity).dummy(this, 34);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 is handled; a first result other than 0 (PERMISSION_GRANTED) shows
        // the settings error alert.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] != 0) {
                JKDialogHelper.newInstance(mActivity).alert(getString(R.string.io_setting_error_message));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {

            // Leaving the screen dismisses the share popup and a fully shown capture panel; a
            // delay of 0 cancels the panel's pending animation first.
            if (sharePopUp != null && sharePopUp.isShowing()) {
                sharePopUp.dismiss();
            }
            if (ViewHelper.getAlpha(layScrap) == 1) {
                hideCapturePopup(0);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Clients are detached and running animations canceled before teardown, so their
            // callbacks are not delivered to this activity during destruction.
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            ViewPropertyAnimator.animate(digCapture).cancel();
            ViewPropertyAnimator.animate(imgdigImg1).cancel();
            ViewPropertyAnimator.animate(imgdigImg2).cancel();
            ViewPropertyAnimator.animate(layScrap).cancel();
        } catch (Exception e) {

        }
        super.onDestroy();
    }


    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Any scroll hides a fully shown capture panel; 400 is under 1000, so hideCapturePopup
        // cancels the pending auto-hide first.
        if (ViewHelper.getAlpha(layScrap) == 1) {
            hideCapturePopup(400);
        }
        if(mWebView != null){
            setTitleAlpha();
        }
    }


    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }



    /**
     * Cross-fades the two titles by the WebView's vertical scroll: y = 50 gives p = 0.25, so
     * txtTitle is at 0.75 and txtTitleDetail at 0.25; y above 200 shows only the detail.
     */
    private void setTitleAlpha(){
        try{
            int y = mWebView.getScrollY();
            if (mTitle != null && !mTitle.equals("")) {
                if (y > TOP_SCROLL_SIZE) {
                    // The fixed title is only zeroed when it is not already hidden and the detail
                    // is not already full; the detail is set to full either way.
                    if (ViewHelper.getAlpha(txtTitle) != 0.0f && ViewHelper.getAlpha(txtTitleDetail) != 1.0f) {
                        ViewHelper.setAlpha(txtTitle, 0.0f);
                    }
                    ViewHelper.setAlpha(txtTitleDetail, 1.0f);
                } else {
                    // Multiplying and then dividing by 100 cancels out, so p = y /
                    // TOP_SCROLL_SIZE, which runs from 0 to 1 for y up to 200.
                    float p = ((float) y / TOP_SCROLL_SIZE) * 100.0f;
                    p = p / 100.0f;
                    ViewHelper.setAlpha(txtTitle, 1.0f - p);
                    ViewHelper.setAlpha(txtTitleDetail, p);
                }
            }
        }catch(Exception e){

        }
    }


    /* (non-Javadoc)
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 9 reloads the page; code 8 with RESULT_OK runs the returned "script" extra
        // in the page; other codes go to the base class.
        if (requestCode == 9) {
            mWebView.reload();
        }else if (requestCode == 8) {
            if (resultCode == Activity.RESULT_OK) {
                String script = data.getStringExtra("script");
                mWebView.loadScript(script);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onLogInStateChanged(boolean isLogin, String id, String sendObject) {
        // Returns to the top and reloads, so the page is fetched again under the new login state.
        if (mWebView != null) {
            mWebView.scrollTo(0, 0);
            mWebView.reload();
        }
    }


    @Override
    protected void onScrap(String url, String id, boolean scrap) {
        // Does nothing while mIsRun is false.
        if (!mIsRun) {
            return;
        }

        // A scrap event for a URL other than the loaded one reloads the page; pages whose URL
        // contains appcorppagechk then stop before the icon is touched.
        if(mWebView != null && mWebView.getUrl() != null){
            if(!url.equals(mWebView.getUrl())){
                mWebView.reload();
            }
            if(mWebView.getUrl().contains("appcorppagechk")){
                return;
            }
        }



        // Only events for the posting on screen update mIsScrap and the icon.
        if (!id.equals(mGiNo)) {
            return;
        }

        mIsScrap = scrap;

        // Uses the same enabled/disabled icon choice as setGibStatus, keyed on isButtonEnable.
        if(isButtonEnable){
            imgScrap.setImageResource(scrap ? R.drawable.icon_gnb_scrap_on_n : R.drawable.icon_gnb_scrap_off_n);
        }else{
            imgScrap.setImageResource(scrap ? R.drawable.icon_gnb_scrap_on_d : R.drawable.icon_gnb_scrap_off_d);
        }

    }

    @Override
    protected void onExecPush(HashMap<String, String> pushMap) {
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btnBack){
            // While a capture runs, back shows a toast instead of closing.
            if(isCaptureLock){
                JKToastHelper.show(mActivity, mActivity.getString(R.string.toast_capture_exit));
            }else{
                mActivity.finish();
            }
        }else if (v.getId() == R.id.btnShare) {

            // Share, capture and scrap are ignored until the page has finished loading and while a
            // capture is in progress.
            if (!isButtonEnable) {
                return;
            }

            if(isCaptureLock){
                return;
            }

            GoogleTracker.sendEvent(mActivity, Tracker_Category, "공유");

            // A new popup is built on each click; the icon switches to its on state now and the
            // dismiss listener restores the normal icon.
            if (mWebView != null && mGiNo != null && !mGiNo.equals("")) {
                View view = View.inflate(mActivity, R.layout.view_share, null);
                sharePopUp = new SharePopUp(mActivity, mWebView, view, mGiNo, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                try {
                    imgShare.setImageResource(R.drawable.icon_gnb_more_on);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                sharePopUp.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        try {
                            imgShare.setImageResource(R.drawable.icon_gnb_more_n);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
                sharePopUp.show(v);
            }
        } else if (v.getId() == R.id.btnCapture) {
            if (!isButtonEnable) {
                return;
            }

            if(isCaptureLock){
                return;
            }

            // The lock is set before the asynchronous steps, so repeated taps during the 100 ms
            // delay are refused.
            isCaptureLock = true;

            if (mWebView != null) {
                GoogleTracker.sendEvent(mActivity, Tracker_Category, "캡쳐");
                // The page is told capture is starting, and after 100 ms the WebView capture runs
                // with this activity as its OnCaptureListener.
                mWebView.loadScript("app_capture_start()");
                mWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mIsRun) mWebView.capture(null, Act_GuinRead.this);
                    }
                }, 100);
            }
        } else if (v.getId() == R.id.btnScrap) {
            if (!isButtonEnable) {
                return;
            }
            if(isCaptureLock){
                return;
            }
            if (mWebView != null) {
                // The scrap action itself is carried out by page script.
                mWebView.loadScript("app_scrap()");
            }
        } else if (v.getId() == R.id.btnScrapMove) {
            NavigationManager.goMenuPage(mActivity, 101, "");
        }
    }



    @Override
    public void onCaptureStarted() {
        if (!mIsRun) {
            return;
        }

        // The listener is cleared before canceling so the previous fade's onAnimationCancel does
        // not clear isCaptureLock or hide the dialog during this capture.
        ViewPropertyAnimator.animate(digCapture).setListener(null);
        ViewPropertyAnimator.animate(digCapture).cancel();

        ViewPropertyAnimator.animate(imgdigImg1).cancel();
        ViewPropertyAnimator.animate(imgdigImg2).cancel();
        ViewPropertyAnimator.animate(layScrap).cancel();
        digCapture.setVisibility(View.VISIBLE);
        imgdigImg1.setVisibility(View.VISIBLE);
        imgdigImg2.setVisibility(View.GONE);

        txtDig.setText(mActivity.getString(R.string.dig_capturing));
        layScrap.setVisibility(View.GONE);
        ViewHelper.setAlpha(imgdigImg1, 1.0f);
        ViewHelper.setAlpha(imgdigImg2, 0.0f);

        // The dialog starts transparent at captureStartSize and grows to full size and opacity
        // over 200 ms; with a start scale of 1.0 it only fades in.
        ViewHelper.setAlpha(digCapture, 0.0f);
        ViewHelper.setScaleX(digCapture, captureStartSize);
        ViewHelper.setScaleY(digCapture, captureStartSize);


        // Blocks all touches until the capture ends or is canceled.
        layCaptureLock.setVisibility(View.VISIBLE);

        ViewPropertyAnimator.animate(digCapture).scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setStartDelay(0).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(null).start();
    }

    @Override
    public void onCaptureCanceled() {
        if (!mIsRun) {
            return;
        }

        // Removes the touch overlay and releases the lock, so the buttons respond again.
        layCaptureLock.setVisibility(View.GONE);
        isCaptureLock = false;
    }


    /**
     * Tells the page capture ended, shows the dialog at full size, cross-fades its images over 100
     * ms, then fades it out and releases the lock; the result flag is not used.
     */
    @Override
    public void onCaptureFinished(Boolean result) {
        if (!mIsRun) {
            return;
        }

        layCaptureLock.setVisibility(View.GONE);
        mWebView.loadScript("app_capture_end()");
        // Same reason as in onCaptureStarted: clear the old listener before canceling so its
        // cancel callback does not run.
        ViewPropertyAnimator.animate(digCapture).setListener(null);
        ViewPropertyAnimator.animate(digCapture).cancel();


        digCapture.setVisibility(View.VISIBLE);
        ViewHelper.setScaleX(digCapture, 1.0f);
        ViewHelper.setScaleY(digCapture, 1.0f);
        ViewHelper.setAlpha(digCapture, 1.0f);
        imgdigImg1.setVisibility(View.VISIBLE);
        imgdigImg2.setVisibility(View.VISIBLE);
        txtDig.setText(mActivity.getString(R.string.dig_captured));
        ViewHelper.setAlpha(imgdigImg1, 1.0f);
        ViewHelper.setAlpha(imgdigImg2, 0.0f);

        ViewPropertyAnimator.animate(imgdigImg1).alpha(0.0f).setDuration(100).setListener(null).start();
        ViewPropertyAnimator.animate(imgdigImg2).alpha(1.0f).setDuration(100).setListener(null).start();

        // The fade starts after 500 ms and lasts 500 ms, so capture actions stay locked for about
        // one second after capture finishes.
        ViewPropertyAnimator.animate(digCapture).alpha(0.0f).setDuration(500).setInterpolator(null).setStartDelay(500).setListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animate) {
                if (!mIsRun) {
                    return;
                }
                // The dialog is reasserted as visible and opaque when the fade begins, so it
                // always fades from full opacity.
                digCapture.setVisibility(View.VISIBLE);
                ViewHelper.setAlpha(digCapture, 1.0f);

            }

            @Override
            public void onAnimationRepeat(Animator animate) {
            }

            @Override
            public void onAnimationEnd(Animator animate) {
                if (!mIsRun) {
                    return;
                }

                isCaptureLock = false;
                digCapture.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animate) {
                if (!mIsRun) {
                    return;
                }
                isCaptureLock = false;
                digCapture.setVisibility(View.GONE);
            }
        }).start();

        // The panel starts fading in 800 ms after the finish, while the dialog is still fading out
        // (500 to 1000 ms).
        showCapturePopup(800);
    }

    /**
     * Fades the panel in over 200 ms after the delay; if it reaches alpha 1, auto-hide is queued
     * with 1500 ms. From onCaptureFinished it is fully shown at 1000 ms, starts fading at 2500 ms
     * and is gone at 3000 ms.
     */
    private void showCapturePopup(int delay) {
        layScrap.setVisibility(View.VISIBLE);
        ViewHelper.setAlpha(layScrap, 0.0f);
        ViewPropertyAnimator.animate(layScrap).alpha(1.0f).setDuration(200).setStartDelay(delay).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animate) {
            }

            @Override
            public void onAnimationRepeat(Animator animate) {
            }

            @Override
            public void onAnimationEnd(Animator animate) {
                // A canceled show never reaches alpha 1, so no auto-hide is queued.
                if (isRun()) {
                    if (ViewHelper.getAlpha(layScrap) == 1) {
                        hideCapturePopup(1500);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animate) {
            }
        }).start();
    }

    /**
     * Delays under 1000 come from user actions (0 or 400); they cancel any pending show or
     * auto-hide and set alpha to 0.99, so later checks for exactly 1 do not start another hide.
     * The 1500 auto-hide skips this.
     */
    private void hideCapturePopup(int delay) {
        if (!mIsRun) {
            return;
        }

        if (delay < 1000) {
            ViewPropertyAnimator.animate(layScrap).setListener(null);
            ViewPropertyAnimator.animate(layScrap).cancel();
            ViewHelper.setAlpha(layScrap, 0.99f);
        }

        // Below API 16 the panel is removed after the delay with no fade; otherwise it fades out
        // over 500 ms.
        if (Build.VERSION.SDK_INT < 16) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isRun()) {
                        ViewHelper.setAlpha(layScrap, 0.0f);
                        layScrap.setVisibility(View.GONE);
                    }
                }
            }, delay);
        } else {
            ViewPropertyAnimator.animate(layScrap).alpha(0.0f).setDuration(500).setStartDelay(delay).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animate) {
                    if (isRun()) {
                        // Dropping to 0.99 at fade start keeps the exact-1 checks in scroll and
                        // back handling from triggering another hide mid-fade.
                        ViewHelper.setAlpha(layScrap, 0.99f);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animate) {
                }

                @Override
                public void onAnimationEnd(Animator animate) {
                    if (isRun()) {
                        ViewHelper.setAlpha(layScrap, 0.0f);
                        layScrap.setVisibility(View.GONE);
                    }
                }

                // A canceled fade still removes the panel, so it is not left partly visible.
                @Override
                public void onAnimationCancel(Animator animate) {
                    if (isRun()) {
                        ViewHelper.setAlpha(layScrap, 0.0f);
                        layScrap.setVisibility(View.GONE);
                    }
                }
            }).start();
        }
    }

    /**
     * Result comes from JKUtils.isUseDate with a fixed pair of bounds; each caller evaluates it
     * again instead of caching it.
     */
    private boolean isGianUse(){
       return  JKUtils.isUseDate("2016-07-01 01:00", "2016-12-31 23:59");
    }

    /**
     * web javascript bridge java class
     * 
     */
    public class GibBridge extends AndroidBridge {
        public GibBridge(Context context, TellaniaWebView webView) {
            super(context, webView);
        }

        @JavascriptInterface
        public void setGibStatus(String title, final String guinNo, final String viewCapture, final String viewScrapt, final String viewShare, final boolean isScrap) {
            if (!mIsRun) {
                return;
            }

            mTitle = title;
            mIsScrap = isScrap;
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!mIsRun) {
                        return;
                    }

                    // Replaces the id from the intent; onScrap and share use this value
                    // afterwards.
                    mGiNo = guinNo;

                    if(isButtonEnable){
                        imgScrap.setImageResource(isScrap ? R.drawable.icon_gnb_scrap_on_n : R.drawable.icon_gnb_scrap_off_n);
                    }else{
                        imgScrap.setImageResource(isScrap ? R.drawable.icon_gnb_scrap_on_d : R.drawable.icon_gnb_scrap_off_d);
                    }

                    if (mTitle != null && !mTitle.equals("")) {
                        txtTitleDetail.setText(mTitle);
                    }

                    // Reapplies the cross-fade for the current scroll position now that mTitle may
                    // be non-empty.
                    setTitleAlpha();
                    if (viewCapture.equals("1")) {
                        if (Config.isCapture(mActivity)) {
                            btnCapture.setVisibility(View.VISIBLE);
                        } else {
                            btnCapture.setVisibility(View.GONE);
                        }
                    } else {
                        btnCapture.setVisibility(View.GONE);
                    }

                    if (viewScrapt.equals("1")) {
                        btnScrap.setVisibility(View.VISIBLE);
                    } else {
                        btnScrap.setVisibility(View.GONE);
                    }

                    if (viewShare.equals("1")) {
                        btnShare.setVisibility(View.VISIBLE);
                    } else {
                        btnShare.setVisibility(View.GONE);
                    }
                }
            });
        }

        @JavascriptInterface
        public void cert_login(final String gi_no) {

            if (!isRun()) {
                return;
            }
            new Handler().post(new Runnable() {
                @Override
                public void run() {

                    JKLog.d("AndroidBridge", "cert_login");
                    JKDialogHelper.newInstance(mContext).alert(mContext.getString(R.string.cert_alert2), mContext.getString(R.string.login_str4), mContext.getString(R.string.btn_cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    NavigationManager.goLoginAfterCertOrGIBRead(mActivity, gi_no);
                                    mActivity.finish();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    mActivity.finish();
                                }
                            }
                    );
                }
            });
        }


        @JavascriptInterface
        public void cert_open(final String gi_no) {

            if (!isRun()) {
                return;
            }
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    JKLog.d("AndroidBridge", "cert_open");
                    JKDialogHelper.newInstance(mContext).alert(mContext.getString(R.string.cert_alert4), mContext.getString(R.string.cert_title), mContext.getString(R.string.btn_cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    NavigationManager.goCert(mActivity, gi_no);
                                    mActivity.finish();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    mActivity.finish();
                                }
                            });
                }
            });

        }
    }

    @Override
    public void onBackPressed() {
        if(ViewHelper.getAlpha(layScrap) == 1.0f){
            hideCapturePopup(0);
        }else if(isCaptureLock){
            JKToastHelper.show(mActivity, mActivity.getString(R.string.toast_capture_exit));
        }else{
            if(mWebView != null){
                if (mWebView.canGoBack()) {
                    // The titles are reset to the fixed title before moving back in history.
                    ViewHelper.setAlpha(txtTitle, 1.0f);
                    ViewHelper.setAlpha(txtTitleDetail, 0.0f);
                    mWebView.goBack();
                } else {
                    super.onBackPressed();
                }
            }else{
                super.onBackPressed();
            }
        }
    }

    /**
     * URLs containing appcorppagechk, matched case-insensitively, get the sub toolbar. Its
     * lowercased query value becomes the subtitle unless it is empty, "1" or "0"; for example
     * appcorppagechk=abc shows "abc", and =1 keeps the current text. Parse errors are ignored.
     */
    private void setTitleType(final String url){
        if(url != null && url.toLowerCase().contains("appcorppagechk")){
            toolbarLayGuin.setVisibility(View.GONE);
            toolbarSubLayGuin.setVisibility(View.VISIBLE);
            try{
                Uri uri = Uri.parse(url.toLowerCase());
                String bar = uri.getQueryParameter("appcorppagechk");
                if(bar != null && !bar.equals("") && !bar.equals("1") && !bar.equals("0")){
                    txtSubTitle.setText(bar);
                }
            }catch(Exception e){
            }
        }else{
            toolbarLayGuin.setVisibility(View.VISIBLE);
            toolbarSubLayGuin.setVisibility(View.GONE);
        }
    }

    /**
     * Each navigation disables the buttons, shows progress, hides the buttons and top bar, clears
     * the title and sets the disabled icons; setGibStatus and onWebPageFinished restore them.
     */
    @Override
    public void onWebPageStarted(WebView view, String url, Bitmap favicon) {
        // Set before the mIsRun check so clicks are refused even when the UI is not updated.
        isButtonEnable = false;
        if (mIsRun) {
            try {
                setTitleType(url);
                if(android.os.Build.MODEL.toLowerCase().startsWith("shv-e3") && android.os.Build.VERSION.RELEASE.startsWith("5.0")){
                    if(isGianUse()){
                        mProgressGian.setVisibility(View.VISIBLE);
                    }else {
                        mProgress.setVisibility(View.GONE);
                    }
                }else{
                    if(isGianUse()){
                        mProgressGian.setVisibility(View.VISIBLE);
                    }else {
                        mProgress.setVisibility(View.VISIBLE);
                    }
                }

                cprogressBar.setVisibility(View.VISIBLE);
                tobBar.setVisibility(View.GONE);
                btnCapture.setVisibility(View.GONE);
                btnScrap.setVisibility(View.GONE);
                btnShare.setVisibility(View.GONE);
                ViewHelper.setAlpha(txtTitle, 1.0f);
                ViewHelper.setAlpha(txtTitleDetail, 0.0f);
                mTitle = "";
                txtTitleDetail.setText("");
                imgShare.setImageResource(R.drawable.icon_gnb_more_d);
                imgCapture.setImageResource(R.drawable.icon_gnb_capture_d);
                imgScrap.setImageResource(R.drawable.icon_gnb_scrap_off_d);
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Sets the enabled icons, hides all progress indicators and shows the top bar; isButtonEnable
     * is set after the try, so it turns on even if a UI step throws. Button visibility stays with
     * setGibStatus.
     */
    @Override
    public void onWebPageFinished(WebView view, String url) {
        if (mIsRun) {
            try {
                setTitleType(url);
                imgShare.setImageResource(R.drawable.icon_gnb_more_n);
                imgCapture.setImageResource(R.drawable.icon_capture_n);
                // mIsScrap may have been updated during the load by setGibStatus or onScrap.
                imgScrap.setImageResource(mIsScrap ? R.drawable.icon_gnb_scrap_on_n : R.drawable.icon_gnb_scrap_off_n);
                mProgress.setVisibility(View.GONE);
                mProgressGian.setVisibility(View.GONE);
                cprogressBar.setVisibility(View.GONE);
                tobBar.setVisibility(View.VISIBLE);
            } catch (Exception ignore) {
            }
            isButtonEnable = true;
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
    }

    /**
     * Clears progress and shows the top bar, but leaves isButtonEnable false, so the buttons stay
     * inactive.
     */
    @Override
    public void onWebReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (mIsRun) {
            try {
                mProgress.setVisibility(View.GONE);
                mProgressGian.setVisibility(View.GONE);
                cprogressBar.setVisibility(View.GONE);
                tobBar.setVisibility(View.VISIBLE);
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public void onWebOverrideUrlLoading(WebView view, String url) {
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {

        if (mIsRun) {
            try {
                // The two full-screen indicators are hidden once progress passes 80, while
                // cprogressBar keeps showing progress until onWebPageFinished hides it.
                if(progress > 80){
                    if (mProgress.getVisibility() == View.VISIBLE || mProgressGian.getVisibility() == View.VISIBLE) {
                        mProgress.setVisibility(View.GONE);
                        mProgressGian.setVisibility(View.GONE);
                    }
                }

                cprogressBar.setProgress(progress);
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject) {
        // Code 34 matches the request sent in init; the posting page is built from the pURL extra,
        // mGiNo and the pParam extra, loaded, and then a usage statistic is sent.
        if (requestCode == 34) {
            if (mIsRun && mWebView != null) {
                String gianParam = getIntent().getStringExtra("pParam");
                String gibLoadUrl = NetworkManager.newInstance(mActivity).getGuinReadPage(getIntent().getStringExtra("pURL"), mGiNo, gianParam);
                mWebView.loadUrl(gibLoadUrl);                                                                       // 공고 정보 Load
                NetworkManager.newInstance(mActivity).statisticsApp("GI_Read");
            }
        }
    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {
        // Failure takes the same path as success, so the posting still loads when the code 34
        // request fails.
        if (requestCode == 34) {
            if (mIsRun && mWebView != null) {
                String gianParam = getIntent().getStringExtra("pParam");
                String gibLoadUrl = NetworkManager.newInstance(mActivity).getGuinReadPage(getIntent().getStringExtra("pURL"), mGiNo, gianParam);
                mWebView.loadUrl(gibLoadUrl);                                                                       // 공고 정보 Load
                NetworkManager.newInstance(mActivity).statisticsApp("GI_Read");
            }
        }
    }
}
