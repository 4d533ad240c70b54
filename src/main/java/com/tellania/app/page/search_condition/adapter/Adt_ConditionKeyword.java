/*
 * Lists CodeItems as checkbox rows whose display name has the current search key highlighted.
 * bindData stores the key, stamps each item with TYPE_DEFAULT and refreshes the list. A row tap
 * only passes the tagged item to the OnItemClick listener; the caller then reflects the change
 * through itemSetSelectedState.
 */
package com.tellania.app.page.search_condition.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;

import java.util.ArrayList;
import java.util.List;

public class Adt_ConditionKeyword extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = Adt_ConditionKeyword.class.getSimpleName();

    public static final int TYPE_DEFAULT = 0x0000;
    private Context mContext;
    /**
     * The empty default means highlightSearchKey adds no highlight until bindData supplies a key.
     */
    private String mKey = "";
    private List<CodeItem> items;
    private OnItemClick mOnItemClick;

    public Adt_ConditionKeyword(Context context) {
        mContext = context;
        items = new ArrayList<>();
    }

    /**
     * The adapter's list is refilled with the caller's CodeItem objects, and their listType is
     * changed in place.
     */
    public void bindData(String key, List<CodeItem> bindItems) {
        mKey = key;
        items.clear();
        for (int i = 0; i < bindItems.size(); i++) {
            bindItems.get(i).setListType(TYPE_DEFAULT);
            items.add(bindItems.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_munti_selector_item, parent, false);
        return new SpinnerHolder(v, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CodeItem cate;
        switch (holder.getItemViewType()) {
            case TYPE_DEFAULT:
                cate = items.get(position);
                // The tag and the click listener are both on itemView, so a tap anywhere on the
                // row reaches clickItem with this item.
                holder.itemView.setTag(cate);
                ((SpinnerHolder) holder).chkItem.setText(highlightSearchKey(cate.getDisp_name()));
                ((SpinnerHolder) holder).chkItem.setChecked(cate.isSelected());
                ((SpinnerHolder) holder).chkItem.setEnabled(cate.isEnable());
                break;
        }
    }

    /**
     * Wraps the first case-sensitive occurrence of mKey in a colored font tag; for example, key
     * "an" in "Banana" gives "B<font…>an</font>ana". If the key is absent, indexOf returns -1 and
     * substring throws; the catch returns the plain title. The title is parsed as HTML in every
     * branch.
     */
    private Spanned highlightSearchKey(String title) {
        try {
            int start  = title.indexOf(mKey);
            int end = start + mKey.length();
            if(mKey.length() > 0) {
                String startText = title.substring(0, start);
                String middleText = title.substring(start, end);
                String endText = title.substring(end, title.length());
                return Html.fromHtml(startText + "<font color='#FF6633'>" + middleText + "</font>" +endText);
            }
        } catch (Exception e) {
            return Html.fromHtml(title);
        }
        return Html.fromHtml(title);
    }

    /**
     * Does not change any checked state itself; the listener must call itemSetSelectedState for
     * the row to change.
     */
    public void clickItem(CodeItem item) {
        if (mOnItemClick != null) {
            mOnItemClick.onItemClick(item);
        }
    }

    /**
     * Exact, case-sensitive match on the first item only, and the list refreshes only when a match
     * is found.
     */
    public void itemSetSelectedState(String code, boolean isSelect) {
        for (CodeItem item : items) {
            if (item.getCode().equals(code)) {
                item.setSelected(isSelect);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getListType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<CodeItem> getItems() {
        return items;
    }

    public static class SpinnerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Adt_ConditionKeyword mAdapter;
        public CheckBox chkItem;


        public SpinnerHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView);
            mAdapter = (Adt_ConditionKeyword) adapter;
            itemView.setOnClickListener(this);
            chkItem = (CheckBox) itemView.findViewById(R.id.checkItem);
        }


        @Override
        public void onClick(View v) {
            mAdapter.clickItem((CodeItem) v.getTag());
        }
    }

    public interface OnItemClick {
        void onItemClick(CodeItem item);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }
}
