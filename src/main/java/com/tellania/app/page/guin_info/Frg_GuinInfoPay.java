/*
 * Shows a web listing filtered by pay. The filter has three parts: a pay type, a pay value chosen
 * from that type's sub-items, and three check boxes sent as flags. onCreateFragment picks the pay
 * type and pay from saved codes or a launch parameter, and falls back to the first entries when
 * neither applies. Each change, whether a selector result in onActivityResult or a check box
 * toggle, goes through init. init updates the two labels and calls goCenterPage to load the URL
 * with the pay query. Because pay is looked up among payType's sub-items, choosing a new type
 * resets pay to the first of them.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.tellania.app.common.frame.Frg_CommonFrame;
import com.tellania.app.manager.CodeManager;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.main.Act_Main;
import com.google.gson.Gson;

import java.util.ArrayList;

import kr.co.aldarix.lib.util.SharedPreferencesUtil;

public class Frg_GuinInfoPay extends Frg_CommonFrame implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Selected pay type from mPayItems; its getItems() list supplies the choices for pay.
     */
    private CodeItem payType;
    /**
     * Pay type codes from CodeManager. The first-entry fallback below needs this list to be
     * non-empty.
     */
    private ArrayList<CodeItem> mPayItems;

    /**
     * Selected pay, a sub-item of payType, whose code is sent as the pay query.
     */
    private CodeItem pay;
    private String mUrl;
    private TextView txtPay;
    private TextView txtPayType;

    private CheckBox chkToday;
    private CheckBox chkFood;
    private CheckBox chkWeek;

    public static Frg_GuinInfoPay newInstance(String url, String pParam) {
        Frg_GuinInfoPay fragment = new Frg_GuinInfoPay();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("pParam", pParam);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.frg_guin_pay, container, false);

        findViewById(R.id.btnPay).setOnClickListener(this);
        findViewById(R.id.btnPayType).setOnClickListener(this);

        // A menu id of 0 after recreation counts as unset and is replaced with the
        // CURRENT_POSITION preference.
        if( savedInstanceState != null ){
            if( getMenuId() == 0 ){
                setMenuId(SharedPreferencesUtil.getIntSharedPreference( mActivity, "CURRENT_POSITION", 0 ));
            }
        }

        txtPay = (TextView) findViewById(R.id.txtPay);
        txtPayType = (TextView) findViewById(R.id.txtPayType);
        chkToday = (CheckBox) findViewById(R.id.chkToday);
        chkFood = (CheckBox) findViewById(R.id.chkFood);
        chkWeek = (CheckBox) findViewById(R.id.chkWeek);

        mPayItems = CodeManager.newInstance(mActivity).getPayTypeCode();

        String param = getArguments().getString("pParam");
        String tPayType = "", tPay = "";

        // Codes saved by onSaveInstanceState; either may come back null, and the checks below
        // treat null like empty.
        if( savedInstanceState != null ) {
            tPayType = savedInstanceState.getString("Frg_GuinInfoPay_payType");
            tPay = savedInstanceState.getString("Frg_GuinInfoPay_pay");
        }


        // Apply the "selectindex=..." launch parameter on a fresh start
        if (!Act_Main.IS_START && savedInstanceState == null ) {
            if (param != null) {
                try {
                    if (!param.equals("")) {
                        // "selectindex=0&code=P1" selects pay type P1, while "selectindex=3"
                        // checks chkFood. Indexes 2, 3 and 4 map to chkToday, chkFood and chkWeek;
                        // any other index, or 0 without a code, changes nothing.
                        if (param.toLowerCase().contains("selectindex")) {
                            int selectindex = 0;
                            String code = "";
                            String[] params = param.split("&");
                            if (params.length > 0) {
                                for (int i = 0; i < params.length; i++) {
                                    if (params[i].trim().toLowerCase().startsWith("selectindex")) {
                                        String[] tParams = params[i].split("=");
                                        if (tParams.length == 2) {
                                            selectindex = Integer.parseInt(tParams[1].trim());
                                        }
                                    } else if (params[i].trim().toLowerCase().startsWith("code")) {
                                        String[] tParams = params[i].split("=");
                                        if (tParams.length == 2) {
                                            code = tParams[1].trim();
                                        }
                                    }
                                }
                                if (selectindex == 0 && !code.equals("")) {
                                    tPayType = code;
                                } else if (selectindex == 2) {
                                    // The boxes are checked before their listener is set below, so
                                    // this does not call init early.
                                    chkToday.setChecked(true);
                                } else if (selectindex == 3) {
                                    chkFood.setChecked(true);
                                } else if (selectindex == 4) {
                                    chkWeek.setChecked(true);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // A non-numeric selectindex lands here and clears both codes, which leaves the
                    // first-entry fallbacks in place.
                    tPayType = "";
                    tPay = "";
                }
            }
        }

        // With no break, the last pay type whose code matches is kept; no match falls back to the
        // first entry.
        if (tPayType != null && !tPayType.equals("")) {
            for (CodeItem item : mPayItems) {
                if (item.getCode().equals(tPayType)) {
                    payType = item;
                }
            }
        }
        if (payType == null) {
            payType = mPayItems.get(0);
        }

        // The saved pay code is searched only within the chosen type's sub-items, so a code with
        // no match there falls back to the first sub-item.
        if (tPay != null && !tPay.equals("")) {
            for (CodeItem item : payType.getItems()) {
                if (item.getCode().equals(tPay)) {
                    pay = item;
                }
            }
        }

        if (pay == null) {
            pay = payType.getItems().get(0);
        }

        mUrl = NetworkManager.newInstance(mActivity).getPlusDefaultPage(getArguments().getString("url"));

        // Registered after the launch parameter has been applied; from here on, every box change
        // calls init and reloads.
        chkToday.setOnCheckedChangeListener(this);
        chkFood.setOnCheckedChangeListener(this);
        chkWeek.setOnCheckedChangeListener(this);

        init();

        return mMainView;
    }

    /**
     * Common refresh path: the labels are updated first, then the page reloads with the current
     * selection.
     */
    private void init() {
        txtPayType.setText(payType.getName());
        txtPay.setText(pay.getName());

        goCenterPage();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // Codes are saved instead of whole items, and onCreateFragment looks them up again in
            // mPayItems.
            outState.putString("Frg_GuinInfoPay_payType", payType.getCode());
            outState.putString("Frg_GuinInfoPay_pay", pay.getCode());
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void goCenterPage() {
        // mUrl "list" with pay P1 and only chkToday checked gives
        // "list?pay=P1&pay_b=1&pay_week=0&pay_food=0". The flags can use & because pay has already
        // opened the query.
        String url = mUrl;
        if (url.contains("?")) {
            url = url + "&pay=" + pay.getCode();
        } else {
            url = url + "?pay=" + pay.getCode();
        }

        url = url + "&pay_b=" + (chkToday.isChecked() ? "1" : "0");
        url = url + "&pay_week=" + (chkWeek.isChecked() ? "1" : "0");
        url = url + "&pay_food=" + (chkFood.isChecked() ? "1" : "0");

        ((Act_Main) mActivity).loadUrlAndCondition(url, getMenuId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 28 reloads with the current selection after 50 ms on the main looper.
        if (requestCode == 28) {
            if (resultCode == Activity.RESULT_OK) {
                Handler handler_ = new Handler(Looper.getMainLooper());
                handler_.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goCenterPage();
                    }
                }, 50);
            }
        } else if (requestCode == 29) {
            if (resultCode == Activity.RESULT_OK) {
                // A new pay type means the old pay is no longer among its sub-items, so pay resets
                // to the type's first sub-item before the delayed init.
                payType = new Gson().fromJson(data.getStringExtra("pParam"), CodeItem.class);
                pay = payType.getItems().get(0);

                Handler handler_ = new Handler(Looper.getMainLooper());
                handler_.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        init();
                    }
                }, 50);
            }
        } else if (requestCode == 30) {
            if (resultCode == Activity.RESULT_OK) {
                // Request 30 returns one item from payType's sub-items, as offered through btnPay.
                pay = new Gson().fromJson(data.getStringExtra("pParam"), CodeItem.class);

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
        if (v.getId() == R.id.btnPay) {
            // Request codes 30 and 29 match the branches in onActivityResult that read the chosen
            // item.
            NavigationManager.goSingleSelector(mActivity, mActivity.getString(R.string.guin_pay_title2), payType.getItems(), 30);
        } else if (v.getId() == R.id.btnPayType) {
            NavigationManager.goSingleSelector(mActivity, mActivity.getString(R.string.guin_pay_title1), mPayItems, 29);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggling any of the three boxes rebuilds and reloads; goCenterPage reads the flags
        // straight from the boxes.
        init();
    }
}
