/*
 * Shows CodeItem rows, each with a name, an optional icon loaded through Picasso and a card
 * background that changes when the item is selected. bindData puts the given items into the
 * adapter's own list. In clear mode it also deselects them. A row tap goes from
 * SpinnerHolder.onClick to clickItem, which first asks the OnItemClick listener for the current
 * selection list. In clear mode only the tapped code then stays selected; otherwise each row's
 * flag is rebuilt from the listener's list by updateSelectedData. addSelecedItem and
 * removeSelectedItem edit a selection list that the caller owns, using a code depth stored through
 * setLat.
 */
package com.tellania.app.page.search_condition.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.tellania.app.manager.NetworkManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import kr.co.aldarix.lib.dialog.JKToastHelper;

public class Adt_ConditionArea extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = Adt_ConditionArea.class.getSimpleName();

    /**
     * The only view type; bindData stamps it on every item, and onBindViewHolder binds only this
     * case.
     */
    public static final int TYPE_AREA = 0x0000;
    private Context mContext;
    private ArrayList<CodeItem> items;
    private OnItemClick mOnItemClick;
    /**
     * Set on each bindData call. True means single selection handled inside the adapter
     * (selectItem) and flags cleared on bind; false means selection is driven by the list the
     * listener returns.
     */
    private boolean mClear;

    public Adt_ConditionArea(Context context, List<CodeItem> bindItems, boolean clear) {
        mContext = context;
        items = new ArrayList<CodeItem>();
        bindData(bindItems, clear);
    }

    /**
     * The adapter's list holds the caller's CodeItem objects, not copies, so setListType and
     * setSelected change those objects for the caller too.
     */
    public void bindData(List<CodeItem> bindItems, boolean clear) {
        items.clear();
        mClear = clear;
        for (int i = 0; i < bindItems.size(); i++) {
            bindItems.get(i).setListType(TYPE_AREA);
            if (mClear) {
                bindItems.get(i).setSelected(false);
            }
            items.add(bindItems.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // The same row_area layout is used for every view type.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_area, parent, false);
        return new SpinnerHolder(v, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CodeItem cate;
        switch (holder.getItemViewType()) {
            case TYPE_AREA:
                cate = items.get(position);
                ((SpinnerHolder) holder).layItem.setTag(cate);
                ((SpinnerHolder) holder).name.setText(cate.getName());
                ((SpinnerHolder) holder).name.setSelected(cate.isSelected());
                // A null or empty URL hides the icon and clears its drawable, so a recycled holder
                // does not keep showing the previous row's image.
                if (cate.getImg_url() != null && !cate.getImg_url().equals("")) {
                    ((SpinnerHolder) holder).imgIcon.setVisibility(View.VISIBLE);
                    Picasso.get().load(NetworkManager.newInstance(mContext).getPlusDefaultPage(cate.getImg_url())).into(((SpinnerHolder) holder).imgIcon);
                } else {
                    ((SpinnerHolder) holder).imgIcon.setVisibility(View.GONE);
                    ((SpinnerHolder) holder).imgIcon.setImageDrawable(null);

                }
                if (cate.isSelected()) {
                    ((SpinnerHolder) holder).layItem.setBackgroundResource(R.drawable.bg_card_on);
                } else {
                    ((SpinnerHolder) holder).layItem.setBackgroundResource(R.drawable.bg_card);
                }
                break;
        }
    }

    public static class SpinnerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Adt_ConditionArea mAdapter;
        public FrameLayout layItem;
        public TextView name;
        public ImageView imgIcon;

        public SpinnerHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView);
            mAdapter = (Adt_ConditionArea) adapter;
            layItem = (FrameLayout) itemView.findViewById(R.id.layItem);
            layItem.setOnClickListener(this);
            name = (TextView) itemView.findViewById(R.id.txtName);
            imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
        }

        @Override
        public void onClick(View v) {
            // The click listener is on layItem, whose tag onBindViewHolder sets to the row's
            // CodeItem.
            mAdapter.clickItem((CodeItem) v.getTag());
        }
    }

    /**
     * The listener runs first, so the list it returns is what updateSelectedData applies. With no
     * listener in non-clear mode, selectedItems stays null and updateSelectedData leaves every
     * flag unchanged.
     */
    public void clickItem(CodeItem item) {
        ArrayList<CodeItem> selectedItems = null;
        if (mOnItemClick != null)
            selectedItems = mOnItemClick.onItemClick(item);
        if (mClear) {
            selectItem(item);
        } else {
            updateSelectedData(items, selectedItems);
        }
    }

    /**
     * Matching is exact and case-sensitive. Every item whose code equals the tapped code is
     * selected, and all others are deselected.
     */
    public void selectItem(CodeItem sitem) {
        for (int i = 0; i < items.size(); i++) {
            CodeItem item = items.get(i);
            if (item.getCode().equals(sitem.getCode())) {
                items.get(i).setSelected(true);
            } else {
                items.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Matching is case-insensitive and stops at the first row found. The code is then used as a
     * prefix, so removing "B120" also drops "B12034" from selectedItems. Returns false and changes
     * nothing when no row matches.
     */
    public boolean unselectItem(ArrayList<CodeItem> selectedItems, String code) {
        boolean bUnselected = false;
        for (CodeItem item : items) {
            if (item.getCode().equalsIgnoreCase(code)) {
                item.setSelected(false);
                removeSelectedItem(selectedItems, code);
                notifyDataSetChanged();
                bUnselected = true;
                break;
            }
        }
        return bUnselected;
    }

    /**
     * Compares the start of each selected code with the prefix, ignoring case. Each i-- after a
     * removal keeps the index on the element that shifted into that slot. A code shorter than the
     * prefix makes substring throw; that is caught and printed, and the entry stays.
     */
    public boolean removeSelectedItem(ArrayList<CodeItem> selectedItems, String codePrefix) {
        boolean bRemove = false;
        for (int i = 0; i < selectedItems.size(); i++) {
            try {
                if (selectedItems.get(i).getCode().substring(0, codePrefix.length()).equalsIgnoreCase(codePrefix)) {
                    selectedItems.remove(i);
                    i--;
                    bRemove = true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return bRemove;
    }

    /**
     * @param add:         추가할 코드
     * @param selectedItems
     * @param max:         제한할 선택 가능 개수
     */
    public boolean addSelecedItem(ArrayList<CodeItem> selectedItems, CodeItem add, int max) {
        boolean item_add = false;
        if (selectedItems == null) {
            return item_add;
        }
        // 코드 깊이(Lat) 설정
        if (add.getCode().equalsIgnoreCase("Q000")) {
            // Depth rules: exactly "Q000" in any case gives 0, codes longer than four characters
            // give 3, four-character codes whose characters 1 to 3 are "000" give 1, and the rest
            // give 2. Examples: "B000" gives 1, "B120" gives 2 and "B12034" gives 3. A code
            // shorter than four characters that is not "Q000" makes substring(1, 4) throw.
            add.setLat(0);
        } else if (add.getCode().length() > 4) {
            add.setLat(3);
        } else if (add.getCode().substring(1, 4).equalsIgnoreCase("000")) {
            add.setLat(1);
        } else {
            add.setLat(2);
        }
        // 부모 코드가 없는 경우
        if ((add.getParentCode() == null || add.getParentCode().length() == 0) && add.getLat() == 3 && add.getCode().length() > 4) {
            // A depth-3 code with no parent gets its first four characters as the parent, so
            // "B12034" gets "B120".
            add.setParentCode(add.getCode().substring(0, 4));
        }
        if (add.getLat() == 0) {
            // Depth 0 removes no other entries. It is appended if the list is under max; otherwise
            // a toast shows max and nothing is added.
            if (selectedItems.size() < max) {
                selectedItems.add(add);
                item_add = true;
            } else {
                JKToastHelper.show(mContext, mContext.getString(R.string.condition_count_over, Integer.toString(max)));
            }
        } else if (add.getLat() == 1) {
            // Removes entries of depth 2 or 3 that share the first character, so adding "B000"
            // drops "B120" and "B12034". Depth 0 and 1 entries are kept.
            for (int i = 0; i < selectedItems.size(); i++) {
                CodeItem c = selectedItems.get(i);
                if (1 < c.getLat() && add.getCode().substring(0, 1).equalsIgnoreCase(c.getCode().substring(0, 1))) {
                    selectedItems.remove(i);
                    i--;
                }
            }
            // The max check comes after pruning, so a broader code can replace its narrower ones
            // even when the list was full.
            if (selectedItems.size() < max) {
                selectedItems.add(add);
                item_add = true;
            } else {
                JKToastHelper.show(mContext, mContext.getString(R.string.condition_count_over, Integer.toString(max)));
            }
        } else if (add.getLat() == 2) {
            // Removes depth-1 entries with the same first character and depth-3 entries with the
            // same first four characters. For example, adding "B120" drops "B000" and "B12034".
            for (int i = 0; i < selectedItems.size(); i++) {
                CodeItem c = selectedItems.get(i);
                if (1 == c.getLat()) {
                    if (add.getCode().substring(0, 1).equalsIgnoreCase(c.getCode().substring(0, 1))) {
                        selectedItems.remove(i);
                        i--;
                    }
                } else if (2 < c.getLat() && add.getCode().substring(0, 4).equalsIgnoreCase(c.getCode().substring(0, 4))) {
                    selectedItems.remove(i);
                    i--;
                }
            }
            if (selectedItems.size() < max) {
                selectedItems.add(add);
                item_add = true;
            } else {
                JKToastHelper.show(mContext, mContext.getString(R.string.condition_count_over, Integer.toString(max)));
            }
        } else if (add.getLat() == 3) {
            // Removes depth-1 entries with the same first character and depth-2 entries with the
            // same first four characters. Adding "B12034" drops "B000" and "B120" but keeps a
            // sibling such as "B12056".
            for (int i = 0; i < selectedItems.size(); i++) {
                CodeItem c = selectedItems.get(i);
                if (1 == c.getLat()) {
                    if (add.getCode().substring(0, 1).equalsIgnoreCase(c.getCode().substring(0, 1))) {
                        selectedItems.remove(i);
                        i--;
                    }
                } else if (2 == c.getLat() && add.getCode().substring(0, 4).equalsIgnoreCase(c.getCode().substring(0, 4))) {
                    selectedItems.remove(i);
                    i--;
                }
            }
            int seceltindex = selectedItems.size();
            if (seceltindex < max) {
                selectedItems.add(add);
                item_add = true;
            } else {
                JKToastHelper.show(mContext, mContext.getString(R.string.condition_count_over, Integer.toString(max)));
            }
        }
        // True only when add was appended. A null list returns false before add's depth is set.
        return item_add;
    }

    /**
     * @param mDepthCodes:    화면에 표시할 모든 코드
     * @param mSelectedItems: 현재 선택된 코드값들
     */
    public void updateSelectedData(ArrayList<CodeItem> mDepthCodes, ArrayList<CodeItem> mSelectedItems) {
        // A null or empty selection returns early, so no row is cleared in that case.
        if (mSelectedItems == null || mSelectedItems.size() == 0)
            return;
        // Each row is reset, then selected if a selected code matches it ignoring case and the row
        // has no child items. Rows with children are never marked selected here.
        for (CodeItem item : mDepthCodes) {
            item.setSelected(false);
            for (CodeItem sel : mSelectedItems) {
                if (item.getCode().equalsIgnoreCase(sel.getCode())
                        && (item.getItems() == null || item.getItems().size() == 0))
                    item.setSelected(true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first selected item in list order, or null if none is selected.
     */
    public CodeItem getSelectItem() {
        CodeItem item;
        for (int i = 0; i < items.size(); i++) {
            item = items.get(i);
            if (item.isSelected()) {
                return item;
            }
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getListType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the internal list itself. Changes made by the caller show only after a notify call.
     */
    public List<CodeItem> getItems() {
        return items;
    }

    /**
     * Returns the caller's selection list after it handles the tap; clickItem uses this only in
     * non-clear mode.
     */
    public interface OnItemClick {
        ArrayList<CodeItem> onItemClick(CodeItem item);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }
}
