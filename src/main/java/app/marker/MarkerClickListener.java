/*
 * Handles an overlay callback for a cluster marker. When the overlay has a NaverMap, it builds a
 * camera update from CameraUpdateParams holding the cluster's LatLng and a zoom of zoomMax + 1,
 * sets CameraAnimation.Easing on it and passes it to map.w.
 */
package app.marker;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.Overlay;

public final class MarkerClickListener implements Overlay.c_2 {

    @NonNull
    public final MapItem item;

    public MarkerClickListener(@NonNull ClusterData data) {
        item = data;
    }

    @Override
    public boolean c(@NonNull Overlay overlay) {
        final NaverMap map = overlay.a;
        if (map != null) {
            final MapItem item = this.item;
            final LatLng latLng = item.getLatLng();
            // The zoom is one level past the cluster's zoomMax, so zoomMax 11 gives 12.
            final double zoom = item.zoomMax + 1;
            final PointF defaultPivot = com.naver.maps.map.c_2.h;
            final com.naver.maps.map.CameraUpdateParams params = new com.naver.maps.map.CameraUpdateParams();
            params.a = latLng;
            params.b = null;
            params.c = zoom;
            params.d = Double.NaN;
            final com.naver.maps.map.c_2 cameraUpdate = new com.naver.maps.map.c_2.d_2(params);
            cameraUpdate.d(com.naver.maps.map.CameraAnimation.Easing);
            map.w(cameraUpdate);
        }
        // true is returned whether or not a map was present.
        return true;
    }
}
