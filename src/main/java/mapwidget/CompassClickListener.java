/*
 * Handles a tap on the compass widget by building a camera update and passing it to the map that
 * the widget holds, with eased animation.
 */
package mapwidget;

import android.graphics.PointF;
import android.view.View;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.CameraAnimation;
import com.naver.maps.map.c_2;
import com.naver.maps.map.CameraUpdateParams;
import com.naver.maps.map.widget.CompassView;

public final class CompassClickListener implements View.OnClickListener {
    public final CompassView view;

    public CompassClickListener(CompassView view) {
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NaverMap naverMap = this.view.d0;
        // No map is attached to the widget yet, so the tap is ignored.
        if (naverMap == null) {
            return;
        }
        CameraUpdateParams params = new CameraUpdateParams();
        // Two parameter fields get zero and two get NaN, and the update below is built from
        // exactly these values.
        params.e = 0.0d;
        params.f = Double.NaN;
        params.g = 0.0d;
        params.h = Double.NaN;
        PointF defaultPivot = c_2.h;
        c_2 update = new c_2.d_2(params);
        update.d(CameraAnimation.Easing);
        update.e = -2;
        naverMap.w(update);
    }
}
