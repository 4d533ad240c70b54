/*
 * Shows scrapped job postings as a web page, with an all tab tagged "0" and one tab per scrap
 * folder. For a logged-in individual member, the folder list is fetched over the network with
 * request 32 and arrives in onMashUpCallbackSuccess. Anyone else gets an empty folder list at
 * once. Either path ends in init, which rebuilds the tabs, resets code and loads the page with an
 * f_idx query through goCenterPage. Selecting a tab changes code and reloads.
 */
package com.tellania.app.page.guin_info;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.tellania.app.common.frame.Frg_CommonFrame;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.guin_info.models.ScrapFolderDomain;
import com.tellania.app.page.main.Act_Main;
import com.tellania.app.view.TellaniaProgressDialog;
import com.google.gson.Gson;

import java.util.ArrayList;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;

public class Frg_GuinInfoScrap extends Frg_CommonFrame implements View.OnClickListener {

    private TabLayout mTab;

    /**
     * Folders from the last folder response, or an empty list when none were fetched. init reads
     * this list, so it must be set before init runs.
     */
    private ArrayList<CodeItem> mItem;

    /**
     * Folder index sent as f_idx; "0" belongs to the all tab.
     */
    private String code = "0";
    private String mUrl;
    private View topBar;
    private View tabLine;
    private View layTab;

    public static Frg_GuinInfoScrap newInstance(String url) {
        Frg_GuinInfoScrap fragment = new Frg_GuinInfoScrap();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.frg_guin_scrap, container, false);

        if( savedInstanceState != null ){
            if( getMenuId() == 0 ){
                setMenuId(SharedPreferencesUtil.getIntSharedPreference( mActivity, "CURRENT_POSITION", 0 ));
            }
        }

        topBar = findViewById(R.id.topBar);
        layTab = findViewById(R.id.layTab);
        tabLine = findViewById(R.id.tabLine);

        findViewById(R.id.btnSetScrap).setOnClickListener(this);
        mUrl = NetworkManager.newInstance(mActivity).getPlusDefaultPage(getArguments().getString("url"));

        mTab = (TabLayout) findViewById(R.id.tabLayout);

        // Selecting a tab sends its tag as the folder index.
        mTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                code = (String) tab.getTag();
                goCenterPage();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Scrap folders exist only for logged-in individual members
        if (LoginManager.isLogin(mActivity) && LoginManager.getLoginType(mActivity) == LoginManager.LOGIN_TYPE_INDIVIDUAL) {
            // This call is asynchronous; init runs only when the response arrives, so no tabs
            // exist until then.
            NetworkManager.newInstance(mActivity).getScrapFolder(this, new TellaniaProgressDialog(mActivity), 32);
        } else {
            mItem = new ArrayList<CodeItem>();
            init();
        }

        return mMainView;
    }


    @Override
    public void goCenterPage() {
        // mUrl "scrap" with code "0" gives "scrap?f_idx=0". This load goes through loadUrl without
        // a menu id.
        String url = mUrl;
        if (url.contains("?")) {
            url = url + "&f_idx=" + code;
        } else {
            url = url + "?f_idx=" + code;
        }
        ((Act_Main) mActivity).loadUrl(url);
    }

    private void init() {
        // Each rebuild returns code to the all tab's value.
        code = "0";

        mTab.removeAllTabs();
        mTab.addTab(mTab.newTab().setText("전체").setTag("0"));
        for (int i = 0; i < mItem.size(); i++) {
            mTab.addTab(mTab.newTab().setText(mItem.get(i).getName()).setTag(mItem.get(i).getCode()));
        }

        visiableHint();
        goCenterPage();
    }

    private void visiableHint() {
        // The all tab counts as one, so the tab strip appears only with at least two folders. With
        // one folder the count is 2, and the top bar is shown instead.
        if (mTab.getTabCount() > 2) {
            layTab.setVisibility(View.VISIBLE);
            topBar.setVisibility(View.GONE);
            tabLine.setVisibility(View.VISIBLE);
        } else {
            layTab.setVisibility(View.GONE);
            topBar.setVisibility(View.VISIBLE);
            tabLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 33 triggers refresh after 50 ms on the main looper.
        if (requestCode == 33) {
            if (resultCode == Activity.RESULT_OK) {
                Handler handler_ = new Handler(Looper.getMainLooper());
                handler_.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                }, 50);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onLogInStateChanged(boolean isLogin, String id, String sendObject) {
        // Only a login as an individual member refetches the folders; any other change leaves the
        // current tabs in place.
        if (isLogin && LoginManager.getLoginType(mActivity) == LoginManager.LOGIN_TYPE_INDIVIDUAL) {
            NetworkManager.newInstance(mActivity).getScrapFolder(this, new TellaniaProgressDialog(mActivity), 32);
        }
    }

    @Override
    public void goTop() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public boolean execBack() {
        return false;
    }

    @Override
    public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject) {
        if (requestCode == 32) {
            // Request 32 carries the folder list; a null parse leaves the existing tabs unchanged.
            ScrapFolderDomain domain = new Gson().fromJson(result, ScrapFolderDomain.class);
            if (domain != null) {
                mItem = domain.getItems();
                init();
            }
        }
    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {
        // Any failed request shows its message, and confirming the dialog returns to the home
        // screen.
        JKDialogHelper.newInstance(mActivity).alert(resultMessage, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((Act_Main) mActivity).goHome();
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSetScrap) {
            NavigationManager.goSetScrapFolder(mActivity);
        }
    }
}
