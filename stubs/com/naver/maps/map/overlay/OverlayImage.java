// Stand-in for the Naver Maps SDK's OverlayImage (the Naver Maps renderer is not served): names
// the image (a drawable resource id, or a view) that a marker would show.
package com.naver.maps.map.overlay;

import android.view.View;

public class OverlayImage {
    public final int resourceId;
    public final View view;

    protected OverlayImage(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    public static OverlayImage fromResource(int resourceId) {
        return new d_2(resourceId);
    }

    /**
     * This stub keeps the view itself; the SDK draws the view into a bitmap at once instead.
     */
    public static OverlayImage fromView(View view) {
        return new OverlayImage(0, view);
    }

    /** an image from a drawable resource, under the SDK's short name */
    public static class d_2 extends OverlayImage {
        public d_2(int resourceId) {
            super(resourceId, null);
        }
    }
}
