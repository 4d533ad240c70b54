/*
 * Mirrors ZoomInClickListener: it forwards a tap to ZoomControlView.b with 2 instead of 1, so both
 * buttons share one handler.
 */
package mapwidget;

import android.view.View;

import com.naver.maps.map.widget.ZoomControlView;

public final class ZoomOutClickListener implements View.OnClickListener {
    public final ZoomControlView view;

    public ZoomOutClickListener(ZoomControlView view) {
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ZoomControlView.b(this.view, 2);
    }
}
