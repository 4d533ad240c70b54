package net.daum.mf.map.api;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Daum reverse geocoder (the SDK is not served): asks the platform's Geocoder for
 * the point's address and reports it, or reports failure when it has none.
 */
public class MapReverseGeoCoder {

    public interface ReverseGeoCodingResultListener {
        void onReverseGeoCoderFoundAddress(MapReverseGeoCoder mapReverseGeoCoder, String address);

        void onReverseGeoCoderFailedToFindAddress(MapReverseGeoCoder mapReverseGeoCoder);
    }

    private final MapPoint mPoint;
    private final ReverseGeoCodingResultListener mListener;
    private final Activity mActivity;

    public MapReverseGeoCoder(String apiKey, MapPoint point, ReverseGeoCodingResultListener listener, Activity activity) {
        mPoint = point;
        mListener = listener;
        mActivity = activity;
    }

    /**
     * Unlike the SDK, which queries its own server with the key, this ignores the key, blocks on
     * the platform Geocoder and calls the listener before returning.
     */
    public void startFindingAddress() {
        String address = null;
        try {
            if (Geocoder.isPresent()) {
                List<Address> found = new Geocoder(mActivity, Locale.KOREA).getFromLocation(
                        mPoint.getMapPointGeoCoord().latitude, mPoint.getMapPointGeoCoord().longitude, 1);
                if (found != null && !found.isEmpty()) {
                    address = found.get(0).getAddressLine(0);
                }
            }
        } catch (Exception e) {
            address = null;
        }
        if (address != null) {
            mListener.onReverseGeoCoderFoundAddress(this, address);
        } else {
            mListener.onReverseGeoCoderFailedToFindAddress(this);
        }
    }
}
