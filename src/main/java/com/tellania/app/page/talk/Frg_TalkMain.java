/*
 * Builds a web page address from fragment arguments and hands it to the hosting main activity to
 * load. newInstance stores a raw url and an extra query string in the arguments bundle.
 * onCreateFragment inflates the shared webview layout and calls init, which resolves the url
 * through NetworkManager, appends the extra parameters and then calls goCenterPage.
 */
package com.tellania.app.page.talk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellania.app.R;
import com.tellania.app.common.frame.Frg_CommonFrame;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.main.Act_Main;

public class Frg_TalkMain extends Frg_CommonFrame {
    private String mUrl;
    private String mParam;

    /**
     * init reads the arguments back under the keys "url" and "pParam", so these key names must
     * stay in step with it.
     */
    public static Frg_TalkMain newInstance(String url, String pParam) {
        Frg_TalkMain instance = new Frg_TalkMain();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("pParam", pParam);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.frg_common_webview, container, false);
        init();
        return mMainView;
    }

    private void init() {
        // The url goes through getPlusDefaultPage before any parameters are appended.
        mUrl = NetworkManager.newInstance(mActivity).getPlusDefaultPage(getArguments().getString("url"));
        mParam = getArguments().getString("pParam");

        // A null or empty pParam leaves the url unchanged; otherwise the separator depends on
        // whether a query already exists, e.g. "page?a=1" with "b=2" becomes "page?a=1&b=2", while
        // "page" becomes "page?b=2".
        if (mParam != null && (!mParam.equals(""))) {
            if (mUrl.contains("?")) {
                mUrl += "&" + mParam;
            } else {
                mUrl += "?" + mParam;
            }
        }

        goCenterPage();
    }

    @Override
    public void goTop() {

    }

    @Override
    public void refresh() {

    }

    /**
     * The attached activity must be an Act_Main; any other host raises ClassCastException on this
     * cast.
     */
    @Override
    public void goCenterPage() {
        ((Act_Main) mActivity).loadUrl(mUrl);
    }

    @Override
    public boolean execBack() {
        return false;
    }

    @Override
    protected void onLogInStateChanged(boolean state, String destPos, String sendObject) {
        refresh();
    }

    @Override
    public void onMashUpCallbackSuccess(int pArg, String pApi, Object sendObject) {

    }

    @Override
    public void onMashUpCallbackFail(int pArg, int pApi, String sendObject) {

    }

}
