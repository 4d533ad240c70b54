/*
 * Posts an AgreePushData event with the stored position and the view model's screen tag when the
 * advertising button is clicked; clicks on any other view do nothing.
 */
package app.home;

import android.view.View;

import app.system.model.AgreePushData;
import app.system.model.RxBus;
import com.tellania.app.R;

public final class AdvertisingClickListener implements View.OnClickListener {
    public final int position;
    public final PushAgreeFragment host;

    public AdvertisingClickListener(int position, PushAgreeFragment host) {
        this.position = position;
        this.host = host;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        int position = this.position;
        PushAgreeFragment host = this.host;
        if (view.getId() == R.id.btn_advertising) {
            // The host's view model is read at click time, not at construction.
            RxBus.INSTANCE.post(new AgreePushData(position, host.getAgreeViewModel().screenTag));
        }
    }
}
