// Stand-in for the Naver Maps SDK's InfoWindow (the Naver Maps renderer is not served): opens on a
// marker (field e, the SDK's short name) and asks its adapter for the view or text it would show.
// i() is the SDK's check that the window is usable; n() closes it.
package com.naver.maps.map.overlay;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class InfoWindow extends Overlay {
    /** the marker the window is open on */
    public Marker e;
    private Adapter adapter;
    private View shownView;

    public abstract static class Adapter {
        public abstract View getView(InfoWindow infoWindow);
    }

    public abstract static class ViewAdapter extends Adapter {
    }

    public abstract static class DefaultTextAdapter extends Adapter {
        private final Context context;

        protected DefaultTextAdapter(Context context) {
            this.context = context;
        }

        public abstract CharSequence getText(InfoWindow infoWindow);

        @Override
        public View getView(InfoWindow infoWindow) {
            TextView view = new TextView(context);
            view.setText(getText(infoWindow));
            return view;
        }
    }

    public Adapter getAdapter() { return adapter; }

    public void setAdapter(Adapter adapter) { this.adapter = adapter; }

    public Marker getMarker() { return e; }

    public View getShownView() { return shownView; }

    public void i() {
        if (adapter == null) throw new IllegalStateException("InfoWindow has no adapter");
    }

    public void open(Marker marker, Align align) {
        e = marker;
        k(marker.a);
        shownView = adapter != null ? adapter.getView(this) : null;
    }

    public void open(Marker marker) {
        open(marker, Align.Top);
    }

    public void close() {
        n();
    }

    public void n() {
        e = null;
        shownView = null;
        k(null);
    }
}
