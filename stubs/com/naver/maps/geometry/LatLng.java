// Stand-in for the Naver Maps SDK's LatLng (the Naver Maps renderer is not served): a plain
// latitude/longitude pair.
package com.naver.maps.geometry;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    /** A position that is none (not a number), as the SDK names it. */
    public static final LatLng INVALID = new LatLng(Double.NaN, Double.NaN);

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LatLng)) return false;
        LatLng l = (LatLng) o;
        return l.latitude == latitude && l.longitude == longitude;
    }

    @Override
    public int hashCode() { return Double.hashCode(latitude) * 31 + Double.hashCode(longitude); }

    @Override
    public String toString() { return "LatLng{latitude=" + latitude + ", longitude=" + longitude + "}"; }
}
