/*
 * Adapts a per-binding handler to View.OnClickListener. Each instance carries one source id, so a
 * single handler can serve many views and tell them apart by the id it gets back. Listener adds
 * nothing to ClickHandler.
 */
package app.ui.listener;

import android.view.View;

/**
 * The click callback the bindings attach to their views: a click hands the binding's source id and
 * the view on to the binding's handler.
 */
public final class ClickListener implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View callbackArg_0);
    }

    public interface Listener extends ClickHandler {
    }
}
