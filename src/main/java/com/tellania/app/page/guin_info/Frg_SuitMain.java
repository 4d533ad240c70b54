/*
 * Shows a user's saved matching conditions as tabs, each page a Frg_SuitSub. On creation it hides
 * the main web view and requests the list with code 14; the callback builds the pager adapter,
 * sets custom tab views, registers the first push-enabled condition and jumps to the page named by
 * movePage. When the user has no conditions yet, autoSuit may build a first one from stored search
 * settings and the login profile and save it with code 40, limited by isAutoLock and the
 * FIRST_SUIT_AUTO_CHECK preference. goTop, refresh and execBack forward to the child page at the
 * pager's current index, found by its fragment tag.
 */
package com.tellania.app.page.guin_info;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.tellania.app.common.frame.Frg_CommonFrame;
import com.tellania.app.manager.AlramManager;
import com.tellania.app.manager.ConditionSearchManager;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.guin_info.adapter.Adt_SuitFragmentAdapter;
import com.tellania.app.page.guin_info.models.SuitDomain;
import com.tellania.app.page.main.Act_Main;
import com.tellania.app.page.search_condition.models.SuitModels;
import com.tellania.app.page.search_condition.models.SuitSaveDomain;
import com.tellania.app.tracker.google.GoogleTracker;
import com.tellania.app.util.FirstPushAlertUtil;
import com.tellania.app.view.TellaniaProgressDialog;
import com.google.gson.Gson;

import java.util.ArrayList;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;

public class Frg_SuitMain extends Frg_CommonFrame {
    // 객체
    private ViewPager mPager;
    private Adt_SuitFragmentAdapter mAdapter;
    private TabLayout mTab;
    // 전달 파람
    private String movePage = "m:0";
    //트래커
    private final static String Tracker_Category = "맞춤알바";
    // 뷰
    private View layTab;
    private View mTop;
    /**
     * Set while autoSuit is trying a save; cleared on each early return, on exceptions and when
     * the code 40 success answer arrives.
     */
    private boolean isAutoLock = false;

    /**
     * The param uses the movePage form "kind:value": "m:n" opens pager index n, "p:0" opens a new
     * condition editor, "p:x" and "no:x" select the condition whose number is x.
     */
    public static Frg_SuitMain newInstance(String param) {
        Frg_SuitMain postListFragment = new Frg_SuitMain();
        Bundle bundle = new Bundle();
        bundle.putString("moveMenuParma", param);
        postListFragment.setArguments(bundle);

        return postListFragment;
    }

    @Override
    public View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.frg_suit_main, container, false);
        // 트래커
        GoogleTracker.sendAppView(mActivity, "채용-맞춤알바");
        // 웹뷰끄기
        ((Act_Main) mActivity).visibilityWebView(false);
        init();

        // A missing or empty argument keeps the default "m:0", the first tab.
        String data = getArguments().getString("moveMenuParma");
        if (data != null && !data.equals("")) {
            movePage = data;
        }
        return mMainView;
    }

    /**
     * Restores the web view hidden in onCreateFragment.
     */
    @Override
    public void onDestroy() {
        // 웹뷰켜기
        ((Act_Main) mActivity).visibilityWebView(true);
        super.onDestroy();
    }

    /**
     * Binds the views, then requests the condition list with code 14; the pager adapter only
     * exists after that answer, in onMashUpCallbackSuccess.
     */
    private void init() {
        // 컨트롤 셋팅
        mPager = (ViewPager) findViewById(R.id.viewPager);
        layTab = findViewById(R.id.layTab);
        mTab = (TabLayout) findViewById(R.id.suit_tab);
        mTop = findViewById(R.id.tobBar);


        // 로딩
        NetworkManager.newInstance(mActivity).SuitList(this, new TellaniaProgressDialog(mActivity), 14);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An empty "pParam" selects the last page, otherwise the current one; with four pages the
        // first gives "m:3". The page is then reopened through the activity at that position.
        if (requestCode == 20) {
            if (resultCode == Activity.RESULT_OK) {
                String page = "";
                if (data.getStringExtra("pParam").equals("")) {
                    page = "m:" + Integer.toString(mAdapter.getCount() - 1);
                } else {
                    page = "m:" + Integer.toString(mPager.getCurrentItem());
                }

                // 이동할 페이지 위치와 함께 다시 선택
                ((Act_Main) mActivity).selectPage(104, page);
            }
        } else if (requestCode == 15) {
            if (resultCode == Activity.RESULT_OK) {
                ((Act_Main) mActivity).selectPage(104);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected void onLogInStateChanged(boolean pIsLogin, String pErrCode, String pErrMsg) {

        // A login change reloads the current child page and may start automatic creation.
        refresh();
    }

    @Override
    public void goTop() {
        // Posted to the pager so the lookup runs on its message queue; the tag is a fixed prefix
        // plus the current index, and any failure is only printed.
        mPager.post(new Runnable() {

            @Override
            public void run() {

                try {
                    int id = mPager.getCurrentItem();
                    Frg_SuitSub frag = (Frg_SuitSub) getChildFragmentManager().findFragmentByTag("android:switcher:2131558636:" + id);
                    frag.goTop();

                    // 버튼 등장
                    ((Act_Main) mActivity).showGNB();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void refresh() {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    int id = mPager.getCurrentItem();
                    Frg_SuitSub frag = (Frg_SuitSub) getChildFragmentManager().findFragmentByTag("android:switcher:2131558636:" + id);
                    frag.refresh();
                    // 신규생성 상태 일때 자동설정모드
                    if (mAdapter.getCount() == 1 && mAdapter.getSuitItem(0).getSuit_state() == 0) {
                        autoSuit();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public boolean execBack() {
        // 현재페이지 프라그먼트
        int id = mPager.getCurrentItem();
        Frg_SuitSub frag = (Frg_SuitSub) getChildFragmentManager().findFragmentByTag("android:switcher:2131558636:" + id);

        return frag.execBack();
    }

    /**
     * With one page or none, the tab strip is hidden and the top bar shown instead.
     */
    public void setVisibility() {
        if (mAdapter.getCount() <= 1) {
            layTab.setVisibility(View.GONE);
            mTop.setVisibility(View.VISIBLE);
        } else {
            // 탭 레이아웃이 등장
            layTab.setVisibility(View.VISIBLE);
            mTop.setVisibility(View.GONE);
        }
    }

    //자동설정 넣기
    private void autoSuit() {
        // The guards run in order: a lock while not running, a login that is not the individual
        // type, and a finished earlier run each stop the attempt.
        if (mIsRun == false && isAutoLock == true) {
            return;
        }

        if (LoginManager.isLogin(mActivity) == true && LoginManager.getLoginType(mActivity) != LoginManager.LOGIN_TYPE_INDIVIDUAL) {
            return;
        }

        if (SharedPreferencesUtil.getBooleanSharedPreference(mActivity, "FIRST_SUIT_AUTO_CHECK", false) == true) {
            return;
        }

        isAutoLock = true;

        try {
            SuitModels item = new SuitModels();
            item.setArea(ConditionSearchManager.getArea(mActivity));
            // Without a stored area no condition is built and the lock is released.
            if (item.getArea().size() == 0) {
                isAutoLock = false;
                return;
            }

            item.setAge(ConditionSearchManager.getAge(mActivity));
            item.setGender(ConditionSearchManager.getGender(mActivity));
            item.setAge_exp(ConditionSearchManager.getAge_exp(mActivity));
            item.setGender_exp(ConditionSearchManager.getGender_exp(mActivity));

            // 로그인을 하고 있을 경우
            if (LoginManager.isLogin(mActivity)) {
                // 로그인 정보의 나이, 성별
                String age = LoginManager.getAge(mActivity);
                String gender = LoginManager.getGender(mActivity);

                // 조건 코드에 셋팅이 안되어 있을 시
                if (item.getAge().getCode().equals("") && age.equals("") == false) {
                    item.setAge(new CodeItem(age, age));
                    item.setAge_exp("0");
                }

                if ((item.getGender() == null || item.getGender().getCode().equals("")) && gender.equals("") == false) {
                    // A profile gender of "M" in any case maps to code "1"; any other non-empty
                    // value maps to "2".
                    item.setGender(new CodeItem(gender.toUpperCase().equals("M") ? "1" : "2", ""));
                    item.setGender_exp("0");
                }

            }

            // 체크
            if (item.getAge().getCode().equals("") == true
                    || item.getGender() == null
                    || item.getGender().getCode().equals("") == true) {

                isAutoLock = false;
                return;
            } else {
                // Both flags are written before the request; the count of 1 stops the code 14
                // handler from showing its single-condition alert for this save.
                SharedPreferencesUtil.putSharedPreference(mActivity, "FIRST_SUIT_AUTO_CHECK", true);
                SharedPreferencesUtil.putSharedPreference(mActivity, "FIRST_SUIT_PUSH_ALERT_CHECK_COUNT", 1);
            }

            // The answer arrives in onMashUpCallbackSuccess or onMashUpCallbackFail under code 40.
            NetworkManager.newInstance(mActivity).AutoSuitSave(this, item, new TellaniaProgressDialog(mActivity), 40);
        } catch (Exception e) {
            isAutoLock = false;
        }
    }

    @Override
    public void onMashUpCallbackSuccess(int pRequestCode, String rData, Object sendObject) {
        // Answers arriving after the fragment stopped running are ignored.
        if (mIsRun == false) {
            return;
        }

        if (pRequestCode == 40) {
            isAutoLock = false;

            SuitSaveDomain domain = (new Gson()).fromJson(rData, SuitSaveDomain.class);
            // On success the page is reopened without an intent and an alert shows the new
            // condition number and detail.
            if (domain != null && domain.getResultcode() == 1) {
                SharedPreferencesUtil.putSharedPreference(mActivity, "FIRST_SUIT_AUTO_CHECK", true);
                ((Act_Main) mActivity).selectPageNoIntent(104);
                // 팝업 띄우기
                FirstPushAlertUtil.newInstance(mActivity).showSuitAlert(Integer.toString(domain.getS_no()), domain.getDetail(), true);
            }
        } else if (pRequestCode == 14) {

            SuitDomain domain = (new Gson()).fromJson(rData, SuitDomain.class);
            if (domain != null && domain.getResultcode() == 1) {

                int realSize = domain.getSize();
                try {
                    // The count is -1 when never written; 0 means the last fetch found none, so
                    // going from 0 to exactly one condition shows the alert for it.
                    int beforeCount = SharedPreferencesUtil.getIntSharedPreference(mActivity, "FIRST_SUIT_PUSH_ALERT_CHECK_COUNT", -1);
                    // 체크 전적있고 아이템 하나만 있을경우 푸시 체크
                    if (beforeCount == 0 && domain.getSize() == 1) {
                        FirstPushAlertUtil.newInstance(mActivity).showSuitAlert(Integer.toString((domain.getItems().get(0)).getSuit_no()));
                    }

                    SharedPreferencesUtil.putSharedPreference(mActivity, "FIRST_SUIT_PUSH_ALERT_CHECK_COUNT", domain.getSize());

                    // 이미 만든적이 있음
                    if (realSize > 0) {
                        SharedPreferencesUtil.putSharedPreference(mActivity, "FIRST_SUIT_AUTO_CHECK", true);
                    }
                } catch (Exception e) {
                }


                // A null list is replaced with an empty one so the loops and adapter below can
                // iterate it.
                if (domain.getItems() == null) {
                    //임시탭
                    domain.setItems(new ArrayList<SuitModels>());
                }

                // 임시 탭 추가
                mAdapter = new Adt_SuitFragmentAdapter(mFragment.getChildFragmentManager(), mActivity, domain.getItems());
                // realSize is passed to addNullPage before the pager is bound, so the tab count
                // includes whatever page it adds.
                mAdapter.addNullPage(realSize);

                // 뷰페이저 셋팅
                mPager.setAdapter(mAdapter);
                mTab.setupWithViewPager(mPager);

                // 커스텀 탭
                for (int i = 0; i < mTab.getTabCount(); i++) {
                    TabLayout.Tab tab = mTab.getTabAt(i);
                    View view = mAdapter.getTabView(i);

                    if (tab != null && view != null) {
                        tab.setCustomView(view);
                    } else {
                        continue;
                    }
                    if (i == 0)
                        view.setSelected(true);
                }

                // 알람설정이 되었는지 체크
                for (int i = 0; i < domain.getItems().size(); i++) {
                    // 푸시받는 조건일 경우
                    if ((domain.getItems().get(i)).getPush_stat() == 1) {
                        AlramManager.setSub1_1(mActivity, Integer.toString((domain.getItems().get(i)).getSuit_no()));
                        break;
                    }
                }

                boolean isAuto = true;

                try {
                    // 특정페이지로 이동
                    String[] pageMoves = movePage.split(":");
                    if (pageMoves[0].equals("m")) {
                        mPager.setCurrentItem(Integer.parseInt(pageMoves[1]));
                    } else if (pageMoves[0].equals("p")) {
                        isAuto = false;
                        if (pageMoves[1].equals("0")) {
                            SuitModels models = new SuitModels();
                            models.setSuit_name(mActivity.getString(R.string.suit_tab_title) + "1");
                            models.setSuit_state(0);
                            NavigationManager.goSetSuitInfo(mActivity, models);
                        } else {
                            // 검색
                            if (domain.getItems() != null) {
                                for (int i = 0; i < domain.getItems().size(); i++) {
                                    // This loop has no break, so if several conditions share the
                                    // number the last match wins.
                                    if ((domain.getItems().get(i)).getSuit_no() == Integer.parseInt(pageMoves[1])) {
                                        mPager.setCurrentItem(i);
                                        NavigationManager.goSetSuitInfo(mActivity, (domain.getItems().get(i)));
                                    }
                                }
                            }
                        }

                    } else if (pageMoves[0].toLowerCase().equals("no")) {
                        isAuto = false;
                        // 검색
                        for (int i = 0; i < domain.getItems().size(); i++) {
                            if ((domain.getItems().get(i)).getSuit_no() == Integer.parseInt(pageMoves[1])) {
                                mPager.setCurrentItem(i);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 탭 선택시 이벤트 추가
                mTab.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mPager) {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        super.onTabSelected(tab);
                        try {
                            int mAction = tab.getPosition();
                            // 맞춤알바설정을 한 경우 트래커 전송
                            if (mAdapter.getSuitItem(mAction).getSuit_state() == 1) {
                                GoogleTracker.sendEvent(mActivity, Tracker_Category, "맞춤조건" + Integer.toString(mAction + 1));
                            }
                        } catch (Exception e) {
                        }
                    }
                });

                // The target is reset so a later reload of the list starts at the first tab.
                movePage = "m:0";
                setVisibility();

                // 처음 들어왓음
                if (isAuto == true && realSize == 0) {
                    autoSuit();
                }

                // 입력이 되었던 작업이든 기존에 되어있던 상태든 최신 상태는 들어간 셈
                SharedPreferencesUtil.putSharedPreference(mActivity, "FIRST_SUIT_AUTO_CHECK", true);

            } else if (domain != null) {
                // A parsed answer with a non-success result code is routed to the failure handler
                // with its code and message.
                onMashUpCallbackFail(pRequestCode, domain.getResultcode(), domain.getResultmsg());
            }
        }
    }

    @Override
    public void onMashUpCallbackFail(int pRequestCode, int pErrCode, String pErrMsg) {
        if (mIsRun == false) {
            return;
        }

        // A failed automatic save still marks the first run as done, so it is not retried; other
        // failures show the message and return home on confirm.
        if (pRequestCode == 40) {
            SharedPreferencesUtil.putSharedPreference(mActivity, "FIRST_SUIT_AUTO_CHECK", true);
        } else {
            JKDialogHelper.newInstance(mActivity).alert(pErrMsg, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((Act_Main) mActivity).goHome();
                }
            });
        }
    }
}
