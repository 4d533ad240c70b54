package com.kakao.adfit.ads.na;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for Kakao AdFit's biz-board ad layout (the SDK is not served): an empty frame. */
public class AdFitBizBoardAdTemplateLayout extends FrameLayout {
    public AdFitBizBoardAdTemplateLayout(Context context) {
        super(context);
    }

    public AdFitBizBoardAdTemplateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
