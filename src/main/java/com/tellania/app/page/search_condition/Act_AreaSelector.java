/*
 * Lets the user pick one area from the three-level area code tree and returns it as soon as a leaf
 * is clicked. init loads the top-level codes from CodeManager, drops the entry whose code is
 * "Q000", and binds them to the adapter with its flag set to true. A branch click stores its
 * children in m2DepthCodes or m3DepthCodes and selects the next tab, whose listener rebinds the
 * adapter to that level. A leaf click searches the tree for the item's code to build a display
 * path, and sendResult returns it with RESULT_OK.
 */
package com.tellania.app.page.search_condition;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.manager.CodeManager;
import com.tellania.app.page.search_condition.adapter.Adt_ConditionArea;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 지역 선택 (싱글)
 */
public class Act_AreaSelector extends Act_CommonFrame
        implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private StaggeredGridLayoutManager layoutManager;
    private Adt_ConditionArea mAdapter;

    /**
     * m1DepthCodes is the whole tree. The other two hold the children of the branch opened at
     * level 1 and level 2, and null means that level is not open.
     */
    private ArrayList<CodeItem> m1DepthCodes, m2DepthCodes, m3DepthCodes;

    private TabLayout tabSelector;
    private TabLayout.Tab mTab0, mTab1, mTab2;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {

        setContentView(R.layout.act_condition_area);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        ((TextView) findViewById(R.id.txtTitle)).setText(getString(R.string.condition_area_title01));

        init();
    }
    
    @Override
    public void onStop() {
        super.onStop();
    }

    private void init() {
        findViewById(R.id.btnOk).setOnClickListener(this);
        findViewById(R.id.btnClose).setOnClickListener(this);

        m1DepthCodes = CodeManager.newInstance(mActivity).getAreaCodes();
        // Removes at most the first entry with code "Q000"; the break right after remove ends the
        // for-each before it touches the changed list. Any exception, such as from an item with a
        // null code, is ignored and the list is used as it stands.
        if(m1DepthCodes != null){
            try {
                // 지역코드 중 "Q000" 항목 제거
                for (CodeItem item : m1DepthCodes) {
                    if(item.getCode().equals("Q000")){
                        m1DepthCodes.remove(item);
                        break;
                    }
                }
            }catch (Exception e) {}
        }

        // No whole-region entries are inserted here, and true is passed to the constructor and to
        // every bindData.
        mAdapter = new Adt_ConditionArea(mActivity, m1DepthCodes, true);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyView);
        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClick(new Adt_ConditionArea.OnItemClick() {
            @Override
            public ArrayList<CodeItem> onItemClick(CodeItem _item) {
                // For a leaf, find the first node with the same code, checking each level-1 node
                // before its children, and build full_name from the ancestors. A level-3 match
                // gives the three names joined by spaces, and a level-1 match gives its name plus
                // the condition_area_full_harf text. If nothing matches, nothing is sent and the
                // screen stays open.
                if(_item.getItems() == null || _item.getItems().size() == 0){
                    for (CodeItem codeItem1 : m1DepthCodes) {
                        if (codeItem1.getCode().equals(_item.getCode())) {
                            sendResult(_item, codeItem1.getName() + " " + mActivity.getString(R.string.condition_area_full_harf));
                            return null;
                        }

                        // Every level-1 and level-2 node must have a non-null items list for this
                        // walk.
                        for (CodeItem codeItem2 : codeItem1.getItems()) {
                            if (_item.getCode().equals(codeItem2.getCode())) {
                                sendResult(_item, codeItem1.getName() + " " + codeItem2.getName());
                                return null;
                            }

                            for (CodeItem codeItem3 : codeItem2.getItems()) {
                                if (_item.getCode().equals(codeItem3.getCode())) {
                                    sendResult(_item, codeItem1.getName() + " " + codeItem2.getName() + " " + codeItem3.getName());
                                    return null;
                                }
                            }
                        }
                    }
                }else{
                    // 하위 지역 접근
                    if(m2DepthCodes == null){
                        // A branch click fills the first empty level and selects its tab; when
                        // both levels are set, nothing happens.
                        m2DepthCodes = _item.getItems();
                        TabLayout.Tab tab = tabSelector.getTabAt(1);
                        if(tab != null){
                            tab.select();
                        }
                    }else{
                        if(m3DepthCodes == null){
                            m3DepthCodes = _item.getItems();
                            TabLayout.Tab tab = tabSelector.getTabAt(2);
                            if(tab != null){
                                tab.select();
                            }
                        }
                    }
                }
                // This screen keeps no selection list, so the adapter always gets null back.
                return null;
            }
        });

        tabSelector = (TabLayout) findViewById(R.id.tabSelector);

        mTab0 = tabSelector.newTab().setText(mActivity.getString(R.string.condition_area_tab01));
        mTab1 = tabSelector.newTab().setText(mActivity.getString(R.string.condition_area_tab02));
        mTab2 = tabSelector.newTab().setText(mActivity.getString(R.string.condition_area_tab03));

        tabSelector.addTab(mTab0);
        tabSelector.addTab(mTab1);
        tabSelector.addTab(mTab2);

        // Same level switching as the multi selector, without syncing any selection before
        // binding.
        tabSelector.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                if(tab == mTab0){
                    // 최상위 지역 선택
                    try {
                        layoutManager.scrollToPositionWithOffset(0, 0);
                    } catch (Exception e) {
                    }
                    // Going back to the top closes both deeper levels.
                    m2DepthCodes = null;
                    m3DepthCodes = null;
                    mAdapter.bindData(m1DepthCodes, true);
                }else if(tab == mTab1){
                    // 2 depth 지역 선택
                    if(m2DepthCodes == null){
                        // Level 2 is not open, so fall back to tab 0 after 100 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mTab0.select();
                            }
                        }, 100);
                    }else{
                        try {
                            layoutManager.scrollToPositionWithOffset(0, 0);
                        } catch (Exception e) {
                        }
                        mAdapter.bindData(m2DepthCodes, true);
                        // Showing level 2 closes any open third level.
                        m3DepthCodes = null;
                    }
                }else if(tab == mTab2){
                    // 3 depth 지역 선택
                    if(m2DepthCodes == null){
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mTab0.select();
                            }
                        }, 100);
                    }else{
                        if(m3DepthCodes == null){
                            // Level 2 is open but level 3 is not, so fall back to tab 1 after 300
                            // ms.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mTab1.select();
                                }
                            }, 300);
                        }else{
                            try {
                                layoutManager.scrollToPositionWithOffset(0, 0);
                            } catch (Exception e) {
                            }
                            mAdapter.bindData(m3DepthCodes, true);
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
    }

    /**
     * Puts the clicked item's lat, lon, code and name, plus the display path under "full_name",
     * then returns RESULT_OK and finishes.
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
        if(view.getId() == R.id.btnOk){


        }else if(view.getId() == R.id.btnClose){
            // Close returns RESULT_CANCELED with no extras.
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
