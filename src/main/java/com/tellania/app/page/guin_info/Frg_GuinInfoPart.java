/*
 * Shows a web listing filtered by one or more selected job parts, with one tab per selected part
 * plus a combined tab whenever the count is not exactly one. onCreateFragment rebuilds the
 * selection from saved state or from a launch parameter. When nothing is selected and
 * Act_Main.IS_START is false, it opens the part selector. The selector's result comes back through
 * onActivityResult, which replaces mItem and calls init. init rebuilds the tabs, and goCenterPage
 * then loads the URL with a part query. The shared field code holds the part value for the next
 * load and is set by both init and the tab listener.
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
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.main.Act_Main;
import com.tellania.app.page.search_condition.Act_PartMultiSelector;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import kr.co.aldarix.lib.manager.ActivityStackManager;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class Frg_GuinInfoPart extends Frg_CommonFrame implements View.OnClickListener {

    /**
     * Tabs built by init from mItem; each tab's tag is the part code it sends, or "0" for the
     * combined tab.
     */
    private TabLayout mTab;
    /**
     * Selected parts. Stays null until restored, preselected or returned by the selector; init
     * replaces null with an empty list.
     */
    private ArrayList<CodeItem> mItem;
    /**
     * Base page URL from getPlusDefaultPage, set once in onCreateFragment; goCenterPage appends
     * the part query to it.
     */
    private String mUrl;
    private TextView txtHint;
    /**
     * Value of the part query in the next load: either one part code or the comma-joined list from
     * getPartCodes.
     */
    private String code;

    /**
     * Stores a null pParam as an empty string, next to the URL, in the fragment arguments.
     */
    public static Frg_GuinInfoPart newInstance(String url, String pParam) {
        Frg_GuinInfoPart fragment = new Frg_GuinInfoPart();
        Bundle args = new Bundle();
        args.putString("url", url);
        if (pParam != null) {
            args.putString("pParam", pParam);
        } else {
            args.putString("pParam", "");
        }
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.frg_common_tab_webview, container, false);

        // After recreation the menu id may be lost; 0 is taken as unset and replaced with the
        // CURRENT_POSITION preference, which defaults to 0.
        if( savedInstanceState != null ){
            if( getMenuId() == 0 ){
                setMenuId(SharedPreferencesUtil.getIntSharedPreference( mActivity, "CURRENT_POSITION", 0 ));
            }
            try {
                // Reads the JSON list written by onSaveInstanceState. A parse failure leaves no
                // selection, so the selector opens below unless IS_START is set.
                String data = savedInstanceState.getString("Frg_GuinInfoPart_part");
                if( data != null && !data.equals("") ){
                    mItem = new Gson().fromJson(data, new TypeToken<ArrayList<CodeItem>>() {
                    }.getType());
                }
            } catch (Exception e) {
                mItem = null;
            }
        }

        findViewById(R.id.btnCate).setOnClickListener(this);

        txtHint = (TextView) findViewById(R.id.txtHint);
        txtHint.setText(mActivity.getString(R.string.guin_part_hint));

        mUrl = NetworkManager.newInstance(mActivity).getPlusDefaultPage(getArguments().getString("url"));
        mTab = (TabLayout) findViewById(R.id.tabLayout);

        // Preselect a part from the launch parameter ("codenumber=..." query or JSON with "part")
        try {
            // Preselection runs only when nothing was restored, so a restored selection wins over
            // the launch parameter.
            if (!Act_Main.IS_START && (mItem == null || mItem.size() == 0)) {
                String param = getArguments().getString("pParam");
                if (param != null && !param.equals("")) {
                    String code = "";
                    CodeItem selectCodeItem = null;
                    // Query form: "x=1&codenumber=A12" splits on & into pieces, then
                    // "codenumber=A12" splits on = to give code "A12". A piece with more than one
                    // = leaves code empty. Either way the loop stops at the first codenumber
                    // piece.
                    if (param.toLowerCase().contains("codenumber")) {
                        String[] params = param.split("&");
                        if (params.length > 0) {
                            for (int i = 0; i < params.length; i++) {
                                if (params[i].trim().toLowerCase().startsWith("codenumber")) {
                                    String[] tParams = params[i].split("=");
                                    if (tParams.length == 2) {
                                        code = tParams[1].trim();
                                    }
                                    break;
                                }
                            }
                        }
                    } else {
                        // Otherwise the parameter is read as JSON, e.g. {"part":"A12"} gives
                        // "A12". Invalid JSON or a missing key leaves code empty.
                        try {
                            JSONObject jObject = new JSONObject(param);
                            if (jObject != null) {
                                code = jObject.getString("part");
                            }
                        } catch (JSONException e) {
                        }
                    }

                    // Searches only the second level of the part code tree. With no break, the
                    // last item whose code matches is the one kept.
                    if (code != null && !code.equals("")) {
                        for (CodeItem item0 : CodeManager.newInstance(mActivity).getPartCodes()) {
                            if (item0.getItems() != null) {
                                for (CodeItem item1 : item0.getItems()) {
                                    if (item1.getCode().equals(code)) {
                                        selectCodeItem = item1;
                                    }
                                }
                            }
                        }
                        if (selectCodeItem != null) {
                            mItem = new ArrayList<CodeItem>();
                            mItem.add(selectCodeItem);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }


        // Outside IS_START, an empty selection opens the selector at once, and its result reaches
        // onActivityResult.
        if (Act_Main.IS_START) {
        } else if (mItem != null && mItem.size() != 0) {
        } else {
            NavigationManager.goPartSelector(mActivity, mItem);
        }

        mTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tag "0" marks the combined tab, which sends every selected code in one
                // comma-joined value.
                code = (String) tab.getTag();
                if (code.equals("0")) {
                    code = getPartCodes();
                }
                goCenterPage();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Builds the tabs and loads the first page even while the selector is open; with no
        // selection, the part value sent is "".
        init();

        return mMainView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // Saved as JSON under the key that onCreateFragment reads back after recreation.
            outState.putString("Frg_GuinInfoPart_part", new Gson().toJson(mItem));
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        try {
            // If the part selector is still the top activity when this fragment stops, it is
            // finished with RESULT_CANCELED. Exceptions here are swallowed, so super.onStop still
            // runs.
            if (ActivityStackManager.getLastActivity() != null && ActivityStackManager.getLastActivity() instanceof Act_PartMultiSelector) {
                ActivityStackManager.getLastActivity().setResult(Activity.RESULT_CANCELED);
                ActivityStackManager.getLastActivity().finish();
            }
        } catch (Exception e) {
        }

        super.onStop();
    }

    private void init() {
        if (mItem == null) {
            mItem = new ArrayList<CodeItem>();
        }

        // Starts with the full list, which matches the combined tab, or with the single code when
        // exactly one part is selected.
        code = getPartCodes();

        mTab.removeAllTabs();
        // A single part needs no combined tab, but zero parts still get one: [] yields only that
        // tab, with code "".
        if (mItem.size() != 1) {
            mTab.addTab(mTab.newTab().setText("선택업직종 전체").setTag("0"));
        }
        for (int i = 0; i < mItem.size(); i++) {
            mTab.addTab(mTab.newTab().setText(mItem.get(i).getName()).setTag(mItem.get(i).getCode()));
        }

        // The hint shows only while the selection is empty.
        visiableHint();
        goCenterPage();
    }

    /**
     * Joins codes with commas in list order, e.g. [A12, B34] gives "A12,B34"; a null or empty list
     * gives "".
     */
    public String getPartCodes() {
        String data = "";
        if (mItem != null) {
            for (int i = 0; i < mItem.size(); i++) {
                if (i != 0) {
                    data = data + ",";
                }
                data = data + mItem.get(i).getCode();
            }
        }
        return data.trim();
    }

    @Override
    public void goCenterPage() {
        // Uses & when mUrl already has a query, so "list?x=1" becomes "list?x=1&part=A12,B34";
        // otherwise ? opens the query.
        String url = mUrl;
        if (url.contains("?")) {
            url = url + "&part=" + code;
        } else {
            url = url + "?part=" + code;
        }

        ((Act_Main) mActivity).loadUrlAndCondition(url, getMenuId());
    }

    private void visiableHint() {
        if (mItem != null && mItem.size() != 0) {
            txtHint.setVisibility(View.GONE);
        } else {
            txtHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 28 keeps the current selection and rebuilds after 50 ms on the main looper.
        if (requestCode == 28) {
            if (resultCode == Activity.RESULT_OK) {
                Handler handler_ = new Handler(Looper.getMainLooper());
                handler_.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        init();
                    }
                }, 50);
            }
        } else if (requestCode == 24) {
            if (resultCode == Activity.RESULT_OK) {
                // Request 24 carries the chosen parts as a JSON list in the pParam extra, which
                // replaces mItem before the delayed rebuild.
                mItem = new Gson().fromJson(data.getStringExtra("pParam"), new TypeToken<ArrayList<CodeItem>>() {
                }.getType());

                Handler handler_ = new Handler(Looper.getMainLooper());
                handler_.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        init();
                    }
                }, 50);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onLogInStateChanged(boolean isLogin, String id, String sendObject) {
        refresh();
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

    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {

    }

    @Override
    public void onClick(View v) {
        // The selector receives the current selection, which may still be null.
        if (v.getId() == R.id.btnCate) {
            NavigationManager.goPartSelector(mActivity, mItem);
        }
    }
}
