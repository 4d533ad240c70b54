/*
 * Builds one tab per call-center code from CodeManager and loads the base URL with a tmcd
 * parameter set to the chosen tab's code. The tab whose code equals the "code" argument is
 * selected 100 ms after the tabs are built. Tab selection and request code 28 results both reload
 * through goCenterPage.
 */
package com.tellania.app.page.guin_info;

import android.app.Activity;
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
import com.tellania.app.manager.CodeManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.main.Act_Main;

import java.util.ArrayList;

import kr.co.aldarix.lib.util.SharedPreferencesUtil;

public class Frg_GuinInfoCall extends Frg_CommonFrame implements View.OnClickListener {
    private String mUrl;
    private String code;

    private TabLayout mTab;

    /**
     * Filled in onCreateFragment before init, which iterates it to create the tabs.
     */
    private ArrayList<CodeItem> mItem;

    public static Frg_GuinInfoCall newInstance(String pUrl, String pTab) {
        Frg_GuinInfoCall frg = new Frg_GuinInfoCall();
        Bundle args = new Bundle();

        args.putString("url", pUrl);
        args.putString("code", pTab);

        frg.setArguments(args);
        return frg;
    }

    public View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.frg_common_tab_webview, container, false);
        mItem = CodeManager.newInstance(mActivity).getCallCenterCodes(true);

        if (savedInstanceState != null && getMenuId() == 0) {
            setMenuId(SharedPreferencesUtil.getIntSharedPreference(mActivity, "CURRENT_POSITION", 0));
        }

        init();

        return mMainView;
    }

    private void init() {
        // This screen uses the shared tab layout but hides its category button and hint text.
        findViewById(R.id.btnCate).setVisibility(View.GONE);
        findViewById(R.id.txtHint).setVisibility(View.GONE);

        mUrl = NetworkManager.newInstance(mActivity).getPlusDefaultPage(getArguments().getString("url"));
        code = getArguments().getString("code");
        int select = 0;
        mTab = (TabLayout)findViewById(R.id.tabLayout);

        // select keeps the index of the last tab whose code equals the argument and stays 0 when
        // none match. For example, with codes X, Y, Z and argument "Y", select is 1.
        for (int i = 0; i < mItem.size(); i++) {
            mTab.addTab(mTab.newTab().setText(mItem.get(i).getName()).setTag(mItem.get(i).getCode()));
            if (mItem.get(i).getCode().equals(code)) {
                select = i;
            }
        }

        final int finalSelect = select;

        try {
            // The try only guards posting the runnable, not the select call that runs 100 ms
            // later.
            mTab.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTab.getTabAt(finalSelect).select();
                }
            }, 100);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Attached after the tabs exist, so adding them fires nothing here. The delayed select
        // fires onTabSelected only for an index other than the already selected first tab; index 0
        // reaches onTabReselected, which does nothing.
        mTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                code = (String)tab.getTag();
                goCenterPage();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Nothing
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Nothing
            }
        });

        // The first load uses the code from the arguments, before the delayed tab selection runs.
        goCenterPage();
    }

    public void goTop() {
        // Nothing
    }

    public void refresh() {
        // Nothing
    }

    protected void onLogInStateChanged(boolean pIsLogin, String pRtnUrl, String sendObject) {
        // Nothing
    }

    /**
     * For example, base "call?x=1" with code "Y" loads "call?x=1&tmcd=Y"; a base with no "?" gets
     * "?tmcd=Y".
     */
    public void goCenterPage() {
        String _url = mUrl;
        if (_url.contains("?")) {
            _url += "&tmcd=" + code;
        } else {
            _url += "?tmcd=" + code;
        }

        ((Act_Main)mActivity).loadUrlAndCondition(_url, getMenuId());
    }

    public boolean execBack() {
        //return false로 리턴해야 부모단에서 상위 단계 처리가 발생 함.
        return false;
    }

    public void onMashUpCallbackSuccess(int pRequestCode, String pResultJSON, Object pCustObj) {
        // Nothing
    }

    public void onMashUpCallbackFail(int pRequestCode, int pResultCode, String pMessage) {
        // Nothing
    }

    @Override
    public void onClick(View v) {
        // Nothing
    }

    /**
     * A result for request 28 reloads with whatever code the current tab set, after a 50 ms delay.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 28 :
                if (resultCode == Activity.RESULT_OK) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goCenterPage();
                        }
                    }, 50);
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
