/*
 * When cancelled, resets a selection controller's preview range and deletion range to
 * ScrollDefaults.ZERO.
 */
package app.match;

import android.os.CancellationSignal;

import app.compose.SelectionController;
import app.compose3.RequestHolder;
import app.text.style.ScrollDefaults;

public final class CancelListener implements CancellationSignal.OnCancelListener {
    public final SelectionController service;

    public CancelListener(SelectionController serviceWrapper) {
        this.service = serviceWrapper;
    }

    @Override
    public final void onCancel() {
        SelectionController service = this.service;
        // A null controller turns cancel into a no-op.
        if (service != null) {
            RequestHolder holder = service.state;
            if (holder != null) {
                holder.setPreviewRange(ScrollDefaults.ZERO);
            }
            // state is read again instead of reusing holder, so the deletion reset goes to
            // whichever holder is current after the preview reset; each read has its own null
            // check.
            RequestHolder holder2 = service.state;
            if (holder2 != null) {
                holder2.setDeletionRange(ScrollDefaults.ZERO);
            }
        }
    }
}
