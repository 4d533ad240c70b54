/*
 * Forwards a click to a static TnkAdMultiJoinListItem2 handler with the view and item captured at
 * construction plus the view actually clicked.
 */
package app.dispatch;

import android.view.View;

import com.tnkfactory.ad.basic.TnkAdMultiJoinListItem2;

public final class TnkItemClickListener implements View.OnClickListener { 
    public final View view;
    public final TnkAdMultiJoinListItem2 item;

    public TnkItemClickListener(TnkAdMultiJoinListItem2 item, View view) {
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        TnkAdMultiJoinListItem2.a(this.view, this.item, view);
    }
}
