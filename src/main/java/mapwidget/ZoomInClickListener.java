/*
 * Forwards a tap to ZoomControlView.b with the value 1, while ZoomOutClickListener passes 2 to the
 * same method.
 */
package mapwidget;

import android.view.View;

import com.naver.maps.map.widget.ZoomControlView;

public final class ZoomInClickListener implements View.OnClickListener {
    public final ZoomControlView view;

    public ZoomInClickListener(ZoomControlView view) {
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ZoomControlView.b(this.view, 1);
    }
}
