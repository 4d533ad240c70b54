/*
 * Click handler for the people map. The flAgree view moves the map to the current location through
 * the binding's mapView, using the captured activity. Every other view id makes the fragment
 * request a people summary with false.
 */
package app.interest;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tellania.app.R;

import app.ui.binding.MapLayoutBinding;

public final class NaverMapClickListener implements View.OnClickListener {
    public final PeopleMapFragment owner;
    public final FragmentActivity activity;

    public NaverMapClickListener(PeopleMapFragment owner,
                                 FragmentActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.flAgree:
                // Moves to the current location at zoom 14 without animation, only while owner.isCreated
                // is true.
                if (owner.isCreated()) {
                    ((MapLayoutBinding) owner.getBinding()).mapView.moveToCurrentLocation(activity, 14.0, false);
                }
                break;
            default:
                // Unlike the flAgree branch, this call does not check isCreated first.
                owner.requestPeopleSummary(false);
                break;
        }
    }
}
