// Stand-in for the Naver Maps SDK's CameraUpdateParams (the Naver Maps renderer is not served):
// a = target, c = zoom, g = tilt, e = bearing; NaN or null means "keep".
// b, d, f and h are taken and kept as the callers set them.
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;

public class CameraUpdateParams {
    public LatLng a;
    public Object b;
    public double c = Double.NaN;
    public double d = Double.NaN;
    public double e = Double.NaN;
    public double f = Double.NaN;
    public double g = Double.NaN;
    public double h = Double.NaN;
}
