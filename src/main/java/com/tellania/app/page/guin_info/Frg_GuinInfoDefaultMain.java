/*
 * Loads one base URL from the arguments into Act_Main under the current menu id. A result for
 * request code 28 reloads the page, either plain or with the returned "pParam" extra appended as
 * raw query text.
 */
package com.tellania.app.page.guin_info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellania.app.R;
import com.tellania.app.common.frame.Frg_CommonFrame;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.main.Act_Main;

import kr.co.aldarix.lib.util.SharedPreferencesUtil;

public class Frg_GuinInfoDefaultMain extends Frg_CommonFrame {
    private String mUrl;
    /**
     * Written in onActivityResult and read by the delayed runnable, so the runnable sees the value
     * from the latest result.
     */
    private String moveParam = "";

    public static Frg_GuinInfoDefaultMain newInstance(String pUrl) {
        Frg_GuinInfoDefaultMain frg = new Frg_GuinInfoDefaultMain();
        Bundle args = new Bundle();
        args.putString("url", pUrl);
        frg.setArguments(args);
        return frg;
    }

    public View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.frg_common_h_webview, container, false);

        // Restores the menu id from the "CURRENT_POSITION" preference only when state was saved
        // and no id is set yet.
        if (savedInstanceState != null && getMenuId() == 0) {
            setMenuId(SharedPreferencesUtil.getIntSharedPreference(mActivity, "CURRENT_POSITION", 0));
        }

        init();

        return mMainView;
    }

    private void init() {
        mUrl = NetworkManager.newInstance(mActivity).getPlusDefaultPage(getArguments().getString("url"));
        goCenterPage();
    }

    public void goTop() {
        // Nothing
    }

    public void refresh() {
        // Nothing
    }

    /**
     * refresh has an empty body, so a login change leaves the page as loaded.
     */
    protected void onLogInStateChanged(boolean pIsLogin, String pRtnUrl, String sendObject) {
        refresh();
    }

    public void goCenterPage() {
        ((Act_Main)mActivity).loadUrlAndCondition(mUrl, getMenuId());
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

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 28 :
                if (resultCode == Activity.RESULT_OK) {
                    // Saved to a field before posting, because the runnable runs 50 ms later and
                    // reads it from there.
                    moveParam = data.getStringExtra("pParam");

                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A null or empty extra reloads the plain base URL. Otherwise the text
                            // is appended unchanged, e.g. mUrl "main" and "tab=2" give
                            // "main?tab=2", and mUrl "main?a=1" gives "main?a=1&tab=2".
                            if (moveParam == null || moveParam.equals("")) {
                                goCenterPage();
                            } else {
                                String url = "";
                                if (mUrl.contains("?")) {
                                    url = mUrl + "&" + moveParam;
                                } else {
                                    url = mUrl + "?" + moveParam;
                                }

                                ((Act_Main)mActivity).loadUrlAndCondition(url, getMenuId());
                            }
                        }
                    }, 50);
                }
                break;
        }

        // Called for every request code after this fragment's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
