/*
 * A HorizontalScrollView that reads the platform's private mScroller field by reflection, so it
 * can start scrolls with a chosen duration. customSmoothScrollTo uses that scroller when it was
 * found and otherwise falls back to smoothScrollTo. onScrollChanged forwards raw offsets to
 * OnScrollChanged and turns them into reaching-edge and leaving-edge events for
 * IScrollStateListener.
 */
package com.tellania.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.OverScroller;

import java.lang.reflect.Field;

public class HScrollView extends HorizontalScrollView {

	/**
	 * The reflected OverScroller; it stays null if the field is missing, unreadable or null.
	 */
	private Object myScroller=null;

    public interface OnScrollChanged {
		void onScrollChanged(int l, int t, int oldl, int oldt);

	}

    public interface IScrollStateListener {
		void onScrollMostLeft();

		void onScrollFromMostLeft();

		void onScrollMostRight();

		void onScrollFromMostRight();
	}

	private OnScrollChanged _OnScrollChanged;

	public void setOnScrollChanged(OnScrollChanged _OnScrollChanged) {
		this._OnScrollChanged = _OnScrollChanged;
	}

	@SuppressWarnings("unused")
    public HScrollView(Context paramContext) {
		super(paramContext);
		init();
	}

	@SuppressWarnings("unused")
    public HScrollView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		init();
	}

	@SuppressWarnings("unused")
    public HScrollView(Context paramContext, AttributeSet paramAttributeSet,
			int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
		init();
	}

	@SuppressWarnings("rawtypes")
	private void init() {
		// Walks up to android.widget.HorizontalScrollView itself, because getDeclaredField only
		// sees fields declared on that exact class. Each caught exception leaves myScroller null,
		// which selects the fallback path.
		if (android.os.Build.VERSION.SDK_INT >= 9) {
			Class localClass = getClass();
			do {
				localClass = localClass.getSuperclass();
			} while (!localClass.getName()
					.equals("android.widget.HorizontalScrollView"));
			try {
				Field localField = localClass.getDeclaredField("mScroller");
				localField.setAccessible(true);
				OverScroller localOverScroller = (OverScroller) localField
						.get(this);
				if (localOverScroller != null) {
					this.myScroller = localOverScroller;
				}
			} catch (NoSuchFieldException localNoSuchFieldException) {
				this.myScroller = null;
				localNoSuchFieldException.printStackTrace();
				return;
			} catch (IllegalArgumentException localIllegalArgumentException) {
				this.myScroller = null;
				localIllegalArgumentException.printStackTrace();
				return;
			} catch (IllegalAccessException localIllegalAccessException) {
				this.myScroller = null;
				localIllegalAccessException.printStackTrace();
				return;
			}
		}
	}

	/**
	 * Expects myScroller to be set, which customSmoothScrollTo checks. The horizontal target is
	 * clamped between 0 and child width minus inner width. Example: inner width 300, child 1000
	 * and scrollX 600 with delta 200 give max 700 and target 700, so n is 100. The third argument
	 * is the startScroll duration.
	 */
	public void customSmoothScrollBy(int paramInt1, int paramInt2,
			int paramInt3) {
		if (getChildCount() == 0) {
			return;
		}
		int i = getWidth() - getPaddingRight() - getPaddingLeft();
		int j = getChildAt(0).getWidth();
		int k = Math.max(0, j - i);
		int m = getScrollX();
		int n = Math.max(0, Math.min(m + paramInt1, k)) - m;
		((OverScroller) this.myScroller).startScroll(m, getScrollY(), n, 0, paramInt3);
		invalidate();
	}

	public void customSmoothScrollTo(int paramInt1, int paramInt2,
			int paramInt3) {
		for (int i = 0; i < getChildCount(); i++) {
		}
		// Absolute targets become deltas from the current position; the duration is honoured only
		// on the reflection path.
		if ((android.os.Build.VERSION.SDK_INT >= 9) && (this.myScroller != null)) {
			customSmoothScrollBy(paramInt1 - getScrollX(), paramInt2
					- getScrollY(), paramInt3);
		} else {
			smoothScrollTo(paramInt1, paramInt2);
		}
	}

	private IScrollStateListener scrollStateListener;

	public void setScrollStateListener(
			IScrollStateListener paramIScrollStateListener) {
		this.scrollStateListener = paramIScrollStateListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (_OnScrollChanged != null) {
            _OnScrollChanged.onScrollChanged(l, t, oldl, oldt);
        }
        if(scrollStateListener != null){
			// Example: with a child 1000 wide and a view 300 wide, mostRightL is 700. Any l of 700
			// or more fires onScrollMostRight, and moving from 700 to 650 fires
			// onScrollFromMostRight. onScrollMostLeft fires on every change that lands on 0.
			if (l == 0) {
				scrollStateListener.onScrollMostLeft();
			} else if (oldl == 0) { //왼쪽에서 스크롤
				scrollStateListener.onScrollFromMostLeft();
			}
			int mostRightL = getChildAt(0).getWidth() - getWidth(); //가장 오른쪽에 있으면 이값이랑 l이랑 값이 같다.
			if (l >= mostRightL) {
				scrollStateListener.onScrollMostRight();
			}
	
			if (oldl >= mostRightL && l < mostRightL) {
				scrollStateListener.onScrollFromMostRight();
			}
		}
	}
}
