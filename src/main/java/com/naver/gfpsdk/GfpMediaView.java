/*
 * A FrameLayout that holds ad media and can be inflated from XML, because it accepts a Context and
 * an AttributeSet and passes default style attribute 0.
 */
package com.naver.gfpsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class GfpMediaView extends FrameLayout {
    public GfpMediaView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
