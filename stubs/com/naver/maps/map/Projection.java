// Stand-in for the Naver Maps SDK's Projection (the Naver Maps renderer is not served): spherical
// Web Mercator between the camera and the view's pixels (256-pixel tiles). c = toScreenLocation,
// a = fromScreenLocation, the SDK's short names.
package com.naver.maps.map;

import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;

public final class Projection {
    private final NaverMap map;

    Projection(NaverMap map) {
        this.map = map;
    }

    private static double worldX(double longitude, double scale) {
        return (longitude + 180.0) / 360.0 * scale;
    }

    private static double worldY(double latitude, double scale) {
        double s = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * scale;
    }

    private double scale() {
        return 256.0 * Math.pow(2, map.getCameraPosition().zoom);
    }

    public PointF toScreenLocation(LatLng latLng) {
        return c(latLng);
    }

    public LatLng fromScreenLocation(PointF point) {
        return a(point);
    }

    /**
     * This ignores the camera's tilt and bearing, unlike the Naver Maps SDK, whose projection
     * follows a rotated or tilted map.
     */
    public PointF c(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double scale = scale();
        double dx = worldX(latLng.longitude, scale) - worldX(camera.target.longitude, scale);
        double dy = worldY(latLng.latitude, scale) - worldY(camera.target.latitude, scale);
        return new PointF((float) (map.width / 2.0 + dx), (float) (map.height / 2.0 + dy));
    }

    public LatLng a(PointF point) {
        CameraPosition camera = map.getCameraPosition();
        double scale = scale();
        double x = worldX(camera.target.longitude, scale) + point.x - map.width / 2.0;
        double y = worldY(camera.target.latitude, scale) + point.y - map.height / 2.0;
        double longitude = x / scale * 360.0 - 180.0;
        double n = Math.PI - 2 * Math.PI * y / scale;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }
}
