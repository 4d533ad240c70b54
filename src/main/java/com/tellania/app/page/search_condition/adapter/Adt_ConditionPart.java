/*
 * Shows CodeItems either as checkbox rows (TYPE_DEFAULT) or as plain text rows (TYPE_NOCHECK). The
 * row kind comes from each item's listType, which the constructors stamp on every item. The
 * adapter keeps the caller's list itself, not a copy. A row tap sends the row's item to
 * OnItemClick, and itemSetSelectedState updates one item's checked flag and refreshes.
 */
package com.tellania.app.page.search_condition.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;

import java.util.List;

public class Adt_ConditionPart extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = Adt_ConditionPart.class.getSimpleName();

    public static final int TYPE_DEFAULT = 0x0000;
    /**
     * Rows of this type use view_selector_item and bind only a text view, with no checked or
     * enabled state.
     */
    public static final int TYPE_NOCHECK = 0x0001;
    private Context mContext;
    private List<CodeItem> items;
    private OnItemClick mOnItemClick;

    public Adt_ConditionPart(Context context, List<CodeItem> bindItems) {
        mContext = context;
        // Keeps the caller's list reference, so later changes to it show after a notify call.
        items = bindItems;

        for (int i = 0; i < items.size(); i++) {
            items.get(i).setListType(TYPE_DEFAULT);
        }
        notifyDataSetChanged();
    }

    /**
     * Stamps Type on every item. For a value other than the two constants, the checkbox layout is
     * inflated but onBindViewHolder sets only the tag.
     */
    public Adt_ConditionPart(Context context, List<CodeItem> bindItems, int Type) {
        mContext = context;
        items = bindItems;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setListType(Type);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if(viewType == TYPE_NOCHECK)
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_selector_item, parent, false);
        else
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_munti_selector_item, parent, false);
        // The view type is passed so the holder looks up only the view its layout has; the other
        // field stays null.
        return new SpinnerHolder(v, this, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CodeItem cate = items.get(position);
        // The tag is set for both types before the switch, so clicks work on text rows too.
        holder.itemView.setTag(cate);
        switch (holder.getItemViewType()) {
            case TYPE_DEFAULT:
                ((SpinnerHolder) holder).chkItem.setText(cate.getName());
                ((SpinnerHolder) holder).chkItem.setChecked(cate.isSelected());
                ((SpinnerHolder) holder).chkItem.setEnabled(cate.isEnable());
                break;
            case TYPE_NOCHECK:
                ((SpinnerHolder) holder).txtItem.setText(cate.getName());
                break;
        }
    }


    public void clickItem(CodeItem item) {
        if (mOnItemClick != null) {
            mOnItemClick.onItemClick(item);
        }
    }

    /**
     * Exact, case-sensitive match on the first item only. A text row's flag changes, but its
     * layout shows no checked state.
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
        private Adt_ConditionPart mAdapter;
        public TextView txtItem;
        public CheckBox chkItem;


        public SpinnerHolder(View itemView, RecyclerView.Adapter adapter, int type) {
            super(itemView);
            mAdapter = (Adt_ConditionPart) adapter;
            itemView.setOnClickListener(this);
            if(type == TYPE_NOCHECK)
                txtItem = (TextView) itemView.findViewById(R.id.txtItem);
            else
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
