/*
 * Lets the user pick several areas from a three-level area code tree and hands the picks back to
 * the caller as JSON. init loads the top-level codes from CodeManager and inserts an extra
 * whole-region entry at the front of the branches. It then wires one adapter, a three-tab
 * TabLayout and a bubble strip around the shared list mSelectedItems. A leaf click toggles the
 * item in that list, and a branch click stores its children as the next level and selects the
 * matching tab, whose listener rebinds the adapter. setCount redraws the count and the bubbles
 * from the list after each change, and the OK button returns the list under "pParam".
 */
package com.tellania.app.page.search_condition;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.manager.CodeManager;
import com.tellania.app.page.main.Act_Main;
import com.tellania.app.page.search_condition.adapter.Adt_ConditionArea;
import com.tellania.app.view.ItemSelectorBubbles;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.aldarix.lib.manager.ActivityStackManager;

/**
 * 지역 선택 (멀티)
 */
public class Act_AreaMultiSelector extends Act_CommonFrame
        implements View.OnClickListener {

    /**
     * Shows one bubble per entry of mSelectedItems; it is rebuilt by setCount and hidden when it
     * holds nothing.
     */
    private ItemSelectorBubbles bubbles;
    private TextView txtCount;

    private RecyclerView mRecyclerView;
    private StaggeredGridLayoutManager layoutManager;
    private Adt_ConditionArea mAdapter;

    /**
     * m1DepthCodes is the whole tree. m2DepthCodes and m3DepthCodes hold the children of the
     * branch opened at level 1 and level 2, and null means that level is not open, which the tab
     * listener checks.
     */
    private ArrayList<CodeItem> m1DepthCodes, m2DepthCodes, m3DepthCodes;

    private TabLayout tabSelector;
    private TabLayout.Tab mTab0, mTab1, mTab2;

    /**
     * Shared by the adapter (which adds and removes through it), the bubble strip and the OK
     * result; created in init before anything can add to it.
     */
    private ArrayList<CodeItem> mSelectedItems;

    /**
     * If the last activity in ActivityStackManager is already an Act_AreaMultiSelector, this
     * instance cancels and finishes at once, so two selectors are not stacked. Any exception from
     * the stack lookup is ignored.
     */
    protected void beforeCreate(Bundle savedInstanceState) {
        try {
            Activity bactivity = ActivityStackManager.getLastActivity();
            if(bactivity != null && bactivity instanceof Act_AreaMultiSelector){
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
        } catch (Exception e) {
        }

        try {
            // The theme is swapped only when RELEASE equals one of the four strings exactly and
            // the last activity is Act_Main; for example "4.1.2" does not match.
            if (
                    (Build.VERSION.RELEASE.equals("4.1") ||
                            Build.VERSION.RELEASE.equals("4.1.0") ||
                            Build.VERSION.RELEASE.equals("4.1.1") ||
                            Build.VERSION.RELEASE.equals("4.4")
                    ) &&
                            ActivityStackManager.getLastActivity() != null &&
                            ActivityStackManager.getLastActivity() instanceof Act_Main) {

                setTheme(R.style.AppTheme_NoActionBar);
            }

        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.act_condition_area);
        // Makes the window fill the screen in both directions.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        ((TextView) findViewById(R.id.txtTitle)).setText(getString(R.string.condition_area_title02));
        init();
    }

    private void init() {

        bubbles = (ItemSelectorBubbles) findViewById(R.id.layBubbles);
        // Adding a bubble only updates visibility. Removing one must also unselect the item in the
        // adapter and drop it from mSelectedItems, then setCount rebuilds the strip from that
        // list.
        bubbles.setOnItemsChanged(new ItemSelectorBubbles.OnItemsChanged() {
            @Override
            public void addSelectorBubbles(String code) {
                visibilityBubbles();
            }

            @Override
            public void removeSelectorBubbles(String code) {
                mAdapter.unselectItem(mSelectedItems, code);
                mAdapter.removeSelectedItem(mSelectedItems, code);
                setCount();
            }
        });

        findViewById(R.id.layCount).setVisibility(View.VISIBLE);
        findViewById(R.id.btnOk).setVisibility(View.VISIBLE);

        txtCount = (TextView) findViewById(R.id.txtCount);

        findViewById(R.id.btnOk).setOnClickListener(this);
        findViewById(R.id.btnClose).setOnClickListener(this);

        mSelectedItems = new ArrayList<>();

        // The loop below changes this tree in place.
        m1DepthCodes = CodeManager.newInstance(mActivity).getAreaCodes();

        // Adds a whole-region leaf at index 0 of every level-1 node and of each level-2 node that
        // has children. The leaf copies the parent's code and gets an empty items list, so
        // onItemClick treats it as selectable. For a level-2 parent its disp_name is the level-1
        // name, the level-2 name and the condition_area_full_harf text, joined by spaces. Level-2
        // nodes with null or empty items are skipped and stay leaves themselves.
        for (CodeItem code1 : m1DepthCodes) {
            for (CodeItem code2 : code1.getItems()) {
                if (code2.getItems() == null || code2.getItems().size() == 0) {
                    continue;
                }
                //전체 추가
                CodeItem code3 = new CodeItem();
                code3.setName(mActivity.getString(R.string.condition_area_full_harf));
                code3.setName_full(code2.getName() + " " + mActivity.getString(R.string.condition_area_full_harf));
                code3.setDisp_name(code1.getName() + " " + code2.getName() + " " + mActivity.getString(R.string.condition_area_full_harf));
                code3.setCode(code2.getCode());
                code3.setItems(new ArrayList<CodeItem>());

                code2.getItems().add(0, code3);
            }

            //전체 추가
            CodeItem code2_new = new CodeItem();
            code2_new.setName(mActivity.getString(R.string.condition_area_full_harf));
            code2_new.setName_full(code1.getName() + " " + mActivity.getString(R.string.condition_area_full_harf));
            code2_new.setDisp_name(code1.getName() + " " + mActivity.getString(R.string.condition_area_full_harf));
            code2_new.setCode(code1.getCode());
            code2_new.setItems(new ArrayList<CodeItem>());

            // Inserted after the inner loop, so the inner loop never visits this new entry.
            code1.getItems().add(0, code2_new);
        }

        mAdapter = new Adt_ConditionArea(mActivity, m1DepthCodes, false);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyView);
        // Three columns, scrolling vertically.
        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        // A node with no children is a leaf and toggles selection; any other node opens the next
        // level. mSelectedItems is returned in every case.
        mAdapter.setOnItemClick(new Adt_ConditionArea.OnItemClick() {
            @Override
            public ArrayList<CodeItem> onItemClick(CodeItem _item) {
                if (_item.getItems() == null || _item.getItems().size() == 0) {
                    if (_item.isSelected()) {
                        if (mSelectedItems != null) {
                            // Matches by code, so an entry with the same code counts even when it
                            // is a different object. The break right after remove stops the
                            // for-each before it touches the changed list.
                            for (CodeItem _selectedItem : mSelectedItems) {
                                if (_selectedItem.getCode().equals(_item.getCode())) {
                                    _item.setSelected(false);
                                    _selectedItem.setSelected(false);
                                    mSelectedItems.remove(_selectedItem);
                                    break;
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Selection goes through the adapter with 5 as the last argument; its
                        // boolean result is not acted on.
                        if (mAdapter.addSelecedItem(mSelectedItems, _item, 5)) {

                        }
                    }

                    setCount();
                } else {
                    // 하위 지역 접근
                    if (m2DepthCodes == null) {
                        // A branch click fills the first empty level: from the top list it becomes
                        // m2DepthCodes and tab 1 opens, and from level 2 it becomes m3DepthCodes
                        // and tab 2 opens. When both are already set, nothing happens.
                        m2DepthCodes = _item.getItems();
                        TabLayout.Tab tab = tabSelector.getTabAt(1);
                        if (tab != null) {
                            tab.select();
                        }
                    } else {
                        if (m3DepthCodes == null) {
                            m3DepthCodes = _item.getItems();
                            TabLayout.Tab tab = tabSelector.getTabAt(2);
                            if (tab != null) {
                                tab.select();
                            }
                        }
                    }
                }
                return mSelectedItems;
            }
        });

        // Tabs are added before the listener is attached, so TabLayout selecting the first added
        // tab does not reach the listener; the adapter already holds m1DepthCodes from its
        // constructor.
        tabSelector = (TabLayout) findViewById(R.id.tabSelector);

        mTab0 = tabSelector.newTab().setText(mActivity.getString(R.string.condition_area_tab01));
        mTab1 = tabSelector.newTab().setText(mActivity.getString(R.string.condition_area_tab02));
        mTab2 = tabSelector.newTab().setText(mActivity.getString(R.string.condition_area_tab03));

        tabSelector.addTab(mTab0);
        tabSelector.addTab(mTab1);
        tabSelector.addTab(mTab2);

        // Each tab rebinds the adapter to its level. A tab whose level is not open posts a delayed
        // select of a lower tab instead; for example, tapping tab 2 with only m2DepthCodes set
        // falls back to tab 1 after 300 ms.
        tabSelector.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                if (tab == mTab0) {
                    // 최상위 지역 선택
                    try {
                        // A scroll failure is ignored and the rebind still runs.
                        layoutManager.scrollToPositionWithOffset(0, 0);
                    } catch (Exception e) {
                    }
                    // Going back to the top closes both deeper levels, so the next branch click
                    // fills m2DepthCodes again.
                    m2DepthCodes = null;
                    m3DepthCodes = null;
                    mAdapter.bindData(m1DepthCodes, false);
                } else if (tab == mTab1) {
                    // 2 depth 지역 선택
                    if (m2DepthCodes == null) {
                        // The fallback select is posted through a Handler rather than called
                        // inside this callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mTab0.select();
                            }
                        }, 100);
                    } else {
                        // 지역 선택
                        try {
                            layoutManager.scrollToPositionWithOffset(0, 0);
                        } catch (Exception e) {
                        }
                        // Marks this level's items against mSelectedItems before binding; tab 0
                        // skips this step.
                        mAdapter.updateSelectedData(m2DepthCodes, mSelectedItems);
                        mAdapter.bindData(m2DepthCodes, false);
                        // Showing level 2 closes any open third level.
                        m3DepthCodes = null;
                    }
                } else if (tab == mTab2) {
                    // 3 depth 지역 선택
                    if (m2DepthCodes == null) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mTab0.select();
                            }
                        }, 100);
                    } else {
                        if (m3DepthCodes == null) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mTab1.select();
                                }
                            }, 300);
                        } else {
                            // 지역 선택
                            try {
                                layoutManager.scrollToPositionWithOffset(0, 0);
                            } catch (Exception e) {
                            }
                            mAdapter.updateSelectedData(m3DepthCodes, mSelectedItems);
                            mAdapter.bindData(m3DepthCodes, false);
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The caller's "pParam" extra is a JSON array of CodeItem, the same format the OK button
        // returns. If the extra is missing, Gson returns null and the loop is skipped. Each item
        // is added through the adapter with the same argument 5.
        ArrayList<CodeItem> items = new Gson().fromJson(getIntent().getStringExtra("pParam"), new TypeToken<ArrayList<CodeItem>>() {}.getType());
        if(items != null && items.size() > 0){
            for (CodeItem pItem : items) {
                mAdapter.addSelecedItem(mSelectedItems, pItem, 5);
            }
        }

        // Shows the count and bubbles for any preselected items, and hides the strip when there
        // are none.
        setCount();
    }

    private void visibilityBubbles(){
        if (bubbles.getCount() == 0) {
            bubbles.setVisibility(View.GONE);
        } else {
            bubbles.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears and refills the strip from mSelectedItems, so the strip and the count both follow the
     * list after each change.
     */
    private void setCount(){
        int count = mSelectedItems.size();
        txtCount.setText(Integer.toString(count));

        bubbles.removeAllItems();
        bubbles.addItems(mSelectedItems);
        visibilityBubbles();
    }

    /**
     * Returns one item with RESULT_OK: its lat, lon, code and name, plus the text passed in under
     * "full_name".
     */
    private void sendResult(CodeItem item, String _code) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("gi_lat", item.getLat());
        resultIntent.putExtra("gi_lon", item.getLon());

        resultIntent.putExtra("code", item.getCode());
        resultIntent.putExtra("name", item.getName());

        resultIntent.putExtra("full_name", _code);
        setResult(RESULT_OK, resultIntent);
        finish();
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
    public void onClick(View view) {
        // Logs parent code, code, name and full name of each selected item before either button is
        // handled.
        if(mSelectedItems != null && mSelectedItems.size() > 0){
            for (CodeItem item : mSelectedItems) {
                Log.d("","" + item.getParentCode() + "/" + item.getCode() + "/" + item.getName() + "/" + item.getName_full());
            }
        }

        if(view.getId() == R.id.btnOk){
            Intent resultIntent = new Intent();
            // The key matches the one init reads, so the result can be passed back in to reopen
            // with the same choices. An empty selection still returns RESULT_OK with "[]".
            resultIntent.putExtra("pParam", new Gson().toJson(mSelectedItems));
            setResult(RESULT_OK, resultIntent);
            finish();

        }else if(view.getId() == R.id.btnClose){
            // Close returns no extras.
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
