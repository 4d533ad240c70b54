/*
 * Full-screen popup overlay shown over the main activity. It closes on its OK button or on an
 * outside touch, and any dismissal stores false under FIRST_SHORT_COUCH_CHECK.
 */
package com.tellania.app.view;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.tellania.app.R;
import com.tellania.app.page.main.Act_Main;

import kr.co.aldarix.lib.util.SharedPreferencesUtil;
import kr.co.aldarix.lib.util.SystemUtil;

public class ShortCouch extends PopupWindow {

    private Act_Main mActivity;

    public ShortCouch(final Act_Main actMain, View contentView, int width, int height) {
        super(contentView, width, height, false);
        this.mActivity = actMain;
        init(contentView);
    }

    private void init(View contentView) {

        // Below API 22 the top spacer is grown to a dimension plus the status bar height. A
        // missing view, or a parent that is not a LinearLayout, throws here and is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                View marginTop = contentView.findViewById(R.id.topMargin);
                final int marginHeight = mActivity.getResources().getDimensionPixelSize(R.dimen.cotch_top) + SystemUtil.getStatusBarHeight(mActivity);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) marginTop.getLayoutParams();
                params.height = marginHeight;
                marginTop.setLayoutParams(params);
            } catch (Exception e) {
            }
        }

        setOutsideTouchable(true);
        setFocusable(true);

        setBackgroundDrawable(new BitmapDrawable());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether it comes from the OK button or from an outside
                // touch.
                SharedPreferencesUtil.putSharedPreference(mActivity, "FIRST_SHORT_COUCH_CHECK", false);
            }
        });

        contentView.findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(View parent) {
        // Style 0 shows and hides the window without animation, and Gravity.FILL with zero offsets
        // makes it cover the parent window.
        this.setAnimationStyle(0);
        showAtLocation(parent, Gravity.FILL, 0, 0);
    }

}
