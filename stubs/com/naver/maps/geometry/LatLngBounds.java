// Stand-in for the Naver Maps SDK's LatLngBounds (the Naver Maps renderer is not served). The
// one-letter getters are the names the callers use.
package com.naver.maps.geometry;

public final class LatLngBounds {
    public final LatLng southWest;
    public final LatLng northEast;

    public LatLngBounds(LatLng southWest, LatLng northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    public LatLng getSouthWest() { return southWest; }

    public LatLng getNorthEast() { return northEast; }

    /** centre */
    public LatLng c() {
        return new LatLng((southWest.latitude + northEast.latitude) / 2, (southWest.longitude + northEast.longitude) / 2);
    }

    /** south latitude */
    public double d() { return southWest.latitude; }

    /** north latitude */
    public double e() { return northEast.latitude; }

    /** south latitude as well (NaverMapView.getMetersPerUnit measures from e() down to f()) */
    public double f() { return southWest.latitude; }

    /** east longitude */
    public double i() { return northEast.longitude; }
}
