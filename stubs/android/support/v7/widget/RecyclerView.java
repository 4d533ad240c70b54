/*
 * Unlike the support library's own RecyclerView, which extends ViewGroup, this only subclasses
 * androidx's.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * android.support's RecyclerView under its androidx name (android.support is not served): the
 * served android-observablescrollview 1.6.0 extends it by this name. A thin adapter that is the
 * androidx RecyclerView.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
