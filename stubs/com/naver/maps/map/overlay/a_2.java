// Stand-in for the Naver Maps SDK's Align under its short name a_2 (the Naver Maps renderer is not
// served); callers that use this name pass these to Marker.setCaptionAligns.
package com.naver.maps.map.overlay;

public final class a_2 {
    public static final Align Center = Align.Center;
    public static final Align Bottom = Align.Bottom;
    public static final Align Top = Align.Top;

    private a_2() {
    }
}
