/*
 * Shows a pick-one menu as an overlay: a three-column grid of MenuItem entries over a touchable
 * backdrop, hidden until showSpinner is called. bindData filters the given items, records the
 * selected one, sizes the grid to its rows and hands the list to an Adt_MenuSpinner. The adapter
 * calls back through onSpinnerItemClick, which closes the overlay, stores the choice and forwards
 * it to the OnSpinnerItemSelected listener. showSpinner and hideSpinner keep mIsOpen and the arrow
 * image from setDropImage in step with visibility. setDropImage must be called before bindData,
 * which uses the arrow view without a null check.
 */
package com.tellania.app.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tellania.app.R;
import com.tellania.app.page.main.models.MenuItem;
import com.tellania.app.view.adapter.Adt_MenuSpinner;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

import java.util.ArrayList;
import java.util.List;

import kr.co.aldarix.lib.util.SystemUtil;

public class MenuSpinnerView extends FrameLayout implements Adt_MenuSpinner.OnSpinnerItemClick {

    private FrameLayout mLayBack;
    private ObservableRecyclerView mRecyclerView;
    private List<MenuItem> mItems;
    private Adt_MenuSpinner mAdapter;
    /**
     * Pixel height that bindData last gave to the grid.
     */
    private int mHeight = 0;
    private boolean mIsOpen = false;
    private MenuItem mSelectItem;
    private Context mContext;
    private OnSpinnerItemSelected mOnItemSelected;
    private OnShowChanged mOnShowChanged;
    private ImageView imgDrop;
    /**
     * Drawable resource ids for the arrow: mDid is shown while closed and mPid while open.
     */
    private int mDid, mPid;


    public MenuSpinnerView(Context context) {
        super(context);
        init(context);
    }

    public MenuSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MenuSpinnerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(21)
    public MenuSpinnerView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    public void AdapterNotifyDataSetChanged() {
        try {
            // Any exception is dropped, so a call made before the first bindData, when no adapter
            // exists yet, does nothing.
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    private void init(Context context) {

        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.view_menu_spinner, null);
        layout.setLayoutParams(params);
        this.addView(layout);

        mLayBack = (FrameLayout) layout.findViewById(R.id.layBack);
        mRecyclerView = (ObservableRecyclerView) layout.findViewById(R.id.recyView);

        // Three columns; bindData divides by the same 3 to count rows.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mLayBack.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Hiding only on ACTION_UP and returning true for every event consumes the whole
                // gesture, so touches on the backdrop do not reach views behind the overlay.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    hideSpinner();
                }
                return true;
            }
        });

        // The view starts hidden, and showSpinner makes it visible.
        this.setVisibility(View.GONE);
    }

    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public void setDropImage(int viewid, int dId, int pId) {

        // The context must be an Activity, and the view is looked up in that activity's whole
        // hierarchy rather than inside this view.
        imgDrop = (ImageView) ((Activity) mContext).findViewById(viewid);
        mDid = dId;
        mPid = pId;

    }

    public List<MenuItem> getItes() {
        return mItems;
    }

    public void setDimm(boolean isDimm) {
        if (isDimm) mLayBack.setBackgroundColor(Color.parseColor("#55000000"));
        else mLayBack.setBackgroundColor(Color.parseColor("#01FFFFFF"));
    }

    public void bindData(ArrayList<MenuItem> bindItems) {
        try {
            // An existing non-empty list is cleared in place, so the same list object that the
            // adapter may already hold keeps being used.
            if (mItems == null || mItems.size() == 0) mItems = new ArrayList<>();
            else mItems.clear();
        } catch (Exception e) {
            mItems = new ArrayList<>();
        }

        if (bindItems != null) {
            // items with id -1 or -2 are left out of the spinner
            for (MenuItem item : bindItems) {
                if (item.getId() != -1 && item.getId() != -2) {
                    mItems.add(item);
                }
            }
        } else {
            // no data: fill with placeholder items
            for (int i = 0; i < 6; i++) {
                MenuItem item = new MenuItem();
                item.setName("item" + Integer.toString(i + 1));
                item.setId(i);
                mItems.add(item);
            }
            // Marking the first placeholder as selected gives the loop below a selection.
            mItems.get(0).setSelected(true);
        }

        for (MenuItem itm : mItems) {
            // If several items are selected, the last one wins; if none is, mSelectItem keeps the
            // previous choice.
            if (itm.isSelected()) mSelectItem = itm;
        }

        // The cast requires the grid's parent in view_menu_spinner to be a LinearLayout.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        int row = mItems.size() / 3;
        // Rounds up: 7 items give 7/3 = 2, plus 1 for the remainder, so 3 rows.
        if (mItems.size() % 3 != 0) row++;
        mHeight = mContext.getResources().getDimensionPixelSize(R.dimen.menu_spinner_row_height) * row;

        // Caps the grid at screen height / 1.4, about 71%, so a 1920 px screen gives a 1371 px
        // cap. With no items the height is 0.
        int hHeight = (int) (SystemUtil.getScreenHeight(mContext) / 1.4);
        if (mHeight > hHeight) {
            mHeight = hHeight;
        }
        param.height = mHeight;
        mRecyclerView.setLayoutParams(param);

        if (mAdapter == null) {
            mAdapter = new Adt_MenuSpinner(mContext, mItems);
            mAdapter.setOnSpinnerItemClick(this);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.bindData(mItems);
        }

        // Rebinding always hides the overlay, but mIsOpen and the arrow image are left as they
        // were.
        this.setVisibility(View.GONE);

        // With zero or one item the arrow is hidden, since there is nothing to choose between.
        if (mItems.size() <= 1) imgDrop.setVisibility(GONE);
        else imgDrop.setVisibility(VISIBLE);

    }

    public void showSpinner() {
        this.setVisibility(View.VISIBLE);
        mIsOpen = true;
        if (imgDrop != null) imgDrop.setImageResource(mPid);
    }

    public void hideSpinner() {
        this.setVisibility(View.GONE);
        mIsOpen = false;
        if (imgDrop != null) imgDrop.setImageResource(mDid);
    }

    public MenuItem getSelectItemCode() {
        // Returns the stored MenuItem object, or null when nothing is selected.
        return mSelectItem == null ? null : mSelectItem;
    }

    public int getSelectItemIntCode() {
        // Returns 0 when nothing is selected, which is also the id of the first placeholder item.
        return mSelectItem == null ? 0 : mSelectItem.getId();
    }

    public boolean isOpen() {
        return mIsOpen;
    }

    @Override
    public void onSpinnerItemClick(MenuItem item) {
        // Hides first, then records the choice. The listener gets this view's id, which lets one
        // listener tell several spinners apart, and the position from indexOf, which is -1 if the
        // item is not in mItems.
        hideSpinner();
        mSelectItem = item;
        if (mOnItemSelected != null)
            mOnItemSelected.onSpinnerItemSelected(getId(), mItems.indexOf(item), item);
    }

    public void setOnSpinnerItemSelected(OnSpinnerItemSelected onItemSelected) {
        mOnItemSelected = onItemSelected;
    }

    public void setOnShowChanged(OnShowChanged onShowChanged) {
        mOnShowChanged = onShowChanged;
    }

    public interface OnSpinnerItemSelected {
        void onSpinnerItemSelected(int spinnerId, int position, MenuItem item);
    }

    public interface OnShowChanged {
        void onShow();

        void onHide();
    }
}
