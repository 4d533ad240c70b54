/*
 * Shows part codes on tabbed pages, one page per top-level group, and caps the selection at the
 * "pParam2" extra, with 5 as the default. The boolean "pType" extra turns on corporate mode. In
 * that mode the starting selection is a comma-separated code list and code 1100 must be the only
 * pick; otherwise the selection is Gson JSON. The public setItemSlected toggles an item, and the
 * bubble callback removes one; both keep mSelectItem, the item flags and the bubbles in step. OK
 * returns the selection as JSON in both modes.
 */
package com.tellania.app.page.search_condition;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.manager.CodeManager;
import com.tellania.app.page.main.Act_Main;
import com.tellania.app.page.search_condition.adapter.Adt_ConditionPartFragmentAdapter;
import com.tellania.app.view.ItemSelectorBubbles;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.dialog.JKToastHelper;
import kr.co.aldarix.lib.manager.ActivityStackManager;
import kr.co.aldarix.lib.util.SystemUtil;

public class Act_PartMultiSelector extends Act_CommonFrame implements View.OnClickListener {

    private TabLayout mTab;
    private ViewPager mPager;
    private TextView txtCount;
    private TextView txtMaxCount;


    private ArrayList<CodeItem> mItem;

    /**
     * Default limit; init replaces it with "pParam2".
     */
    private int maxSize = 5;

    private ArrayList<CodeItem> mSelectItem;

    private Adt_ConditionPartFragmentAdapter mAdapter;


    private ItemSelectorBubbles bubbles;

    private boolean mIsCorp = false;

    /**
     * Cancels and finishes at once when the top activity in ActivityStackManager is already this
     * selector, so a second copy does not open over the first. On the listed Android release
     * strings, when opened over Act_Main, it switches to the no-action-bar theme. Errors in either
     * check are ignored.
     */
    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
        try {
            Activity bactivity = ActivityStackManager.getLastActivity();
            if (bactivity != null && bactivity instanceof Act_PartMultiSelector) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
        } catch (Exception ex) {
        }
        try {
            if ((Build.VERSION.RELEASE.equals("4.1") || Build.VERSION.RELEASE.equals("4.1.0") || Build.VERSION.RELEASE.equals("4.1.1") || Build.VERSION.RELEASE.equals("4.4")) && ActivityStackManager.getLastActivity() != null && ActivityStackManager.getLastActivity() instanceof Act_Main) {
                setTheme(R.style.AppTheme_NoActionBar);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.act_condition_part);
        init();
    }

    private void init() {
        bubbles = (ItemSelectorBubbles) findViewById(R.id.layBubbles);
        mIsCorp = getIntent().getBooleanExtra("pType", false);

        mItem = CodeManager.newInstance(mActivity).getPartCodes(!mIsCorp);

        if (mIsCorp) {
            ((TextView) findViewById(R.id.txtTitle)).setText(R.string.condition_job_title2);
        }

        if (mIsCorp) {

            mSelectItem = new ArrayList<CodeItem>();

            // selection arrives as a comma-separated list of codes
            String strSelect = getIntent().getStringExtra("pParam");
            // A null or empty list leaves the selection empty. Codes are split on commas without
            // trimming and matched only against second-level items, so unmatched codes are dropped
            // and a repeated code is added twice.
            if (strSelect != null && !strSelect.equals("")) {
                String[] arrSelect = strSelect.split(",");
                for (String selectedCode : arrSelect) {
                    for (CodeItem item : mItem) {
                        for (CodeItem sitem : item.getItems()) {
                            if (sitem.getCode().equals(selectedCode)) {
                                mSelectItem.add(sitem);
                            }
                        }
                    }
                }
            }
        } else {
            // Malformed JSON gives an empty selection; a missing extra gives null, handled just
            // below.
            try {
                mSelectItem = new Gson().fromJson(getIntent().getStringExtra("pParam"), new TypeToken<ArrayList<CodeItem>>() {
                }.getType());
            } catch (Exception ex) {
                mSelectItem = new ArrayList<CodeItem>();
            }
        }

        if (mSelectItem == null) {
            mSelectItem = new ArrayList<CodeItem>();
        }

        maxSize = getIntent().getIntExtra("pParam2", 5);

        // Removing a bubble clears the matching item's selected flag. If the code contains "000",
        // it also enables that item and each later item in the same group, because the flag stays
        // set for the rest of the inner loop.
        bubbles.setOnItemsChanged(new ItemSelectorBubbles.OnItemsChanged() {
            @Override
            public void addSelectorBubbles(String code) {
                setCount();
            }

            @Override
            public void removeSelectorBubbles(String code) {
                for (CodeItem item : mItem) {
                    boolean flag = false;
                    for (CodeItem sitem : item.getItems()) {
                        if (sitem.getCode().equals(code)) {
                            sitem.setSelected(false);
                            flag = true;

                        }
                        if (flag && code.contains("000"))
                            sitem.setEnable(true);
                    }
                }

                // Sends the com.tellania.app.delete broadcast after the flags have changed.
                Intent intent = new Intent("com.tellania.app.delete");
                mActivity.sendBroadcast(intent);

                // Breaking right after the removal keeps the for-each from advancing over the
                // modified list.
                for (CodeItem sItem : mSelectItem) {
                    if (sItem.getCode().equals(code)) {
                        mSelectItem.remove(sItem);
                        bubbles.removeItem(sItem.getCode(), false);
                        break;
                    }
                }
                setCount();
            }
        });
        bubbles.addItems(mSelectItem);

        // Marks selected items. Once a selected "000" code is seen in a group, the later non-"000"
        // items in that group are disabled. For example, with [X000, X001, X002] and X000
        // selected, X001 and X002 are disabled; items listed before the "000" entry stay enabled.
        for (CodeItem item : mItem) {
            boolean flag = false;
            for (CodeItem sitem : item.getItems()) {
                for (CodeItem ssitem : mSelectItem) {
                    if (ssitem.getCode().equals(sitem.getCode())) {
                        sitem.setSelected(true);
                        if (ssitem.getCode().contains("000"))
                            flag = true;
                    }
                }
                if (flag && !sitem.getCode().contains("000"))
                    sitem.setEnable(false);
            }
        }

        txtMaxCount = (TextView) findViewById(R.id.txtMaxCount);
        findViewById(R.id.btnClose).setOnClickListener(this);
        findViewById(R.id.btnOk).setOnClickListener(this);
        txtCount = (TextView) findViewById(R.id.txtCount);
        mTab = (TabLayout) findViewById(R.id.tabSelector);
        mPager = (ViewPager) findViewById(R.id.viewPager);

        txtMaxCount.setText(Integer.toString(maxSize));

        try {
            mAdapter = new Adt_ConditionPartFragmentAdapter(getSupportFragmentManager(), mActivity, mItem);
            mPager.setAdapter(mAdapter);
            mTab.setupWithViewPager(mPager);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Adds 12dp side padding to each tab, reading TabLayout's first child as a row with one
        // view per group in mItem.
        for (int i = 0; i < mItem.size(); i++) {
            LinearLayout layout = ((LinearLayout) ((LinearLayout) mTab.getChildAt(0)).getChildAt(i));
            layout.setPadding((int) SystemUtil.convertDpToPixel(12, mActivity), 0, (int) SystemUtil.convertDpToPixel(12, mActivity), 0);
        }
        setCount();
    }

    /**
     * Sets the flag first and resets it to false on each path that refuses the pick. Deselecting
     * removes the first entry with that code.
     */
    public void setItemSlected(CodeItem item, boolean isSelect) {
        item.setSelected(isSelect);
        if (!item.isSelected()) {

            for (CodeItem sItem : mSelectItem) {
                if (sItem.getCode().equals(item.getCode())) {
                    mSelectItem.remove(sItem);
                    bubbles.removeItem(sItem.getCode(), false);
                    break;
                }
            }
        } else if (mSelectItem.size() < maxSize) {
            // In corporate mode, 1100 is accepted only into an empty selection, and nothing else
            // is accepted once 1100 is selected. For example, with [1100] chosen, picking any
            // other code shows the condition_bar_only alert.
            if (mIsCorp) {
                if (item.getCode().equals("1100") && mSelectItem.size() != 0) {
                    item.setSelected(false);
                    JKDialogHelper.newInstance(mActivity).alert(getString(R.string.condition_bar_only));
                } else {
                    boolean isBar = false;
                    for (CodeItem sItem : mSelectItem) {
                        if (sItem.getCode().equals("1100")) {
                            isBar = true;
                        }
                    }
                    if (isBar) {
                        item.setSelected(false);
                        JKDialogHelper.newInstance(mActivity).alert(getString(R.string.condition_bar_only));
                    } else {
                        mSelectItem.add(item);
                        bubbles.addItem(item);
                    }
                }
            } else {
                mSelectItem.add(item);
                bubbles.addItem(item);
            }

        } else {
            // At the limit, the flag is reset and a toast shows the maximum.
            item.setSelected(false);
            JKToastHelper.show(mActivity, getString(R.string.condition_count_over, Integer.toString(maxSize)));
        }

        setCount();
    }

    private void setCount() {
        txtCount.setText(Integer.toString(mSelectItem.size()));
        visibilityBubbles();
    }

    private void visibilityBubbles() {
        if (bubbles.getCount() == 0) {
            bubbles.setVisibility(View.GONE);
        } else {
            bubbles.setVisibility(View.VISIBLE);
        }
    }

    public boolean isCorp() {
        return mIsCorp;
    }

    @Override
    protected void onLogInStateChanged(boolean isLogin, String id, String sendObject) {

    }

    @Override
    protected void onExecPush(HashMap<String, String> pushMap) {

    }

    @Override
    public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject) {

    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {

    }

    @Override
    protected void onScrap(String url, String id, boolean scrap) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btnOk:
                Intent intent = new Intent();

                intent.putExtra("pParam", new Gson().toJson(mSelectItem));

                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
