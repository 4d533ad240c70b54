/*
 * Shows one web page for a category and a name passed as arguments. Both are written into header
 * text views, and the base URL from the arguments is loaded into Act_Main under the current menu
 * id. The category button switches Act_Main to page 108. A result for request code 28 reloads mUrl
 * after a 50 ms delay.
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
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.frame.Frg_CommonFrame;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.main.Act_Main;

import kr.co.aldarix.lib.util.SharedPreferencesUtil;

public class Frg_GuinInfoBrand extends Frg_CommonFrame implements View.OnClickListener {
    private String mUrl = "";

    /**
     * pName is stored under the key "type", and init reads it back under that key for the name
     * label.
     */
    public static Frg_GuinInfoBrand newInstance(String pUrl, String pCate, String pName) {
        Frg_GuinInfoBrand frg = new Frg_GuinInfoBrand();
        Bundle args = new Bundle();

        args.putString("url", pUrl);
        args.putString("cate", pCate);
        args.putString("type", pName);
        frg.setArguments(args);
        return frg;
    }

    public View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.frg_brand_webview, container, false);

        // Restores the menu id from the "CURRENT_POSITION" preference only when state was saved
        // and the id is still 0.
        if (savedInstanceState != null && getMenuId() == 0) {
            setMenuId(SharedPreferencesUtil.getIntSharedPreference(mActivity, "CURRENT_POSITION", 0));
        }
        init();

        return mMainView;
    }

    /**
     * Reads every value from the fragment arguments, so each call rebuilds the same header and
     * URL. mUrl is set before goCenterPage needs it.
     */
    private void init() {
        mUrl = NetworkManager.newInstance(mActivity).getPlusDefaultPage(getArguments().getString("url"));
        String cate = getArguments().getString("cate");
        String name = getArguments().getString("type");

        ((TextView)findViewById(R.id.txtCate)).setText(cate);
        ((TextView)findViewById(R.id.txtName)).setText(name);
        findViewById(R.id.btnCate).setOnClickListener(this);
        goCenterPage();
    }

    public void goTop() {
        // Nothing
    }

    public void refresh() {
        // Nothing
    }

    /**
     * refresh has an empty body, so a login change causes no reload here.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCate :
                ((Act_Main)mActivity).selectPage(108);
                break;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 28 :
                if (resultCode == Activity.RESULT_OK) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((Act_Main)mActivity).loadUrlAndCondition(mUrl);
                        }
                    }, 50);
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
