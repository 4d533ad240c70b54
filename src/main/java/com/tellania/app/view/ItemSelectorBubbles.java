/*
 * Shows a horizontal, scrollable row of removable bubbles, one per CodeItem and keyed by the
 * item's code. addItem inflates a bubble, tags the bubble and its delete button with the code,
 * appends it and scrolls to the end. Tapping delete calls removeItem, which drops the matching
 * bubble and notifies OnItemsChanged. Callers removing a bubble themselves can pass false to skip
 * that callback.
 */
package com.tellania.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class ItemSelectorBubbles extends FrameLayout {

    private Context mContext;

    private LinearLayout mLayout;
    /**
     * Scroller from the inflated layout; mLayout inside it holds the bubbles in insertion order.
     */
    private HScrollView mScrollview;

    public interface OnItemsChanged {
        void addSelectorBubbles(String code);
        void removeSelectorBubbles(String code);
    }

    private OnItemsChanged mOnItemsChanged;

    public void setOnItemsChanged(OnItemsChanged onItemsChanged) {
        this.mOnItemsChanged = onItemsChanged;
    }

    public ItemSelectorBubbles(Context context) {
        super(context);
        init(context);
    }

    public ItemSelectorBubbles(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemSelectorBubbles(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Posted so it runs after layout, when the newest bubble has a real left position. The
     * distance is that bubble's left edge minus the current scroll, so the scroll brings it to the
     * left side. Exceptions, such as the one from an empty row, are ignored.
     */
    public void moveScrollEnd() {
        try {
            mScrollview.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        int max = mLayout.getChildAt(getCount()-1).getLeft() - mScrollview.getScrollX();
                        mScrollview.smoothScrollBy(max, 0);

                    } catch (Exception ex) { }
                }
            });
        } catch (Exception ex) { }
    }

    private void init(Context context) {
        this.mContext = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout layout = (RelativeLayout) mInflater.inflate(R.layout.view_item_selector_bubble, null);

        mScrollview = (HScrollView) layout.findViewById(R.id.horizontalScrollView);
        mScrollview.setHorizontalScrollBarEnabled(false);

        addView(layout);

        LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);

        mLayout = (LinearLayout) layout.findViewById(R.id.layMain);
        mLayout.setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Adds in list order; each addition posts its own scroll to the end.
     */
    public void addItems(ArrayList<CodeItem> items) {
        for(CodeItem code : items) {
            addItem(code);
        }
    }

    /**
     * Clears the row without calling OnItemsChanged.
     */
    public void removeAllItems() {
        mLayout.removeAllViews();
    }

    /**
     * There is no duplicate check: a code added twice gives two bubbles, and removeItem deletes
     * only the first. The tag on the delete button tells the listener which code to remove.
     */
    public void addItem(CodeItem item) {

        FrameLayout layItem = (FrameLayout) ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_s_bubble, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layItem.setLayoutParams(params);
        layItem.setTag(item.getCode());
        ((TextView) layItem.findViewById(R.id.txtName)).setText(item.getName_full());
        View del = layItem.findViewById(R.id.btnDel);
        del.setTag(item.getCode());
        del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeItem((String)v.getTag(), true);
            }
        });

        mLayout.addView(layItem);
        moveScrollEnd();
    }

    /**
     * Matches code against each bubble's tag with equals, so an unknown code does nothing. The
     * break stops after one removal, before the shifted indices matter. The callback fires only
     * when a bubble was removed and isCallback is true.
     */
    public void removeItem(String code, boolean isCallback) {
        for (int i = 0; i < mLayout.getChildCount(); i++) {
            if (code.equals(mLayout.getChildAt(i).getTag())) {
                mLayout.removeViewAt(i);
                if(isCallback) {
                    if(mOnItemsChanged!= null) mOnItemsChanged.removeSelectorBubbles(code);
                }
                break;
            }
        }
    }

    public int getCount() {
        return mLayout.getChildCount();
    }

}
