/*
 * Runs the app's launch sequence behind an animated splash screen and finally opens the main
 * screen. onCreateActivity prepares cookies, starts a looping four-image cross-fade, stores
 * shortcut credentials and asks for location permission, then init starts a chain of numbered
 * network requests. Each request's result comes back through onMashUpCallbackSuccess or
 * onMashUpCallbackFail, which pick the next step by request code: alarm setup (15), app
 * initialization (1), push token (3), code table (10), login or logout (7), shortcut report (46)
 * and area lookup (21). Every branch ends in thisColse, which handles the rooting prompt and then
 * calls mainStart. The progress bar is raised at fixed points along this chain.
 */
package com.tellania.app.page.splash;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.config.Config;
import com.tellania.app.manager.AlramManager;
import com.tellania.app.manager.CodeManager;
import com.tellania.app.manager.ConditionSearchManager;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.main.Act_Main;
import com.tellania.app.page.member.models.LoginDomain;
import com.tellania.app.page.search_condition.models.GeoConvertDomain;
import com.tellania.app.page.splash.models.IntroDomain;
import com.tellania.app.tracker.google.GoogleTracker;
import com.tellania.app.util.GpsInfo;
import com.tellania.app.util.ShortCutUtils;
import com.tellania.app.view.TellaniaProgressDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.net.CookieHandler;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.dialog.JKToastHelper;
import kr.co.aldarix.lib.domain.CommonDomain;
import kr.co.aldarix.lib.gcm.GcmRegistor;
import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.network.WebkitCookieManagerProxy;
import kr.co.aldarix.lib.type.JKServerTypeCode;
import kr.co.aldarix.lib.util.JKEncrypt;
import kr.co.aldarix.lib.util.JKLog;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;
import kr.co.aldarix.lib.util.SystemUtil;
import kr.co.aldarix.lib.view.ApiWebView;

import net.daum.android.map.geocoding.ReverseGeoCodingWebService;
import net.daum.mf.map.api.MapPoint;

/**
 * All network results arrive through the two callback overrides below, keyed by the integer
 * request code passed to each NetworkManager call, so a new step must use a code not already
 * handled there.
 */
public class Act_Splash extends Act_CommonFrame
{
    private static final String TAG = Act_Splash.class.getName();

    private static final int SLEEP_TIME = 100;

    private View progress;
    private TextView txtLoading;

    private View defaultView;

    private FrameLayout splash;

    private View img1;
    private View img2;
    private View img3;
    private View img4;

    /**
     * Set when the login response marks a pending password change; mainStart forwards it to the
     * main screen as "passchg".
     */
    private boolean passChgLater = false;

    private ApiWebView loginView;
    private ApiWebView logoutView;

    /**
     * Code table version from the initialization response, held until getData decides after the
     * push token step whether the table must be downloaded.
     */
    private int codeVer;

    /**
     * Result of the rooting check; when true, thisColse may show a prompt before the main screen
     * opens.
     */
    private boolean isRooting = false;
    /**
     * True when the launch intent carries the shortcut flag; it changes the login request and, on
     * a failed login, removes the launching shortcut.
     */
    private boolean isShortCut = false;
    /**
     * Set by the first showTost call, so later calls can tell that Initialize was requested again.
     */
    private boolean isInit = false;

    /**
     * Stays null when location permission is not granted, and getPosition then skips the area
     * lookup.
     */
    private GpsInfo mGpsInfo;

    /**
     * Startup progress, raised to 15 or 25, then 45, 70, 90 and 100 as the request chain moves
     * forward.
     */
    private ProgressBar cprogressBar;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState)
    {
        setContentView(R.layout.act_splash);

        cprogressBar = (ProgressBar) findViewById(R.id.cprogressBar);

        // Config.syncOldApp0 runs before any stored setting is read below.
        Config.syncOldApp0(mActivity);

        SharedPreferencesUtil.putSharedPreference(mActivity, "CURRENT_POSITION", -1);

        GoogleTracker.sendAppView(mActivity, "인트로");

        // Cookie setup runs only on a fresh create, not when the activity is rebuilt from saved
        // state.
        if (savedInstanceState == null)
        {
            try
            {
                CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(mActivity);
                CookieManager.getInstance().setAcceptCookie(true);
                // Installs the WebkitCookieManagerProxy instance as the process-wide java.net
                // cookie handler, so requests made through java.net use that handler for cookies.
                java.net.CookieHandler.setDefault(WebkitCookieManagerProxy.getInstance());

                // Clears WebView cookies once, and only when an app key is already stored and the
                // clear flag has not been set; without a key (first run) nothing is cleared.
                if (!Config.getAppKye(mActivity).equals("") && !SharedPreferencesUtil.getBooleanSharedPreference(mActivity, "IS_S_COOKIE_CLEAR", false))
                {
                    CookieManager.getInstance().removeAllCookie();
                    cookieSyncMngr.sync();
                }
            }
            catch (Exception e)
            {
            }
        }

        // Set even when no clearing happened, so the clear in the block above can run at most once
        // per install.
        SharedPreferencesUtil.putSharedPreference(mActivity, "IS_S_COOKIE_CLEAR", true);

        splash = (FrameLayout) findViewById(R.id.splash);

        defaultView = (View) findViewById(R.id.defaultView);

        try
        {
            long now = System.currentTimeMillis();
            Date date = new Date(now);
            try
            {
                SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String nowDate = sdfNow.format(date);
                String bDate = SharedPreferencesUtil.getSharedPreference(mActivity, "I_BEFORE_DATE");

                // A stored date that differs from today's yyyy-MM-dd clears the main area code, so
                // getPosition looks the area up again. An empty stored date, as written by the
                // failure paths, never matches, so the lookup repeats on the next launch.
                if (!bDate.equals(nowDate))
                {
                    //날짜가 바뀌었다면 이전 지역코드에 공백 삽입해 다시 새로 가져올 수 있도록함
                    ConditionSearchManager.setMainAreaCode(mActivity, "");
                }

                SharedPreferencesUtil.putSharedPreference(mActivity, "I_BEFORE_DATE", nowDate);
            }
            catch (Exception e)
            {
                //날짜 설정이 되어있지 않을경우 무조건 공백..
                ConditionSearchManager.setMainAreaCode(mActivity, "");
            }

            img1 = (View) findViewById(R.id.img1);
            img2 = (View) findViewById(R.id.img2);
            img3 = (View) findViewById(R.id.img3);
            img4 = (View) findViewById(R.id.img4);

            // The tags link the images in a ring (1→2→3→4→1); startAnimation reads a view's tag to
            // find the next image to fade in.
            img1.setTag(img2);
            img2.setTag(img3);
            img3.setTag(img4);
            img4.setTag(img1);

            // Only the first image starts visible, and the cycle begins from it.
            ViewHelper.setAlpha(img1, 1);
            ViewHelper.setAlpha(img2, 0);
            ViewHelper.setAlpha(img3, 0);
            ViewHelper.setAlpha(img4, 0);

            startAnimation(img1);
        }
        catch (Exception e)
        {
        }

        loginView = (ApiWebView) findViewById(R.id.loginView);
        logoutView = (ApiWebView) findViewById(R.id.logoutView);
        defaultView.setVisibility(View.VISIBLE);

        progress = (View) findViewById(R.id.progressBar);
        txtLoading = (TextView) findViewById(R.id.txtLoding);

        try
        {
            isRooting = SystemUtil.isRooting();
        }
        catch (Exception e)
        {
            isRooting = false;
        }

        // When launched from a shortcut, the encrypted id, password and new id extras are
        // decrypted and stored as a corporate auto-login, so login() below signs in with them.
        isShortCut = mActivity.getIntent().getBooleanExtra("A_SHORTCUT_NAME", false);

        if (isShortCut)
        {
            try
            {
                LoginManager.setLoginID(mActivity, JKEncrypt.DecryptAES(mActivity.getIntent().getStringExtra("id")));
                LoginManager.setLoginPW(mActivity, JKEncrypt.DecryptAES(mActivity.getIntent().getStringExtra("pw")));
                LoginManager.setLoginType(mActivity, LoginManager.LOGIN_TYPE_CORPORATION);
                LoginManager.setAutoLogin(mActivity, true);
                LoginManager.setLogin(mActivity, true);

                LoginManager.setNewID(mActivity, JKEncrypt.DecryptAES(mActivity.getIntent().getStringExtra("auth_new_id")));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // From API 23 location is a runtime permission; if it is missing, init waits for
        // onRequestPermissionsResult, otherwise GPS is started and init runs at once.
        if (Build.VERSION.SDK_INT >= 23)
        {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 3);
            }
            else
            {
                mGpsInfo = new GpsInfo(mActivity, false);

                init();
            }
        }
        else
        {
            mGpsInfo = new GpsInfo(mActivity, false);
            init();
        }
    }

    /**
     * Fades aView out and its tagged successor in, both after a 1000 ms delay over 300 ms. When
     * the fade-in ends, the method calls itself on the successor, so the ring cycles while isRun()
     * holds and the tags are non-null.
     */
    private void startAnimation(final View aView)
    {
        if (isRun())
        {
            // The old listener is removed and the animation cancelled before restarting, so a
            // leftover listener cannot start a second chain on the same view.
            ViewPropertyAnimator.animate(aView).setListener(null);
            ViewPropertyAnimator.animate(aView).cancel();
            ViewHelper.setAlpha(aView, 1);
            ViewPropertyAnimator.animate(aView).alpha(0).setStartDelay(1000L).setDuration(300L);
            ViewPropertyAnimator.animate((View) aView.getTag()).alpha(1).setStartDelay(1000L).setDuration(300L).setListener(new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(Animator animation)
                {
                }

                @Override
                public void onAnimationCancel(Animator animation)
                {
                }

                @Override
                public void onAnimationRepeat(Animator animation)
                {
                }

                @Override
                public void onAnimationEnd(Animator animation)
                {
                    if (isRun())
                    {
                        try
                        {
                            // endAnimaiton sets the tags to null, and this check is what stops the
                            // chain after that.
                            if (aView.getTag() != null)
                            {
                                JKLog.d("animation-rep");
                                startAnimation((View) aView.getTag());
                            }
                        }
                        catch (Exception e)
                        {
                        }
                    }
                }
            });
        }
    }

    /**
     * Removes every listener, cancels the animations and clears the tags, which ends the cycle.
     * The img1 tag check lets this run once when both mainStart and onDestroy call it.
     */
    public void endAnimaiton()
    {
        if (img1.getTag() != null)
        {
            ViewPropertyAnimator.animate(img1).setListener(null);
            ViewPropertyAnimator.animate(img2).setListener(null);
            ViewPropertyAnimator.animate(img3).setListener(null);
            ViewPropertyAnimator.animate(img4).setListener(null);
            ViewPropertyAnimator.animate(img1).cancel();
            ViewPropertyAnimator.animate(img2).cancel();
            ViewPropertyAnimator.animate(img3).cancel();
            ViewPropertyAnimator.animate(img4).cancel();
            img1.setTag(null);
            img2.setTag(null);
            img3.setTag(null);
            img4.setTag(null);
            JKLog.d("animation-end");
        }
    }

    @Override
    protected void onLogInStateChanged(boolean isLogin, String id, String password)
    {
    }

    @Override
    public void onDestroy()
    {
        // GPS updates are stopped and the animation chain ended before the activity is torn down.
        try
        {
            if (mGpsInfo != null)
            {
                mGpsInfo.stopUsingGPS();
            }
            endAnimaiton();
        }
        catch (Exception e)
        {
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Request code 3 matches the permission request made in onCreateActivity. A GpsInfo is
        // created only when the first result is a grant; empty arrays mean the request was
        // cancelled.
        if (requestCode == 3)
        {
            // If request is cancelled, the result arrays are empty.
            if (grantResults != null && grantResults.length != 0)
            {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    mGpsInfo = new GpsInfo(mActivity, false);
                }
            }
        }

        // init runs for any request code and whether or not permission was granted, so startup
        // continues without location; getPosition then skips the area lookup.
        init();
    }

    /**
     * Registers for push messages when Play services allow it, then goes to setAlram after
     * registration succeeds or fails. Without Play services it goes to setAlram directly.
     */
    private void init()
    {
        if (checkPlayServices())
        {
            GcmRegistor gcmRegistor = new GcmRegistor(mActivity, "YOUR_GCM_SENDER_ID");
            String regid = GcmRegistor.getRegistrationId(mActivity);
            gcmRegistor.setOnResultListener(new GcmRegistor.OnResultListener()
            {
                @Override
                public void onSuccess(String regid)
                {
                    JKLog.d(TAG, regid);

                    setAlram();
                }

                @Override
                public void onError()
                {
                    setAlram();
                }
            });
            JKLog.d("regid -" + regid);
            // Registration runs in the background and reaches setAlram only through the listener
            // above.
            gcmRegistor.registerInBackground(regid);
        }
        else
        {
            setAlram();
        }
    }

    /**
     * Without a stored app key, initialization (request 1) starts at once. With a key, the alarm
     * request (15) runs first, and both its success and failure callbacks then start request 1.
     */
    private void setAlram()
    {
        if (Config.getAppKye(mActivity) == null || Config.getAppKye(mActivity).equals(""))
        {
            // showTost marks that Initialize has been requested, so a second request can be
            // flagged on the test server.
            showTost();
            NetworkManager.newInstance(mActivity).Initialize(this, isRooting, 1);
        }
        else
        {
            NetworkManager.newInstance(mActivity).setAlram(this, 15);
        }
    }

    /**
     * Left empty so Back cannot leave the splash screen while startup runs.
     */
    @Override
    public void onBackPressed()
    {
    }

    @Override
    protected void onExecPush(HashMap<String, String> hashMap)
    {
    }

    @Override
    protected void onScrap(String seq, String dbnum, boolean isScrap)
    {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request code 9000 finishes every activity in the task and ends the process; other codes
        // go to the base class.
        if (requestCode == 9000)
        {
            ActivityCompat.finishAffinity(this);
            System.exit(0);
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns true when Play services are available or the error can be resolved by the user, so
     * push registration is still tried. Returns false when the device is unsupported or the check
     * throws. The outcome is saved as the isPLAY_SERVICE preference.
     */
    private boolean checkPlayServices()
    {
        boolean isPlayService = true;
        try
        {
            GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
            int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
            if (resultCode != ConnectionResult.SUCCESS)
            {
                if (apiAvailability.isUserResolvableError(resultCode))
                {
                    JKLog.i(TAG, "play service version error");
                    SharedPreferencesUtil.putSharedPreference(mActivity, "isPLAY_SERVICE", false);
                }
                else
                {
                    JKLog.i(TAG, "This device is not supported.");
                    SharedPreferencesUtil.putSharedPreference(mActivity, "isPLAY_SERVICE", false);
                    isPlayService = false;
                }
            }
            else
            {
                try
                {
                    SharedPreferencesUtil.putSharedPreference(mActivity, "isPLAY_SERVICE", true);
                }
                catch (Exception e)
                {
                }
            }
        }
        catch (Exception ex)
        {
            ex.getStackTrace();
            isPlayService = false;
            try
            {
                SharedPreferencesUtil.putSharedPreference(mActivity, "isPLAY_SERVICE", false);
            }
            catch (Exception e)
            {
            }
        }
        return isPlayService;
    }

    /**
     * Last step before the main screen. On a rooted device it shows a three-button prompt unless
     * the user chose never to see it again: continue, continue and never ask again, or close the
     * app.
     */
    private void thisColse()
    {

        if (!isRooting)
        {
            mainStart();
        }
        else
        {
            boolean rooting = SharedPreferencesUtil.getBooleanSharedPreference(mActivity, "IS_RROOTING_ALERT_NEVER", false);
            if (!rooting)
            {
                JKDialogHelper.newInstance(mActivity).alert(
                        mActivity.getString(R.string.rooting),
                        mActivity.getString(R.string.btn_ok),
                        mActivity.getString(R.string.no_alert_ever),
                        mActivity.getString(R.string.btn_exit),
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();

                                mainStart();
                            }
                        }, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();

                                SharedPreferencesUtil.putSharedPreference(mActivity, "IS_RROOTING_ALERT_NEVER", true);

                                mainStart();
                            }
                        }, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                                try
                                {
                                    // If NavigationManager.AppClose throws, only this activity is
                                    // finished.
                                    NavigationManager.AppClose();
                                }
                                catch (Exception e)
                                {
                                    mActivity.finish();
                                }
                            }
                        });
            }
            else
            {
                mainStart();
            }
        }
    }

    /**
     * Stops the splash animation and opens Act_Main, passing on the launch intent's push extras
     * and data URI along with the init and password-change flags. The activity then finishes, and
     * the transition animation is turned off.
     */
    private void mainStart()
    {
        endAnimaiton();

        Intent intent = new Intent(mActivity, Act_Main.class);
        // CLEAR_TOP with SINGLE_TOP reuses an Act_Main already in the task instead of stacking a
        // new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("hashMap", mActivity.getIntent().getSerializableExtra("hashMap"));
        intent.putExtra("isPush", mActivity.getIntent().getBooleanExtra("isPush", false));
        intent.setData(mActivity.getIntent().getData());

        intent.putExtra("isInit", true);
        intent.putExtra("passchg", passChgLater);

        mActivity.startActivity(intent);
        mActivity.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Finds the user's area only when location permission is granted, GPS has a non-zero fix and
     * no main area code is stored (it is cleared on a new day). Every other case goes straight to
     * thisColse.
     */
    private void getPosition()
    {
        /****** GPS,위치정보관련. ******/

        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            thisColse();
        }
        else
        {
            if (mGpsInfo != null && mGpsInfo.getLatitude() != 0 && mGpsInfo.getLongitude() != 0)
            {
                try
                {
                    if (ConditionSearchManager.getMainAreaCode(mActivity).equals(""))
                    {
                        double lat = mGpsInfo.getLatitude();
                        double lon = mGpsInfo.getLongitude();

                        try
                        {
                            // The reverse-geocoding call is blocking, so it runs in
                            // doInBackground, and the result is handled in onPostExecute on the
                            // main thread; any exception gives an empty result.
                            new AsyncTask<Void, Void, String>()
                            {
                                @Override
                                protected String doInBackground(Void... params)
                                {
                                    String result = "";
                                    try
                                    {
                                        MapPoint mapPoint = MapPoint.mapPointWithGeoCoord(lat, lon);
                                        ReverseGeoCodingWebService rGeoCodingWebService = new ReverseGeoCodingWebService("YOUR_DAUM_MAP_API_KEY", mActivity.getPackageName(), mapPoint, null);
                                        result = rGeoCodingWebService.requestReverseGeoCodingServiceSync();
                                    }
                                    catch (Exception e)
                                    {
                                    }
                                    return result;
                                }

                                @Override
                                protected void onPostExecute(String result)
                                {
                                    try
                                    {
                                        if (result != null && !result.equals(""))
                                        {
                                            // Only the first two space-separated words of the
                                            // address are sent on; for example "A B C" becomes "A
                                            // B". Fewer than two words goes straight to thisColse
                                            // without clearing the stored date.
                                            String[] addresss = result.split(" ");
                                            if (addresss.length < 2)
                                            {
                                                thisColse();
                                                return;
                                            }
                                            else
                                            {
                                                String addr = addresss[0] + " " + addresss[1];

                                                if (!addr.trim().equals(""))
                                                {
                                                    // Returning here hands the flow to request 21, whose
                                                    // callback calls thisColse.
                                                    NetworkManager.newInstance(mActivity).Geo_Convert(Act_Splash.this, addr, null, 21);
                                                    return;
                                                }
                                                else
                                                {
                                                    SharedPreferencesUtil.putSharedPreference(mActivity, "I_BEFORE_DATE", ""); //O2O 지역 코드 받기 실패 때문에 최대한 다시 요청 가능하게...
                                                }
                                            }
                                        }
                                        else
                                        {
                                            SharedPreferencesUtil.putSharedPreference(mActivity, "I_BEFORE_DATE", ""); //O2O 지역 코드 받기 실패 때문에 최대한 다시 요청 가능하게...
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        SharedPreferencesUtil.putSharedPreference(mActivity, "I_BEFORE_DATE", ""); //O2O 지역 코드 받기 실패 때문에 최대한 다시 요청 가능하게...
                                    }

                                    // Reached after every failure path above, so startup always
                                    // continues even when no area is found.
                                    thisColse();
                                }
                            }.execute();
                        }
                        catch (Exception e)
                        {
                            SharedPreferencesUtil.putSharedPreference(mActivity, "I_BEFORE_DATE", ""); //O2O 지역 코드 받기 실패 때문에 최대한 다시 요청 가능하게...

                            thisColse();
                        }
                    }
                    else
                    {
                        thisColse();
                    }
                }
                catch (Exception e)
                {
                    thisColse();
                }
            }
            else
            {
                thisColse();
            }
        }
    }

    /**
     * Signs in only when auto-login is on and both an id and a password are stored; otherwise it
     * goes to logOut. For an individual account with a stored social id and social type, the
     * social id and type are sent with the request and passed as the user object. Success and
     * failure both end in getPosition, either directly, through the shortcut report (46) or
     * through logout (7).
     */
    public void login()
    {
        if (LoginManager.isAutoLogin(mActivity))
        {
            txtLoading.setVisibility(View.VISIBLE);
            txtLoading.setText(mActivity.getString(R.string.login_loading));

            String regid = GcmRegistor.getRegistrationId(mActivity);
            String id = LoginManager.getLoginID(mActivity);
            String pw = LoginManager.getLoginPW(mActivity);

            if (id != null && pw != null && !id.equals("") && !pw.equals(""))
            {
                int type = LoginManager.getLoginType(mActivity);

                String scId = "";
                String scType = "";
                HashMap<String, String> hashMap = null;
                if (type == LoginManager.LOGIN_TYPE_INDIVIDUAL && !LoginManager.getSocialID(mActivity).equals(""))
                {
                    scType = LoginManager.getSocialType(mActivity, id);
                    if (!scType.equals(""))
                    {
                        scId = LoginManager.getSocialID(mActivity);
                        hashMap = new HashMap<String, String>();
                        hashMap.put("scId", scId);
                        hashMap.put("scType", scType);
                    }
                }

                NetworkManager.newInstance(mActivity).loginApi(id, pw, scId, scType, regid, type, true, isShortCut, hashMap, new TellaniaProgressDialog(mActivity), loginView, new ApiWebView.OnApiCallback()
                {
                    @Override
                    public void onFinish(String aMessage, Object aUserObject)
                    {
                        // Raised to 90 before the response is checked, so the bar moves forward
                        // even when login fails.
                        setProgressLoading(90);
                        try
                        {
                            // An empty response is treated as a failed login.
                            if (aMessage.equals(""))
                            {
                                logOut();
                            }
                            else
                            {
                                LoginDomain domain = new Gson().fromJson(aMessage, LoginDomain.class);

                                if (domain != null)
                                {
                                    if (domain.getResultcode() == 1)
                                    {
                                        if (domain.getPassChgStat() != null && domain.getPassChgStat().toLowerCase().equals("y"))
                                        {
                                            passChgLater = true;
                                        }

                                        String id = LoginManager.getLoginID(mActivity);
                                        String sid = "";

                                        // For individual accounts with a member id in the
                                        // response, that trimmed id replaces the stored one. The
                                        // social id comes from the map passed as the user object;
                                        // a null or wrong-typed object leaves it empty.
                                        if (domain.getLogin_type() == LoginManager.LOGIN_TYPE_INDIVIDUAL && domain.getMem_ID() != null && !domain.getMem_ID().equals(""))
                                        {
                                            id = domain.getMem_ID().trim();

                                            try
                                            {
                                                HashMap<String, String> hashMap = (HashMap<String, String>) aUserObject;
                                                sid = hashMap.get("scId");
                                            }
                                            catch (Exception e)
                                            {
                                            }
                                        }

                                        Config.Login(mActivity, id, sid, LoginManager.getLoginPW(mActivity), domain.getNewid(), "", true, domain.getLogin_type(), domain);

                                        // A corporate login with shortcut status "3" creates a
                                        // home-screen shortcut holding the stored credentials and
                                        // reports it (request 46); that callback then calls
                                        // getPosition.
                                        if (domain.getLogin_type() == LoginManager.LOGIN_TYPE_CORPORATION && domain.getShortcut_stat() != null && domain.getShortcut_stat().equals("3"))
                                        {
                                            ShortCutUtils.createCorporationShortcut(mActivity, domain.getShortcut_name(), LoginManager.getLoginID(mActivity), LoginManager.getLoginPW(mActivity), domain.getShortcut_img());
                                            NetworkManager.newInstance(mActivity).ShortcutDone(Act_Splash.this, null, 46);
                                        }
                                        else
                                        {
                                            getPosition();
                                        }
                                    }
                                    else
                                    {
                                        //인트로에서 바로가기 아이콘 실행했을경우 로그인 실패하면 기업회원용 바로가기 삭제
                                        try
                                        {
                                            // A shortcut launch whose login gets result code 0
                                            // removes the shortcut named in the launch intent
                                            // before logging out.
                                            if (isShortCut && domain.getResultcode() == 0)
                                            {
                                                String name = mActivity.getIntent().getStringExtra("name");
                                                if (name != null && !name.equals(""))
                                                {
                                                    ShortCutUtils.delCorporationShortcut(mActivity, name);
                                                }
                                            }
                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }

                                        logOut();
                                    }
                                }
                                else
                                {
                                    JKToastHelper.show(mActivity, mActivity.getString(R.string.err303));

                                    logOut();
                                }
                            }
                        }
                        catch (Exception e)
                        {
                            logOut();
                        }
                    }
                });
            }
            else
            {
                logOut();
            }
        }
        else
        {
            logOut();
        }
    }

    /**
     * The logout result (request 7), success or failure, clears login state without a broadcast
     * and continues to getPosition.
     */
    public void logOut()
    {
        NetworkManager.newInstance(mActivity).logout(this, null, 7);
    }

    /**
     * Sends the push token only until the server has accepted it once. After that it calls the
     * success handler for request 3 directly with an empty string, which skips parsing and goes
     * straight to getData.
     */
    public void setToken()
    {
        if (!SharedPreferencesUtil.getBooleanSharedPreference(mActivity, "I_TOKEN_SAVED", false))
        {
            NetworkManager.newInstance(mActivity).SetPushToken(this, 3);
        }
        else
        {
            onMashUpCallbackSuccess(3, "", null);
        }
    }

    /**
     * Downloads the code table (request 10) only when CodeManager reports aVer as a newer version;
     * otherwise it goes straight to login. The loading views are shown only while the download
     * runs.
     */
    public void getData(int aVer)
    {
        if (!CodeManager.newInstance(mActivity).isNewVersion(aVer))
        {
            login();
        }
        else
        {
            progress.setVisibility(View.VISIBLE);
            txtLoading.setVisibility(View.VISIBLE);
            NetworkManager.newInstance(mActivity).apiCode(this, 10);
        }
    }

    @Override
    public void onMashUpCallbackSuccess(int aRequestCode, String aString, Object aUserObject)
    {
        if (aRequestCode == 15)
        {
            setProgressLoading(25);
            showTost();
            NetworkManager.newInstance(mActivity).Initialize(this, isRooting, 1);
        }
        else if (aRequestCode == 1)
        {
            // The initialization response carries the app key, version and update info, feature
            // flags, code table version and alarm settings. Result code 103 closes the app with
            // the server's message.
            IntroDomain domain = new Gson().fromJson(aString, IntroDomain.class);

            if (domain != null)
            {
                if (domain.getResultcode() == 103)
                {
                    NavigationManager.ErrorAppClose(mActivity, domain.getResultmsg());
                }
                else
                {
                    // An empty or missing key number keeps the previously stored app key.
                    if (domain.getKey_No() != null && !domain.getKey_No().equals(""))
                    {
                        Config.setAppKye(mActivity, domain.getKey_No());
                    }

                    Config.LAST_VERSION = domain.getLatest_Ver();
                    Config.setIsBarRead(mActivity, domain.getBar_Read_Stat().equals("1") ? true : false);
                    try
                    {
                        SharedPreferencesUtil.putSharedPreference(mActivity, "HIDE_MAP_STATUS", domain.isHideMap());
                    }
                    catch (Exception e)
                    {
                    }

                    SharedPreferencesUtil.putSharedPreference(mActivity, "CAPTURE_STATUS", domain.isCapture());
                    SharedPreferencesUtil.putSharedPreference(mActivity, "MYMENU_STATUS", domain.isHideMymenu());
                    SharedPreferencesUtil.putSharedPreference(mActivity, "CACH_STATUS", domain.isCach());
                    // The raw initialization response is also saved as a whole under "intro_data".
                    SharedPreferencesUtil.putSharedPreference(mActivity, "intro_data", aString);

                    if (domain.getPush_agree_text() != null)
                    {
                        SharedPreferencesUtil.putSharedPreference(mActivity, "intro_data_AGREE", domain.getPush_agree_text());
                    }

                    codeVer = domain.getCode_version();

                    AlramManager.setSub(mActivity, domain.getAlram0(), domain.getAlram1(), domain.getAlram2(), domain.getAlram3(), domain.getAlram4());

                    setProgressLoading(45);

                    // Update type "1" offers the store or "later", and "later" continues with
                    // setToken. Type "2" offers only the store or exit. Any other value continues
                    // at once. The update button only opens the store and does not move startup
                    // forward.
                    if (domain.getUpdate_Type().equals("1"))
                    {
                        JKDialogHelper.newInstance(mActivity).alert(domain.getLatest_Update(), mActivity.getString(R.string.btn_update), mActivity.getString(R.string.btn_after), new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                NavigationManager.goToStore(mActivity);
                            }
                        }, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                setToken();
                            }
                        });

                    }
                    else if (domain.getUpdate_Type().equals("2"))
                    {
                        JKDialogHelper.newInstance(mActivity).alert(domain.getLatest_Update(), mActivity.getString(R.string.btn_update), mActivity.getString(R.string.btn_exit), new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                NavigationManager.goToStore(mActivity);
                            }
                        }, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                mActivity.finish();
                            }
                        });
                    }
                    else
                    {
                        setToken();
                    }
                }
            }
            else
            {
                NavigationManager.ErrorAppRestartOrClose(mActivity, mActivity.getString(R.string.err301));
            }
        }
        else if (aRequestCode == 3)
        {
            try
            {
                if (aString != null && !aString.equals(""))
                {
                    CommonDomain domain = new Gson().fromJson(aString, CommonDomain.class);
                    // The token is recorded as saved only when the server returns result code 1
                    // and a push registration id exists, so a failed registration is retried on
                    // the next launch.
                    if (domain.getResultcode() == 1 && !GcmRegistor.getRegistrationId(mActivity).equals(""))
                    {
                        SharedPreferencesUtil.putSharedPreference(mActivity, "I_TOKEN_SAVED", true);
                    }
                }
            }
            catch (Exception e)
            {
            }

            // Reached whether or not the token was saved; the failure callback for request 3 takes
            // the same path.
            setProgressLoading(70);
            getData(codeVer);
        }
        else if (aRequestCode == 10)
        {
            // If the code data cannot be stored, the code version is reset to 0 before the error
            // is shown.
            if (CodeManager.newInstance(mActivity).setCodeData(aString))
            {
                login();
            }
            else
            {
                CodeManager.newInstance(mActivity).setCodeVersion(0);
                NavigationManager.ErrorAppRestartOrClose(mActivity, mActivity.getString(R.string.err304));
            }
        }
        else if (aRequestCode == 7)
        {
            Config.LogoutNoBroadcast(mActivity);
            getPosition();
        }
        else if (aRequestCode == 46)
        {
            getPosition();
        }
        else if (aRequestCode == 21)
        {
            // Turns the area lookup result into a CodeItem. The last word of the area name becomes
            // its short name; for example "A B" gives name "B" and a display name of "A B" plus
            // the full-area suffix string.
            setProgressLoading(100);
            GeoConvertDomain domain = new Gson().fromJson(aString, GeoConvertDomain.class);
            if (domain != null)
            {

                if (domain.getArea_name() != null && !domain.getArea_name().equals(""))
                {
                    String[] sName = domain.getArea_name().split(" ");
                    //인트로에서 첫 지역을 항상 전지역으로 설정
                    CodeItem item = new CodeItem();
                    item.setCode(domain.getArea_code());
                    item.setName(sName[sName.length - 1]);
                    item.setDisp_name(domain.getArea_name() + " " + mActivity.getString(R.string.condition_area_full_harf));
                    item.setName_full(sName[sName.length - 1] + " " + mActivity.getString(R.string.condition_area_full_harf));

                    boolean isFrag = false;
                    try
                    {
                        ArrayList<CodeItem> aItem = ConditionSearchManager.getArea(mActivity);

                        for (CodeItem bItem : aItem)
                        {
                            if (bItem.getCode().equals(item.getCode()))
                            {
                                isFrag = true;
                                break;
                            }
                        }
                        // The item is added to the saved area list only when its code is not
                        // already there and FIRST_SET_AREA is still true (its default). The flag
                        // is then set to false, so at most one launch appends an area.
                        if (!isFrag && SharedPreferencesUtil.getBooleanSharedPreference(mActivity, "FIRST_SET_AREA", true))
                        {
                            aItem.add(item);
                            ConditionSearchManager.setArea(mActivity, aItem);
                        }
                        SharedPreferencesUtil.putSharedPreference(mActivity, "FIRST_SET_AREA", false);

                        // The looked-up code becomes the main area code, so the date check skips
                        // the lookup for the rest of the day.
                        if (item != null && item.getCode() != null)
                        {
                            ConditionSearchManager.setMainAreaCode(mActivity, item.getCode());
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    thisColse();
                }
                else
                {
                    // An empty area name counts as a failed lookup; clearing the stored date makes
                    // the next launch try again.
                    SharedPreferencesUtil.putSharedPreference(mActivity, "I_BEFORE_DATE", ""); //O2O 지역 코드 받기 실패 때문에 최대한 다시 요청 가능하게...
                    thisColse();
                }

            }
            else
            {
                SharedPreferencesUtil.putSharedPreference(mActivity, "I_BEFORE_DATE", ""); //O2O 지역 코드 받기 실패 때문에 최대한 다시 요청 가능하게...
                thisColse();
            }
        }
    }

    @Override
    public void onMashUpCallbackFail(int aRequestCode, int aApiApiConnectErrorType,
            String aMessage)
    {
        // A failed alarm request does not stop startup: initialization still runs, with the bar
        // set to 15 instead of 25.
        if (aRequestCode == 15)
        {
            setProgressLoading(15);
            showTost();
            NetworkManager.newInstance(mActivity).Initialize(this, isRooting, 1);
        }
        else if (aRequestCode == 1)
        {
            // Failures of initialization (1) or of the code table download (10) stop startup
            // through the restart-or-close error.
            NavigationManager.ErrorAppRestartOrClose(mActivity, mActivity.getString(R.string.err301));
        }
        else if (aRequestCode == 3)
        {

            // A failed token upload is ignored and startup goes on to the code table check.
            setProgressLoading(70);
            getData(codeVer);
        }
        else if (aRequestCode == 10)
        {
            NavigationManager.ErrorAppRestartOrClose(mActivity, mActivity.getString(R.string.err302));
        }
        else
        {
            // For requests 46 and 7, startup continues through getPosition and the network error
            // is also reported through execNetError. Request 21 returns before that report.
            if (aRequestCode == 46)
            {
                getPosition();
            }
            else if (aRequestCode == 7)
            {
                Config.LogoutNoBroadcast(mActivity);
                getPosition();
            }
            else if (aRequestCode == 21)
            {
                SharedPreferencesUtil.putSharedPreference(mActivity, "I_BEFORE_DATE", ""); //O2O 지역 코드 받기 실패 때문에 최대한 다시 요청 가능하게...
                setProgressLoading(100);
                thisColse();
                return;
            }
            execNetError(aApiApiConnectErrorType, aMessage);
        }
    }

    /**
     * On the test server type, shows a toast when called a second time, which shows that
     * Initialize was requested twice; the first call only sets isInit.
     */
    private void showTost()
    {
        if (Config.SERVER_TYPE == JKServerTypeCode.Test && isInit)
        {
            JKToastHelper.show(mActivity, "두번실행");
        }
        isInit = true;
    }

    /**
     * Errors from the progress bar are caught and ignored, so a progress update cannot stop
     * startup.
     */
    private void setProgressLoading(int i)
    {
        try
        {
            cprogressBar.setProgress(i);
        }
        catch (Exception e)
        {
        }
    }
}
