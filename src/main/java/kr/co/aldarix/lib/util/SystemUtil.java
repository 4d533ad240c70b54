/*
 * Static device helpers that read only the context, view or files they are given and keep no
 * state. Most failures are logged and turned into a neutral result such as "" or 0, while str2int
 * lets bad text throw.
 */
package kr.co.aldarix.lib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tellania.app.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Device helpers of the library: app version, screen sizes and dp conversion, the soft keyboard,
 * network state, a rooting check.
 */
public class SystemUtil {

    public static String getAppVersion(Context context) {
        try {
            // Flag 0 asks for no extra package details; a missing package and a null versionName
            // both end as "".
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            JKLog.e(e);
            return "";
        }
    }

    public static int getConvertPixel(float dp, Context context) {
        // The cast cuts off the fraction, so 10.7 px becomes 10, not 11.
        return (int) convertDpToPixel(dp, context);
    }

    public static float convertDpToPixel(float dp, Context context) {
        // applyDimension multiplies by the display density: 16 dp on a density-2.0 screen gives
        // 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The system dimen is looked up by name; an id of 0 means it isn't there, and the height
        // is then 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void showSoftKeypad(Context context, View view) {
        // Focus comes first because the keyboard shows only for a focused view that takes input.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as not made by the user, so the system may decline
            // it.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftKeypad(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Works from the view's window token, so for a view not attached to a window nothing
            // is hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInputWindow(View view) {
        // Uses the view's own context, for callers that have only the view.
        hideSoftKeypad(view.getContext(), view);
    }

    /** 0 when a network is connected, else the id of the string that says it is not. */
    public static int getNetworkStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as disconnected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return 0;
        }
        return R.string.network_disconnected;
    }

    /** Whether an su binary is on one of the usual paths. */
    public static boolean isRooting() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk", "/data/local/xbin/su", "/data/local/bin/su"};
        for (String path : paths) {
            // Paths are checked in order, and the first one that exists gives true; one entry is
            // an app package rather than a binary.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** The extra parameter kept in the settings under "addprm", or null when none was kept. */
    public static String getAddprm(Context context) {
        String addprm = SharedPreferencesUtil.getSharedPreference(context, "addprm");
        // A missing key reads as "" from the store, so a stored "" and no value both give null
        // here.
        return addprm.length() == 0 ? null : addprm;
    }

    public static void setsetMixedContentMode(WebView webView) {
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    public static int str2int(String txt) {
        // Default 0, so "" and "0" give the same result.
        return str2int(txt, 0);
    }

    /** Only null or "" fall back to the default; other text must be a number. */
    public static int str2int(String txt, int defValue) {
        if (txt == null || txt.length() == 0) {
            return defValue;
        }
        // parseInt throws NumberFormatException for text such as " 5", "5.0" or "3000000000",
        // which is past the int range.
        return Integer.parseInt(txt);
    }

    /** The MD5 of the text's UTF-8 bytes as 32 lower-case hex digits. */
    public static String getMd5(String text) {
        try {
            // MD5 gives 16 bytes, each written as two hex digits; a null text throws inside the
            // try and so also gives "".
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0 to 255, so -1 prints as "ff" and 10 as
                // "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            JKLog.e(e);
            return "";
        }
    }
}
