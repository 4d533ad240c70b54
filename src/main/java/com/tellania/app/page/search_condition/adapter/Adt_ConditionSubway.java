/*
 * Backs a RecyclerView of CodeItem choices. It runs in single-select mode when the maximum count
 * is zero or less, and in capped multi-select mode otherwise. bindData copies the bound items into
 * items, stamps each with the layout id used as its view type, and restores selection flags from
 * selectedItems. A row tap goes from SpinnerHolder.onClick through clickItem to selectItem, which
 * updates the flags and selectedItems, redraws, and reports to the OnItemClick listener. In
 * single-select mode selectItem changes only the flags on items, and getSelectItem reads the
 * choice back from them.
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

public class Adt_ConditionSubway extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = Adt_ConditionSubway.class.getSimpleName();
    /**
     * Rows currently shown, refilled on each bindData with the caller's own CodeItem references,
     * so flag changes here are visible in the caller's list.
     */
    private ArrayList<CodeItem> items;
    /**
     * Chosen items, matched against rows by code ignoring case; it is not cleared by bindData,
     * which is how multi-select choices persist across rebinds.
     */
    private ArrayList<CodeItem> selectedItems;
    private Context mContext;

    public Adt_ConditionSubway(Context context, List<CodeItem> bindItems, int mResourceID) {
        // -1 puts the adapter in single-select mode.
        this._Adt_ConditionSubway(context, bindItems, mResourceID, -1);

    }

    public Adt_ConditionSubway(Context context, List<CodeItem> bindItems, int mResourceID, int maxSelectCount) {
        this._Adt_ConditionSubway(context, bindItems, mResourceID, maxSelectCount);
    }

    public interface OnItemClick {
        void onItemClick(CodeItem select, ArrayList<CodeItem> selectItems, int mMaxSelectCount);
    }

    private OnItemClick mOnItemClick;
    /**
     * Zero or less means single select; a positive value caps how many entries selectItem lets
     * into selectedItems.
     */
    private int maxSelectCount = -1;
    private int mResourceID;

    /**
     * Shared by both constructors; the lists must exist before bindData runs, since bindData
     * clears items and consults selectedItems.
     */
    public void _Adt_ConditionSubway(Context context, List<CodeItem> bindItems, int mResourceID, int MaxCount) {
        mContext = context;
        items = new ArrayList<>();
        selectedItems = new ArrayList<>();
        this.bindData(bindItems, mResourceID, MaxCount);
    }

    private boolean removeSelectedItem(String code) {
        boolean ret = false;
        for (CodeItem s : selectedItems) {
            if (s.getCode().equalsIgnoreCase(code)) {
                // Breaking right after the removal keeps the for-each loop from advancing over the
                // modified list, which would throw ConcurrentModificationException.
                selectedItems.remove(s);
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * Row flags are cleared and the list redrawn only when the code was actually found in
     * selectedItems.
     */
    public void unselectItem(String code) {
        if (this.removeSelectedItem(code)) {
            for (CodeItem s : items) {
                if (s.getCode().equalsIgnoreCase(code)) {
                    s.setSelected(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns true both when the item is added and when an entry with the same code already
     * exists. It returns false only when MaxSize entries are already held, after a toast naming
     * the limit; e.g. with MaxSize 3 and three entries, a fourth code is refused and left
     * unselected.
     */
    public boolean addSelectedItems(CodeItem select, int MaxSize) {
        boolean ret = true;
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }

        for (CodeItem f : selectedItems) {
            if (f.getCode().equalsIgnoreCase(select.getCode())) {
                return ret;
            }
        }


        if (selectedItems.size() >= MaxSize) {
            JKToastHelper.show(mContext, mContext.getString(R.string.condition_count_over, Integer.toString(MaxSize)));
            ret = false;
        } else {
            select.setSelected(true);
            selectedItems.add(select);

        }

        return ret;
    }

    public boolean isSelectedItem(CodeItem select) {
        boolean ret = false;

        for (CodeItem f : selectedItems) {
            if (f.getCode().equalsIgnoreCase(select.getCode())) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    public void bindData(List<CodeItem> bindItems, int Resource) {
        this.bindData(bindItems, Resource, -1);
    }

    /**
     * In multi-select mode each new item is flagged selected if its code matches an entry in
     * selectedItems, so a fresh list whose codes were chosen earlier comes back checked; in
     * single-select mode every flag is reset.
     */
    public void bindData(List<CodeItem> bindItems, int Resource, int MaxSelectCount) {
        int i;
        items.clear();
        this.maxSelectCount = MaxSelectCount;
        for (i = 0; i < bindItems.size(); i++) {
            // The layout resource id becomes the item's view type, which onCreateViewHolder
            // inflates directly.
            bindItems.get(i).setListType(Resource);

            if (this.maxSelectCount <= 0) {
                bindItems.get(i).setSelected(false); // 단일 선택: 체크된 항목 처리 없음
            } else {
                if (this.isSelectedItem(bindItems.get(i))) {
                    bindItems.get(i).setSelected(true);
                } else {
                    bindItems.get(i).setSelected(false);
                }
            }
            items.add(bindItems.get(i));
        }
        notifyDataSetChanged();
    }

    public static class SpinnerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public FrameLayout layItem;
        public TextView name;
        public ImageView imgIcon;

        private Adt_ConditionSubway mAdapter;

        public SpinnerHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView);
            // The holder works only with this adapter class; the cast fails for any other adapter.
            mAdapter = (Adt_ConditionSubway) adapter;
            itemView.setOnClickListener(this);
            layItem = (FrameLayout) itemView.findViewById(R.id.layItem);
            name = (TextView) itemView.findViewById(R.id.txtName);
            imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
        }

        @Override
        public void onClick(View view) {
            // The tag is the CodeItem set in onBindViewHolder, and the row view's selected state
            // follows the result of the click.
            view.setSelected(mAdapter.clickItem((CodeItem) view.getTag()));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout id, set per item by bindData through setListType.
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new SpinnerHolder(v, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CodeItem cate = items.get(position);

        holder.itemView.setTag(cate);
        ((SpinnerHolder) holder).name.setText(cate.getName());
        ((SpinnerHolder) holder).name.setSelected(cate.isSelected());

        // A non-empty image URL shows the icon instead of the name; otherwise the icon drawable is
        // cleared so a recycled holder does not keep a previous row's image.
        if (cate.getImg_url() != null && !cate.getImg_url().equals("")) {
            ((SpinnerHolder) holder).name.setVisibility(View.GONE);
            ((SpinnerHolder) holder).imgIcon.setVisibility(View.VISIBLE);

            Picasso.get().load(NetworkManager.newInstance(mContext).getPlusDefaultPage(cate.getImg_url()))
                    .centerInside()
                    .fit()
                    .into(((SpinnerHolder) holder).imgIcon);

        } else {
            ((SpinnerHolder) holder).name.setVisibility(View.VISIBLE);
            ((SpinnerHolder) holder).imgIcon.setVisibility(View.GONE);
            ((SpinnerHolder) holder).imgIcon.setImageDrawable(null);
        }
    }


    /**
     * Returns whether the item is selected after the click; the listener receives the live
     * selectedItems list, not a copy, together with the limit.
     */
    public boolean clickItem(CodeItem item) {
        boolean ret = this.selectItem(item);

        if (mOnItemClick != null) {
            mOnItemClick.onItemClick(item, selectedItems, maxSelectCount);
        }

        return ret;
    }


    public boolean selectItem(CodeItem sitem) {
        boolean ret = true;

        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }

        // Single select clears every flag and then sets only the tapped one, so at most one row is
        // flagged and ret is true.
        if (this.maxSelectCount <= 0) { // 한개만 선택한다.
            for (CodeItem s : items) {
                s.setSelected(false);
            }
            sitem.setSelected(true);
            // items.indexOf must find sitem, so it has to be an element of the bound list, as the
            // tag set in onBindViewHolder is.
            items.get(items.indexOf(sitem)).setSelected(true);
            notifyDataSetChanged();
            ret = sitem.isSelected();
        } else {
            // Multi select toggles: a selected item is removed, and an unselected one is added
            // only if the cap allows, so ret is false when the cap was reached.
            if (sitem.isSelected()) {
                sitem.setSelected(false);
                removeSelectedItem(sitem.getCode());
            } else {
                if (addSelectedItems(sitem, maxSelectCount)) {
                    items.get(items.indexOf(sitem)).setSelected(true);
                }
            }
            notifyDataSetChanged();
            ret = sitem.isSelected();
        }


        return ret;
    }


    /**
     * Returns the first flagged row, or null when none is; in single-select mode at most one flag
     * is set, so this is the choice.
     */
    public CodeItem getSelectItem() {
        for (int i = 0; i < items.size(); i++) {
            CodeItem item = items.get(i);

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

    public ArrayList<CodeItem> getItems() {
        return items;
    }

    /**
     * Returns the live list, which later clicks keep changing.
     */
    public ArrayList<CodeItem> getSelectedItems() {
        return selectedItems;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }
}
