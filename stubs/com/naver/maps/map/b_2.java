// Stand-in for the Naver Maps SDK's CameraAnimation under its short name b_2 (the Naver Maps
// renderer is not served).
package com.naver.maps.map;

public final class b_2 {
    public static final CameraAnimation None = CameraAnimation.None;
    public static final CameraAnimation Easing = CameraAnimation.Easing;

    private b_2() {
    }
}
