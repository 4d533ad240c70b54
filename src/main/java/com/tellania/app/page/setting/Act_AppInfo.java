/*
 * Shows an app-information screen: the installed version, the higher of it and
 * Config.LAST_VERSION, an update button that opens the store only when the installed version is
 * lower, and rows that open URLs from string resources or the other-apps screen. initialize wires
 * every view once from onCreateActivity. Any exception there, including a NumberFormatException
 * from parsing a version, closes the activity. Versions are compared by flattening them with
 * mVersion, which depends on mVersionParts being set first. The static act field holds this
 * activity, and the link rows start their intents through it.
 */
package com.tellania.app.page.setting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.config.Config;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.tracker.google.GoogleTracker;

import java.util.HashMap;

import kr.co.aldarix.lib.util.SystemUtil;

public class Act_AppInfo extends Act_CommonFrame implements View.OnClickListener {

    /**
     * Set in onCreateActivity. The link-row handlers call startActivity on it, so it must be
     * assigned before any row can be clicked.
     */
    public static Activity act;
    private final static String Tracker_Category = "앱정보";
    /**
     * Largest part count of the two versions being compared, which mVersion pads shorter versions
     * up to with "00". It stays zero until initialize sets it.
     */
    private int mVersionParts = 0;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.act_appinfo);
        GoogleTracker.sendAppView(mActivity, "앱-앱정보");
        // A failure anywhere in initialize, such as a missing view or a version string that does
        // not parse, ends the screen instead of letting the exception escape.
        try{
            act = this;
            initialize();
        }catch(Exception e){
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onScrap(String url, String id, boolean scrap) {
    }

    private void initialize() throws Exception{
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView txt = (TextView) findViewById(R.id.txtTitle);
        txt.setText(getString(R.string.menu_05));
        findViewById(R.id.btnBack).setOnClickListener(this);

        final TextView appinfo_now_ver_txt = (TextView) findViewById(R.id.appinfo_now_ver_txt);
        appinfo_now_ver_txt.setText(SystemUtil.getAppVersion(mActivity));

        final TextView appinfo_new_ver_txt = (TextView) findViewById(R.id.appinfo_new_ver_txt);
        // Must run before the mVersion calls below. Example: installed "1.2" and latest "1.2.10"
        // give 3, so "1.2" flattens to 10200 and "1.2.10" to 10210.
        mVersionParts = Math.max(SystemUtil.getAppVersion(mActivity).split("\\.").length, Config.LAST_VERSION.split("\\.").length);
        // Shows whichever version flattens higher. On a tie the configured latest is shown.
        if(mVersion(SystemUtil.getAppVersion(mActivity)) > mVersion(Config.LAST_VERSION)){
            appinfo_new_ver_txt.setText(SystemUtil.getAppVersion(mActivity));
        }else{
            appinfo_new_ver_txt.setText(Config.LAST_VERSION);
        }

        final ImageButton appinfo_update_btn = (ImageButton) findViewById(R.id.appinfo_update_btn);
        // The button is made visible and wired only when the strings differ, a latest version is
        // configured and the installed one flattens lower. The example above passes because 10200
        // < 10210. Otherwise its visibility stays as the layout defines it.
        if(!SystemUtil.getAppVersion(mActivity).equals(Config.LAST_VERSION) && !Config.LAST_VERSION.equals("")
                && mVersion(SystemUtil.getAppVersion(mActivity)) < mVersion(Config.LAST_VERSION)) {
            appinfo_update_btn.setVisibility(View.VISIBLE);
            appinfo_update_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoogleTracker.sendEvent(mActivity, Tracker_Category, "업데이트");
                    NavigationManager.goToStore(mActivity);
                }
            });
        }

        LinearLayout appinfo_move_web = (LinearLayout) findViewById(R.id.appinfo_move_web);
        appinfo_move_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleTracker.sendEvent(mActivity, Tracker_Category, "모바일웹 이동");
                // Opens the URL held in the appinfo_mobile string resource with whatever app
                // handles ACTION_VIEW.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.appinfo_mobile)));
                act.startActivity(intent);
            }
        });

        LinearLayout appinfo_more_app = (LinearLayout) findViewById(R.id.appinfo_more_app);
        appinfo_more_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegated wholly to NavigationManager. Unlike the update and mobile-web rows, no
                // tracker event is sent for this row.
                NavigationManager.AppDownload(mActivity);
            }
        });

        LinearLayout appinfo_reg_promise = (LinearLayout) findViewById(R.id.appinfo_reg_promise);
        appinfo_reg_promise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.appinfo_reg_promise)));
                act.startActivity(intent);
            }
        });

        LinearLayout appinfo_service_provision = (LinearLayout) findViewById(R.id.appinfo_service_provision);
        appinfo_service_provision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.appinfo_service_provision)));
                act.startActivity(intent);
            }
        });
    }

    /**
     * Flattens a dotted version into one int. The first part is kept, and each later one-digit
     * part is padded to two digits: "1.2.10" gives 10210 and "1.12.3" gives 11203.
     * Parts missing up to mVersionParts count as "00", so versions of unequal length compare alike.
     */
    private int mVersion(String version){
        String[] version_arr;
        String intver = "";
        // A version with no dot, or with its only dot at index 0, flattens to 0. An empty
        // LAST_VERSION therefore also gives 0.
        if(version.indexOf(".") > 0 ){
            // Dots are swapped for ':' before splitting, which yields the same parts as splitting
            // on an escaped dot.
            version_arr = version.replace(".",":").split(":");
            for(int i=0;i<Math.max(version_arr.length, mVersionParts);i++) {
                if(i >= version_arr.length)
                    intver += "00";
                else if(i < 1)
                    intver = version_arr[i].toString();
                else if(version_arr[i].toString().length() > 1)
                    intver += version_arr[i].toString();
                else
                    intver += "0"+version_arr[i].toString();
            }
        }else {
            intver = "0";
        }

        return str2int(intver,0);
    }

    /**
     * Returns mydefault for null or empty text. Anything else goes straight to Integer.parseInt,
     * which throws NumberFormatException for non-digits or for a flattened version above
     * 2147483647.
     */
    public int str2int(String txt, int mydefault) {
        int num = mydefault;
        if (txt != null && !"".equals(txt)) {
            num = Integer.parseInt(txt);
        }
        return num;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onLogInStateChanged(boolean isLogin, String id, String sendObject) {
    }

    @Override
    protected void onExecPush(HashMap<String, String> pushMap) {
    }

    /**
     * This screen starts no network requests in its own code, so both callbacks are empty.
     */
    @Override
    public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject) {

    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {

    }

    @Override
    public void onClick(View v) {
        // Only the back button uses this listener. The other rows have their own anonymous
        // listeners.
        if(v.getId() == R.id.btnBack){
            finish();
        }
    }
}
