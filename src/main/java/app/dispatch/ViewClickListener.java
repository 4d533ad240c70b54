/*
 * Stateless click listener that passes the clicked view to a single static TnkCpsMyDialogV2
 * handler.
 */
package app.dispatch;

import android.view.View;

import com.tnkfactory.ad.basic.TnkCpsMyDialogV2;

public final class ViewClickListener implements View.OnClickListener { 

    @Override
    public final void onClick(View view) {
        TnkCpsMyDialogV2.a(view);
    }
}
