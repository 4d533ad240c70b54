// Stand-in for the Naver Maps SDK's WebMercatorCoord (the Naver Maps renderer is not served):
// x in Z, y in a0, the names the callers use.
package com.naver.maps.geometry;

public final class WebMercatorCoord {
    public final double Z;
    public final double a0;

    public WebMercatorCoord(double x, double y) {
        this.Z = x;
        this.a0 = y;
    }

    /** toLatLng: the spherical Web Mercator point (meters, earth radius 6378137) as latitude/longitude */
    public LatLng c() {
        double r = 6.378137E06;
        double longitude = Math.toDegrees(Z / r);
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp(a0 / r)) - Math.PI / 2);
        return new LatLng(latitude, longitude);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WebMercatorCoord)) return false;
        WebMercatorCoord c = (WebMercatorCoord) o;
        return c.Z == Z && c.a0 == a0;
    }

    @Override
    public int hashCode() { return Double.hashCode(Z) * 31 + Double.hashCode(a0); }
}
