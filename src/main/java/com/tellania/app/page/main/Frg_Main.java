/*
 * Home screen with a set of shortcut buttons whose visibility depends on login state and login
 * type. Visibility is recomputed at creation and whenever login changes. Each click sends a
 * tracker event under one fixed category and asks Act_Main to select a page by numeric id. The
 * btnRegGuin handler instead reads cached intro JSON from shared preferences and selects the
 * submenu item with id 503. goTop, refresh and execBack do nothing here.
 */
package com.tellania.app.page.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellania.app.R;
import com.tellania.app.common.frame.Frg_CommonFrame;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.main.models.MenuItem;
import com.tellania.app.page.splash.models.IntroDomain;
import com.tellania.app.tracker.google.GoogleTracker;
import com.google.gson.Gson;

import java.util.ArrayList;

import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;

public class Frg_Main extends Frg_CommonFrame implements View.OnClickListener {

    private View btnArea;
    private View btnRegGuin;
    private View btnShort;
    private View btnMJ;
    private View btnCorpHome;
    private View btnUser;
    private View btnPart;

    private static final String Tracker_Category = "홈";

    @Override
    public View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.frg_main, container, false);
        init();
        return mMainView;
    }

    /**
     * All seven buttons are bound before setTab runs, because setTab sets visibility on each of
     * them.
     */
    private void init() {
        btnArea = findViewById(R.id.btnArea);
        btnArea.setOnClickListener(this);

        btnRegGuin = findViewById(R.id.btnRegGuin);
        btnRegGuin.setOnClickListener(this);

        btnShort = findViewById(R.id.btnShort);
        btnShort.setOnClickListener(this);

        btnMJ = findViewById(R.id.btnMJ);
        btnMJ.setOnClickListener(this);

        btnCorpHome = findViewById(R.id.btnCorpHome);
        btnCorpHome.setOnClickListener(this);

        btnUser = findViewById(R.id.btnUser);
        btnUser.setOnClickListener(this);

        btnPart = findViewById(R.id.btnPart);
        btnPart.setOnClickListener(this);

        setTab();

    }

    /**
     * Loads the main URL into Act_Main's web view.
     */
    @Override
    public void goCenterPage() {
        ((Act_Main) mActivity).loadUrl(NetworkManager.newInstance(mActivity).getMainURL());
    }

    public void setTab() {
        //지역별 알바는 전부 다 세팅되어야 함
        btnArea.setVisibility(View.VISIBLE);

        // Individual login shows btnShort, btnMJ and btnUser. Any other login type shows
        // btnCorpHome, btnUser and btnPart. Logged out shows btnRegGuin, btnMJ and btnUser.
        if (LoginManager.isLogin(mActivity)) {
            if (LoginManager.getLoginType(mActivity) == LoginManager.LOGIN_TYPE_INDIVIDUAL) {
                btnRegGuin.setVisibility(View.GONE);
                btnShort.setVisibility(View.VISIBLE);
                btnMJ.setVisibility(View.VISIBLE);
                btnCorpHome.setVisibility(View.GONE);
                btnUser.setVisibility(View.VISIBLE);
                btnPart.setVisibility(View.GONE);
            } else { // 기업회원
                btnRegGuin.setVisibility(View.GONE);
                btnShort.setVisibility(View.GONE);
                btnMJ.setVisibility(View.GONE);
                btnCorpHome.setVisibility(View.VISIBLE);
                btnUser.setVisibility(View.VISIBLE);
                btnPart.setVisibility(View.VISIBLE);
            }
        } else { // 비로그인의 경우
            btnRegGuin.setVisibility(View.VISIBLE);
            btnShort.setVisibility(View.GONE);
            btnMJ.setVisibility(View.VISIBLE);
            btnCorpHome.setVisibility(View.GONE);
            btnUser.setVisibility(View.VISIBLE);
            btnPart.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onLogInStateChanged(boolean isLogin, String id, String sendObject) {
        // Reapplies the visibility table to the new login state.
        setTab();
    }

    @Override
    public void goTop() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public boolean execBack() {
        // Returning false never consumes the back press, so the caller handles it.
        return false;
    }

    @Override
    public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject) {

    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {

    }

    @Override
    public void onClick(View v) {
        // Views with ids not listed below fall through with no action.
        switch (v.getId()) {
            //지역알바
            case R.id.btnArea:
                GoogleTracker.sendEvent(mActivity, Tracker_Category, "지역알바");
                ((Act_Main) mActivity).selectPage(105);
                break;
            //맞춤알바
            case R.id.btnMJ:
                GoogleTracker.sendEvent(mActivity, Tracker_Category, "맞춤알바");
                ((Act_Main) mActivity).selectPage(104);
                break;
            //업직종별
            case R.id.btnPart:
                GoogleTracker.sendEvent(mActivity, Tracker_Category, "업직종별");
                ((Act_Main) mActivity).selectPage(107);
                break;
            //단기알바(개인)
            case R.id.btnShort:
                GoogleTracker.sendEvent(mActivity, Tracker_Category, "단기알바");
                ((Act_Main) mActivity).selectPage(110);
                break;
            //인재정보
            case R.id.btnUser:
                GoogleTracker.sendEvent(mActivity, Tracker_Category, "인재정보");
                ((Act_Main) mActivity).selectPage(601);
                break;
            //공고등록
            case R.id.btnRegGuin: {
                GoogleTracker.sendEvent(mActivity, Tracker_Category, "공고등록");
                //공고등록인 경우 리스트에서 데이터를 찾아서 화면으로 전송해주어야 함
                String strDomain = SharedPreferencesUtil.getSharedPreference(mActivity, "intro_data");
                // A missing or empty cached intro string skips the menu lookup entirely.
                if (!(strDomain == null || strDomain.equals(""))) {
                    Gson gson = new Gson();
                    IntroDomain domain = gson.fromJson(strDomain, IntroDomain.class);
                    if (domain != null) {
                        ArrayList<MenuItem> menuItems = domain.getMenu();
                        // Scans the children of each top-level menu and stops scanning that menu's
                        // children at the first child with id 503.
                        for (MenuItem item : menuItems) {
                            ArrayList<MenuItem> subMenuItems = item.getChild();
                            for (MenuItem subItem : subMenuItems) {
                                if (subItem.getId() == 503) {
                                    ((Act_Main) mActivity).selectMenu(subItem, "", true);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            break;
            //기업홈
            case R.id.btnCorpHome:
                GoogleTracker.sendEvent(mActivity, Tracker_Category, "기업홈");
                ((Act_Main) mActivity).selectPage(501);
                break;
        }
    }
}
