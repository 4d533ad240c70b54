// Stand-in for the Naver Maps SDK's NaverMap (the Naver Maps renderer is not served): keeps the
// camera, the overlays on the map and the listeners, applies camera moves at once and tells the
// listeners; nothing is drawn. One-letter members are the names the callers use: d = projection,
// s = map-click listener, g() = camera position, h() = content bounds, f() = covering bounds,
// p()/q() = max/min zoom, w(update) = moveCamera, c(listener) = add camera-change listener,
// b(listener) = add camera-change listener as well, d(reason) = cancel transitions.
package com.naver.maps.map;

import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.overlay.Overlay;

import java.util.ArrayList;
import java.util.List;

public final class NaverMap {
    public static final double DEFAULT_MIN_ZOOM = 0.0;
    public static final double DEFAULT_MAX_ZOOM = 21.0;

    /** camera-change listener under the SDK's short name */
    public interface f_2 {
        default void E(int reason) {
        }

        default void M(boolean animated) {
        }

        /** the camera has settled */
        default void f() {
        }
    }

    /** map-click listener under the SDK's short name */
    public interface j_2 {
        void A(PointF point, LatLng latLng);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener extends j_2 {
        void onMapClick(PointF point, LatLng latLng);

        @Override
        default void A(PointF point, LatLng latLng) {
            onMapClick(point, latLng);
        }
    }

    public final Projection d = new Projection(this);
    public j_2 s;
    int width;
    int height;
    private CameraPosition camera = new CameraPosition(new LatLng(37.5666102, 126.9783881), 14.0);
    private double minZoom = DEFAULT_MIN_ZOOM;
    private double maxZoom = DEFAULT_MAX_ZOOM;
    private final List<f_2> changeListeners = new ArrayList<>();
    private final List<OnCameraIdleListener> idleListeners = new ArrayList<>();
    private final List<Overlay> overlays = new ArrayList<>();

    NaverMap(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public CameraPosition getCameraPosition() { return camera; }

    public CameraPosition g() { return camera; }

    public void setCameraPosition(CameraPosition position) {
        moveTo(position, CameraUpdate.REASON_DEVELOPER, null);
    }

    public Projection getProjection() { return d; }

    public double q() { return minZoom; }

    public double p() { return maxZoom; }

    public void setMinZoom(double zoom) { minZoom = zoom; }

    public void setMaxZoom(double zoom) { maxZoom = zoom; }

    /** the map area the view shows */
    public LatLngBounds h() {
        LatLng sw = d.a(new PointF(0, height));
        LatLng ne = d.a(new PointF(width, 0));
        return new LatLngBounds(sw, ne);
    }

    /** the area covered, the same as the content bounds here */
    public LatLngBounds f() { return h(); }

    public List<Overlay> getOverlays() { return overlays; }

    public void addOverlay(Overlay overlay) {
        if (!overlays.contains(overlay)) overlays.add(overlay);
    }

    public void removeOverlay(Overlay overlay) { overlays.remove(overlay); }

    public void moveCamera(CameraUpdate update) { w(update); }

    /**
     * The change, finish and idle callbacks all run before this returns. In the Naver Maps SDK, an
     * animated move reports finish and idle only once it ends.
     */
    public void w(CameraUpdate update) {
        moveTo(update.apply(this, camera), update.e, update.f);
    }

    private void moveTo(CameraPosition position, int reason, CameraUpdate.b_3 finish) {
        camera = position;
        for (f_2 l : new ArrayList<>(changeListeners)) l.E(reason);
        if (finish != null) finish.a();
        for (OnCameraIdleListener l : new ArrayList<>(idleListeners)) l.onCameraIdle();
        for (f_2 l : new ArrayList<>(changeListeners)) l.f();
    }

    /** cancels running camera moves; moves here end at once, so there is nothing to cancel */
    public void d(int reason) {
    }

    public void c(f_2 listener) { changeListeners.add(listener); }

    public void addOnCameraChangeListener(f_2 listener) { c(listener); }

    public void b(f_2 listener) { changeListeners.add(listener); }

    public void removeOnCameraChangeListener(f_2 listener) { changeListeners.remove(listener); }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) { idleListeners.add(listener); }

    public void setOnMapClickListener(j_2 listener) { s = listener; }

    /** where the Naver logo sits on the map (an alignment constant); kept, nothing is drawn */
    public int logoAlign;

    public void setLogoAlign(int align) { logoAlign = align; }

    /** What a tap on the map at a view point does: hands it to the map-click listener. */
    public void performClick(PointF point) {
        if (s != null) s.A(point, d.a(point));
    }
}
