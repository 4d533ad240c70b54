/*
 * Lets the user search a flattened list of area or part codes by keyword and pick up to five of
 * them; the "pType" extra chooses the mode. The starting selection arrives as Gson JSON in
 * "pParam" and is sent back in the same form when OK is pressed. mSelectItem holds the selection
 * and is kept in step with the selected flags shown by the adapter and with the bubbles view, and
 * each add or remove path ends in setCount. In part mode, picking a code containing "000" disables
 * that code's children and dropping it enables them again. In area mode, picking an item removes
 * its already-selected descendants and ancestors.
 */
package com.tellania.app.page.search_condition;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.config.Config;
import com.tellania.app.manager.CodeManager;
import com.tellania.app.page.search_condition.adapter.Adt_ConditionKeyword;
import com.tellania.app.view.ItemSelectorBubbles;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.dialog.JKToastHelper;
import kr.co.aldarix.lib.util.SystemUtil;

public class Act_KeywordMutiSelector extends Act_CommonFrame implements Adt_ConditionKeyword.OnItemClick, View.OnClickListener {
    /**
     * Values of the "pType" extra; they choose which code tree fills mItem and which selection
     * rules onItemClick applies.
     */
    public static final int TYPE_AREA = 0;
    public static final int TYPE_PART = 1;

    private TextView txtCount;
    private TextView txtFull;
    private ItemSelectorBubbles bubbles;

    private EditText etKeyWorld;
    private View layNoItem;

    private int type;
    private RecyclerView mRecyclerView;

    /**
     * Flattened candidate codes that the keyword filter searches; the selected and enable flags
     * set on these objects are what the filtered rows carry into the adapter.
     */
    private ArrayList<CodeItem> mItem;
    private Adt_ConditionKeyword mAdapter;

    /**
     * Current selection in picking order; its size is checked against the limit held in txtFull,
     * shown in txtCount, and serialized as the result.
     */
    private ArrayList<CodeItem> mSelectItem;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.act_keyword_multiselector);
        bubbles = (ItemSelectorBubbles) findViewById(R.id.layBubbles);
        // Keeps the selection in step with the bubbles view when the user adds or removes a bubble
        // there directly.
        bubbles.setOnItemsChanged(new ItemSelectorBubbles.OnItemsChanged() {
            @Override
            public void addSelectorBubbles(String code) {
                setCount();
            }

            @Override
            public void removeSelectorBubbles(String code) {
                // Matching is by code, because the items parsed from pParam are separate objects
                // from those in mItem.
                for (CodeItem item : mItem) {
                    if (item.getCode().equals(code)) {
                        item.setSelected(false);
                    }
                }

                mAdapter.notifyDataSetChanged();

                // The break right after remove stops the for-each from advancing over a modified
                // list, which would throw ConcurrentModificationException.
                for (CodeItem sItem : mSelectItem) {
                    if (sItem.getCode().equals(code)) {
                        bubbles.removeItem(sItem.getCode(), false);
                        mSelectItem.remove(sItem);
                        break;
                    }
                }
                // a "000" code covers its whole category; its children become selectable again
                if (type == TYPE_PART) {
                    if (code.contains("000")) {
                        for (CodeItem c : mItem) {
                            if (c.getParentCode().equals(code) && !c.getCode().contains("000")) {
                                c.setEnable(true);
                            }
                        }
                    }
                }
                setCount();
            }
        });

        // Falls back to area mode when the extra is absent.
        type = getIntent().getIntExtra("pType", TYPE_AREA);
        mAdapter = new Adt_ConditionKeyword(mActivity);
        mAdapter.setOnItemClick(this);
        mSelectItem = new Gson().fromJson(getIntent().getStringExtra("pParam"), new TypeToken<ArrayList<CodeItem>>() {
        }.getType());
        // Gson returns null for a missing pParam; an empty list keeps the part-mode loops, the size
        // checks and bubbles working.
        if (mSelectItem == null) {
            mSelectItem = new ArrayList<CodeItem>();
        }
        txtFull = (TextView) findViewById(R.id.txtFull);
        etKeyWorld = (EditText) findViewById(R.id.etKeyWorld);
        // Flattens up to three levels depth-first, each parent before its children, for example A,
        // A1, A1a, A1b, A2, B; deeper levels are not listed.
        if (type == TYPE_AREA) {
            ArrayList<CodeItem> fitems = CodeManager.newInstance(mActivity).getAreaCodes();
            mItem = new ArrayList();
            for (CodeItem item0 : fitems) {
                mItem.add(item0);
                if (item0.getItems() != null) {
                    for (CodeItem item1 : item0.getItems()) {
                        mItem.add(item1);
                        if (item1.getItems() != null) {
                            for (CodeItem item2 : item1.getItems()) {
                                mItem.add(item2);
                            }
                        }
                    }
                }
            }
            // The limit is stored as text here and parsed back in onItemClick; both modes use 5.
            txtFull.setText("5");
            etKeyWorld.setHint(getString(R.string.condition_area_hint2));
        } else if (type == TYPE_PART) {
            // Only the second-level items of each top-level group go into mItem; the group entries
            // themselves are never listed.
            ArrayList<CodeItem> fitems = CodeManager.newInstance(mActivity).getPartCodes();
            mItem = new ArrayList();

            // Incoming selections get parent "-1" first and then take the parent of the mItem
            // entry with the same code, so a selection matching no listed code keeps "-1" and is
            // never treated as a child by the parent comparisons.
            for (CodeItem item1 : mSelectItem) {
                item1.setParentCode("-1");
            }

            for (CodeItem item0 : fitems) {
                if (item0.getItems() != null) {
                    for (CodeItem item1 : item0.getItems()) {
                        mItem.add(item1);
                        for (CodeItem sItem : mSelectItem) {
                            if (sItem.getCode().equals(item1.getCode())) {
                                sItem.setParentCode(item1.getParentCode());
                            }
                        }
                    }
                }
            }

            // Restores the disabled state for the starting selection: each selected "000" code
            // disables the non-"000" entries whose parent code equals it, the same rule
            // onItemClick applies.
            for (CodeItem sItem : mSelectItem) {
                if (sItem.getCode().contains("000")) {
                    for (CodeItem c : mItem) {
                        if (!c.getCode().contains("000")) {
                            if (c.getParentCode().equals(sItem.getCode())) {
                                c.setEnable(false);
                            }
                        }
                    }
                }
            }

            txtFull.setText("5");
            etKeyWorld.setHint(getString(R.string.condition_job_hint2));
        }

        layNoItem = findViewById(R.id.layNoItem);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyView);
        findViewById(R.id.btnClose).setOnClickListener(this);
        findViewById(R.id.btnOk).setOnClickListener(this);
        txtCount = (TextView) findViewById(R.id.txtCount);

        etKeyWorld.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Rebuilds the visible rows from mItem on every edit, then toggles the empty-state
            // view.
            @Override
            public void afterTextChanged(Editable s) {

                ArrayList<CodeItem> sItem = new ArrayList<CodeItem>();

                // Blank or whitespace-only input leaves the list empty. Only the emptiness check
                // trims; the match uses the untrimmed, lower-cased text against each item's
                // findword.
                if (!etKeyWorld.getText().toString().trim().isEmpty()) {
                    for (CodeItem item0 : mItem) {
                        if (item0.getFindword().contains(etKeyWorld.getText().toString().toLowerCase())) {
                            sItem.add(item0);
                            // Each shown row's selected flag is reset and then recomputed from
                            // mSelectItem by code, so it reflects the current selection.
                            item0.setSelected(false);
                            for (CodeItem seletItem : mSelectItem) {
                                if (seletItem.getCode().equals(item0.getCode())) {
                                    item0.setSelected(true);
                                }
                            }
                        }
                    }
                }

                mAdapter.bindData(etKeyWorld.getText().toString(), sItem);

                visibilityView();

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        // Shows the starting selection as bubbles before the first count and empty-state update.
        bubbles.addItems(mSelectItem);

        setCount();

        visibilityView();

        // Any failure to show the keypad is ignored.
        try {
            SystemUtil.showSoftKeypad(mActivity, etKeyWorld);
        } catch (Exception ex) {
        }


    }

    @Override
    protected void onLogInStateChanged(boolean isLogin, String id, String sendObject) {

    }

    @Override
    protected void onExecPush(HashMap<String, String> pushMap) {

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            SystemUtil.hideSoftInputWindow(etKeyWorld);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onItemClick(CodeItem item) {

        // Code 1100 only raises an alert and changes nothing when Config.isBarRead returns false.
        if ((item.getCode().equals("1100")) && !Config.isBarRead(mActivity)) {
            JKDialogHelper.newInstance(mActivity).alert(getString(R.string.cert_alert1));
        } else {
            try {
                SystemUtil.hideSoftInputWindow(etKeyWorld);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Reads the limit back from txtFull, which is "5" in both modes.
            int full = Integer.parseInt(txtFull.getText().toString());

            // An unselected item is added only while under the limit, for example with 5 already
            // chosen and a limit of 5 the toast shows instead; a selected item is removed.
            if (!item.isSelected()) {
                if (mSelectItem.size() < full) {
                    mAdapter.itemSetSelectedState(item.getCode(), true);
                    mSelectItem.add(item);
                    bubbles.addItem(item);

                    // Picking an area item other than Q000 removes its selected descendants;
                    // removeParentItem below removes its selected ancestors in both cases.
                    if (type == TYPE_AREA) {
                        if (!item.getCode().toUpperCase().equals("Q000")) {
                            removeChildItem(item.getItems());
                        }
                    } else if (type == TYPE_PART) {
                        // Walks backwards so removals do not shift the indexes still to be
                        // visited; it drops already-picked entries whose parent is the newly
                        // picked code, leaving the picked code itself.
                        item.setName_full(item.getDisp_name());

                        for (int i = mSelectItem.size() - 1; i >= 0; i--) {
                            if (mSelectItem.get(i).getParentCode().equals(item.getCode())) {
                                if (!item.getCode().equals(mSelectItem.get(i).getCode())) {
                                    mAdapter.itemSetSelectedState(mSelectItem.get(i).getCode(), false);
                                    bubbles.removeItem(mSelectItem.get(i).getCode(), false);
                                    mSelectItem.remove(mSelectItem.get(i));
                                }
                            }
                        }
                    }

                    removeParentItem(item);
                } else {
                    JKToastHelper.show(mActivity, getString(R.string.condition_count_over, txtFull.getText().toString()));
                }
            } else {
                removeItem(item);
            }
            // Refreshes the enable flags in part mode based on item.isSelected() as it stands
            // after the toggle above, then redraws every row.
            if (type == TYPE_PART) {
                // A "000" code that is now selected disables its non-"000" children; one that is
                // now unselected enables them again.
                if (item.getCode().contains("000")) {
                    if (item.isSelected()) {
                        for (CodeItem c : mItem) {
                            if (c.getParentCode().equals(item.getCode())) {
                                if (!c.getCode().contains("000")) {
                                    c.setEnable(false);
                                }
                            }
                        }
                    } else {
                        for (CodeItem c : mItem) {
                            if (c.getParentCode().equals(item.getCode())) {
                                if (!c.getCode().contains("000")) {
                                    c.setEnable(true);
                                }
                            }
                        }
                    }
                } else {
                    // A plain code that is now selected enables its non-"000" siblings, which
                    // removeParentItem has just freed from their parent's selection.
                    if (item.isSelected()) {
                        for (CodeItem c : mItem) {
                            if (c.getParentCode().equals(item.getParentCode())) {
                                if (!c.getCode().contains("000")) {
                                    c.setEnable(true);
                                }
                            }
                        }
                    }
                }

                mAdapter.notifyDataSetChanged();
            }

            setCount();
        }
    }

    /**
     * Removes every selection entry with the item's code, walking backwards so indexes stay valid,
     * and clears each one's adapter flag and bubble; it does nothing if the code is not selected.
     */
    private void removeItem(CodeItem item) {

        for (int i = mSelectItem.size() - 1; i >= 0; i--) {
            if (mSelectItem.get(i).getCode().equals(item.getCode())) {
                mAdapter.itemSetSelectedState(mSelectItem.get(i).getCode(), false);
                bubbles.removeItem(mSelectItem.get(i).getCode(), false);
                mSelectItem.remove(mSelectItem.get(i));
            }
        }
    }

    /**
     * Depth-first over the whole subtree below the given items; a null or empty list ends that
     * branch.
     */
    private void removeChildItem(ArrayList<CodeItem> items) {
        if (items == null || items.size() == 0) {
            return;
        }
        for (CodeItem item1 : items) {
            removeItem(item1);
            removeChildItem(item1.getItems());
        }
    }

    /**
     * Deselects the ancestors of a newly picked item so an item and its ancestor are not selected
     * together.
     */
    private void removeParentItem(CodeItem item) {
        if (type == TYPE_AREA) {
            if (!item.getCode().toUpperCase().equals("Q000")) {

            }

            // Because mItem is flat, every entry is tested as a possible parent. For C under B
            // under A, the scan of A finds C among B's children and removes B and A. It stops at
            // the first match.
            for (CodeItem item0 : mItem) {
                if (item0.getItems() != null) {
                    for (CodeItem item1 : item0.getItems()) {
                        if (item1.getCode().equals(item.getCode())) {
                            removeItem(item0);
                            return;
                        } else {
                            if (item1.getItems() != null) {
                                for (CodeItem item2 : item1.getItems()) {
                                    if (item2.getCode().equals(item.getCode())) {
                                        removeItem(item1);
                                        removeItem(item0);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } else if (type == TYPE_PART) {
            // In part mode it removes any selected entry whose code equals the item's parent code,
            // unless the item is its own parent.
            if (!item.getCode().equals(item.getParentCode())) {
                for (int i = mSelectItem.size() - 1; i >= 0; i--) {
                    if (mSelectItem.get(i).getCode().equals(item.getParentCode())) {
                        mAdapter.itemSetSelectedState(mSelectItem.get(i).getCode(), false);
                        bubbles.removeItem(mSelectItem.get(i).getCode(), false);
                        mSelectItem.remove(mSelectItem.get(i));
                    }
                }
            }
        }
    }

    /**
     * Shows the selection size and hides the bubbles view when it is empty.
     */
    private void setCount() {
        int count = mSelectItem.size();
        txtCount.setText(Integer.toString(count));
        visibilityBubbles();
    }

    private void visibilityBubbles() {
        if (bubbles.getCount() == 0) {
            bubbles.setVisibility(View.GONE);
        } else {
            bubbles.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the empty-state view whenever the adapter has no rows, including before any keyword is
     * typed.
     */
    private void visibilityView() {
        if (mAdapter.getItemCount() == 0) {
            layNoItem.setVisibility(View.VISIBLE);
        } else {
            layNoItem.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onScrap(String url, String id, boolean scrap) {

    }

    @Override
    public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject) {

    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {

    }

    /**
     * Close returns RESULT_CANCELED with no data. OK returns the selection as JSON under "pParam",
     * the same key and format read in onCreateActivity.
     */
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
