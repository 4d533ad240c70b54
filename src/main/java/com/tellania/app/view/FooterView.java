/*
 * A bottom bar with four buttons that reports taps, as the BUTTON_* constants, to a single
 * OnButtonClick listener. The bar can also slide itself down and back. showFooter and hideFooter
 * keep a shown flag and move the whole view by vertical translation between 0 and the
 * main_footer_height dimension, either animated or at once. The flag changes before any animation
 * starts, so repeated calls in the same direction do nothing.
 */
package com.tellania.app.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tellania.app.R;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

@SuppressWarnings({"deprecation", "unused"})
public class FooterView extends FrameLayout implements View.OnClickListener {

    // Values passed to onButtonClick, one per footer button.
    public static final int BUTTON_HOME = 0;
    public static final int BUTTON_SCRAP = 1;
    public static final int BUTTON_REFRESH = 2;
    public static final int BUTTON_TOP = 3;

    private Context mContext;
    // Starts true, matching the zero translation a new view has.
    private boolean mIsFooterShow = true;
    // Pixel distance the bar moves down when hidden, read once in init.
    private int mFooterHeight;

    public FooterView(Context context) {
        super(context);
        init(context);
    }

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FooterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LayoutParams params = new LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.view_footbar, null);
        layout.setLayoutParams(params);
        addView(layout);

        layout.findViewById(R.id.btnHome).setOnClickListener(this);
        layout.findViewById(R.id.btnScrap).setOnClickListener(this);
        layout.findViewById(R.id.btnRefresh).setOnClickListener(this);
        layout.findViewById(R.id.btnTop).setOnClickListener(this);

        mFooterHeight = mContext.getResources().getDimensionPixelSize(R.dimen.main_footer_height);
    }

    public interface OnButtonClick {
        void onButtonClick(int buttonNo);
    }

    private OnButtonClick mOnButtonClick;

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.mOnButtonClick = onButtonClick;
    }

    public boolean isFooterShow() {
        return mIsFooterShow;
    }

    // Returns at once if already shown. Otherwise it cancels any running translation and moves the
    // view to translationY 0, over 150 ms or with duration 0. If the translation is already 0,
    // only the flag changes.
    public void showFooter(boolean withAnimation) {
        try {
            if (!isFooterShow()) {
                mIsFooterShow = true;

                float footerTranslationY = ViewHelper.getTranslationY(FooterView.this);
                if (footerTranslationY != 0) {
                    ViewPropertyAnimator.animate(FooterView.this).cancel();
                    if (!withAnimation)
                        ViewPropertyAnimator.animate(FooterView.this).translationY(0).setDuration(0).start();
                    else
                        ViewPropertyAnimator.animate(FooterView.this).translationY(0).setDuration(150).start();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Mirrors showFooter toward mFooterHeight, over 200 ms or at once. Example: with a footer 50
    // px high, hideFooter(true) at translation 0 slides the bar 50 px down; a second call returns
    // without animating.
    public void hideFooter(boolean withAnimation) {
        try {
            if (isFooterShow()) {
                mIsFooterShow = false;

                float footerTranslationY = ViewHelper.getTranslationY(FooterView.this);
                if (footerTranslationY != mFooterHeight) {
                    ViewPropertyAnimator.animate(FooterView.this).cancel();
                    if (!withAnimation)
                        ViewPropertyAnimator.animate(FooterView.this).translationY(mFooterHeight).setDuration(0).start();
                    else
                        ViewPropertyAnimator.animate(FooterView.this).translationY(mFooterHeight).setDuration(200).start();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        // Taps are dropped while no listener is set. Ids other than the four buttons reach default
        // and do nothing.
        if(mOnButtonClick == null) return;

        switch (v.getId()) {
            case R.id.btnHome :
                mOnButtonClick.onButtonClick(BUTTON_HOME);
                break;
            case R.id.btnScrap :
                mOnButtonClick.onButtonClick(BUTTON_SCRAP);
                break;
            case R.id.btnRefresh :
                mOnButtonClick.onButtonClick(BUTTON_REFRESH);
                break;
            case R.id.btnTop :
                mOnButtonClick.onButtonClick(BUTTON_TOP);
                break;
            default :
                break;
        }
    }
}
