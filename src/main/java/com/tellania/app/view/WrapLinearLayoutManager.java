/*
 * Vertical LinearLayoutManager (the one-argument constructor keeps the default orientation) whose
 * child layout swallows IndexOutOfBoundsException and asks for another pass.
 */
package com.tellania.app.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that survives a list changed under it without notice: the layout pass
 * that finds the adapter out of step with what it laid out is skipped instead of crashing, and
 * the next pass lays out the new list.
 */
public class WrapLinearLayoutManager extends LinearLayoutManager {

    public WrapLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // requestLayout schedules a fresh layout pass, so the list is laid out again instead
            // of staying as the failed pass left it.
            requestLayout();
        }
    }
}
