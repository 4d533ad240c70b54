/*
 * Static helpers that build and fire Intents for the app's screens, external apps and the store,
 * plus alert dialogs whose buttons close, restart or unwind the app. Screens that return data are
 * started with startActivityForResult, so the caller's onActivityResult must watch for the
 * matching request code. Data travels in shared extra keys ("pParam", "pParam2", "pType", "pURL",
 * "pTitle", "pValue"), and lists are serialized to JSON with Gson. Many launchers first read the
 * top of ActivityStackManager's stack and return early if the same screen is already showing. If
 * that lookup throws, the exception is swallowed and the launch goes ahead. goMenuPage turns menu
 * ids into Act_Main extras by searching the intro JSON cached in shared preferences.
 */
package com.tellania.app.manager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import androidx.core.app.ActivityOptionsCompat;
import android.view.View;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.config.Config;
import com.tellania.app.page.quaremex.Act_Quaremex;
import com.tellania.app.page.quaremex.Act_HotSpotSelector;
import com.tellania.app.page.quaremex.Act_MapAgree;
import com.tellania.app.page.quaremex.Act_SaveHotspot;
import com.tellania.app.page.common.Act_CommonSlideWebView;
import com.tellania.app.page.common.Act_CommonTabWebView;
import com.tellania.app.page.common.Act_CommonWebView;
import com.tellania.app.page.guin_info.Act_GuinRead;
import com.tellania.app.page.guin_info.Act_ImagePager;
import com.tellania.app.page.guin_info.Act_SetScrapFolder;
import com.tellania.app.page.guin_info.Act_WebMap;
import com.tellania.app.page.main.Act_Main;
import com.tellania.app.page.main.models.ADItem;
import com.tellania.app.page.main.models.MenuItem;
import com.tellania.app.page.member.Act_IdPwdSearch;
import com.tellania.app.page.member.Act_Login;
import com.tellania.app.page.member.Act_Regist;
import com.tellania.app.page.my_service.Act_Pay;
import com.tellania.app.page.my_service.Act_Resume;
import com.tellania.app.page.search.Act_KeywordSearch;
import com.tellania.app.page.search_condition.Act_AreaMultiSelector;
import com.tellania.app.page.search_condition.Act_AreaSelector;
import com.tellania.app.page.search_condition.Act_KeywordMutiSelector;
import com.tellania.app.page.search_condition.Act_PartMultiSelector;
import com.tellania.app.page.search_condition.Act_SetCondition;
import com.tellania.app.page.search_condition.Act_SetSuitInfo;
import com.tellania.app.page.search_condition.Act_SingleSelector;
import com.tellania.app.page.search_condition.Act_SubwaySelector;
import com.tellania.app.page.search_condition.Act_WeekTimeMutiSelector;
import com.tellania.app.page.search_condition.models.SuitModels;
import com.tellania.app.page.setting.Act_Alram;
import com.tellania.app.page.setting.Act_AppInfo;
import com.tellania.app.page.setting.Act_Ask;
import com.tellania.app.page.setting.Act_Center;
import com.tellania.app.page.setting.Act_CorpShortCut;
import com.tellania.app.page.setting.Act_PhotoMultiSelector;
import com.tellania.app.page.splash.Act_Splash;
import com.tellania.app.page.splash.models.IntroDomain;
import com.tellania.app.tracker.google.GoogleTracker;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.dialog.JKToastHelper;
import kr.co.aldarix.lib.downloadpage.TellaniaAppDown;
import kr.co.aldarix.lib.manager.ActivityStackManager;
import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.util.JKLog;
import kr.co.aldarix.lib.util.JKUtils;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;

/**
 * Holds no fields, so each call depends only on its arguments, the passed context and the activity
 * stack kept by ActivityStackManager.
 */
public class NavigationManager {

    /**
     * Opens the store listing for this app's own package name, then finishes every stacked
     * activity. Nothing catches errors here, so if no app handles the market scheme, startActivity
     * throws and AppClose is never reached.
     */
    public static void goToStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        context.startActivity(intent);
        AppClose();
    }

    /**
     * Any exception from parsing the URL or starting the viewer is printed and swallowed, so the
     * caller gets no signal that nothing opened.
     */
    public static void goWebBrowser(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Branches on the banner's popType. 2 opens an in-app web popup whose URL is the item URL
     * joined to NetworkManager's default page. 3 jumps to a menu through goMenuPage with an empty
     * parameter. 9 hands urlParam to JKUtils.goAppOrStore. Any other value, unknown ones included,
     * opens the raw URL in an external browser. Example: popType 3 with menuId 0 reaches
     * goMenuPage's home branch.
     */
    public static void goAdBanner(Context context, ADItem item) {
        int popType = item.getPopType();

        if (popType == 2) {
            String url = NetworkManager.newInstance(context).getPlusDefaultPage(item.getUrl());
            goWebPopup(context, item.getTitle(), url, item.getUrlParam());
        } else if (popType == 3) {
            goMenuPage(context, item.getMenuId(), "");
        } else if (popType == 9) {
            JKUtils.goAppOrStore(context, item.getUrlParam());
        } else {
            goWebBrowser(context, item.getUrl());
        }
    }

    /**
     * Finishes the whole stack before starting the splash screen. NEW_TASK is set because starting
     * an activity from a non-activity context requires it, and the stack has just been finished.
     */
    public static void restartActivity(final Context context) {
        AppClose();
        Intent intent = new Intent(context, Act_Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Unlike the one-argument overload, this restarts straight into Act_Main with no intent flags.
     * "hashMap" and "isPush" are added only when the map is non-null, so a null map also drops
     * isPush and the receiver sees neither extra.
     */
    public static void restartActivity(final Context context, HashMap<String, String> hashMap, boolean isPush) {
        AppClose();
        Intent intent = new Intent(context, Act_Main.class);
        if (hashMap != null) {
            intent.putExtra("hashMap", hashMap);
            intent.putExtra("isPush", isPush);
        }
        context.startActivity(intent);
    }

    public static void AppClose() {
        ActivityStackManager.finishApp();
    }

    /**
     * Returns as soon as the alert is shown. The app closes only when the user taps the button.
     */
    public static void ErrorAppClose(
            final Context context,
            String text
    ) {
        JKDialogHelper.newInstance(context).alert(
                text,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        AppClose();
                    }
                }
        );
    }

    /**
     * Two-button alert: the first button restarts through the splash screen, and the second
     * dismisses the dialog before finishing every activity.
     */
    public static void ErrorAppRestartOrClose(
            final Context context,
            String text
    ) {
        JKDialogHelper.newInstance(context).alert(
                text,
                context.getString(R.string.reload),
                context.getString(R.string.close),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        restartActivity(context);
                    }
                },
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AppClose();
                    }
                }
        );
    }

    /**
     * Exceptions thrown while unwinding the stack are caught here, so callers never see them.
     */
    public static void goToFirstActivity() {
        try {
            ActivityStackManager.goToFirstActivity();
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Unwinds to the first activity and, only if that activity is Act_Main, switches it to page 0.
     * With any other root activity, only the unwinding happens.
     */
    public static void goToHOME() {
        try {
            goToFirstActivity();

            if (ActivityStackManager.getFirstActivity() != null &&
                    ActivityStackManager.getFirstActivity() instanceof Act_Main) {
                ((Act_Main) ActivityStackManager.getFirstActivity()).selectPage(0);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Same as goToHOME(), but selects the given page index and passes an empty string as the
     * second argument to selectPage.
     */
    public static void goToHOME(int idx) {
        try {
            goToFirstActivity();

            if (ActivityStackManager.getFirstActivity() != null &&
                    ActivityStackManager.getFirstActivity() instanceof Act_Main) {
                ((Act_Main) ActivityStackManager.getFirstActivity()).selectPage(idx, "");
            }

        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * The given activity is finished only after the user taps the alert button.
     */
    public static void ErrorActivityClose(
            final Activity activity,
            String text
    ) {
        JKDialogHelper.newInstance(activity).alert(
                text,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                }
        );
    }

    /**
     * The click handler casts the activity to Act_CommonFrame, so callers must pass an
     * Act_CommonFrame. Otherwise the tap throws ClassCastException instead of popping the
     * fragment.
     */
    public static void ErrorFragmentClose(
            final Activity activity,
            String text
    ) {
        JKDialogHelper.newInstance(activity).alert(
                text,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ((Act_CommonFrame) activity).popBackStackFragment();
                    }
                }
        );
    }

    /**
     * Single-button variant of ErrorAppRestartOrClose: the only choice restarts through the splash
     * screen.
     */
    public static void ErrorAppRestart(
            final Context context,
            String text
    ) {
        JKDialogHelper.newInstance(context).alert(
                text,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        restartActivity(context);
                    }
                }
        );
    }

    /**
     * Opens the library's download page with a fixed app number, the app key from Config and
     * NetworkManager's default domain, all passed as extras.
     */
    public static void AppDownload(Context context) {
        Intent intent = new Intent(context, TellaniaAppDown.class);
        intent.putExtra("amAppNo", "17");
        intent.putExtra("app_key", Config.getAppKye(context));
        intent.putExtra("domain", NetworkManager.newInstance(context).getDefaultDomain());
        context.startActivity(intent);
    }

    public static void goMain(Context context) {
        Intent intent = new Intent(context, Act_Main.class);
        context.startActivity(intent);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing Act_SaveHotspot in the task instead of stacking
     * another. The coordinates go under gi_lat/gi_lon, and the result returns with request code
     * 57.
     */
    public static void goHotSpotSave(Activity context, double latitude, double longitude, int size) {
        Intent intent = new Intent(context, Act_SaveHotspot.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("gi_lat", latitude);
        intent.putExtra("gi_lon", longitude);
        intent.putExtra("count", size);
        context.startActivityForResult(intent, 57);
    }

    /**
     * The selected hotspot comes back to the caller under request code 55. The flags keep a single
     * instance in the task.
     */
    public static void goHotSpotList(Activity context) {
        Intent intent = new Intent(context, Act_HotSpotSelector.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivityForResult(intent, 55);
    }

    /**
     * Fixed position false and no partName extra. The five-argument overload is the one that sets
     * both.
     */
    public static void goQuareMex(Context context, double latitude, double longitude) {
        Intent intent = new Intent(context, Act_Quaremex.class);
        intent.putExtra("gi_lat", latitude);
        intent.putExtra("gi_lon", longitude);
        intent.putExtra("position", false);
        context.startActivity(intent);
    }

    /**
     * Same extras as the three-argument form, plus the caller's position flag and part name under
     * "partName".
     */
    public static void goQuareMex(Context context, double latitude, double longitude, boolean position, String part) {
        Intent intent = new Intent(context, Act_Quaremex.class);
        intent.putExtra("gi_lat", latitude);
        intent.putExtra("gi_lon", longitude);
        intent.putExtra("position", position);
        intent.putExtra("partName", part);
        context.startActivity(intent);
    }

    /**
     * While Act_Quaremex.IS_EXEC is set, only a toast is shown and no second map is started. If
     * reading the flag throws, the map is opened anyway.
     */
    public static void goQuareMexDelay(Context context) {
        try {
            if (Act_Quaremex.IS_EXEC) {
                JKToastHelper.show(context, context.getString(R.string.map_delay));
                return;
            }
        } catch (Exception e) {

        }

        // Starts the map at coordinates 0.0/0.0 with position false, the same extras the
        // three-argument goQuareMex would send for those values.
        Intent intent = new Intent(context, Act_Quaremex.class);
        intent.putExtra("gi_lat", 0.0);
        intent.putExtra("gi_lon", 0.0);
        intent.putExtra("position", false);
        context.startActivity(intent);
    }

    /**
     * A result can only be delivered to an Activity. From any other context the screen opens with
     * a plain start and no request code 2 result comes back.
     */
    public static void goMapAgree(Context context) {
        Intent intent = new Intent(context, Act_MapAgree.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if(context instanceof Activity) {
            ((Activity)context).startActivityForResult(intent, 2);
        }else {
            context.startActivity(intent);
        }
    }

    /**
     * If an Act_AreaSelector is already on top of the stack, a second call does nothing. If the
     * stack lookup throws, the selector opens anyway.
     */
    public static void goAreaSearch(Activity context) {
        try {
            Activity bactivity = ActivityStackManager.getLastActivity();
            if (bactivity instanceof Act_AreaSelector) return;
        } catch (Exception e) {
        }

        Intent intent = new Intent(context, Act_AreaSelector.class);
        context.startActivityForResult(intent, 5);
    }

    /**
     * Shares request code 5 with the single-selection goAreaSearch, so the caller cannot tell the
     * two apart by request code alone. Gson serializes a null list as the string "null".
     */
    public static void goAreaSearch(Activity context, ArrayList<CodeItem> selectItem) {
        try {
            Activity bactivity = ActivityStackManager.getLastActivity();
            if (bactivity instanceof Act_AreaMultiSelector) return;
        } catch (Exception e) {
        }

        Intent intent = new Intent(context, Act_AreaMultiSelector.class);
        intent.putExtra("pParam", new Gson().toJson(selectItem));
        context.startActivityForResult(intent, 5);
    }

    /**
     * A null selection is replaced by an empty list, so the selector receives "[]" instead of
     * "null". The result returns under request code 27.
     */
    public static void goSubwaySearch(Activity context, ArrayList<CodeItem> selectItem) {
        try {
            Activity bactivity = ActivityStackManager.getLastActivity();
            if (bactivity instanceof Act_SubwaySelector) return;
        } catch (Exception e) {
        }

        if (selectItem == null) selectItem = new ArrayList<>();

        Intent intent = new Intent(context, Act_SubwaySelector.class);
        intent.putExtra("pParam", new Gson().toJson(selectItem));
        context.startActivityForResult(intent, 27);
    }

    /**
     * A logged-out user is sent to a plain login start, and this method does not reopen the scrap
     * folder afterwards. Logged-in users get the folder screen with request code 33.
     */
    public static void goSetScrapFolder(Activity context) {
        if (!LoginManager.isLogin(context)) {
            goLogin(context);
        } else {
            Intent intent = new Intent(context, Act_SetScrapFolder.class);
            context.startActivityForResult(intent, 33);
        }
    }

    /**
     * The caller picks the request code, so one selector screen can serve several fields. The
     * options list is sent as JSON in "pParam".
     */
    public static void goSingleSelector(Activity context, String title, ArrayList<CodeItem> list, int code) {
        try {
            Activity bactivity = ActivityStackManager.getLastActivity();
            if (bactivity instanceof Act_SingleSelector) return;
        } catch (Exception e) {
        }

        Intent intent = new Intent(context, Act_SingleSelector.class);
        intent.putExtra("pTitle", title);
        intent.putExtra("pParam", new Gson().toJson(list));
        context.startActivityForResult(intent, code);
    }

    /**
     * The selection limit travels under "pType", not a count key, and the result uses the caller's
     * request code.
     */
    public static void goKeyMultiSearch(Activity context, ArrayList<CodeItem> sel, int maxSelectCount, int code) {
        try {
            Activity bactivity = ActivityStackManager.getLastActivity();
            if (bactivity instanceof Act_KeywordMutiSelector) return;
        } catch (Exception e) {
        }

        Intent intent = new Intent(context, Act_KeywordMutiSelector.class);
        intent.putExtra("pParam", new Gson().toJson(sel));
        intent.putExtra("pType", maxSelectCount);
        context.startActivityForResult(intent, code);
    }

    /**
     * Defaults to list mode: empty main code, at most 5 selections, isCorp false, so the selection
     * list is what gets sent.
     */
    public static void goPartSelector(Activity context, ArrayList<CodeItem> sel) {
        goPartSelector(context, sel, "", 5, false);
    }

    /**
     * Always corporate mode. In that mode the selection list is ignored and only the main code
     * reaches the screen.
     */
    public static void goPartSelector(Activity context, ArrayList<CodeItem> sel, String maincode, int maxSize) {
        goPartSelector(context, sel, maincode, maxSize, true);
    }

    /**
     * "pParam" holds either the raw main code (isCorp true) or the JSON selection list (isCorp
     * false), and "pType" tells the receiver which one it got. Example: isCorp false with a null
     * list sends "[]". The result returns under request code 24.
     */
    public static void goPartSelector(Activity context, ArrayList<CodeItem> sel, String maincode, int maxSize, boolean isCorp) {
        try {
            Activity bactivity = ActivityStackManager.getLastActivity();
            if (bactivity instanceof Act_PartMultiSelector) return;
        } catch (Exception e) {
        }

        // Only matters in list mode, where a null list would otherwise be serialized as "null".
        if (sel == null) sel = new ArrayList<>();

        Intent intent = new Intent(context, Act_PartMultiSelector.class);

        if(isCorp){
            intent.putExtra("pParam", maincode);
        }else{
            intent.putExtra("pParam", new Gson().toJson(sel));
        }

        intent.putExtra("pParam2", maxSize);
        intent.putExtra("pType", isCorp);
        context.startActivityForResult(intent, 24);
    }

    /**
     * The maximum selection count travels under "pType", the list is sent as JSON, and the caller
     * chooses the request code.
     */
    public static void goWeekAndTimeSelector(Activity context, ArrayList<CodeItem> sel, int maxSize, int code) {
        try {
            Activity bactivity = ActivityStackManager.getLastActivity();
            if (bactivity instanceof Act_WeekTimeMutiSelector) return;
        } catch (Exception e) {
        }

        Intent intent = new Intent(context, Act_WeekTimeMutiSelector.class);
        intent.putExtra("pParam", new Gson().toJson(sel));
        intent.putExtra("pType", maxSize);
        context.startActivityForResult(intent, code);
    }

    /**
     * Plain start with no extras. Nothing comes back to the caller.
     */
    public static void goAppInfo(Context context) {
        Intent intent = new Intent(context, Act_AppInfo.class);
        context.startActivity(intent);
    }

    public static void goCenter(Context context) {
        Intent intent = new Intent(context, Act_Center.class);
        context.startActivity(intent);
    }

    public static void goAsk(Context context) {
        Intent intent = new Intent(context, Act_Ask.class);
        context.startActivity(intent);
    }

    /**
     * Sets isSocialLock on an Act_CommonFrame caller before leaving it. Other contexts skip this
     * step. CLEAR_TOP with SINGLE_TOP brings an existing login screen forward instead of stacking
     * a new one.
     */
    public static void goLogin(Context context) {
        if (context instanceof Act_CommonFrame) {
            ((Act_CommonFrame) context).isSocialLock = true;
        }

        Intent intent = new Intent(context, Act_Login.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * "afterurl" carries the page to open after login, and reading it is left to the login screen.
     */
    public static void goLogin(Context context, String movePage) {
        if (context instanceof Act_CommonFrame) {
            ((Act_CommonFrame) context).isSocialLock = true;
        }

        Intent intent = new Intent(context, Act_Login.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("afterurl", movePage);
        context.startActivity(intent);
    }

    /**
     * The login type is always sent as "pParam2". "pType" is set to true only for the corporation
     * and franchise types and is absent for all others.
     */
    public static void goLogin(Context context, int loginType) {
        if (context instanceof Act_CommonFrame) {
            ((Act_CommonFrame) context).isSocialLock = true;
        }

        Intent intent = new Intent(context, Act_Login.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("pParam2", loginType);

        if(loginType == LoginManager.LOGIN_TYPE_CORPORATION || loginType == LoginManager.LOGIN_TYPE_FRANCHISE){
            intent.putExtra("pType", true);
        }

        context.startActivity(intent);
    }

    /**
     * "pType" carries the caller's flag unchanged, whether true or false.
     */
    public static void goLogin(Context context, boolean isJobLogin) {
        if (context instanceof Act_CommonFrame) {
            ((Act_CommonFrame) context).isSocialLock = true;
        }

        Intent intent = new Intent(context, Act_Login.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("pType", isJobLogin);
        context.startActivity(intent);
    }

    /**
     * Combines the after-login page and the "pType" flag in one start.
     */
    public static void goLogin(Context context, String movePage, boolean isJobLogin) {
        if (context instanceof Act_CommonFrame) {
            ((Act_CommonFrame) context).isSocialLock = true;
        }

        Intent intent = new Intent(context, Act_Login.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("afterurl", movePage);
        intent.putExtra("pType", isJobLogin);
        context.startActivity(intent);
    }

    /**
     * Sends fixed values: "pParam2" 1, "pType" true and "pValue" false. The screen alone decides
     * what these mean.
     */
    public static void goLoginOnlyCrop(Context context) {
        if (context instanceof Act_CommonFrame) {
            ((Act_CommonFrame) context).isSocialLock = true;
        }

        Intent intent = new Intent(context, Act_Login.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("pParam2", 1);
        intent.putExtra("pType", true);
        intent.putExtra("pValue", false);
        context.startActivity(intent);
    }

    /**
     * The number goes under "pParam", the key the login screen reads for this flow. The same
     * isSocialLock step runs first.
     */
    public static void goLoginAfterCertOrGIBRead(Context context, String giNo) {
        if (context instanceof Act_CommonFrame) {
            ((Act_CommonFrame) context).isSocialLock = true;
        }

        Intent intent = new Intent(context, Act_Login.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("pParam", giNo);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument form, plus the caller's "pType" flag.
     */
    public static void goLoginAfterCertOrGIBRead(Context context, String giNo, boolean isJobLogin) {
        if (context instanceof Act_CommonFrame) {
            ((Act_CommonFrame) context).isSocialLock = true;
        }

        Intent intent = new Intent(context, Act_Login.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("pParam", giNo);
        intent.putExtra("pType", isJobLogin);
        context.startActivity(intent);
    }

    /**
     * The code is passed as an extra, not as a request code, and the screen is started without a
     * result.
     */
    public static void goIdPwdSearch(Context context, String url, int code) {
        Intent intent = new Intent(context, Act_IdPwdSearch.class);
        intent.putExtra("pURL", url);
        intent.putExtra("pParam", code);
        context.startActivity(intent);
    }

    /**
     * Sets the same isSocialLock flag as the login helpers, but starts registration without a
     * result.
     */
    public static void goMemberRegist(Context context) {

        if (context instanceof Act_CommonFrame) {
            ((Act_CommonFrame) context).isSocialLock = true;
        }

        Intent intent = new Intent(context, Act_Regist.class);
        context.startActivity(intent);
    }

    /**
     * The caller chooses the request code that the registration result comes back under.
     */
    public static void goMemberRegist(Activity context, int code) {

        if (context instanceof Act_CommonFrame) {
            ((Act_CommonFrame) context).isSocialLock = true;
        }

        Intent intent = new Intent(context, Act_Regist.class);
        context.startActivityForResult(intent, code);
    }

    /**
     * The maximum count goes under "count", type under "pType" and full under "pParam". Results
     * arrive with request code 48.
     */
    public static void goPhotoMultiSelector(Activity context, int type, int full, int maxSize) {
        Intent intent = new Intent(context, Act_PhotoMultiSelector.class);
        intent.putExtra("count", maxSize);
        intent.putExtra("pType", type);
        intent.putExtra("pParam", full);
        context.startActivityForResult(intent, 48);
    }

    /**
     * The images string is passed as-is under "pParam". This method does not parse it.
     */
    public static void goImagesPager(Context context, String title, String images) {
        Intent intent = new Intent(context, Act_ImagePager.class);
        intent.putExtra("pTitle", title);
        intent.putExtra("pParam", images);
        context.startActivity(intent);
    }

    /**
     * Plain-start form: it delegates with result false, so no request code is used.
     */
    public static void goGuinRead(Context context, String gi_no, String gi_ref_no, String code) {
        goGuinRead(context, gi_no, gi_ref_no, code, false);
    }

    /**
     * Returns early when an Act_GuinRead is already on top. The tracker call sits after this
     * guard, so a skipped duplicate is not counted. With result true and an Activity caller, the
     * screen starts with request code 9. Otherwise it falls back to a plain start.
     */
    public static void goGuinRead(Context context, String gi_no, String gi_ref_no, String code, boolean result) {
        try {
            Activity bactivity = ActivityStackManager.getLastActivity();
            if (bactivity instanceof Act_GuinRead) {
                JKLog.d("");
                return;
            }
        } catch (Exception e) {
        }

        GoogleTracker.sendToGibRead(context);

        Intent intent = new Intent(context, Act_GuinRead.class);
        intent.putExtra("pURL", gi_no);
        intent.putExtra("pID", gi_ref_no);
        intent.putExtra("pParam", code);

        if (!result) {
            context.startActivity(intent);
        } else {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, 9);
            } else {
                context.startActivity(intent);
            }
        }
    }

    /**
     * The serial number is expanded into a full SSL page URL by NetworkManager, and the code
     * travels as "pType".
     */
    public static void goResume(Context context, String srl, String name, int code) {
        Intent intent = new Intent(context, Act_Resume.class);
        intent.putExtra("pURL", NetworkManager.newInstance(context).getPlusDefaultSSLPage(srl));
        intent.putExtra("pID", name);
        intent.putExtra("pType", code);
        context.startActivity(intent);
    }

    /**
     * Taking Act_Main means this can only be called from the main screen, which receives the
     * request code 15 result.
     */
    public static void goAlramSetting(Act_Main context) {
        Intent intent = new Intent(context, Act_Alram.class);
        context.startActivityForResult(intent, 15);
    }

    /**
     * The cast to Activity runs only when transView is non-null on Lollipop or later, so a
     * non-activity context works only without a view. "search" must equal the transitionName of
     * the matching view in the target layout.
     */
    public static void goKeyWordSearch(Context context, View transView, String keyword) {
        Intent intent = new Intent(context, Act_KeywordSearch.class);
        intent.putExtra("pParam", keyword);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && transView != null) {
            // Shared element transition is only available from Lollipop on
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, transView, "search");
            context.startActivity(intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * The suit model is serialized to JSON, and the edited result returns under request code 20.
     */
    public static void goSetSuitInfo(Activity activity, SuitModels hashMap) {
        Intent intent = new Intent(activity, Act_SetSuitInfo.class);
        intent.putExtra("pParam", new Gson().toJson(hashMap));
        activity.startActivityForResult(intent, 20);
    }

    /**
     * Sends kind as "pParam" and where as "pParam2". The result returns under request code 28.
     */
    public static void goSetConditon(Activity activity, int kind, String where) {
        Intent intent = new Intent(activity, Act_SetCondition.class);
        intent.putExtra("pParam", kind);
        intent.putExtra("pParam2", where);
        activity.startActivityForResult(intent, 28);
    }

    /**
     * Both strings are parsed before launch. Non-numeric text throws NumberFormatException and
     * null throws NullPointerException, and nothing here catches either. Example: "37.5" becomes
     * the double 37.5.
     */
    public static void goWebMap(Context context, String lat, String lng, String gino) {
        Intent intent = new Intent(context, Act_WebMap.class);
        intent.putExtra("gi_lat", Double.parseDouble(lat));
        intent.putExtra("gi_lon", Double.parseDouble(lng));
        intent.putExtra("id", gino);
        context.startActivity(intent);
    }

    /**
     * Appends the number as the move_gi_no query, so "123" gives the cert page followed by
     * "?move_gi_no=123". This takes the plain goWebPopup path, so there is no duplicate check or
     * result.
     */
    public static void goCert(Context context, String gino) {
        goWebPopup(context, context.getString(R.string.cert_title), NetworkManager.newInstance(context).getCertPage() + "?move_gi_no=" + gino);
    }

    public static void goShrotcutCreate(Context context) {
        Intent intent = new Intent(context, Act_CorpShortCut.class);
        context.startActivity(intent);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP keeps one payment screen in the task. backType and backUrl ride
     * along as "pParam2" and "pValue".
     */
    public static void goPay(Context context, String title, String url, String json, int backType, String backUrl) {
        Intent intent = new Intent(context, Act_Pay.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("pURL", url);
        intent.putExtra("pParam", json);
        intent.putExtra("pTitle", title);
        intent.putExtra("pParam2", backType);
        intent.putExtra("pValue", backUrl);
        context.startActivity(intent);
    }

    /**
     * This screen reads its URL from "pValue", not "pURL". backType 1 starts for a result with
     * code 9, 2 with code 8, and any other value does a plain start. Codes 1 and 2 require an
     * Activity context because of the cast.
     */
    public static void goWebTabPopup(Context context, String title, String url, String backLink, int backType, int isMain) {
        Intent intent = new Intent(context, Act_CommonTabWebView.class);
        intent.putExtra("pTitle", title);
        intent.putExtra("pValue", url);
        intent.putExtra("pParam", backLink);
        intent.putExtra("pType", isMain);

        if (backType == 1) {
            ((Activity) context).startActivityForResult(intent, 9);
        } else if (backType == 2) {
            ((Activity) context).startActivityForResult(intent, 8);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Chains through goWebPopup with backLink "" and isMain 0, ending in a plain start with no
     * duplicate check and no result.
     */
    public static void goWebPopup(Context context, String title, String url) {
        goWebPopup(context, title, url, "");
    }

    public static void goWebPopup(Context context, String title, String url, String backLink) {
        goWebPopup(context, 0, title, url, backLink);
    }

    public static void goWebPopup(Context context, int isMain, String title, String url, String backLink) {
        Intent intent = new Intent(context, Act_CommonWebView.class);
        intent.putExtra("pTitle", title);

        intent.putExtra("pURL", url);
        intent.putExtra("pParam", backLink);
        intent.putExtra("pType", isMain);
        context.startActivity(intent);
    }

    /**
     * These backType overloads end in the six-argument form, where backType becomes the request
     * code.
     */
    public static void goWebPopup(Context context, String title, String url, int backType) {
        goWebPopup(context, title, url, "", backType);
    }

    public static void goWebPopup(Context context, String title, String url, String backLink, int backType) {
        goWebPopup(context, 0, title, url, backLink, backType);
    }

    /**
     * Tracking runs before the duplicate check, so an event is sent even when the popup is not
     * reopened. Exceptions from tracking are ignored.
     */
    public static void goWebPopup(Context context, int isMain, String title, String url, String backLink, int backType) {
        try {
            if (url.contains("mon_onpass.asp")) {
                GoogleTracker.sendEvent(context, "채용view 액션", "온라인지원");
            } else if (url.contains("mon_mpass.asp")) {
                GoogleTracker.sendEvent(context, "채용view 액션", "e-메일지원");
            }
        } catch (Exception e) {
        }

        try {
            // The top web view is skipped only on an exact string match of its start URL. The same
            // page with a different query string still opens a second one.
            Activity bactivity = ActivityStackManager.getLastActivity();
            if (bactivity != null &&
                    bactivity instanceof Act_CommonWebView &&
                    ((Act_CommonWebView) bactivity).getStartUrl().equals(url)) {
                return;
            }
        } catch (Exception e) {
        }

        // The start below casts context to Activity and uses backType as the request code, so
        // callers must pass an Activity.
        Intent intent = new Intent(context, Act_CommonWebView.class);
        intent.putExtra("pTitle", title);
        intent.putExtra("pURL", url);
        intent.putExtra("pParam", backLink);
        intent.putExtra("pType", isMain);
        ((Activity) context).startActivityForResult(intent, backType);
    }

    /**
     * The tracker event is sent only for logged-in users. The page opens either way, through a
     * plain slide popup.
     */
    public static void goMyPage(Context context) {

        if (LoginManager.isLogin(context)) {
            GoogleTracker.sendEvent(context, "마이페이지유입", "개인");
        }

        goSlideWebPopup(context, context.getString(R.string.my_page), NetworkManager.newInstance(context).getMyPageMain(), "");
    }

    public static void goSlideWebPopup(Context context, String title, String url) {
        goSlideWebPopup(context, title, url, "");
    }

    /**
     * Plain start with no duplicate check and no result, unlike the backType overloads below.
     */
    public static void goSlideWebPopup(Context context, String title, String url, String backLink) {
        Intent intent = new Intent(context, Act_CommonSlideWebView.class);
        intent.putExtra("pTitle", title);
        intent.putExtra("pURL", url);
        intent.putExtra("pParam", backLink);
        context.startActivity(intent);
    }


    public static void goSlideWebPopup(Context context, String title, String url, int backType) {
        goSlideWebPopup(context, title, url, "", backType);
    }

    /**
     * Same exact-URL duplicate check as goWebPopup, but against Act_CommonSlideWebView. The start
     * below casts to Activity and uses backType as the request code.
     */
    public static void goSlideWebPopup(Context context, String title, String url, String backLink, int backType) {
        try {
            Activity bactivity = ActivityStackManager.getLastActivity();
            if (bactivity != null &&
                    bactivity instanceof Act_CommonSlideWebView &&
                    ((Act_CommonSlideWebView) bactivity).getStartUrl().equals(url)) {
                return;
            }
        } catch (Exception e) {
        }

        Intent intent = new Intent(context, Act_CommonSlideWebView.class);
        intent.putExtra("pTitle", title);
        intent.putExtra("pURL", url);
        intent.putExtra("pParam", backLink);
        ((Activity) context).startActivityForResult(intent, backType);
    }

    /**
     * Delegates with an empty URL, so the matched menu receives "" under "moveMenuParma2".
     */
    public static void goMenuPage(Context context, int code, String menuParam) {
        goMenuPage(context, code, "", menuParam);
    }

    /**
     * Code 0 returns to home, and -2016 or -44 open the menu with menuParam. Any other code is
     * looked up in the cached intro data. Each Act_Main start uses CLEAR_TOP, SINGLE_TOP and
     * NEW_TASK, which reuses the main screen and works from non-activity contexts. All exceptions
     * are swallowed, so malformed cache data just means no navigation.
     */
    public static void goMenuPage(Context context, int code, String url, String menuParam) {
        try {
            if (code == 0) {
                Intent intent = new Intent(context, Act_Main.class);
                intent.putExtra("moveHome", true);
                intent.putExtra("moveMenu", false);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (code == -2016 || code == -44) {
                Intent intent = new Intent(context, Act_Main.class);
                intent.putExtra("moveMenu", true);
                intent.putExtra("moveHome", false);
                intent.putExtra("moveMenuParma", menuParam);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                // An absent or empty "intro_data" preference skips the lookup, so the call does
                // nothing.
                String introDomain = SharedPreferencesUtil.getSharedPreference(context, "intro_data");

                if (introDomain != null && !introDomain.equals("")) {
                    IntroDomain temp = new Gson().fromJson(introDomain, IntroDomain.class);

                    if (temp != null) {
                        ArrayList<MenuItem> menuItems = temp.getMenu();

                        // Only the children of each top-level item are compared, so an id that
                        // belongs to a top-level entry itself is never matched.
                        for (MenuItem item : menuItems) {
                            for (MenuItem subItem : item.getChild()) {
                                if (subItem.getId() == code) {
                                    // The matched child is sent as JSON in "moveMenuItem". The
                                    // "moveMenuParma" keys must be spelled exactly as Act_Main
                                    // reads them.
                                    Intent intent = new Intent(context, Act_Main.class);
                                    intent.putExtra("moveMenu", true);
                                    intent.putExtra("moveHome", false);
                                    intent.putExtra("moveMenuParma", menuParam);
                                    intent.putExtra("moveMenuParma2", url);
                                    intent.putExtra("moveMenuItem", new Gson().toJson(subItem));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                    break;
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
        }
    }
}
