/*
 * Observable RecyclerView that scrolls to an adapter position, pinning the item to the top edge
 * under a staggered grid layout manager and otherwise using the standard scroll.
 */
package kr.co.aldarix.lib.view;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

public class ObservableGridRecyclerView extends ObservableRecyclerView {
	public ObservableGridRecyclerView(Context context) {
		super(context);
	}

	public ObservableGridRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableGridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void scrollVerticallyToPosition(int position) {
		RecyclerView.LayoutManager lm = getLayoutManager();
		if (lm != null && lm instanceof StaggeredGridLayoutManager) {
			StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) lm;
			// Offset 0 aligns the target item's start with the list's top edge. For example,
			// position 12 ends up as the first visible row of its span.
			staggeredGridLayoutManager.scrollToPositionWithOffset(position, 0);
		} else {
			// Any other layout manager, or none, takes this branch, which leaves the final
			// alignment to that layout manager.
			scrollToPosition(position);
		}
	}
}
