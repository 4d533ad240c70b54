/*
 * Handles a tap on the location button: with no map attached the tap does nothing, and otherwise
 * the only step is a getClass() call on the map's h field.
 */
package mapwidget;

import android.view.View;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.widget.LocationButtonView;

public final class LocationButtonClickListener implements View.OnClickListener {
    public final LocationButtonView view;

    public LocationButtonClickListener(LocationButtonView view) {
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NaverMap naverMap = this.view.f0;
        if (naverMap == null) {
            return;
        }
        naverMap.h.getClass();
    }
}
