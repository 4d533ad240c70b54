// Stand-in for the Naver Maps SDK's Overlay (the Naver Maps renderer is not served): keeps the map
// it is on (field a), a tag and a click listener; nothing is drawn. One-letter members are the
// names the callers use: k(map) sets the map, l(listener) the click listener.
package com.naver.maps.map.overlay;

import com.naver.maps.map.NaverMap;

public abstract class Overlay {
    /** the map this overlay is on, null when off the map */
    public NaverMap a;
    private Object tag;
    private c_2 onClickListener;

    /** click listener under the SDK's short name */
    public interface c_2 {
        boolean c(Overlay overlay);
    }

    public interface OnClickListener extends c_2 {
        boolean onClick(Overlay overlay);

        @Override
        default boolean c(Overlay overlay) {
            return onClick(overlay);
        }
    }

    public NaverMap getMap() { return a; }

    public void setMap(NaverMap map) { k(map); }

    public void k(NaverMap map) {
        if (a == map) return;
        if (a != null) a.removeOverlay(this);
        a = map;
        if (map != null) map.addOverlay(this);
    }

    public Object getTag() { return tag; }

    public void setTag(Object tag) { this.tag = tag; }

    public c_2 getOnClickListener() { return onClickListener; }

    public void setOnClickListener(c_2 listener) { l(listener); }

    public void l(c_2 listener) { this.onClickListener = listener; }

    /** What a tap on the overlay does: hands it to the click listener. */
    public boolean performClick() {
        return onClickListener != null && onClickListener.c(this);
    }
}
