package com.tellania.app.page.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.common.frame.Frg_CommonFrame;
import com.tellania.app.config.Config;
import com.tellania.app.manager.ConditionSearchManager;
import com.tellania.app.manager.FragmentStackManager;
import com.tellania.app.manager.MenuManager;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.common.Frg_TabMain;
import com.tellania.app.page.common.Frg_TwoDepthSpinner;
import com.tellania.app.page.guin_info.Frg_GuinInfoArea;
import com.tellania.app.page.guin_info.Frg_GuinInfoBrand;
import com.tellania.app.page.guin_info.Frg_GuinInfoCall;
import com.tellania.app.page.guin_info.Frg_GuinInfoDefaultMain;
import com.tellania.app.page.guin_info.Frg_GuinInfoPart;
import com.tellania.app.page.guin_info.Frg_GuinInfoPay;
import com.tellania.app.page.guin_info.Frg_GuinInfoScrap;
import com.tellania.app.page.guin_info.Frg_GuinInfoSeason;
import com.tellania.app.page.guin_info.Frg_GuinInfoSubway;
import com.tellania.app.page.guin_info.Frg_GuinInfoTWT;
import com.tellania.app.page.guin_info.Frg_GuinInfoUniv;
import com.tellania.app.page.guin_info.Frg_SuitMain;
import com.tellania.app.page.main.adapter.Adt_MenuAdapter;
import com.tellania.app.page.main.models.ADItem;
import com.tellania.app.page.main.models.BannerDomain;
import com.tellania.app.page.main.models.MenuItem;
import com.tellania.app.page.main.models.MyNoticeCount;
import com.tellania.app.page.main.models.RegAbleCheckItem;
import com.tellania.app.page.member.models.LoginAfterMoveData;
import com.tellania.app.page.member.social.SocialLogin;
import com.tellania.app.page.my_service.Frg_MyServiceMain;
import com.tellania.app.page.splash.Act_Splash;
import com.tellania.app.page.splash.models.IntroDomain;
import com.tellania.app.page.talk.Frg_TalkMain;
import com.tellania.app.tracker.adbrix.Adbrix;
import com.tellania.app.tracker.google.GoogleTracker;
import com.tellania.app.tracker.local.Statistics;
import com.tellania.app.util.FirstPushAlertUtil;
import com.tellania.app.util.ImageMultiUploader;
import com.tellania.app.view.TellaniaProgressDialog;
import com.tellania.app.view.EventView;
import com.tellania.app.view.FooterView;
import com.tellania.app.view.MenuSpinnerView;
import com.tellania.app.view.SettingPopUp;
import com.tellania.app.web.TellaniaWebView;
import com.tellania.app.web.AndroidBridge;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.HashMap;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.dialog.JKToastHelper;
import kr.co.aldarix.lib.manager.ActivityStackManager;
import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.network.WebkitCookieManagerProxy;
import kr.co.aldarix.lib.network.jkinterface.MashUpCallback;
import kr.co.aldarix.lib.util.JKLog;
import kr.co.aldarix.lib.util.PhotoUtil;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;
import kr.co.aldarix.lib.util.SystemUtil;

@SuppressWarnings({"deprecation"})
@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
public class Act_Main extends Act_CommonFrame
        implements
        FooterView.OnButtonClick,
        View.OnClickListener,
        FragmentManager.OnBackStackChangedListener,
        MenuSpinnerView.OnSpinnerItemSelected,
        ObservableScrollViewCallbacks,
        TellaniaWebView.OnWebViewCallback,
        ImageMultiUploader.OnImageMultiUploadCallback {

    private static final float MIN_SCALE = 0.9F;

    // Static, so other code can read it without an instance; each onCreateActivity sets it to true
    // and onResume clears it, so it is true only between creation and the first resume.
    public static boolean IS_START = true;

    private AppBarLayout mAppBarLayout;

    private View mMainView;
    protected TellaniaWebView mWebView;
    private View mProgress;
    private FooterView mFooterView;
    private ObservableRecyclerView mMenuRecycler;
    private EventView eventView;
    private DrawerLayout mDrawerLayout;

    private MenuSpinnerView menuSpinner;

    // Menu tree of top-level entries, each with a child list of submenus; setMenu fills it, and
    // selectMenu, setGNB, onExecPush, selectPage and the back key search the children by id.
    // setMenu reads indices 0 to 3, so with fewer than four entries it fails and returns false.
    private ArrayList<MenuItem> mMenuItems;
    private Adt_MenuAdapter menuAdapter;
    private Frg_Main mMainFragment;

    // True between onResume and onPause; it gates left-menu clicks, the startup jump to submenu
    // 501 and the notice-count polling in getNoticeNew.
    private boolean isFront = false;

    private View btnSearchSub;

    private View btnMyPage1;
    private View btnMyPage2;
    private View imgNoticeNew1;
    private View imgNoticeNew2;

    private View btn_ad_banner;
    private ImageView img_ad_banner;

    private View btnEventPreview;
    private TabLayout tabLayout;

    private View btn_left_text_banner;
    private View btn_left_event_info;

    private Toolbar toolbar;

    private TextView txtTitle;
    private View layLogin;
    private View layLogout;
    private TextView txtName;

    // Order matters here: cookies are set up before anything loads, the isInit check can leave
    // early before any view exists, and init must run before the saved position is applied because
    // it creates menuSpinner, mWebView and the menu tree used below.
    @Override
    protected void onCreateActivity(final Bundle savedInstanceState) {
        IS_START = true;
        setFragmentId(R.id.main_u_contaner);

        // Only on a first creation, not on recreation: cookies are accepted and the proxy is
        // installed as the process-wide java.net CookieHandler; any failure in this setup is
        // ignored.
        if (savedInstanceState == null) {
            try {
                CookieSyncManager.createInstance(mActivity);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                CookieHandler.setDefault(WebkitCookieManagerProxy.getInstance());
            } catch (Exception e) {
            }
        }

        // A fresh launch without the isInit extra is sent to the splash screen through restart and
        // nothing else runs. When the activity is being recreated it continues even without the
        // flag. With the flag, app-start statistics are sent once per fresh launch.
        if (!getIntent().getBooleanExtra("isInit", false)) {
            if (savedInstanceState == null) {
                restart();
                return;
            }
        } else {
            if (savedInstanceState == null) {
                Statistics.StatisticsAppStart(mActivity);
            }
        }

        setContentView(R.layout.act_main);

        FacebookSdk.sdkInitialize(getApplicationContext());
        Adbrix.startApplication(this);
        GoogleTracker.sendAppView(mActivity, "메인");

        // Registered only after the early return above, so a launch that goes back to the splash
        // screen leaves mBarHideBrodcast null and onDestroy has nothing to unregister.
        registerHideReceiver();

        init();

        // -1 means no saved position (cold start, after the exit dialog, or after restart) and 0
        // means home; any other value is a submenu id stored by a menu selection.
        int currentid = SharedPreferencesUtil.getIntSharedPreference(mActivity, "CURRENT_POSITION", -1);

        // A stored id other than -1, 0 and 104 restores the sub look: every child in a freshly
        // built menu is marked selected only if its id matches, the title is taken from the match
        // and the spinner gets the matching parent's children. Example: stored 105 leaves only
        // child 105 selected and binds its siblings; an id found nowhere leaves selectMenu null
        // and the spinner untouched.
        if (currentid != -1 && currentid != 0 && currentid != 104) {
            setGNBType(401);
            ArrayList<MenuItem> menuItems = MenuManager.getNavigationMenus(mActivity, null);
            MenuItem selectMenu = null;
            for (MenuItem menuItem : menuItems) {
                for (int i = 0; i < menuItem.getChild().size(); i++) {
                    if (menuItem.getChild().get(i).getId() == currentid) {
                        selectMenu = menuItem;

                        setTextTitle(menuItem.getChild().get(i).getName());
                        menuItem.getChild().get(i).setSelected(true);
                        try {
                            SharedPreferencesUtil.putSharedPreference(mActivity, "CURRENT_POSITION", menuItem.getChild().get(i).getId());
                        } catch (Exception e) {
                        }
                    } else {
                        menuItem.getChild().get(i).setSelected(false);
                    }
                }
            }

            if (selectMenu != null) {
                menuSpinner.bindData(selectMenu.getChild());
            }
        } else {
            // Here the stored value is -1, 0 or 104. For 0 and 104 a back-stack pop is tried
            // first; if it throws, the app goes back through the splash screen instead of building
            // the home page.
            if (currentid != -1) {
                try {
                    popBackStackFragment();
                } catch (Exception e) {
                    restart();
                    return;
                }
            }

            // Home page setup: a new main fragment in the container, the main URL in the web view
            // and the main top bar.
            mMainFragment = new Frg_Main();
            setFragment(R.id.main_u_contaner, mMainFragment);

            mWebView.loadUrl(NetworkManager.newInstance(mActivity).getMainURL());
            setGNBType(400);

            // startAction runs only on a cold start (-1) and not while the password-change prompt
            // from init is in play, so push and deep-link handling happen once per launch.
            boolean passChg = getIntent().getBooleanExtra("passchg", false);
            if (currentid == -1 && !passChg)
                startAction();

            // Storing 0 makes a later recreation take the home branch without repeating
            // startAction.
            SharedPreferencesUtil.putSharedPreference(mActivity, "CURRENT_POSITION", 0);
        }
    }

    // Hands the launch to the splash activity, carrying the push map, the push flag and the
    // deep-link data of the current intent so they are not lost, resets CURRENT_POSITION to -1 so
    // the next main start counts as a cold start, and finishes this activity.
    private void restart() {
        SharedPreferencesUtil.getIntSharedPreference(mActivity, "CURRENT_POSITION", -1);
        Intent intent = new Intent(mActivity, Act_Splash.class);
        // Clear-top and single-top with new-task reuse an existing splash instance in the task
        // instead of stacking another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("hashMap", mActivity.getIntent().getSerializableExtra("hashMap"));
        intent.putExtra("isPush", mActivity.getIntent().getBooleanExtra("isPush", false));
        intent.setData(mActivity.getIntent().getData());
        SharedPreferencesUtil.putSharedPreference(mActivity, "CURRENT_POSITION", -1);
        startActivity(intent);
        finish();
    }

    // Binds views and listeners and then builds the menu from the saved intro data. The adapter
    // and tabLayout must exist before setMenu is called at the end, since setMenu binds data to
    // both.
    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        // The top-bar title image is fetched without the cache, so a changed image shows on each
        // start; the bundled drawable stands in while loading and on error.
        Picasso.get()
                .load(NetworkManager.newInstance(mActivity).getMainGnbTitleImage())
                .fit()
                .centerInside()
                .placeholder(R.drawable.bi_tellania)
                .error(R.drawable.bi_tellania)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into((ImageView) findViewById(R.id.imgGNB));

        mWebView = (TellaniaWebView) findViewById(R.id.webview);
        btn_left_event_info = findViewById(R.id.btn_left_event_info);
        btn_left_event_info.setOnClickListener(this);
        findViewById(R.id.btn_left_center_info).setOnClickListener(this);
        imgNoticeNew1 = findViewById(R.id.imgNoticeNew1);
        imgNoticeNew2 = findViewById(R.id.imgNoticeNew2);

        mMenuRecycler = (ObservableRecyclerView) findViewById(R.id.leftrecyView);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mMenuRecycler.setLayoutManager(layoutManager);
        mMenuRecycler.setHasFixedSize(false);
        mMenuRecycler.setVerticalScrollBarEnabled(true);
        mMenuRecycler.setItemAnimator(new DefaultItemAnimator());
        // Left-menu clicks are dropped while the activity is not in front. Id -99 creates a
        // home-screen shortcut and closes the drawer; every other item goes through selectMenu
        // with isLeft true, so a login redirect remembers the target menu.
        menuAdapter = new Adt_MenuAdapter(mActivity, new Adt_MenuAdapter.OnLeftMenuClick() {
            @Override
            public void onLeftMenuClick(MenuItem item) {
                if (isFront) {
                    GoogleTracker.sendEvent(mActivity, "좌측메뉴", item.getName());
                    if (item.getId() == -99) {
                        try {
                            NavigationManager.goShrotcutCreate(mActivity);
                            hideMenu();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else
                        selectMenu(item, "", true);
                }
            }
        }, new ArrayList<MenuItem>());
        mMenuRecycler.setAdapter(menuAdapter);
        eventView = (EventView) findViewById(R.id.eventView);
        btn_left_text_banner = findViewById(R.id.btn_left_text_banner);
        btnMyPage1 = findViewById(R.id.btnMyPage1);
        btnMyPage2 = findViewById(R.id.btnMyPage2);


        // With the hide-my-menu setting both my-page buttons are hidden and get no click listener.
        if (!Config.isHideMyMenu(mActivity)) {
            btnMyPage1.setVisibility(View.VISIBLE);
            btnMyPage2.setVisibility(View.VISIBLE);

            btnMyPage1.setOnClickListener(this);
            btnMyPage2.setOnClickListener(this);
        } else {
            btnMyPage1.setVisibility(View.GONE);
            btnMyPage2.setVisibility(View.GONE);
        }

        mProgress = findViewById(R.id.progressBar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mWebView.setScrollCallback();
        mWebView.setOnWebViewCallback(this);
        mWebView.setJavascriptInterface(new MainAndroidBridge(mActivity, mWebView));

        // Below API 11 a touch on the web view requests focus first; the listener returns false so
        // the web view still handles the touch itself.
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

        tabLayout = (TabLayout) findViewById(R.id.menuTab);

        menuSpinner = (MenuSpinnerView) findViewById(R.id.menuSpinner);
        menuSpinner.setDropImage(R.id.imgDrop, R.drawable.icon_24dp_down_d, R.drawable.icon_24dp_down_p);
        menuSpinner.setOnSpinnerItemSelected(this);
        btn_ad_banner = findViewById(R.id.btn_ad_banner);
        img_ad_banner = (ImageView) findViewById(R.id.img_ad_banner);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        layLogin = findViewById(R.id.layLogin);
        layLogout = findViewById(R.id.layLogout);
        txtName = (TextView) findViewById(R.id.txtID);
        btnEventPreview = findViewById(R.id.btnEventPreview);
        btnEventPreview.setOnClickListener(this);
        findViewById(R.id.btnTitle).setOnClickListener(this);
        findViewById(R.id.btnLHome).setOnClickListener(this);
        findViewById(R.id.btnLSetting).setOnClickListener(this);
        findViewById(R.id.btnMenu2).setOnClickListener(this);
        btnSearchSub = findViewById(R.id.btnSearch);
        btnSearchSub.setOnClickListener(this);
        findViewById(R.id.btnSearchBar).setOnClickListener(this);
        mMainView = findViewById(R.id.main);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        // The footer follows the collapse of the app bar: once the offset reaches minus the
        // toolbar height the footer is hidden, otherwise showFootbar runs. Example: with a 168 px
        // toolbar, an offset of -168 hides it and -100 calls showFootbar.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int fullsize = mActivity.getResources().getDimensionPixelSize(R.dimen.toolbar_size);
                if (verticalOffset <= -fullsize) {
                    hideFootBar();
                } else {
                    showFootbar();
                }
            }
        });
        findViewById(R.id.btnLogin).setOnClickListener(this);
        findViewById(R.id.btnReg).setOnClickListener(this);
        findViewById(R.id.btnLogo).setOnClickListener(this);
        findViewById(R.id.btnMenu).setOnClickListener(this);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mFooterView = (FooterView) findViewById(R.id.footerView);
        mFooterView.setOnButtonClick(this);
        // Opening the drawer closes the submenu spinner so the two never overlap.
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                menuSpinner.hideSpinner();
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // The intro data JSON was saved by the splash screen. If it is missing the app is
        // restarted with an error message, falling back to restart if that call throws; if the
        // menu cannot be built the activity finishes.
        String strDomain = SharedPreferencesUtil.getSharedPreference(mActivity, "intro_data");
        IntroDomain domain = new Gson().fromJson(strDomain, IntroDomain.class);
        if (domain == null) {
            try {
                NavigationManager.ErrorAppRestart(mActivity, mActivity.getString(R.string.err302));
            } catch (Exception e) {
                restart();
            }
        } else {
            if (!setMenu(domain.getMenu()))
                mActivity.finish();
            else {
                // ismain true marks the call from startup, so loginState does not close the
                // spinner or drawer.
                loginState(true, "");
                boolean passChg = getIntent().getBooleanExtra("passchg", false);
                // The password-change prompt appears only on a cold start; OK opens the
                // password-change page in a web popup and Cancel tells the server to ask later.
                // The extra is cleared on the activity intent so a later read does not prompt
                // again.
                if (passChg) {
                    int currentid = SharedPreferencesUtil.getIntSharedPreference(mActivity, "CURRENT_POSITION", -1);
                    if (currentid == -1) {
                        JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.passwordchg_str), mActivity.getString(R.string.btn_ok), mActivity.getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                NavigationManager.goWebPopup(mActivity, mActivity.getString(R.string.login_set_str1), NetworkManager.newInstance(mActivity).getPasswordChangePage());
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                NetworkManager.newInstance(mActivity).PassChgLater();
                                dialog.dismiss();
                            }
                        });
                        mActivity.getIntent().putExtra("passchg", false);
                    }
                }
            }
        }
    }

    // Posted with zero delay on the main looper, so it runs after the current message, once
    // onCreateActivity has returned. A push payload wins; otherwise a deep link; otherwise a
    // logged-in non-individual user is taken to submenu 501 if the activity is in front, and the
    // first-run notice alert is shown once.
    private void startAction() {
        Handler handler_ = new Handler(Looper.getMainLooper());
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isPush = mActivity.getIntent().getBooleanExtra("isPush", false);
                if (isPush) {
                    HashMap<String, String> map = null;
                    try {
                        map = (HashMap<String, String>) mActivity.getIntent().getSerializableExtra("hashMap");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (map != null)
                        onExecPush(map);
                } else {
                    if (!onDeepLink(mActivity.getIntent().getData())) {
                        if (isFront) {
                            if (LoginManager.isLogin(mActivity) && LoginManager.getLoginType(mActivity) != LoginManager.LOGIN_TYPE_INDIVIDUAL) {
                                // The break leaves only the inner loop over children.
                                for (MenuItem item : mMenuItems) {
                                    for (MenuItem subItem : item.getChild()) {
                                        if (subItem.getId() == 501) {
                                            selectMenu(subItem, "");
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        String strDomain = SharedPreferencesUtil.getSharedPreference(mActivity, "intro_data");
                        IntroDomain introDomain = new Gson().fromJson(strDomain, IntroDomain.class);

                        // isRestart in the saved intro data marks that the notice alert was
                        // already shown; it is set and written back so the alert shows once per
                        // saved intro data.
                        if (!introDomain.isRestart()) {
                            FirstPushAlertUtil.newInstance(mActivity).showNoticeAlert();
                            introDomain.setIsRestart(true);
                            SharedPreferencesUtil.putSharedPreference(mActivity, "intro_data", new Gson().toJson(introDomain));
                        }
                    }
                }
            }
        }, 0);
    }

    // Receiver for the hidebar broadcast: it removes the bar part kept by ConditionSearchManager
    // and goes home. It is registered in onCreateActivity and unregistered in onDestroy.
    private BroadcastReceiver mBarHideBrodcast = null;

    private void registerHideReceiver() {
        IntentFilter theFilter = new IntentFilter();
        theFilter.addAction("com.tellania.app.hidebar");
        mBarHideBrodcast = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("com.tellania.app.hidebar")) {
                    ConditionSearchManager.removeBarPart(mActivity);
                    goHome();
                }
            }
        };
        mActivity.registerReceiver(mBarHideBrodcast, theFilter);
    }

    // The null check covers a launch that left onCreateActivity before registerHideReceiver ran.
    private void unregisterHideReceiver() {
        if (mBarHideBrodcast != null) {
            mActivity.unregisterReceiver(mBarHideBrodcast);
        }
    }

    /**
     * 웹뷰에 로딩 - SSl page
     *
     * @param url
     */
    public void loadUrlWithSSL(String url) {
        // The path goes through NetworkManager, which builds the full SSL page URL before loading.
        mWebView.loadUrl(NetworkManager.newInstance(mActivity).getPlusDefaultSSLPage(url));
    }

    /**
     * 웹뷰에 로딩 - default page
     *
     * @param url
     */
    public void loadUrl(String url) {
        // Same as loadUrlWithSSL but with the default page prefix from NetworkManager.
        mWebView.loadUrl(NetworkManager.newInstance(mActivity).getPlusDefaultPage(url));
    }

    /**
     * 웹뷰에 로딩 - def
     *
     * @param url   url
     * @param param parm
     */
    public void postUrl(String url, String param) {
        mWebView.postUrl(url, param);
    }

    public void loadUrlAndCondition(String url) {
        mWebView.loadUrlAndCondition(url);
    }

    public void loadUrlAndCondition(String url, int positon) {
        mWebView.loadUrlAndCondition(url, positon);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 48:
                if (requestCode == 48) {
                    if (resultCode == RESULT_OK) {
                        // pParam holds a JSON array of file paths. The upload runs only when
                        // getPhoto marked the activity intent with isUpload true and
                        // upload_request 0, so results for other callers are ignored here.
                        String strData = data.getStringExtra("pParam");
                        if (strData != null && !strData.equals("")) {
                            ArrayList<String> fileItem = new Gson().fromJson(strData, new TypeToken<ArrayList<String>>() {
                            }.getType());

                            if (fileItem != null) {
                                if (mActivity.getIntent().getBooleanExtra("isUpload", false)) {
                                    if (mActivity.getIntent().getIntExtra("upload_request", 0) == 0) {
                                        fileUpLoad(fileItem);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            case 20:
                if (requestCode == 20) {
                    if (resultCode == RESULT_OK) {
                        // The reload is posted so it runs after this callback returns.
                        Handler handler_ = new Handler(Looper.getMainLooper());
                        handler_.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mWebView.reload();
                            }
                        }, 0);
                    }
                }
                break;
        }

        if (requestCode == 901) {
            if (resultCode == RESULT_OK) {
                // Camera result: the saved photo is handed to the crop screen through the
                // FileProvider URI with a 400 by 300 crop. Only when cropImage returns false, and
                // the file exists, is the uncropped photo uploaded directly.
                File file = new File(PhotoUtil.SAVE_IMAGE_PATH);
                if (!PhotoUtil.cropImage(mActivity, FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", file), 400, 300)) {
                    if (file.exists()) {
                        if (mActivity.getIntent().getBooleanExtra("isUpload", false)) {
                            if (mActivity.getIntent().getIntExtra("upload_request", 0) == 0) {
                                ArrayList<String> fileItem = new ArrayList<>();
                                fileItem.add(file.getPath());
                                fileUpLoad(fileItem);
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 902) {
            if (resultCode == RESULT_OK) {
                String path;
                // A stored crop path takes precedence over the returned data URI; if neither can
                // be read, a failure toast is shown and nothing is uploaded.
                if (PhotoUtil.SAVE_CROP_IMAGE_PATH != null) {
                    path = PhotoUtil.SAVE_CROP_IMAGE_PATH.toString();
                } else {
                    try {
                        path = data.getData().toString();
                    } catch (Exception e) {
                        JKToastHelper.show(mActivity, "이미지 업로드에 실패하였습니다.");
                        return;
                    }
                }
                if (path != null && !path.equals("")) {
                    if (mActivity.getIntent().getBooleanExtra("isUpload", false)) {
                        if ((mActivity.getIntent().getIntExtra("upload_request", 0) == 0)) {
                            ArrayList<String> fileItem = new ArrayList<>();
                            fileItem.add(path);
                            fileUpLoad(fileItem);
                        }
                    }
                }
            }
        } else if (requestCode == 9) {
            if (mWebView != null)
                mWebView.reload();
        } else if (requestCode == 8) {
            if (resultCode == RESULT_OK) {
                if (mWebView != null) {
                    String script = data.getStringExtra("script");
                    // The returned script is run in the current page.
                    mWebView.loadScript(script);
                }
            }
        } else {
            // Any other request code goes to the current fragment; errors there are ignored.
            try {
                if (getFragment() != null) {
                    getFragment().onActivityResult(requestCode, resultCode, data);
                }
            } catch (Exception e) {
            }
        }
    }

    // Builds the upload form from the extras getPhoto stored: up_type 1, also the default, posts
    // to the job-seeker photo page and any other value to the company photo page; up_cateType goes
    // out as Reg_Type. The outcome returns to onSucess, onError or onCancel of this activity.
    private void fileUpLoad(ArrayList<String> files) {
        int type = mActivity.getIntent().getIntExtra("up_type", 1);
        int cateType = mActivity.getIntent().getIntExtra("up_cateType", 0);

        HashMap<String, String> param = new HashMap<>();

        param.put("AM_App_No", "17");
        param.put("Key_No", Config.getAppKye(mActivity));
        param.put("App_Ver", SystemUtil.getAppVersion(mActivity));
        param.put("C_ID", LoginManager.getLoginID(mActivity));
        param.put("Reg_Type", Integer.toString(cateType));

        String url;

        if (type == 1)
            url = NetworkManager.newInstance(mActivity).getGuinPhotSavePage();
        else
            url = NetworkManager.newInstance(mActivity).getCorpPhotSavePage();

        new ImageMultiUploader(mActivity, this).sendHttp(url, param, files);
    }

    // The scroll is posted to the web view's queue so it runs after pending layout; the top bar is
    // expanded and the current fragment scrolls as well.
    public void goTop() {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.scrollTo(0, 0);
            }
        });
        ((Act_Main) mActivity).showGNB();
        getFragment().goTop();
    }

    // Runs on the UI thread so it can be called from any thread: scroll to top, reload the web
    // view by webReload's rules, close the drawer and refresh the current fragment.
    public void refresh() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null) {
                    goTop();
                    webReload();
                    ((Act_Main) mActivity).hideMenu();
                    getFragment().refresh();
                }
            }
        });
    }

    // Applies the first child whose id matches; an unknown id changes nothing.
    public void setGNB(int id) {
        for (MenuItem item : mMenuItems) {
            for (MenuItem sitem : item.getChild()) {
                if (sitem.getId() == id) {
                    setGNB(sitem);
                    return;
                }
            }
        }
    }

    // The back-stack count picks the look: 0 means the home page with the main bar and the search
    // button. Otherwise the sub bar is used and the search button is hidden when the item asks for
    // it or when a logged-in non-individual user is on 208; the second my-page button is hidden
    // for logged-in non-individual users and under the hide-my-menu setting; the title becomes the
    // item name.
    private void setGNB(MenuItem item) {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        hideProgress();
        if (count == 0) {
            setGNBType(400);
            btnSearchSub.setVisibility(View.VISIBLE);
        } else {
            setGNBType(401);

            if (item.isHideSearch())
                btnSearchSub.setVisibility(View.GONE);
            else if (LoginManager.isLogin(mActivity) && LoginManager.getLoginType(mActivity) != LoginManager.LOGIN_TYPE_INDIVIDUAL && item.getId() == 208)
                btnSearchSub.setVisibility(View.GONE);
            else
                btnSearchSub.setVisibility(View.VISIBLE);

            if (LoginManager.isLogin(mActivity) && LoginManager.getLoginType(mActivity) != LoginManager.LOGIN_TYPE_INDIVIDUAL)
                btnMyPage2.setVisibility(View.GONE);
            else if (Config.isHideMyMenu(mActivity))
                btnMyPage2.setVisibility(View.GONE);
            else
                btnMyPage2.setVisibility(View.VISIBLE);

            setTextTitle(item.getName());
        }
    }

    public void setTextTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void onBackStackChanged() {
    }

    /**
     * 상단 영역 제어
     *
     * @param type 400:메인, 401:sub
     */
    @SuppressWarnings("deprecation")
    public void setGNBType(int type) {
        if (type == 400) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    Window window = mActivity.getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.colorStatusBarAccent));
                    SharedPreferencesUtil.putSharedPreference(mActivity, "MAIN_STATUS_COLOR", 0);
                } catch (Exception e) {
                }
            }

            toolbar.setBackgroundColor(Color.parseColor("#FF6633"));

            mActivity.findViewById(R.id.layMainGnb).setVisibility(View.VISIBLE);
            mActivity.findViewById(R.id.laySubGnb).setVisibility(View.GONE);

            hideFootBar();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    Window window = mActivity.getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.colorStatusBar));
                    SharedPreferencesUtil.putSharedPreference(mActivity, "MAIN_STATUS_COLOR", 1);
                } catch (Exception e) {
                }
            }

            toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));

            mActivity.findViewById(R.id.layMainGnb).setVisibility(View.GONE);
            mActivity.findViewById(R.id.laySubGnb).setVisibility(View.VISIBLE);
        }
    }

    public void visibilityWebView(boolean isVisibile) {
        mWebView.setVisibility(isVisibile ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        try {
            setFragmentId(R.id.main_u_contaner);
            // An intent with isInit replaces this instance: it finishes and starts a new one with
            // isInit and the same data, without a transition, so onCreateActivity runs its full
            // startup path.
            if (intent.getBooleanExtra("isInit", false)) {
                finish();
                Intent sintent = new Intent(this, Act_Main.class);
                sintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                sintent.setData(intent.getData());
                sintent.putExtra("isInit", true);
                startActivity(sintent);
                overridePendingTransition(0, 0);
                return;
            }
        } catch (Exception e) {
        }

        // moveHome and moveMenu are the extras that selectPage sets; anything else is treated as a
        // push payload or a deep link.
        if (intent.getBooleanExtra("moveHome", false)) {
            goHome();
        } else if (intent.getBooleanExtra("moveMenu", false)) {
            // The moveMenu branch runs only while a fragment is shown; any exception while
            // handling it is ignored.
            if (getFragment() != null) {
                try {
                    String strItem = intent.getStringExtra("moveMenuItem");
                    String param = intent.getStringExtra("moveMenuParma");
                    // moveMenuParma2 carries a URL, passed as selectMenu's url argument, while
                    // moveMenuParma is the page parameter.
                    String url = intent.getStringExtra("moveMenuParma2");

                    if (strItem != null && !strItem.equals("")) {
                        MenuItem item = new Gson().fromJson(strItem, MenuItem.class);
                        if (url == null)
                            url = "";
                        if (param == null)
                            param = "";
                        selectMenu(item, url, param, false);
                    } else {
                        // Without a menu item the parameter names an action: my_menu opens the my
                        // page, log_out logs out on the server and on success clears local login
                        // state and opens menu page 0.
                        if (param != null && param.equals("my_menu")) {
                            NavigationManager.goMyPage(mActivity);
                        } else if (param != null && param.equals("log_out")) {
                            NetworkManager.newInstance(mActivity).logout(new MashUpCallback() {
                                @Override
                                public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject) {
                                    Config.Logout(mActivity);
                                    NavigationManager.goMenuPage(mActivity, 0, "");
                                }

                                @Override
                                public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {
                                    JKToastHelper.show(mActivity, mActivity.getString(R.string.err502));
                                }
                            }, new TellaniaProgressDialog(mActivity), 0);
                        }
                    }
                } catch (Exception e) {

                }
            }
        } else {
            // The push map is read without a try block here, unlike in startAction.
            boolean isPush = intent.getBooleanExtra("isPush", false);
            if (isPush) {
                HashMap<String, String> map = (HashMap<String, String>) intent.getSerializableExtra("hashMap");
                if (map != null)
                    onExecPush(map);
            } else
                onDeepLink(intent.getData());
        }
    }

    // Checks the link's query in a fixed order and acts on the first present: al_gi_no opens a job
    // post, p_no opens a menu page with optional param, word opens keyword search, popup_type
    // opens a web popup. Returns true when handled. Example: a link with p_no=105 and param=x
    // calls selectPage(105, "x").
    public boolean onDeepLink(Uri data) {
        if (data != null) {
            String gi_no = data.getQueryParameter("al_gi_no");
            String p_no = data.getQueryParameter("p_no");
            String search = data.getQueryParameter("word");
            String popup_type = data.getQueryParameter("popup_type");

            if (gi_no != null && !gi_no.isEmpty()) {
                NavigationManager.goGuinRead(mActivity, "", gi_no, "");
                return true;
            } else if (p_no != null && !p_no.isEmpty()) {
                try {
                    String param = data.getQueryParameter("param");

                    if (param != null && !param.equals("")) {
                        selectPage(Integer.parseInt(p_no), param);
                    } else
                        selectPage(Integer.parseInt(p_no));

                    // A p_no that is not a number still returns true, so the caller does not fall
                    // back to other startup actions.
                    return true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return true;
                }
            } else if (search != null && !search.isEmpty()) {
                try {
                    NavigationManager.goKeyWordSearch(mActivity, null, search);
                } catch (Exception e) {
                }
                return true;
            } else if (popup_type != null && !popup_type.equals("")) {
                try {
                    // popup_url arrives Base64-encoded and is decoded before the host check; a
                    // popup opens only for a URL that passes isOwnHostUrl. Type 0 uses
                    // popup_title, type 1 the event title; any decoding failure falls through to
                    // false.
                    String popup_url = new String(Base64.decode(data.getQueryParameter("popup_url"), Base64.DEFAULT));

                    if (popup_url != null && !popup_url.equals("") && isOwnHostUrl(popup_url)) {
                        if (popup_type.equals("0")) {
                            String popup_title = data.getQueryParameter("popup_title");

                            if (popup_title == null) popup_title = "";

                            NavigationManager.goWebPopup(mActivity, popup_title, popup_url);
                        } else if (popup_type.equals("1"))
                            NavigationManager.goWebPopup(mActivity, mActivity.getString(R.string.event_title), popup_url);
                        return true;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return false;
    }

    // Returns true only for http or https URLs whose lowercased host equals one of the listed
    // domains or ends with a dot plus one of them. A backslash anywhere rejects the URL before
    // parsing. Example: host m.a.com passes for domain a.com through the suffix .a.com, while
    // xa.com fails because there is no dot.
    private boolean isOwnHostUrl(String url) {
        if (url.contains("\\"))
            return false;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (!("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme)) || host == null)
            return false;
        host = host.toLowerCase();
        // The maker's hosts that TellaniaWebView keeps in the app: the app's domain with its
        // subdomains, the sister site and the file servers.
        for (String domain : new String[]{NetworkManager.newInstance(mActivity).getDomain().toLowerCase(), "careersite.example", "corpfiles.example"}) {
            if (host.equals(domain) || host.endsWith("." + domain))
                return true;
        }
        return false;
    }

    // Routes a push payload by r_type. Logged-in franchise users skip pushes entirely. In every
    // path the isPush extra is cleared on the activity intent, so the same payload is not handled
    // again later.
    @Override
    public void onExecPush(HashMap<String, String> pushMap) {
        try {
            if (LoginManager.isLogin(mActivity) && LoginManager.getLoginType(mActivity) == LoginManager.LOGIN_TYPE_FRANCHISE) {
                mActivity.getIntent().putExtra("isPush", false);
                return;
            }

            String type = pushMap.get("r_type");
            MenuItem apply = null;
            MenuItem scrap = null;
            MenuItem suit = null;
            MenuItem gunMng = null;
            // One pass over all children picks up submenus 104, 101, 204 and 502; if an id appears
            // more than once, the last match is kept.
            for (MenuItem item : mMenuItems) {
                for (MenuItem subItem : item.getChild()) {
                    if (subItem.getId() == 104) {
                        suit = subItem;
                    } else if (subItem.getId() == 101) {
                        scrap = subItem;
                    } else if (subItem.getId() == 204) {
                        apply = subItem;
                    } else if (subItem.getId() == 502) {
                        gunMng = subItem;
                    }
                }
            }

            // Type 1 opens the 104 menu and then the job post from al_gi_no with push_stat=1. Type
            // 2 opens the apply list for an auto-logged-in individual user, a_mode 1 choosing
            // p_type=2 and other values p_type=3, and goes home for everyone else.
            if (type.equals("1")) {
                String al_gi_no = pushMap.get("al_gi_no");
                selectMenu(suit, "");
                NavigationManager.goGuinRead(mActivity, "", al_gi_no, "&push_stat=1");
            } else if (type.equals("2")) {
                if (LoginManager.isAutoLogin(mActivity) && LoginManager.getLoginType(mActivity) == LoginManager.LOGIN_TYPE_INDIVIDUAL) {
                    try {
                        String a_mode = pushMap.get("a_mode");
                        String url;
                        if (a_mode.equals("1"))
                            url = NetworkManager.newInstance(mActivity).getPlusDefaultPage("mem/mon_apply_list.asp?p_type=2");
                        else
                            url = NetworkManager.newInstance(mActivity).getPlusDefaultPage("mem/mon_apply_list.asp?p_type=3");

                        if (apply != null)
                            NavigationManager.goWebPopup(mActivity, apply.getName(), url);
                    } catch (Exception e) {
                    }
                } else {
                    goHome();
                }
            } else if (type.equals("3")) {
                // Type 3 hides the first stacked fragment before opening the scrap menu 101.
                try {
                    Frg_CommonFrame frgFrame = FragmentStackManager.getFirstFragment();
                    if (frgFrame != null)
                        frgFrame.hideView();
                } catch (Exception e) {
                }
                selectMenu(scrap, "");
            } else if (type.equals("4")) {
                try {
                    String eNo = "";
                    String old = pushMap.get("old");
                    String sendurl;

                    // Type 4 with old missing, empty or 1 reads r_msg as fields joined by @!@: the
                    // third field is the URL and an optional fourth is the event number to
                    // confirm. Example: a@!@b@!@url@!@7 opens url and confirms 7. Other old values
                    // read r_linkUrl and r_eventNo.
                    if (old == null || old.equals("") || old.equals("1")) {
                        String msg = pushMap.get("r_msg");
                        sendurl = msg.split("@!@")[2];
                        if (msg.split("@!@").length > 3)
                            eNo = msg.split("@!@")[3];
                    } else {
                        sendurl = pushMap.get("r_linkUrl");
                        eNo = pushMap.get("r_eventNo");
                    }

                    if (sendurl != null) {
                        NavigationManager.goWebPopup(mActivity, mActivity.getString(R.string.event_title), sendurl, "");
                        if (eNo != null && !eNo.equals(""))
                            NetworkManager.newInstance(mActivity).pushConfirm(eNo);
                    }
                } catch (Exception e) {
                }
            } else if (type.equals("5")) {
                // Type 5 opens menu 502 only for an auto-logged-in corporate user; unknown types
                // go home.
                if (LoginManager.isAutoLogin(mActivity) && LoginManager.getLoginType(mActivity) == LoginManager.LOGIN_TYPE_CORPORATION) {
                    selectMenu(gunMng, "");
                }
            } else {
                goHome();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mActivity.getIntent().putExtra("isPush", false);
    }

    // The new-notice dots show only for a logged-in individual user; in any other state, or when
    // isNew is false, both are hidden.
    public void setNoticeNew(boolean isNew) {
        try {
            if (isNew && LoginManager.isLogin(mActivity) && LoginManager.getLoginType(mActivity) == LoginManager.LOGIN_TYPE_INDIVIDUAL) {
                imgNoticeNew1.setVisibility(View.VISIBLE);
                imgNoticeNew2.setVisibility(View.VISIBLE);
            } else {
                imgNoticeNew1.setVisibility(View.GONE);
                imgNoticeNew2.setVisibility(View.GONE);
            }
        } catch (Exception ex) {

        }
    }

    // Polls the notice count at most once per throttle window for a logged-in individual user in
    // front; the reply arrives as request 42. The time is in whole minutes since the epoch, so a
    // last fetch at minute 1000 blocks calls at 1005 and allows one at 1006. When not logged in
    // the marker is reset to 0, so the next logged-in call fetches at once.
    public void getNoticeNew() {
        if (!Config.isHideMyMenu(mActivity)) {
            if (LoginManager.isLogin(mActivity) && LoginManager.getLoginType(mActivity) == LoginManager.LOGIN_TYPE_INDIVIDUAL) {
                if (mIsRun && isFront) {
                    long now = System.currentTimeMillis() / (60L * 1000L);

                    if (now - beforeTimeMillis > 5) {
                        JKLog.d("MY_NOTICES_COUNT_GET_START");
                        beforeTimeMillis = now;
                        NetworkManager.newInstance(mActivity).getMyNoticeCount(this, 42);
                    }
                }
            } else
                beforeTimeMillis = 0;
        }
    }

    // Minute count of the last notice fetch; 0 forces the next getNoticeNew to fetch.
    private long beforeTimeMillis = 0;

    // The footer refresh passes 0 here before calling getNoticeNew, to skip the throttle.
    public void setBeforeTimeMillis(int time) {
        beforeTimeMillis = time;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFront must be true before getNoticeNew runs, since that method checks it.
        isFront = true;

        try {
            setFragmentId(R.id.main_u_contaner);
            IS_START = false;
            Adbrix.startSession(this);
            getNoticeNew();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            AppEventsLogger.activateApp(getApplication(), SocialLogin.FacebookKey.APP_ID(mActivity));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The main fragment's view is matched to the bar: shown while the main bar layout is
        // visible and hidden on sub pages.
        try {
            if (FragmentStackManager.getFragmentCount() != 0) {
                for (Frg_CommonFrame frg : FragmentStackManager.getFragments()) {
                    if (frg instanceof Frg_Main) {
                        if (mActivity.findViewById(R.id.layMainGnb).getVisibility() == View.VISIBLE)
                            frg.showView();
                        else
                            frg.hideView();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        try {
            // isFront is cleared before super.onPause, so clicks and polling stop as soon as
            // pausing begins.
            isFront = false;
            hideProgress();
        } catch (Exception e) {
        }

        super.onPause();

        try {
            Adbrix.endSession();
            // The served SDK has no deactivateApp: activateApp(Application) follows the pauses itself.
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onDestroy() {
        try {
            // The receiver is unregistered and the web view's chrome and view clients are detached
            // before super.onDestroy.
            unregisterHideReceiver();

            if (mWebView != null) {
                mWebView.setWebChromeClient(null);
                mWebView.setWebViewClient(null);
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * 스크랩 처리가 완료됬을때...
     */
    @Override
    protected void onScrap(String url, String id, boolean scrap) {
        // Reloads only when the web view is on a different URL than the one the scrap came from.
        if (mWebView != null) {
            if (mWebView.getUrl() != null && !mWebView.getUrl().equals(url))
                mWebView.reload();
        }
    }

    // With a real URL loaded: if no fragment is stacked and the page is not the main page, the
    // main URL is loaded instead of a reload; otherwise the page reloads. With no URL, empty or
    // about:blank, the main URL is loaded if there is no fragment, else the fragment goes to its
    // center page.
    private void webReload() {
        try {
            if (mWebView != null) {
                if (mWebView.getUrl() != null && !mWebView.getUrl().equals("") && !mWebView.getUrl().equals("about:blank")) {
                    if (getSupportFragmentManager().getBackStackEntryCount() == 0 && !mWebView.getUrl().contains("/app/tellania/main.asp")) {
                        mWebView.loadUrl(NetworkManager.newInstance(mActivity).getMainURL());
                    } else
                        mWebView.reload();
                } else {
                    if (getFragment() == null) {
                        mWebView.loadUrl(NetworkManager.newInstance(mActivity).getMainURL());
                    } else {
                        ((Frg_CommonFrame) getFragment()).goCenterPage();
                    }
                }
            }
        } catch (Exception ex) {
            JKLog.d("error - " + ex.getMessage());
        }
    }

    public void reloadPage() {
        try {
            if (mWebView != null && mWebView.getUrl() != null) {
                mWebView.reload();
            }
        } catch (Exception e) {
        }
    }

    // Only for a stacked non-main fragment whose menu id is 101 to 199 other than 104, and only
    // when the web view is not on the main page. Example: 105 goes to its center page, 104 and 201
    // do not.
    public void reLoadCenterPage() {
        try {
            if (getSupportFragmentManager().getBackStackEntryCount() != 0 && !mWebView.getUrl().contains("/app/tellania/main.asp")) {
                if (getFragment() != null) {
                    if (!(getFragment() instanceof Frg_Main)) {
                        int menuId = ((Frg_CommonFrame) getFragment()).getMenuId();

                        if (menuId > 100 && menuId < 200 && menuId != 104) {
                            ((Frg_CommonFrame) getFragment()).goCenterPage();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    // Resets to the home state: position 0, all fragments popped, main bar expanded, spinner and
    // drawer closed, main URL loaded, web history cleared, scroll to top and the first fragment
    // shown again.
    public void goHome() {
        clearWeb();
        SharedPreferencesUtil.putSharedPreference(mActivity, "CURRENT_POSITION", 0);
        popAllBackStackFragment();
        setGNBType(400);
        showGNB();
        menuSpinner.hideSpinner();
        hideMenu();
        mAppBarLayout.setExpanded(true);
        loadUrl(NetworkManager.newInstance(mActivity).getMainURL());
        mWebView.clearHistory();
        goTop();

        try {
            FragmentStackManager.getFirstFragment().showView();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Footer buttons: 0 home; 1 opens 505 for a corporate login and 101 otherwise; 2 refreshes and
    // forces a notice fetch by zeroing the throttle; 3 scrolls to top.
    @Override
    public void onButtonClick(int type) {
        switch (type) {
            case 0:
                goHome();
                break;

            case 1:
                if (LoginManager.isLogin(mActivity) && LoginManager.getLoginType(mActivity) == LoginManager.LOGIN_TYPE_CORPORATION) {
                    selectPage(505);
                } else
                    selectPage(101);
                break;

            case 2:
                mAppBarLayout.setExpanded(true);
                setBeforeTimeMillis(0);
                refresh();
                getNoticeNew();
                break;

            case 3:
                mAppBarLayout.setExpanded(true);
                goTop();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSearch:
                GoogleTracker.sendEvent(mActivity, "통합검색유입", "서브유입");
                NavigationManager.goKeyWordSearch(mActivity, v, "");
                break;

            case R.id.btnMenu2:
            case R.id.btnMenu:
                showMenu();
                break;

            // The bar is expanded without animation, and the spinner opens only when it has more
            // than one item to choose.
            case R.id.btnTitle:
                showGNB(false);
                if (menuSpinner.getItemCount() > 1) {
                    menuSpinner.requestFocus();
                    menuSpinner.showSpinner();
                }
                break;

            // A guest goes to login with LoginAfterMoveData of menu -1, which loginState turns
            // into the my page after login. An individual user opens the my page; other login
            // types open menu 501. Both clear the notice dots.
            case R.id.btnMyPage1:
            case R.id.btnMyPage2:
                if (!LoginManager.isLogin(mActivity)) {
                    GoogleTracker.sendEvent(mActivity, "마이페이지유입", "비회원");
                    LoginAfterMoveData afterMoveData = new LoginAfterMoveData(LoginManager.LOGIN_TYPE_INDIVIDUAL, -1);
                    NavigationManager.goLogin(mActivity, new Gson().toJson(afterMoveData));
                } else {
                    if (LoginManager.getLoginType(mActivity) == LoginManager.LOGIN_TYPE_INDIVIDUAL) {
                        setNoticeNew(false);
                        NavigationManager.goMyPage(mActivity);
                    } else {
                        GoogleTracker.sendEvent(mActivity, "마이페이지유입", "기업");
                        setNoticeNew(false);
                        NavigationManager.goMenuPage(mActivity, 501, "");
                    }
                }
                break;

            case R.id.btnLogo:
                refresh();
                break;

            case R.id.btnSearchBar:
                GoogleTracker.sendEvent(mActivity, "통합검색유입", "메인유입");
                View view = mActivity.findViewById(R.id.icoSearch);
                NavigationManager.goKeyWordSearch(mActivity, view, "");
                break;

            case R.id.btnLogin:
                GoogleTracker.sendEvent(mActivity, "좌측메뉴", "로그인");
                NavigationManager.goLogin(mActivity);
                break;

            case R.id.btnReg:
                GoogleTracker.sendEvent(mActivity, "좌측메뉴", "회원가입");
                NavigationManager.goMemberRegist(mActivity);
                break;

            case R.id.btnLHome:
                GoogleTracker.sendEvent(mActivity, "좌측메뉴", "홈");
                goHome();
                break;

            case R.id.btnLSetting:
                GoogleTracker.sendEvent(mActivity, "좌측메뉴", "앱설정");
                // The settings popup is inflated fresh on each tap and anchored to the tapped
                // button.
                View popupView = View.inflate(mActivity, R.layout.view_setting, null);
                new SettingPopUp((Act_Main) mActivity, popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).show(v);
                break;

            // The tag is the ADItem set by the banner reply; type 2 opens with the event title and
            // anything else with the notice title.
            case R.id.btnEventPreview:
                if (v.getTag() != null) {
                    hideMenu();
                    ADItem bannerItem = (ADItem) v.getTag();
                    String url = NetworkManager.newInstance(mActivity).getPlusDefaultPage(bannerItem.getUrl());
                    if (bannerItem.getType().equals("2"))
                        NavigationManager.goWebPopup(mActivity, mActivity.getString(R.string.event_title), url);
                    else
                        NavigationManager.goWebPopup(mActivity, mActivity.getString(R.string.notice_title), url);
                }
                break;

            // The click is reported to the server and the ad opened; a missing tag or failure is
            // ignored.
            case R.id.btn_ad_banner:
                hideMenu();
                ADItem adItem = (ADItem) v.getTag();

                try {
                    NetworkManager.newInstance(mActivity).FloatingPopupClick(adItem.getNo());
                    NavigationManager.goAdBanner(mActivity, adItem);
                } catch (Exception e) {
                }
                break;

            // The tag is set by the banner reply; without one nothing opens.
            case R.id.btn_left_text_banner:
                try {
                    hideMenu();
                    ADItem bannerItem = (ADItem) v.getTag();
                    if (bannerItem != null) {
                        hideMenu();
                        NavigationManager.goAdBanner(mActivity, bannerItem);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;

            case R.id.btn_left_event_info:
                hideMenu();
                NavigationManager.goWebPopup(mActivity, mActivity.getString(R.string.event_title), NetworkManager.newInstance(mActivity).getEventListPage());
                break;

            case R.id.btn_left_center_info:
                GoogleTracker.sendEvent(mActivity, "좌측메뉴", "고객센터");
                hideMenu();
                NavigationManager.goCenter(mActivity);
                break;
        }
    }

    // The progress bar shows only while the web view is visible, so pages that hide it, such as
    // menu 104, never show it.
    public void showProgress() {
        try {
            if (mWebView.getVisibility() == View.VISIBLE) {
                mProgress.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Hides only when visible; safe to call from every page-load callback.
    public void hideProgress() {
        try {
            if (mProgress.getVisibility() == View.VISIBLE) {
                mProgress.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @SuppressLint("RtlHardcoded")
    public void showMenu() {
        mDrawerLayout.openDrawer(mActivity.findViewById(R.id.navigation_view));
    }

    public void hideMenu() {
        mDrawerLayout.closeDrawer(mActivity.findViewById(R.id.navigation_view));
    }

    // The expand runs through runOnUiThread so it can be called from the JavaScript bridge, whose
    // methods are called off the UI thread.
    public void showGNB() {
        if (Build.VERSION.SDK_INT >= 11) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAppBarLayout.setExpanded(true);
                }
            });

        }
    }

    // isAny is passed as the animate flag of setExpanded.
    public void showGNB(final boolean isAny) {
        if (Build.VERSION.SDK_INT >= 11) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAppBarLayout.setExpanded(true, isAny);
                }
            });
        }
    }

    public void hideGNB() {
        if (Build.VERSION.SDK_INT >= 11) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAppBarLayout.setExpanded(false);
                }
            });
        }
    }

    public void hideGNB(final boolean isAny) {
        if (Build.VERSION.SDK_INT >= 11) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAppBarLayout.setExpanded(false, isAny);
                }
            });
        }
    }

    /**
     * 하단 푸터바 보기.
     */
    public void showFootbar() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity.findViewById(R.id.layMainGnb).getVisibility() == View.VISIBLE) {
                    if (Build.VERSION.SDK_INT < 11) {
                        mFooterView.setVisibility(View.GONE);
                    } else {
                        mFooterView.hideFooter(false);
                    }
                } else {
                    if (Build.VERSION.SDK_INT < 11) {
                        mFooterView.setVisibility(View.VISIBLE);
                    } else {
                        mFooterView.showFooter(true);
                    }
                }
            }
        });
    }

    /**
     * 하단 푸터바 감추기.
     */
    public void hideFootBar() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity.findViewById(R.id.layMainGnb).getVisibility() == View.VISIBLE) {
                    if (Build.VERSION.SDK_INT < 11) {
                        mFooterView.setVisibility(View.GONE);
                    } else {
                        mFooterView.hideFooter(false);
                    }
                } else {
                    if (Build.VERSION.SDK_INT < 11) {
                        mFooterView.setVisibility(View.GONE);
                    } else {
                        mFooterView.hideFooter(true);
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by the first step that applies: close the event view, close the
        // spinner, close the drawer, let the fragment handle it, go back in web history, pop a
        // fragment, and finally ask to exit.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (eventView != null && eventView.isShow()) {
                    eventView.hide();
                    return true;
                }

                if (menuSpinner.isOpen()) {
                    menuSpinner.hideSpinner();
                    return true;
                }

                if (mDrawerLayout.isDrawerOpen(mActivity.findViewById(R.id.navigation_view))) {
                    hideMenu();
                    return true;
                }

                try {
                    if (getFragment().execBack())
                        return true;
                } catch (Exception ex) {

                }

                // The lowercased URL decides web back: a page parameter above 1, any rcate value,
                // or rback=y goes back when history allows. Example: a list at page=3 goes back;
                // page=1 falls through to the fragment stack.
                try {
                    if (mWebView != null && mWebView.getUrl() != null) {
                        Uri uri = Uri.parse(mWebView.getUrl().toLowerCase());
                        String limit = uri.getQueryParameter("page");
                        String cate = uri.getQueryParameter("rcate");
                        String back = uri.getQueryParameter("rback");

                        if (limit != null && !limit.equals("")) {
                            int page = Integer.parseInt(limit);

                            if (page > 1 && mWebView.canGoBack()) {
                                mWebView.goBack();
                                return true;
                            }
                        }

                        if (cate != null && !cate.equals("") && mWebView.canGoBack()) {
                            mWebView.goBack();
                            return true;
                        }

                        if (back != null && !back.equals("") && back.toLowerCase().equals("y") && mWebView.canGoBack()) {
                            mWebView.goBack();
                            return true;
                        }
                    }
                } catch (Exception e) {
                }

                // A logged-in non-individual user on a submenu from 502 to 599 is returned to 501
                // instead of popping. Example: 505 goes to 501; 501 itself pops normally.
                if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
                    if (LoginManager.isLogin(mActivity) && LoginManager.getLoginType(mActivity) != LoginManager.LOGIN_TYPE_INDIVIDUAL) {
                        int menuId = 0;
                        try {
                            menuId = getMenuId();
                        } catch (Exception e) {
                        }

                        if (menuId > 501 && menuId < 600) {
                            selectPage(501);
                            return true;
                        }
                    }

                    clearWeb();
                    showGNB();

                    // With one entry left, popping returns to home, so position 0, the main bar,
                    // the first fragment and the main URL are restored. Otherwise the previous
                    // fragment returns to its center page and its menu id drives the title, the
                    // spinner binding, the selection marks and CURRENT_POSITION.
                    if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                        SharedPreferencesUtil.putSharedPreference(mActivity, "CURRENT_POSITION", 0);
                        setGNBType(400);
                        FragmentStackManager.getFirstFragment().showView();
                        try {
                            mWebView.loadUrl(NetworkManager.newInstance(mActivity).getMainURL());
                        } catch (Exception e) {
                        }
                    } else {
                        FragmentStackManager.getBeforeFragment().goCenterPage();
                        FragmentStackManager.getBeforeFragment().showView();
                        MenuItem sItem = null;
                        for (MenuItem item : mMenuItems) {
                            for (MenuItem subItem : item.getChild()) {
                                if (subItem.getId() == FragmentStackManager.getBeforeFragment().getMenuId()) {
                                    sItem = subItem;
                                }
                            }
                        }

                        if (sItem != null) {
                            setGNB(sItem);
                            for (MenuItem menuItem : mMenuItems) {
                                if (menuItem.getId() == sItem.getParentID()) {
                                    for (int i = 0; i < menuItem.getChild().size(); i++) {
                                        if (menuItem.getChild().get(i).getId() == sItem.getId()) {
                                            menuItem.getChild().get(i).setSelected(true);
                                            try {
                                                SharedPreferencesUtil.putSharedPreference(mActivity, "CURRENT_POSITION", menuItem.getChild().get(i).getId());
                                            } catch (Exception e) {
                                            }
                                        } else {
                                            menuItem.getChild().get(i).setSelected(false);
                                        }
                                    }
                                    menuSpinner.bindData(menuItem.getChild());
                                    break;
                                }
                            }
                        }
                    }

                    // The pop happens after the state above is set up from the previous fragment;
                    // the web view is shown again because menu 104 hides it.
                    popBackStackFragment();
                    mWebView.setVisibility(View.VISIBLE);
                    return true;
                } else {
                    // At the root, the exit dialog clears the web cache, stores -1 so the next
                    // start is cold, finishes only when the activity stack is empty, and then
                    // closes the app.
                    JKDialogHelper.newInstance(mActivity, true).alert(mActivity.getString(R.string.alt_exit), mActivity.getString(android.R.string.ok), mActivity.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                if (mWebView != null) {
                                    mWebView.clearCache(true);
                                }
                            } catch (Exception e) {
                            }

                            SharedPreferencesUtil.putSharedPreference(mActivity, "CURRENT_POSITION", -1);
                            if (ActivityStackManager.getActivityCount() == 0)
                                mActivity.finish();
                            NavigationManager.AppClose();
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    return true;
                }
        }

        return super.onKeyDown(keyCode, event);
    }

    // Only while the activity runs: the menu is rebuilt for the new login state, and the activity
    // finishes if that fails.
    @Override
    protected void onLogInStateChanged(boolean isLogin, String id, final String sendObject) {
        if (isRun()) {
            if (!setMenu(null)) {
                try {
                    mActivity.finish();
                } catch (Exception e) {
                }
            } else {
                loginState(false, sendObject);
            }
        }
    }

    public void setUserName(String name) {
        try {
            if (txtName != null)
                txtName.setText(name);
        } catch (Exception e) {
        }
    }

    // Updates the drawer header and buttons for the current login, reloads the web view if a page
    // is loaded, follows the post-login target in sendObject, hides all banners and requests them
    // again as request 50. Any exception restarts the activity.
    protected void loginState(boolean ismain, final String sendObject) {
        try {
            beforeTimeMillis = 0;
            boolean isLogin = LoginManager.isLogin(mActivity);
            int loginType = LoginManager.getLoginType(mActivity);
            if (isLogin) {
                if (loginType == LoginManager.LOGIN_TYPE_INDIVIDUAL) {
                    btn_left_event_info.setVisibility(View.VISIBLE);
                    String name = LoginManager.getName(mActivity);
                    // An individual user with no stored name is shown the login id instead.
                    if (name.equals(""))
                        name = LoginManager.getLoginID(mActivity);
                    txtName.setText(name);

                    if (Config.isHideMyMenu(mActivity)) {
                        btnMyPage1.setVisibility(View.GONE);
                        btnMyPage2.setVisibility(View.GONE);
                    }

                } else {
                    if (loginType == LoginManager.LOGIN_TYPE_CORPORATION) {
                        btn_left_event_info.setVisibility(View.VISIBLE);
                    } else {
                        btn_left_event_info.setVisibility(View.GONE);
                    }

                    txtName.setText(LoginManager.getName(mActivity));
                    // For other login types on 208 or 601 the search and second my-page buttons
                    // are hidden.
                    int currentid = SharedPreferencesUtil.getIntSharedPreference(mActivity, "CURRENT_POSITION", -1);
                    if (currentid == 208 || currentid == 601) {
                        btnSearchSub.setVisibility(View.GONE);
                        btnMyPage2.setVisibility(View.GONE);
                    }
                }

                layLogin.setVisibility(View.VISIBLE);
                layLogout.setVisibility(View.GONE);

                if (mWebView != null) {
                    if (mWebView.getUrl() != null && !mWebView.getUrl().equals(""))
                        webReload();
                }

                // sendObject is LoginAfterMoveData JSON written before the login screen. Menu -1
                // opens the my page for individuals, posted 80 ms on the drawer, or menu 501 for
                // others. A real menu number opens only if the login type matches, or a corporate
                // target is reached by a franchise login.
                if (sendObject != null) {
                    LoginAfterMoveData data = null;
                    try {
                        data = new Gson().fromJson(sendObject, LoginAfterMoveData.class);
                    } catch (Exception e) {
                    }

                    if (data != null) {
                        if (data.getMenuNumber() == -1) {
                            if (LoginManager.getLoginType(mActivity) == LoginManager.LOGIN_TYPE_INDIVIDUAL) {
                                if (mDrawerLayout != null)
                                    mDrawerLayout.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            NavigationManager.goMyPage(mActivity);
                                        }
                                    }, 80);
                                else
                                    NavigationManager.goMyPage(mActivity);
                            } else {
                                GoogleTracker.sendEvent(mActivity, "마이페이지유입", "기업");
                                selectPage(501);
                            }
                        } else {
                            if (data.getLoginType() == LoginManager.getLoginType(mActivity))
                                selectPage(data.getMenuNumber());
                            else {
                                if (data.getLoginType() == LoginManager.LOGIN_TYPE_CORPORATION && LoginManager.getLoginType(mActivity) == LoginManager.LOGIN_TYPE_FRANCHISE) {
                                    selectPage(data.getMenuNumber());
                                }
                            }
                        }
                    }
                }

                if (Config.isHideMyMenu(mActivity)) {
                    btnMyPage1.setVisibility(View.GONE);
                    btnMyPage2.setVisibility(View.GONE);
                }
            } else {
                btn_left_event_info.setVisibility(View.VISIBLE);
                txtName.setText("");
                layLogin.setVisibility(View.GONE);
                layLogout.setVisibility(View.VISIBLE);
                setNoticeNew(false);
                if (Config.isHideMyMenu(mActivity)) {
                    btnMyPage1.setVisibility(View.GONE);
                    btnMyPage2.setVisibility(View.GONE);
                }
            }

            // Calls after startup also close the spinner and drawer, since the login screen
            // returns to a changed menu.
            if (!ismain) {
                menuSpinner.hideSpinner();
                hideMenu();
            }

            btn_left_text_banner.setVisibility(View.GONE);
            btnEventPreview.setVisibility(View.GONE);
            btn_ad_banner.setVisibility(View.GONE);

            NetworkManager.newInstance(mActivity).bannerInfo(this, 50, ismain);

        } catch (Exception ex) {
            NavigationManager.restartActivity(mActivity);
            ex.printStackTrace();
        }
    }

    // Handles replies by request code while the activity runs: 49 is the registration check
    // started from selectMenu, 42 the notice count, 50 the banners. Server messages carry the two
    // characters backslash and n, turned into real line breaks.
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject) {
        if (mIsRun) {
            if (requestCode == 49) {
                final RegAbleCheckItem domain = new Gson().fromJson(result, RegAbleCheckItem.class);
                if (domain != null) {
                    if (domain.getResultcode() == 1) {
                        if (domain.getResult() != null) {
                            final HashMap<String, String> map = (HashMap<String, String>) sendObject;
                            // A block status of 1 only shows the message. Status 2 asks yes or no
                            // before goRegGuin. Any other status goes straight to goRegGuin when
                            // the fee status is non-zero and asks first when it is 0.
                            if (domain.getST_Guin_Block_Stat() == 1) {
                                JKDialogHelper.newInstance(mActivity).alert(domain.getResultmsg().replace("\\n", "\n"));
                            } else if (domain.getST_Guin_Block_Stat() != 2) {
                                if (domain.getGI_Fee_Stat() != 0) {
                                    goRegGuin(domain, map);
                                } else {
                                    JKDialogHelper.newInstance(mActivity).alert(domain.getResultmsg().replace("\\n", "\n"), mActivity.getString(R.string.btn_yes), mActivity.getString(R.string.btn_no), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            goRegGuin(domain, map);
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            } else {
                                JKDialogHelper.newInstance(mActivity).alert(domain.getResultmsg().replace("\\n", "\n"), mActivity.getString(R.string.btn_yes), mActivity.getString(R.string.btn_no), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        goRegGuin(domain, map);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        } else {
                            onMashUpCallbackFail(requestCode, domain.getResultcode(), domain.getResultmsg().replace("\\n", "\n"));
                        }
                    } else {
                        onMashUpCallbackFail(requestCode, domain.getResultcode(), domain.getResultmsg().replace("\\n", "\n"));
                    }
                } else {
                    onMashUpCallbackFail(requestCode, 0, mActivity.getString(R.string.err502));
                }
            } else if (requestCode == 42) {
                try {
                    MyNoticeCount myNoticeCount = new Gson().fromJson(result, MyNoticeCount.class);
                    if (myNoticeCount != null) {
                        if (myNoticeCount.getResultcode() == 1) {
                            setNoticeNew(myNoticeCount.isNew());
                        }
                    }
                } catch (Exception e) {

                }
            } else if (requestCode == 50) {
                // Each banner part is shown or hidden on its own, and a failure in one part hides
                // only that part. The notice preview needs a non-empty title and URL; types 1 to 5
                // pick the icon and any other type keeps the previous one.
                BannerDomain bannerDomain = new Gson().fromJson(result, BannerDomain.class);
                if (bannerDomain != null && bannerDomain.getResultcode() == 1) {
                    try {
                        if (bannerDomain.getNotice() != null && !bannerDomain.getNotice().getTitle().equals("") && !bannerDomain.getNotice().getUrl().equals("")) {
                            btnEventPreview.setVisibility(View.VISIBLE);
                            btnEventPreview.setTag(bannerDomain.getNotice());
                            ImageView img = (ImageView) btnEventPreview.findViewById(R.id.imgEvent);
                            if (bannerDomain.getNotice().getType().equals("1"))
                                img.setImageResource(R.drawable.icon_sidemenu_notice);
                            else if (bannerDomain.getNotice().getType().equals("2"))
                                img.setImageResource(R.drawable.icon_sidemenu_event);
                            else if (bannerDomain.getNotice().getType().equals("3"))
                                img.setImageResource(R.drawable.icon_sidemenu_reserch);
                            else if (bannerDomain.getNotice().getType().equals("4"))
                                img.setImageResource(R.drawable.icon_sidemenu_lucky);
                            else if (bannerDomain.getNotice().getType().equals("5"))
                                img.setImageResource(R.drawable.icon_sidemenu_new);

                            ((TextView) btnEventPreview.findViewById(R.id.txtEvent)).setText(bannerDomain.getNotice().getTitle());
                        } else {
                            btnEventPreview.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        btnEventPreview.setVisibility(View.GONE);
                    }

                    try {
                        if (bannerDomain.getEventBanner() != null && !bannerDomain.getEventBanner().getNo().equals("")) {
                            btn_ad_banner.setTag(bannerDomain.getEventBanner());
                            btn_ad_banner.setOnClickListener(this);
                            btn_ad_banner.setVisibility(View.VISIBLE);
                            try {
                                Picasso.get().load(bannerDomain.getEventBanner().getImageUrl()).into(img_ad_banner);
                            } catch (Exception e) {
                            }
                            // The background accepts a colour with or without the hash sign.
                            // Example: FF6633 becomes #FF6633; an empty value keeps the current
                            // background.
                            if (!bannerDomain.getEventBanner().getBackground().equals("")) {
                                if (bannerDomain.getEventBanner().getBackground().contains("#")) {
                                    btn_ad_banner.setBackgroundColor(Color.parseColor(bannerDomain.getEventBanner().getBackground()));
                                } else {
                                    btn_ad_banner.setBackgroundColor(Color.parseColor("#" + bannerDomain.getEventBanner().getBackground()));
                                }
                            }
                        } else {
                            btn_ad_banner.setTag(null);
                            btn_ad_banner.setOnClickListener(null);
                            btn_ad_banner.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        btn_ad_banner.setVisibility(View.GONE);
                    }

                    try {
                        if (bannerDomain.getTextBanner() != null) {
                            TextView img = (TextView) mActivity.findViewById(R.id.txtTxtBanner);
                            img.setText(bannerDomain.getTextBanner().getText());

                            btn_left_text_banner.setVisibility(View.VISIBLE);
                            btn_left_text_banner.setTag(bannerDomain.getTextBanner());
                            btn_left_text_banner.setOnClickListener(this);
                        } else {
                            btn_left_text_banner.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        btn_left_text_banner.setVisibility(View.GONE);
                    }

                    // The event popup shows unless the request's send object is the string 0.
                    if (bannerDomain.getEvent() != null && !bannerDomain.getEvent().getUrl().equals("")) {
                        boolean isOpen = true;
                        if (sendObject != null) {
                            try {
                                String sendObject1 = (String) sendObject;
                                if (sendObject1.equals("0"))
                                    isOpen = false;
                            } catch (Exception e) {
                            }
                        }

                        if (isOpen)
                            eventView.show(bannerDomain.getEvent());
                    }
                } else {
                    btn_left_text_banner.setVisibility(View.GONE);
                    btnEventPreview.setVisibility(View.GONE);
                    btn_ad_banner.setVisibility(View.GONE);
                }

            }
        }
    }

    // Notice-count failures are silent; banner failures hide all three banner views; every failure
    // other than 42 goes to execNetError.
    @Override
    public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {
        if (mIsRun) {
            if (requestCode != 42) {
                if (requestCode == 50) {
                    btn_left_text_banner.setVisibility(View.GONE);
                    btnEventPreview.setVisibility(View.GONE);
                    btn_ad_banner.setVisibility(View.GONE);
                }
                execNetError(resultCode, resultMessage);
            }
        }
    }

    // With a temporary draft, yes opens the registration URL as is and no appends New_Reg_Stat=1
    // with ? or & as the URL needs. Example: reg.asp?a=1 becomes reg.asp?a=1&New_Reg_Stat=1.
    // Without a draft the URL opens directly.
    private void goRegGuin(final RegAbleCheckItem domain, final HashMap<String, String> object) {
        if (domain.getGI_Temp_Stat() == 1) {
            JKDialogHelper.newInstance(mActivity).alert(domain.getResultmsg().replace("\\n", "\n"), mActivity.getString(R.string.btn_yes), mActivity.getString(R.string.btn_no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    NavigationManager.goWebPopup(mActivity, object.get("title"), NetworkManager.newInstance(mActivity).getPlusDefaultPage(domain.getReg_url(object.get("param"))));
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    String url = domain.getReg_url(object.get("param"));
                    String param = "New_Reg_Stat=1";
                    if (url.contains("?")) {
                        param = "&" + param;
                    } else {
                        param = "?" + param;
                    }
                    url = url + param;

                    NavigationManager.goWebPopup(mActivity, object.get("title"), NetworkManager.newInstance(mActivity).getPlusDefaultPage(url));
                }
            });
        } else {
            NavigationManager.goWebPopup(mActivity, object.get("title"), NetworkManager.newInstance(mActivity).getPlusDefaultPage(domain.getReg_url(object.get("param"))));
        }
    }

    public ArrayList<MenuItem> getmMenuItems() {
        return mMenuItems;
    }

    /**
     * 내비게이션 구성
     */
    private boolean setMenu(ArrayList<MenuItem> menuItems) {
        try {
            int[] imageResId = new int[]{R.drawable.icon_30dp_sidemenu1, R.drawable.icon_30dp_sidemenu2, R.drawable.icon_30dp_sidemenu3, R.drawable.icon_30dp_sidemenu4};
            mMenuItems = MenuManager.getNavigationMenus(mActivity, menuItems);

            if (mMenuItems == null || mMenuItems.size() == 0)
                return false;

            if (LoginManager.isLogin(mActivity)) {
                if (LoginManager.getLoginType(mActivity) != LoginManager.LOGIN_TYPE_INDIVIDUAL) {
                    imageResId = new int[]{R.drawable.icon_30dp_sidemenu1, R.drawable.icon_30dp_sidemenu5, R.drawable.icon_30dp_sidemenu3, R.drawable.icon_30dp_sidemenu4};

                } else {
                    imageResId = new int[]{R.drawable.icon_30dp_sidemenu1, R.drawable.icon_30dp_sidemenu2_2, R.drawable.icon_30dp_sidemenu3, R.drawable.icon_30dp_sidemenu4};
                }
            }

            try {
                tabLayout.removeAllTabs();
            } catch (Exception e) {
            }

            if (LoginManager.isLogin(mActivity) && LoginManager.getLoginType(mActivity) != LoginManager.LOGIN_TYPE_INDIVIDUAL) {
                tabLayout.addTab(tabLayout.newTab().setText(mMenuItems.get(0).getName()).setTag(0), false);
                tabLayout.addTab(tabLayout.newTab().setText(mMenuItems.get(1).getName()).setTag(1), true);
                menuAdapter.bindData(mMenuItems.get(1).getChild());
            } else {
                tabLayout.addTab(tabLayout.newTab().setText(mMenuItems.get(0).getName()).setTag(0), true);
                tabLayout.addTab(tabLayout.newTab().setText(mMenuItems.get(1).getName()).setTag(1), false);
                menuAdapter.bindData(mMenuItems.get(0).getChild());
            }

            tabLayout.addTab(tabLayout.newTab().setText(mMenuItems.get(2).getName()).setTag(2), false);
            tabLayout.addTab(tabLayout.newTab().setText(mMenuItems.get(3).getName()).setTag(3), false);

            // Custom icon views are set after all four tabs exist, since getTabAt returns null for
            // a missing position.
            for (int position = 0; position < imageResId.length; position++) {
                try {
                    TabLayout.Tab tab = tabLayout.getTabAt(position);
                    if (tab != null) {
                        View view = getTabView(imageResId[position]);
                        tab.setCustomView(view);
                    }
                } catch (Exception e) {
                }
            }

            // Each tab's tag is its index in mMenuItems. Selecting a tab scrolls the drawer list
            // to the top and shows that entry's children; an entry with a single child opens that
            // child at once.
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = (Integer) tab.getTag();
                    try {
                        mMenuRecycler.scrollVerticallyTo(0);
                    } catch (Exception e) {
                    }
                    menuAdapter.bindData(mMenuItems.get(position).getChild());
                    if (mMenuItems.get(position).getChild().size() == 1) {
                        selectPage(mMenuItems.get(position).getChild().get(0).getId());
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 메뉴 탭 아이콘 뷰 생성
     */
    public View getTabView(int imageResId) {
        // Inflated with no parent, so the tab applies its own layout.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.view_menu_tab, null);
        ImageView img = (ImageView) v.findViewById(R.id.imgTab);
        img.setImageResource(imageResId);
        return v;
    }

    public void setMenuBottomLine(boolean isView) {
        if (isView)
            mActivity.findViewById(R.id.bottomLine).setVisibility(View.VISIBLE);
        else
            mActivity.findViewById(R.id.bottomLine).setVisibility(View.GONE);
    }

    // Spinner picks are treated like left-menu picks, with isLeft true.
    @Override
    public void onSpinnerItemSelected(int viewId, int position, final MenuItem item) {
        GoogleTracker.sendEvent(mActivity, "서브메뉴", item.getName());
        selectMenu(item, "", true);
    }

    // Calls selectMenu directly, without the intent round trip through onNewIntent that selectPage
    // uses.
    public void selectPageNoIntent(int id) {
        for (MenuItem item : mMenuItems) {
            for (MenuItem subItem : item.getChild()) {
                if (subItem.getId() == id) {
                    selectMenu(subItem, "");
                    break;
                }
            }
        }
    }

    public void selectPage(int id) {
        selectPage(id, "");
    }

    // Id 0 sends a moveHome intent. Any other id is looked up among the children and sent as a
    // moveMenu intent with the item as JSON; an unknown id does nothing. The menu tree is built on
    // demand if setMenu has not run yet.
    public void selectPage(int id, String param) {
        if (id == 0) {
            Intent intent = new Intent(mActivity, Act_Main.class).putExtra("moveHome", true).putExtra("moveMenu", false);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            if (mMenuItems == null)
                mMenuItems = MenuManager.getNavigationMenus(mActivity, null);

            for (MenuItem item : mMenuItems) {
                for (MenuItem subItem : item.getChild()) {
                    if (subItem.getId() == id) {
                        Intent intent = new Intent(mActivity, Act_Main.class).putExtra("moveMenu", true)
                                .putExtra("moveHome", false)
                                .putExtra("moveMenuParma", param)
                                .putExtra("moveMenuItem", new Gson().toJson(subItem));
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                    }
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void clearWeb() {
        if (Build.VERSION.SDK_INT < 18) {
        }
    }

    /**
     * 현재 웹뷰 url 반환.
     */
    public String getUrl() {
        if (mWebView != null && mWebView.getUrl() != null)
            return mWebView.getUrl();

        return "";
    }

    /**
     * 메뉴선택
     */
    public void selectMenu(final MenuItem item, final String param) {
        selectMenu(item, param, false);
    }

    /**
     * 메뉴선택
     */
    public void selectMenu(final MenuItem item, final String param, boolean isLeft) {
        selectMenu(item, "", param, isLeft);
    }

    /**
     * 메뉴선택
     */
    public void selectMenu(final MenuItem item, final String url, final String param, boolean isLeft) {
        if (item != null) {
            String newUrl = "";
            if (item.getUrl() != null && !item.getUrl().equals("")) newUrl = item.getUrl();
            if (url != null && !url.equals("")) newUrl = NetworkManager.newInstance(mActivity).getPlusDefaultPage(url);

            // With isLeft the login screen gets LoginAfterMoveData with this item's id, so
            // loginState can open it after login.
            if (!LoginManager.isLogin(mActivity)) {
                if (item.getLogin().equals("1")) {
                    if (isLeft) {
                        LoginAfterMoveData afterMoveData = new LoginAfterMoveData(LoginManager.LOGIN_TYPE_INDIVIDUAL, item.getId());
                        NavigationManager.goLogin(mActivity, new Gson().toJson(afterMoveData));
                    } else
                        NavigationManager.goLogin(mActivity);
                    return;
                } else if (item.getLogin().equals("2")) {
                    if (isLeft) {
                        LoginAfterMoveData afterMoveData = new LoginAfterMoveData(LoginManager.LOGIN_TYPE_CORPORATION, item.getId());
                        NavigationManager.goLogin(mActivity, new Gson().toJson(afterMoveData), true);
                    } else {
                        NavigationManager.goLogin(mActivity, true);
                    }
                    return;
                }
            }

            mWebView.setVisibility(View.VISIBLE);
            hideProgress();
            menuSpinner.hideSpinner();
            hideMenu();
            showGNB();

            if (Build.VERSION.SDK_INT < 11)
                hideFootBar();

            if (item.getOpentype() != null) {
                if (item.getOpentype().equals("1")) {
                    // Item 503 first asks the server whether registration is allowed (request 49);
                    // the reply handler opens the page. The parameter gets btn_back appended with
                    // & when it already has content.
                    if (item.getId() == 503) {
                        HashMap<String, String> sendObject = new HashMap<>();

                        sendObject.put("title", item.getName());

                        String p = (param == null) ? "" : param;

                        if (!p.equals("")) p += "&";

                        p += "btn_back=" + mActivity.getString(R.string.btn_close);
                        sendObject.put("param", p);

                        NetworkManager.newInstance(mActivity).RegAbleCheck(this, new TellaniaProgressDialog(mActivity), sendObject, 49);
                        return;
                    } else if (item.getChild() != null && item.getChild().size() != 0) {
                        String tList = new Gson().toJson(item.getChild());
                        NavigationManager.goWebTabPopup(mActivity, item.getName(), tList, param, 0, 1);
                        return;
                    } else {
                        NavigationManager.goWebPopup(mActivity, item.getName(), NetworkManager.newInstance(mActivity).getPlusDefaultPage(newUrl), param);
                        return;
                    }
                } else if (item.getOpentype().equals("2")) {
                    NavigationManager.goWebBrowser(mActivity, newUrl);
                    return;
                }
            }

            // An item with children opens a two-level spinner page when its first child has
            // children of its own, and a tab page otherwise.
            if (item.getChild() != null && item.getChild().size() != 0) {
                clearWeb();
                popAllBackStackFragment();
                String tList = new Gson().toJson(item.getChild());
                if (item.getChild().get(0).getChild() != null && item.getChild().get(0).getChild().size() != 0) {
                    ((Act_Main) mActivity).addFragment(Frg_TwoDepthSpinner.newInstance(tList, param), item.getName(), item.getId(), item.getName());
                } else {
                    ((Act_Main) mActivity).addFragment(Frg_TabMain.newInstance(tList, param, item.isTabScroll()), item.getName(), item.getId(), item.getName());
                }
            } else {
                // Parent 1 items: 106 opens the map screen, with the delayed variant on API 23 and
                // above, and returns without touching the bar. The others replace the back stack
                // with the fragment matching the id; 180 to 189 share the season page and
                // unmatched ids use the default page.
                if (item.getParentID() == 1) {
                    if (item.getId() == 106) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            NavigationManager.goQuareMexDelay(mActivity);
                        else
                            NavigationManager.goQuareMex(mActivity, 0.0, 0.0);
                        return;
                    } else {
                        clearWeb();
                        popAllBackStackFragment();

                        if (item.getId() == 101) {
                            ((Act_Main) mActivity).addFragment(Frg_GuinInfoScrap.newInstance(newUrl), item.getName(), item.getId(), item.getName());
                        } else if (item.getId() == 104) {
                            mWebView.setVisibility(View.GONE);
                            ((Act_Main) mActivity).addFragment(Frg_SuitMain.newInstance(param), item.getName(), item.getId(), item.getName());
                        } else if (item.getId() == 105) {
                            ((Act_Main) mActivity).addFragment(Frg_GuinInfoArea.newInstance(newUrl, param), item.getName(), item.getId(), item.getName());
                        } else if (item.getId() == 107) {
                            ((Act_Main) mActivity).addFragment(Frg_GuinInfoPart.newInstance(newUrl, param), item.getName(), item.getId(), item.getName());
                        } else if (item.getId() == 109) {
                            ((Act_Main) mActivity).addFragment(Frg_GuinInfoTWT.newInstance(newUrl, param), item.getName(), item.getId(), item.getName());
                        } else if (item.getId() == 118) {
                            ((Act_Main) mActivity).addFragment(Frg_GuinInfoUniv.newInstance(newUrl), item.getName(), item.getId(), item.getName());
                        } else if (item.getId() == 117) {
                            ((Act_Main) mActivity).addFragment(Frg_GuinInfoSubway.newInstance(newUrl), item.getName(), item.getId(), item.getName());
                        } else if (item.getId() == 119) {
                            ((Act_Main) mActivity).addFragment(Frg_GuinInfoPay.newInstance(newUrl, param), item.getName(), item.getId(), item.getName());
                        } else if (item.getId() > 179 && item.getId() < 190) {
                            ((Act_Main) mActivity).addFragment(Frg_GuinInfoSeason.newInstance(newUrl), item.getName(), item.getId(), item.getName());
                        } else {
                            // Item 121 appends the first saved area code, or the main area code if
                            // none, with ? or &. Example: list.asp with code 11 becomes
                            // list.asp?areaCode=11. Any failure leaves the URL as it was.
                            if (item.getId() == 121) {
                                String areaCodeParam = "";
                                {
                                    try {
                                        ArrayList<CodeItem> citems = ConditionSearchManager.getArea(mActivity);
                                        if (citems != null && citems.size() != 0)
                                            areaCodeParam = citems.get(0).getCode();
                                        if (areaCodeParam == null || areaCodeParam.equals(""))
                                            areaCodeParam = ConditionSearchManager.getMainAreaCode(mActivity);
                                    } catch (Exception e) {
                                        areaCodeParam = "";
                                    }
                                }

                                if (areaCodeParam != null && !areaCodeParam.equals("")) {
                                    if (newUrl.contains("?"))
                                        newUrl += "&";
                                    else
                                        newUrl += "?";

                                    newUrl += "areaCode=" + areaCodeParam;
                                }
                            }

                            // Item 108 takes a param of two values split on a semicolon for the
                            // brand page; a param with fewer than two values opens the default
                            // page.
                            if (item.getId() == 108) {
                                if (param != null && !param.equals("") && param.contains(";")) {
                                    String[] values = param.split(";");
                                    if (values.length > 1) {
                                        ((Act_Main) mActivity).addFragment(Frg_GuinInfoBrand.newInstance(newUrl, values[0], values[1]), "GuinInfoBrandSub", item.getId(), item.getName());
                                    } else {
                                        ((Act_Main) mActivity).addFragment(Frg_GuinInfoDefaultMain.newInstance(newUrl), item.getName(), item.getId(), item.getName());
                                    }
                                } else {
                                    ((Act_Main) mActivity).addFragment(Frg_GuinInfoDefaultMain.newInstance(newUrl), item.getName(), item.getId(), item.getName());
                                }
                            } else {
                                ((Act_Main) mActivity).addFragment(Frg_GuinInfoDefaultMain.newInstance(newUrl), item.getName(), item.getId(), item.getName());
                            }
                        }
                    }
                } else if (item.getParentID() == 2 || item.getParentID() == 5) {
                    clearWeb();
                    ((Act_Main) mActivity).popAllBackStackFragment();
                    ((Act_Main) mActivity).addFragment(Frg_MyServiceMain.newInstance(newUrl, param), item.getName(), item.getId(), item.getName());
                } else if (item.getParentID() == 3 || item.getParentID() == 6) {
                    clearWeb();
                    ((Act_Main) mActivity).popAllBackStackFragment();
                    ((Act_Main) mActivity).addFragment(Frg_TalkMain.newInstance(newUrl, param), item.getName(), item.getId(), item.getName());
                }
            }
            setGNB(item);
            // The spinner gets the selected item's siblings with only it marked selected; for 208
            // it gets a list with just that item.
            if (item.getId() != 208) {
                for (MenuItem menuItem : mMenuItems) {
                    if (menuItem.getId() == item.getParentID()) {
                        for (int i = 0; i < menuItem.getChild().size(); i++) {
                            if (menuItem.getChild().get(i).getId() == item.getId())
                                menuItem.getChild().get(i).setSelected(true);
                            else
                                menuItem.getChild().get(i).setSelected(false);
                        }
                        menuSpinner.bindData(menuItem.getChild());
                        break;
                    }
                }
            } else {
                ArrayList<MenuItem> child = new ArrayList<>();
                child.add(item);
                menuSpinner.bindData(child);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // On API 23 and above, without the storage permission, it requests it and returns without the
    // chooser. maxPhoto is how many more photos fit; example: max 5 and current 2 allow 3, and
    // none opens no dialog.
    public void getPhoto(final int type, final int cateType, final int current, final int max) {
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mActivity, PERMISSIONS_STORAGE, 0);
                return;
            }
        }

        final int maxPhoto = max - current;
        if (maxPhoto > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            int resList = R.array.pick_image;
            builder.setTitle(getResources().getString(R.string.main_photo_dialog)).setItems(resList,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 1:
                                    // The chosen source marks the activity intent with the upload
                                    // type, category and upload flags that onActivityResult checks
                                    // before calling fileUpLoad; option 1 opens the multi-photo
                                    // picker and option 0 the camera.
                                    Intent intent = mActivity.getIntent();
                                    intent.putExtra("up_type", type);
                                    intent.putExtra("up_cateType", cateType);
                                    intent.putExtra("upload_request", 0);
                                    intent.putExtra("isUpload", true);
                                    NavigationManager.goPhotoMultiSelector(mActivity, type, max, maxPhoto);
                                    break;
                                case 0:
                                    Intent intent0 = mActivity.getIntent();
                                    intent0.putExtra("up_type", type);
                                    intent0.putExtra("up_cateType", cateType);
                                    intent0.putExtra("upload_request", 0);
                                    intent0.putExtra("isUpload", true);
                                    PhotoUtil.getCameraPhoto(mActivity);
                                    break;
                            }
                        }
                    });
            AppCompatDialog dialog = builder.create();
            dialog.show();
        }
    }

    // JavaScript bridge of the main web view: the photo calls pass type 1 or 2 to getPhoto, and
    // goGuinNextPage opens a sub page for the current menu.
    public class MainAndroidBridge extends AndroidBridge {
        public MainAndroidBridge(Context context, TellaniaWebView mWebview) {
            super(context, mWebview);
        }

        @JavascriptInterface
        public void photo_guin(int cateType, int current, int max) {
            JKLog.d("AndroidBridge", "photo_guin");
            Act_Main.this.getPhoto(1, cateType, current, max);
        }

        @JavascriptInterface
        public void photo_corp(int cateType, int current, int max) {
            JKLog.d("AndroidBridge", "photo_corp");
            Act_Main.this.getPhoto(2, cateType, current, max);
        }

        @JavascriptInterface
        public void goGuinNextPage(final String url, final String code, final String cate, final String name) {
            // Fragment work is posted to the UI thread because bridge methods are called off it.
            // Menu 108 or a non-empty cate opens the brand page, 120 opens the call page, anything
            // else a default page under the current menu id.
            Act_Main.this.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JKLog.d("AndroidBridge", "goGuinNextPage");
                    Act_Main.this.clearWeb();

                    int meunid;

                    if (Act_Main.this.getMenuId() == 108 || !cate.equals("")) {
                        ((Act_Main) Act_Main.this.mActivity).addFragment(Frg_GuinInfoBrand.newInstance(url, cate, name), "GuinInfoBrandSub", 108, Act_Main.this.getMenuName());
                        meunid = 108;
                    } else {
                        if (Act_Main.this.getMenuId() == 120) {
                            ((Act_Main) Act_Main.this.mActivity).addFragment(Frg_GuinInfoCall.newInstance(url, code), "goGuinInfoCallSub", 120, Act_Main.this.getMenuName());
                            meunid = 120;
                        } else {
                            ((Act_Main) Act_Main.this.mActivity).addFragment(Frg_GuinInfoDefaultMain.newInstance(url), "sub", Act_Main.this.getMenuId(), Act_Main.this.getMenuName());
                            meunid = Act_Main.this.getMenuId();
                        }
                    }

                    try {
                        // Selection marks and the spinner are refreshed from the children of menu
                        // 1; the title and bar come from setGNB with the current menu id.
                        for (MenuItem menuItem : Act_Main.this.mMenuItems) {
                            if (menuItem.getId() == 1) {
                                for (int i = 0; i < menuItem.getChild().size(); i++) {
                                    if (menuItem.getChild().get(i).getId() == meunid) {
                                        menuItem.getChild().get(i).setSelected(true);
                                    } else {
                                        menuItem.getChild().get(i).setSelected(false);
                                    }
                                }
                                Act_Main.this.menuSpinner.bindData(menuItem.getChild());
                                break;
                            }
                        }
                    } catch (Exception e) {
                    }

                    Act_Main.this.hideProgress();
                    Act_Main.this.hideMenu();
                    Act_Main.this.showGNB();
                    Act_Main.this.setGNB(Act_Main.this.getMenuId());
                }
            });
        }
    }

    // Upload success: the server's script is run in the current page.
    @Override
    public void onSucess(String script) {
        mWebView.loadScript(script);
    }

    @Override
    public void onError(String message) {
        // An empty error message falls back to a generic upload error string.
        JKToastHelper.show(mActivity, message.equals("") ? mActivity.getString(R.string.err1003) : message);
    }

    @Override
    public void onCancel() {
        JKToastHelper.show(mActivity, mActivity.getString(R.string.err1009));
    }

    /**
     * 스크롤 기준 위치
     */
    int position = 0;

    // Upward movement past 30 px shows the footer and downward movement past 5 px hides it.
    // Example: starting at 500, scrolling to 460 gives 40 and shows it; scrolling to 510 gives -10
    // and hides it.
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        if (firstScroll) {
            position = scrollY;
        }
        int current = position - scrollY;
        if (current > 30) {
            showFootbar();
        } else if (current < -5) {
            hideFootBar();
        }
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    // Page-load callbacks drive the progress bar: shown on start, hidden on finish or error.
    @Override
    public void onWebPageStarted(WebView view, String url, Bitmap favicon) {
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
        try {
            JKLog.d(url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // The progress bar is hidden from 85 percent on, before the page fully finishes.
        if (progress > 84) {
            hideProgress();
        }
    }
}
