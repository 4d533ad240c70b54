// Stand-in for the Naver Maps SDK's CameraUpdate under its short name c_2 (the Naver Maps renderer
// is not served): h is the default pivot, d_2 an update built from CameraUpdateParams.
package com.naver.maps.map;

import android.graphics.PointF;

public class c_2 extends CameraUpdate {
    public static final PointF h = new PointF(0.5f, 0.5f);

    protected c_2(com.naver.maps.map.CameraUpdateParams params) {
        super(params);
    }

    /** the finish callback (CameraUpdate.b_3) as the callers name it through c_2 */
    public interface b_2 extends CameraUpdate.b_3 {
    }

    public static class d_2 extends c_2 {
        public d_2(com.naver.maps.map.CameraUpdateParams params) {
            super(params);
        }
    }
}
