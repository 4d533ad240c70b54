/*
 * Shows a two-level menu picker. The first argument is a JSON list of MenuItem, which may have
 * children, and the second is an optional numeric id to preselect. init parses the list and picks
 * the level-one and level-two items from saved state, from the preselect id, or from the first
 * entries. It then loads the chosen item's URL into the hosting Act_Main. Tapping either button
 * opens a list dialog, and every choice refreshes both labels and loads the new URL. select1 and
 * select2 hold the shared selection, and level two is disabled whenever select2 is null.
 */
package com.tellania.app.page.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.frame.Frg_CommonFrame;
import com.tellania.app.page.main.Act_Main;
import com.tellania.app.page.main.models.MenuItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * 2Dep 스피너
 */
public class Frg_TwoDepthSpinner extends Frg_CommonFrame implements View.OnClickListener {
    private MenuItem select1, select2;

    private TextView txtLevel1, txtLevel2;

    private ArrayList<MenuItem> items;

    private View btnLevel2, imgLevel2;

    private static final String PARAMS_KEY = "pParam";
    private static final String PARAMS_KEY2 = "pParam2";
    /**
     * Null arguments are stored as empty strings, so init can test each key with one emptiness
     * check.
     */
    public static Frg_TwoDepthSpinner newInstance(String param, String param2) {
        Frg_TwoDepthSpinner fragment = new Frg_TwoDepthSpinner();
        Bundle args = new Bundle();
        if(param != null)
            args.putString(PARAMS_KEY, param);
        else
            args.putString(PARAMS_KEY, "");

        if(param2 != null)
            args.putString(PARAMS_KEY2, param2);
        else
            args.putString(PARAMS_KEY2, "");
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateFragment(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mMainView = inflater.inflate(R.layout.frg_corp_pay, container, false);
        init(savedInstanceState);
        return mMainView;
    }

    @Override
    protected void onLogInStateChanged(boolean isLogin, String id, String sendObject) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void init(Bundle savedInstanceState) {
        String menu = this.getArguments().getString(PARAMS_KEY);
        // With no menu JSON there is nothing to show, so going home is posted after 200 ms. init
        // returns before any view is wired, so the labels and click handlers stay unset.
        if (menu == null || menu.equals("")) {
            mMainView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((Act_Main) mActivity).goHome();
                }
            }, 200);
            return;
        }
        // A TypeToken is needed because the generic element type of ArrayList<MenuItem> is erased
        // at runtime, and Gson could not otherwise build MenuItem objects.
        items = new Gson().fromJson(menu, new TypeToken<ArrayList<MenuItem>>() {}.getType());

        findViewById(R.id.btnLevel1).setOnClickListener(this);
        btnLevel2 = findViewById(R.id.btnLevel2);
        btnLevel2.setOnClickListener(this);

        txtLevel1 = (TextView) mMainView.findViewById(R.id.txtLevel1);
        txtLevel2 = (TextView) mMainView.findViewById(R.id.txtLevel2);

        imgLevel2 = findViewById(R.id.imgLevel2);

        // m1 and m2 hold the ids of the chosen level-one and level-two items, where 0 means "not
        // chosen". Restored ids take priority, and the preselect argument is applied only when
        // both are still 0.
        int m1 = 0, m2 = 0;
        // Save및 Restore부분
        if(savedInstanceState != null) {
            m1 = savedInstanceState.getInt("select1");
            m2 = savedInstanceState.getInt("select2");
        }

        String subId = this.getArguments().getString(PARAMS_KEY2);
        // Only all-digit ids apply: 5 digits are matched against level-one ids and 7 digits
        // against level-two ids. For example, "1234567" scans every parent's children, and on a
        // match it sets m1 to that parent's id and m2 to 1234567.
        if(subId != null && !subId.equals("") && Pattern.matches("^[0-9]+$", subId)) {   // * 숫자가 넘어 왔을때만 적용된다.
            if(m1 != 0 || m2 != 0) {

            } else {
                // A level-one match also preselects that item's first child, if it has any.
                if(subId.length() == 5) {
                    for(MenuItem mi : items) {
                        if(mi.getId() == Integer.parseInt(subId)) {
                            m1 = mi.getId();
                            if(mi.getChild() != null && mi.getChild().size() != 0) {
                                m2 = mi.getChild().get(0).getId();
                            }
                            break;
                        }
                    }
                } else if(subId.length() == 7) {
                    for (MenuItem mi : items) {
                        // Parents without a child list are skipped so the inner loop never
                        // iterates a null list.
                        if(mi.getChild() == null)
                            continue;
                        for(MenuItem mi2 : mi.getChild()) {
                            if(mi2.getId() == Integer.parseInt(subId)) {
                                m1 = mi.getId();
                                m2 = mi2.getId();
                                break;
                            }
                        }
                    }
                }
            }
        }

        // The ids are turned back into objects here. If m1 matches no item, select1 and select2
        // stay null and goCenterPage loads nothing. If m2 matches no child, select2 stays null and
        // level two is disabled.
        if(m1 != 0) {
            for(MenuItem mi : items) {
                if(mi.getId() == m1) {
                    select1 = mi;
                    if(select1.getChild() != null) {
                        for(MenuItem mi2 : mi.getChild()) {
                            if(mi2.getId() == m2) {
                                select2 = mi2;
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        } else {
            // Without a chosen id, the first menu item and its first child are used, which
            // requires a non-empty list.
            select1 = items.get(0);
            if(select1.getChild() != null && select1.getChild().size() != 0) {
                select2 = select1.getChild().get(0);
            } else
                select2 = null;
        }


        // The button state and labels are set before the page load, so the UI already shows the
        // selection that is being loaded.
        level2Status(select2 == null ? false : true);
        setText();
        goCenterPage();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // Only ids are saved, with 0 for "none", which is the same "not chosen" value that
            // init reads back.
            outState.putInt("select1", (select1 == null ? 0 : select1.getId()));
            outState.putInt("select2", (select2 == null ? 0 : select2.getId()));
        } catch(Exception e) { }
    }

    @Override
    public void goCenterPage() {
        // The level-two URL wins when one is selected; otherwise the level-one URL is loaded.
        // Nothing happens while select1 is null.
        if(select1 != null) {
            String target = "";
            if(select2 == null)
                target = select1.getUrl();
            else
                target = select2.getUrl();

            ((Act_Main)mActivity).loadUrl(target);
        }
    }

    @Override
    public void goTop() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject) {

    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {

    }

    @Override
    public boolean execBack() {

        return false;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btnLevel1) {
            AlertDialog.Builder ad = new AlertDialog.Builder(mActivity);
            // Labels are built in list order, so the dialog's which index maps straight back into
            // items.
            String listableItems[] = new String[items.size()];
            for(int i = 0; i < items.size(); i++)
                listableItems[i] = items.get(i).getName();
            ad.setItems(listableItems, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    select1 = items.get(which);
                    txtLevel1.setText(select1.getName());

                    // ** Level2 Change
                    if(select1.getChild() == null || select1.getChild().size() == 0) {
                        select2 = null;
                        level2Status(false);
                    } else {
                        select2 = select1.getChild().get(0);
                        level2Status(true);
                    }
                    setText();
                    goCenterPage();
                }
            });
            ad.create().show();
        } else if(v.getId() == R.id.btnLevel2) {
            // The level-two dialog opens only when the current parent has at least one child, so
            // get(which) below stays in range.
            if(select1 != null && select1.getChild() != null && select1.getChild().size() != 0) {
                AlertDialog.Builder ad = new AlertDialog.Builder(mActivity);
                String listableItems[] = new String[select1.getChild().size()];
                for(int i = 0; i < select1.getChild().size(); i++)
                    listableItems[i] = select1.getChild().get(i).getName();
                ad.setItems(listableItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        level2Status(true);
                        select2 = select1.getChild().get(which);
                        setText();
                        goCenterPage();
                    }
                });
                ad.create().show();
            }
        }
    }

    /**
     * A null selection clears its label instead of leaving the previous name.
     */
    private void setText() {
        if(select1 != null)
            txtLevel1.setText(select1.getName());
        else
            txtLevel1.setText("");

        if(select2 != null)
            txtLevel2.setText(select2.getName());
        else
            txtLevel2.setText("");
    }

    /**
     * When false, the level-two button is made unclickable and disabled, and its image is removed
     * from layout with GONE rather than only hidden.
     */
    private void level2Status(boolean display) {
        if(display) {
            btnLevel2.setClickable(true);
            btnLevel2.setEnabled(true);
            imgLevel2.setVisibility(View.VISIBLE);
        } else {
            btnLevel2.setClickable(false);
            btnLevel2.setEnabled(false);
            imgLevel2.setVisibility(View.GONE);
        }
    }

}
