/*
 * Supplies toggle buttons for a list of CodeItem terms to an AdapterView. Each tap flips the
 * item's selected flag, restyles the button at once and reports the item to the OnSelectChanged
 * listener. Any number of terms can be selected; clear and setSelectedPosition change flags and
 * redraw, while setSelected only sets flags.
 */
package com.tellania.app.page.search_condition.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;

import java.util.ArrayList;

public class Adt_Term extends BaseAdapter {

    private Activity mActivity;
    private ArrayList<CodeItem> mlist;

    public interface OnSelectChanged {
        void onSelected(CodeItem item);
    }

    private OnSelectChanged mSelectChanged;

    public void setOnSelectChanged(OnSelectChanged onSelectChanged) {
        mSelectChanged = onSelectChanged;
    }

    public Adt_Term(Activity activity, ArrayList<CodeItem> list) {
        mlist = list;
        mActivity = activity;
    }

    @Override
    public int getCount() {
        // A null or empty list gives a count of zero, so no rows are shown.
        return mlist != null && mlist.size() > 0 ? mlist.size() : 0;
    }

    @Override
    public CodeItem getItem(int i) {
        return mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Marks every item sharing the code, leaves other flags alone and does not redraw, so the
     * change shows only on the next redraw.
     */
    public void setSelected(CodeItem item) {
        for (CodeItem sItem : mlist) {
            if (sItem.getCode().equals(item.getCode())) {
                sItem.setSelected(true);
            }
        }
    }

    public void clear() {
        for (CodeItem item : mlist) {
            item.setSelected(false);
        }
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position, boolean isSelect) {
        mlist.get(position).setSelected(isSelect);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View v = convertView;
        final CodeItem item = mlist.get(i);
        // A recycled row is reused as is; its text, tag, listener and style are all reset below.
        if (v == null) {
            v = mActivity.getLayoutInflater().inflate(R.layout.view_term_item, null);
        }

        final TextView tx = (TextView)v.findViewById(R.id.txtName);
        tx.setText(mlist.get(i).getName());

        FrameLayout main = (FrameLayout) v.findViewById(R.id.btnTerm);
        // The position tag and a fresh listener are set on every bind, so a recycled row acts on
        // its current item rather than the one it was first built for.
        main.setTag(i);
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (Integer) view.getTag();
                CodeItem item = mlist.get(pos);

                // The button is restyled directly instead of through notifyDataSetChanged, so only
                // this row is redrawn.
                item.setSelected(!item.isSelected());
                if (item.isSelected()) {
                    tx.setBackgroundResource(R.drawable.bg_btn2_p);
                    tx.setTextColor(Color.parseColor("#dd000000"));
                } else {
                    tx.setBackgroundResource(R.drawable.bg_btn2);
                    tx.setTextColor(Color.parseColor("#ff78838E"));
                }

                if (mSelectChanged != null) {
                    mSelectChanged.onSelected(item);
                }
            }
        });

        // Both branches set the style so a recycled row does not keep a previous row's look.
        if (item.isSelected()) {
            tx.setBackgroundResource(R.drawable.bg_btn2_p);
            tx.setTextColor(Color.parseColor("#dd000000"));
        } else {
            tx.setBackgroundResource(R.drawable.bg_btn2);
            tx.setTextColor(Color.parseColor("#ff78838E"));
        }

        return v;
    }
}
