/*
 * Builds one tab per area saved through ConditionSearchManager and loads the base URL into
 * Act_Main with an area query parameter taken from the selected tab. While Act_Main.IS_START is
 * false, creation first handles two cases: a JSON argument whose "area" code matches a known code
 * item replaces the saved areas with that one item, and an empty saved list opens the area search
 * screen. Tab selection, init and goCenterPage share the code field: the first two write it and
 * goCenterPage appends it to mUrl. Results for request codes 28 and 5 rebuild the tabs through
 * init.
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
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.tellania.app.common.frame.Frg_CommonFrame;
import com.tellania.app.manager.CodeManager;
import com.tellania.app.manager.ConditionSearchManager;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.main.Act_Main;
import com.tellania.app.page.search_condition.Act_AreaMultiSelector;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import kr.co.aldarix.lib.manager.ActivityStackManager;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class Frg_GuinInfoArea extends Frg_CommonFrame implements View.OnClickListener {
    private String mUrl;

    private TabLayout mTab;
    private TextView txtHint;

    /**
     * Holds a single area code or comma-joined codes; init sets it before its first page load, and
     * goCenterPage reads it.
     */
    private String code = "";

    /**
     * A null pParam is stored as an empty string, so onCreateFragment skips the JSON path instead
     * of meeting null.
     */
    public static Frg_GuinInfoArea newInstance(String pUrl, String pParam) {
        Frg_GuinInfoArea frg = new Frg_GuinInfoArea();
        Bundle args = new Bundle();

        args.putString("url", pUrl);
        if (pParam != null) {
            args.putString("pParam", pParam);
        } else {
            args.putString("pParam", "");
        }

        frg.setArguments(args);
        return frg;
    }

    public View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.frg_common_tab_webview, container, false);

        // On recreation with saved state and no menu id yet, the id comes back from the
        // "CURRENT_POSITION" preference, defaulting to 0.
        if (savedInstanceState != null && getMenuId() == 0) {
            setMenuId(SharedPreferencesUtil.getIntSharedPreference(mActivity, "CURRENT_POSITION", 0));
        }

        findViewById(R.id.btnCate).setOnClickListener(this);
        txtHint = (TextView)findViewById(R.id.txtHint);
        txtHint.setText(mActivity.getString(R.string.guin_area_hint));

        // mUrl must be set before init runs, because goCenterPage builds every request from it.
        mUrl = NetworkManager.newInstance(mActivity).getPlusDefaultPage(getArguments().getString("url"));
        mTab = (TabLayout)findViewById(R.id.tabLayout);

        // Any exception in this block is swallowed, so a bad argument leaves the saved areas as
        // they were.
        try {
            if (!Act_Main.IS_START) {
                // 메인에서 호출시 예외처리.
                String pParam = getArguments().getString("pParam");
                if (pParam != null && !pParam.equals("")) {
                    // 근무지역에서 넘어온경우
                    boolean isInitPage = true;
                    JSONObject jObject = null;
                    CodeItem mCodeItem = null;
                    // isInitPage turns false only when pParam parses as a JSON object; text that
                    // does not parse skips the area lookup.
                    try {
                        jObject = new JSONObject(pParam);
                        if (jObject != null) {
                            isInitPage = false;
                        }
                    } catch (JSONException e) {
                        isInitPage = true;
                    }

                    if (!isInitPage) {
                        try {
                            ArrayList<CodeItem> mAreaItems = ConditionSearchManager.getArea(mActivity);
                            ArrayList<CodeItem> mCodeItems = CodeManager.newInstance(mActivity).getAreaCodes();
                            // A missing "area" key throws JSONException, which is caught below and
                            // leaves the saved areas unchanged.
                            String areaCd = jObject.getString("area");
                            // Searches three levels: top-level codes, their child items, and the
                            // children's items. A top-level match ends the search at once. A
                            // deeper match only stops further descent through the null checks,
                            // while the outer loop keeps comparing the remaining top-level codes.
                            for (CodeItem cd : mCodeItems) {
                                if (cd.getCode().equals(areaCd)) {
                                    mCodeItem = cd;
                                    break;
                                } else {
                                    if (mCodeItem == null) {
                                        for (CodeItem sub : cd.getItems()) {
                                            if (sub.getCode().equals(areaCd)) {
                                                mCodeItem = sub;
                                                break;
                                            } else {
                                                if (mCodeItem == null) {
                                                    for (CodeItem inSub : sub.getItems()) {
                                                        if (inSub.getCode().equals(areaCd)) {
                                                            mCodeItem = inSub;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // With a match the saved list becomes exactly that one item, so init
                            // later sees one area and adds no combined tab.
                            if (mCodeItem != null) {
                                mAreaItems.clear();
                                mAreaItems.add(mCodeItem);
                                ConditionSearchManager.setArea(mActivity, mAreaItems);
                            }
                        } catch (JSONException e) {
                            // Nothing
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Nothing
        }

        // With no saved areas the user is sent straight to area search, and the hint below stays
        // visible.
        if (!Act_Main.IS_START) {
            if (ConditionSearchManager.getArea(mActivity).size() == 0) {
                NavigationManager.goAreaSearch(mActivity, ConditionSearchManager.getArea(mActivity));
            }
        }

        // Attached before init adds tabs, so TabLayout's automatic selection of the first added
        // tab also reaches this listener.
        mTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                code = (String)tab.getTag();

                // Tag "0" marks the combined tab; it is swapped for all saved codes joined by
                // commas, e.g. saved codes A and B give "A,B".
                if (code.equals("0")) {
                    code = ConditionSearchManager.getAreaCodes(mActivity, ",");
                }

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
        init();

        return mMainView;
    }

    /**
     * Rebuilds the tab row from scratch from the saved areas and reloads the page. Both creation
     * and returning results use it.
     */
    private void init() {
        code = ConditionSearchManager.getAreaCodes(mActivity, ",");

        mTab.removeAllTabs();

        ArrayList<CodeItem> items = ConditionSearchManager.getArea(mActivity);

        // Worked counts: 0 saved areas give only the combined tab, 1 gives just that area's tab,
        // and 3 give the combined tab plus three, four in all.
        if (items.size() != 1) {
            // 1개가 아닐 경우 전체 탭이 생긴다.
            mTab.addTab(mTab.newTab().setText("선택지역전체").setTag("0"));
        }

        for (int i = 0; i < items.size(); i++) {
            mTab.addTab(mTab.newTab().setText(items.get(i).getName_full()).setTag(items.get(i).getCode()));
        }

        visiableHint();
        goCenterPage();
    }

    private void visiableHint() {
        if (ConditionSearchManager.getArea(mActivity).size() == 0) {
            txtHint.setVisibility(View.VISIBLE);
        } else {
            txtHint.setVisibility(View.GONE);
        }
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
     * Uses "&" when mUrl already has a query, e.g. "list?p=1" with code "A,B" becomes
     * "list?p=1&area=A,B", otherwise "?area=".
     */
    public void goCenterPage() {
        String _url = mUrl;
        if (_url.contains("?")) {
            _url += "&area=" + code;
        } else {
            _url += "?area=" + code;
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
        switch (v.getId()) {
            case R.id.btnCate :
                NavigationManager.goAreaSearch(mActivity, ConditionSearchManager.getArea(mActivity));
                break;
        }
    }

    @Override
    public void onStop() {
        // If the activity on top of the stack is Act_AreaMultiSelector, it is finished with
        // RESULT_CANCELED when this fragment stops; any exception here is ignored.
        try {
            if (ActivityStackManager.getLastActivity() != null) {
                if (ActivityStackManager.getLastActivity() instanceof Act_AreaMultiSelector) {
                    ActivityStackManager.getLastActivity().setResult(Activity.RESULT_CANCELED);
                    ActivityStackManager.getLastActivity().finish();
                }
            }
        } catch (Exception e) {
            // Nothing
        }
        super.onStop();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request 28 rebuilds the tabs after a 50 ms delay posted on the main looper, rather
            // than inside this callback.
            case 28 :
                if (resultCode == Activity.RESULT_OK) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            init();
                        }
                    }, 50);
                }
                break;

            case 5 :
                if (resultCode == Activity.RESULT_OK) {
                    // The "pParam" extra holds a JSON array that Gson turns into CodeItem objects;
                    // these become the saved areas before the tabs are rebuilt at once.
                    ArrayList<CodeItem> items = new Gson().fromJson(data.getStringExtra("pParam"), new TypeToken<ArrayList<CodeItem>>(){}.getType());
                    ConditionSearchManager.setArea(mActivity, items);
                    init();
                }
                break;
        }

        // Runs for every request code, including ones not handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
