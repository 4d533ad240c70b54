/*
 * Decides whether a horizontal drag belongs to a child view or to the pager: ViewPager asks
 * canScroll while judging a drag, and a true answer keeps the page from turning.
 */
package kr.co.aldarix.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that lets a page's own view scroll first: while the view under the finger can still
 * scroll sideways (a zoomed image), the drag goes to it instead of turning the page.
 */
public class ExtendedViewPager extends ViewPager {

    public ExtendedViewPager(Context context) {
        super(context);
    }

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // The pager itself is skipped; for a drag to the right dx is positive, so the child is
        // asked whether it can still scroll toward its left edge.
        if (v != this && v.canScrollHorizontally(-dx)) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
