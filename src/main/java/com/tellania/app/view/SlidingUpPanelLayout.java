/*
 * Places the second child by a slide offset from 0 (collapsed) to 1 (expanded) and moves it with a
 * ViewDragHelper. dispatchTouchEvent decides on each down press whether the gesture may drag.
 * DragCallback clamps the panel and turns its top into mSlideOffset. A release, collapsePanel or
 * anchorPanel starts a settle whose end state waits in mPendingState until computeScroll sees the
 * animation end. onLayout places the panel from mSlideOffset, so a state set before the first
 * measure takes effect at the next layout.
 */
package com.tellania.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

/**
 * A layout of two children, the main view and a panel below it that slides up over it. Collapsed,
 * the panel shows panelHeight pixels at the bottom; expanded, it covers the whole layout; anchored,
 * it stops at anchorPoint (a fraction of the way up). The panel is dragged by its drag view (the
 * panel itself unless one is set) and settles to the nearest state; the listener hears the slide
 * offset and each state reached. With fullMain the main view takes the whole height, else it ends
 * where the collapsed panel begins.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelCollapsed(View panel);

        void onPanelExpanded(View panel);

        void onPanelAnchored(View panel);

        void onPanelHidden(View panel);
    }

    private enum State { COLLAPSED, ANCHORED, EXPANDED }

    /**
     * Built in the constructor with sensitivity 1.0, so every drag and settle goes through
     * DragCallback.
     */
    private final ViewDragHelper mDragHelper;
    private PanelSlideListener mListener;
    private View mDragView;
    private int mPanelHeight;
    /**
     * With the default of 1 the anchor sits at the fully expanded offset until setAnchorPoint
     * changes it.
     */
    private float mAnchorPoint = 1.0f;
    /**
     * Written by drags and by moveTo, and read by onLayout to place the panel.
     */
    private float mSlideOffset;
    /**
     * Changes only when a settle ends or moveTo applies at once, never during a drag.
     */
    private State mState = State.COLLAPSED;
    private boolean mFullMain;
    /**
     * False by default, so during a drag the helper alone gets the events.
     */
    private boolean mDragViewTouchEvents;
    /**
     * Set anew on every down press and held for the rest of that gesture.
     */
    private boolean mIsUnableToDrag;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        mListener = listener;
    }

    public void setFullMain(boolean fullMain) {
        mFullMain = fullMain;
        requestLayout();
    }

    public void setEnableDragViewTouchEvents(boolean enabled) {
        mDragViewTouchEvents = enabled;
    }

    public void setDragView(View dragView) {
        mDragView = dragView;
    }

    public void setPanelHeight(int panelHeight) {
        mPanelHeight = panelHeight;
        requestLayout();
    }

    public float getAnchorPoint() {
        return mAnchorPoint;
    }

    public void setAnchorPoint(float anchorPoint) {
        // Values outside (0, 1] are ignored, so 0 or 1.5 keep the previous anchor.
        if (anchorPoint > 0 && anchorPoint <= 1) {
            mAnchorPoint = anchorPoint;
        }
    }

    public boolean isPanelExpanded() {
        return mState == State.EXPANDED;
    }

    public boolean isPanelAnchored() {
        return mState == State.ANCHORED;
    }

    public void collapsePanel() {
        moveTo(0f, State.COLLAPSED);
    }

    public void anchorPanel() {
        moveTo(mAnchorPoint, State.ANCHORED);
    }

    private View panel() {
        // The panel is always child index 1; with fewer than two children moves only record the
        // offset and state.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int slideRange() {
        // Height 1000 with panelHeight 100 gives a range of 900; it never goes below 0.
        return Math.max(0, getMeasuredHeight() - mPanelHeight);
    }

    private int topFor(float offset) {
        // With that range, offset 0 gives top 900, 0.5 gives 450 and 1 gives 0.
        return getMeasuredHeight() - mPanelHeight - (int) (offset * slideRange());
    }

    private void moveTo(float offset, State state) {
        View panel = panel();
        // Before measurement there is nothing to animate, so the offset is stored and onLayout
        // applies it later.
        if (panel == null || getMeasuredHeight() == 0) {
            mSlideOffset = offset;
            setState(state);
            return;
        }
        // smoothSlideViewTo returns true only when the panel has to move; the state is then
        // reported by computeScroll when the slide ends.
        if (mDragHelper.smoothSlideViewTo(panel, panel.getLeft(), topFor(offset))) {
            mPendingState = state;
            postInvalidateOnAnimation();
        } else {
            mSlideOffset = offset;
            setState(state);
        }
    }

    /**
     * Shared by moveTo and onViewReleased, and cleared once delivered.
     */
    private State mPendingState;

    private void setState(State state) {
        mState = state;
        View panel = panel();
        // mState is updated even without a listener.
        if (mListener == null) {
            return;
        }
        if (state == State.COLLAPSED) {
            // The listener gets the panel, which is null when there is no second child.
            mListener.onPanelCollapsed(panel);
        } else if (state == State.EXPANDED) {
            mListener.onPanelExpanded(panel);
        } else {
            mListener.onPanelAnchored(panel);
        }
    }

    @Override
    public void computeScroll() {
        // Each frame advances the settle; the pending state is reported once, on the first frame
        // after the settle ends.
        if (mDragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        } else if (mPendingState != null) {
            State state = mPendingState;
            mPendingState = null;
            setState(state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec modes are ignored, and the layout takes the full sizes it is offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // At height 1000 and panelHeight 100 the main view gets 900 unless mFullMain is set;
            // the panel always gets the full height, so expanded it covers everything.
            int childHeight = i == 0 && !mFullMain ? height - mPanelHeight : height;
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, childHeight), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child other than the panel is laid out at the top.
            int top = i == 1 ? topFor(mSlideOffset) : 0;
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A gesture that started outside the drag view is left entirely to the children.
        if (mIsUnableToDrag) {
            return false;
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mIsUnableToDrag) {
            return false;
        }
        mDragHelper.processTouchEvent(ev);
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }

    private boolean isUnderDragView(int x, int y) {
        // Without a drag view, the whole panel serves as the handle.
        View view = mDragView != null ? mDragView : panel();
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int[] parent = new int[2];
        getLocationInWindow(parent);
        // The window positions are subtracted so the bounds are in this layout's coordinates, the
        // same as the event's x and y.
        int left = location[0] - parent[0];
        int top = location[1] - parent[1];
        return x >= left && x < left + view.getWidth() && y >= top && y < top + view.getHeight();
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the panel can be captured, even when the touch is on some other child.
            return child == panel();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // The top is kept between topFor(1) and topFor(0), so the panel never goes above the
            // layout or below its collapsed place.
            return Math.max(topFor(1f), Math.min(top, topFor(0f)));
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A nonzero range lets the helper start a drag even over clickable children.
            return slideRange();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // A top of 450 in the 900 range gives (900 - 450) / 900 = 0.5; a zero range gives 0.
            mSlideOffset = slideRange() == 0 ? 0 : (float) (topFor(0f) - top) / slideRange();
            if (mListener != null) {
                mListener.onPanelSlide(changedView, mSlideOffset);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Settle to the state whose offset is nearest, flings going with their direction.
            float[] offsets = {0f, mAnchorPoint, 1f};
            State[] states = {State.COLLAPSED, State.ANCHORED, State.EXPANDED};
            int best = 0;
            for (int i = 1; i < offsets.length; i++) {
                // On a tie the earlier, lower state wins, because the comparison is strict.
                if (Math.abs(offsets[i] - mSlideOffset) < Math.abs(offsets[best] - mSlideOffset)) {
                    best = i;
                }
            }
            // A negative yvel is an upward fling: with anchor 0.5 and offset 0.6, the nearest
            // state is the anchor, which lies below the panel, so the panel goes on to expanded.
            if (yvel < 0 && offsets[best] < mSlideOffset && best < 2) best++;
            // A downward fling at offset 0.3 with anchor 0.5 goes down to collapsed instead of up
            // to the anchor.
            if (yvel > 0 && offsets[best] > mSlideOffset && best > 0) best--;
            mPendingState = states[best];
            // The pending state is set first, so computeScroll reports it when the settle ends.
            mDragHelper.settleCapturedViewAt(releasedChild.getLeft(), topFor(offsets[best]));
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches that start outside the drag view go to the children, unless drag-view touch
        // events are disabled, in which case the drag view's own touches go to the drag helper only.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The hit test runs against the drag view's current position, so it tracks the panel
            // as it moves.
            mIsUnableToDrag = !isUnderDragView((int) ev.getX(), (int) ev.getY());
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && mIsUnableToDrag) {
            // Cancelling drops any half-started drag before the down press goes to the children.
            mDragHelper.cancel();
            return super.dispatchTouchEvent(ev);
        }
        // Once a drag has begun, the children stop getting events unless drag-view touch events
        // are enabled.
        if (!mDragViewTouchEvents && mDragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
            mDragHelper.processTouchEvent(ev);
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
