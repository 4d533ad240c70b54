package app.interest;

import android.view.View;

import com.tellania.app.R;
import com.tellania.app.ui.map.ActInterestCorpMap;

import app.ui.binding.MapPanelBinding;

/**
 * Click listener for {@link ActInterestCorpMap}.
 * Handles the agree button click and clicks on any other view.
 */
public final class CorpMapClickListener implements View.OnClickListener {
    public final ActInterestCorpMap map;

    public CorpMapClickListener(ActInterestCorpMap map) {
        this.map = map;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flAgree:
                // Moves the map view to the current location with 16.0 and true, only while
                // isActivityAlive() is true.
                if (map.isActivityAlive()) {
                    ((MapPanelBinding) map.getBinding2()).mapView
                            .moveToCurrentLocation(map, 16.0, true);
                }
                break;
            // Every id other than flAgree loads the map around its current camera (f(), as when the
            // agreement was refused before), under the same check.
            default:
                if (map.isActivityAlive()) {
                    map.f();
                }
        }
    }
}
