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
}
