// Stand-in for the Naver Maps SDK's CameraUpdate (the Naver Maps renderer is not served): computes
// the camera position a move leads to; NaverMap.moveCamera applies it at once and calls the
// finish callback (field f). e is the change reason handed to the camera listeners.
package com.naver.maps.map;

import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;

public class CameraUpdate {
    public static final int REASON_DEVELOPER = 0;

    /** finish callback under the SDK's short name */
    public interface b_3 {
        void a();
    }

    public interface FinishCallback extends b_3 {
        void onCameraUpdateFinish();

        @Override
        default void a() {
            onCameraUpdateFinish();
        }
    }

    final CameraUpdateParams params;
    PointF scrollBy;
    public CameraAnimation animation = CameraAnimation.None;
    public b_3 f;
    public int e = REASON_DEVELOPER;

    protected CameraUpdate(CameraUpdateParams params) {
        this.params = params;
    }

    public static CameraUpdate scrollTo(LatLng target) {
        CameraUpdateParams p = new CameraUpdateParams();
        p.a = target;
        return new CameraUpdate(p);
    }

    public static CameraUpdate scrollAndZoomTo(LatLng target, double zoom) {
        CameraUpdateParams p = new CameraUpdateParams();
        p.a = target;
        p.c = zoom;
        return new CameraUpdate(p);
    }

    public static CameraUpdate zoomTo(double zoom) {
        CameraUpdateParams p = new CameraUpdateParams();
        p.c = zoom;
        return new CameraUpdate(p);
    }

    public static CameraUpdate scrollBy(PointF delta) {
        CameraUpdate u = new CameraUpdate(new CameraUpdateParams());
        u.scrollBy = delta;
        return u;
    }

    /**
     * The animation is only stored here and the stub's map moves at once for every value, whereas
     * the Naver Maps SDK plays Linear, Easing and Fly moves over time.
     */
    public CameraUpdate animate(CameraAnimation animation) {
        this.animation = animation;
        return this;
    }

    public CameraUpdate d(CameraAnimation animation) {
        return animate(animation);
    }

    public CameraUpdate finishCallback(b_3 callback) {
        this.f = callback;
        return this;
    }

    CameraPosition apply(NaverMap map, CameraPosition from) {
        LatLng target = params.a != null ? params.a : from.target;
        if (scrollBy != null) {
            PointF centre = map.d.c(from.target);
            target = map.d.a(new PointF(centre.x - scrollBy.x, centre.y - scrollBy.y));
        }
        double zoom = Double.isNaN(params.c) ? from.zoom : params.c;
        zoom = Math.max(map.q(), Math.min(map.p(), zoom));
        double tilt = Double.isNaN(params.g) ? from.tilt : params.g;
        double bearing = Double.isNaN(params.e) ? from.bearing : params.e;
        return new CameraPosition(target, zoom, tilt, bearing);
    }
}
