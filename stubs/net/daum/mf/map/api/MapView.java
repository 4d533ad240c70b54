package net.daum.mf.map.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Daum map view (the SDK, a map renderer, is not served): draws no map, but keeps
 * the centre, zoom level and markers it is given, tells its listeners of moves and selections, and
 * maps screen points to coordinates with a Web Mercator projection at the current zoom level.
 */
public class MapView extends FrameLayout {

    public interface POIItemEventListener {
        void onPOIItemSelected(MapView mapView, MapPOIItem poiItem);

        void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem poiItem);

        void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem poiItem, MapPOIItem.CalloutBalloonButtonType buttonType);

        void onDraggablePOIItemMoved(MapView mapView, MapPOIItem poiItem, MapPoint newLocation);
    }

    public interface MapViewEventListener {
        void onMapViewInitialized(MapView mapView);

        void onMapViewCenterPointMoved(MapView mapView, MapPoint mapCenterPoint);

        void onMapViewZoomLevelChanged(MapView mapView, int zoomLevel);

        void onMapViewSingleTapped(MapView mapView, MapPoint mapPoint);

        void onMapViewDoubleTapped(MapView mapView, MapPoint mapPoint);

        void onMapViewLongPressed(MapView mapView, MapPoint mapPoint);

        void onMapViewDragStarted(MapView mapView, MapPoint mapPoint);

        void onMapViewDragEnded(MapView mapView, MapPoint mapPoint);

        void onMapViewMoveFinished(MapView mapView, MapPoint mapPoint);
    }

    /** The view that places screen points (MapPoint.mapPointWithScreenLocation): the last one made. */
    private static MapView sProjection;

    private final List<MapPOIItem> mItems = new ArrayList<>();
    private MapPoint mCenter = MapPoint.mapPointWithGeoCoord(37.5665, 126.9780);
    private int mZoomLevel = 4;
    private String mApiKey;
    private POIItemEventListener mPOIItemEventListener;
    private MapViewEventListener mMapViewEventListener;

    public MapView(Context context) {
        super(context);
        sProjection = this;
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sProjection = this;
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        sProjection = this;
    }

    static MapView projection() {
        return sProjection;
    }

    public void setDaumMapApiKey(String apiKey) {
        mApiKey = apiKey;
    }

    public void setPOIItemEventListener(POIItemEventListener listener) {
        mPOIItemEventListener = listener;
    }

    public void setMapViewEventListener(MapViewEventListener listener) {
        mMapViewEventListener = listener;
        if (listener != null) {
            listener.onMapViewInitialized(this);
        }
    }

    public void addPOIItem(MapPOIItem item) {
        mItems.add(item);
    }

    public void removeAllPOIItems() {
        mItems.clear();
    }

    public MapPOIItem[] getPOIItems() {
        return mItems.toArray(new MapPOIItem[0]);
    }

    /**
     * Empty here, so the marker's selected state is left unchanged, while the SDK clears a
     * marker's selection.
     */
    public void deselectPOIItem(MapPOIItem item) {
    }

    public MapPoint getMapCenterPoint() {
        return mCenter;
    }

    /**
     * The animated flag is ignored: unlike the SDK, which can animate the move, the centre changes
     * at once and both listener calls run before this returns.
     */
    public void setMapCenterPoint(MapPoint point, boolean animated) {
        mCenter = point;
        if (mMapViewEventListener != null) {
            mMapViewEventListener.onMapViewCenterPointMoved(this, point);
            mMapViewEventListener.onMapViewMoveFinished(this, point);
        }
    }

    /**
     * The animated flag is ignored here too, so the zoom level changes at once.
     */
    public void setZoomLevel(int zoomLevel, boolean animated) {
        mZoomLevel = zoomLevel;
        if (mMapViewEventListener != null) {
            mMapViewEventListener.onMapViewZoomLevelChanged(this, zoomLevel);
        }
    }

    public void setMapCenterPointAndZoomLevel(MapPoint point, int zoomLevel, boolean animated) {
        mZoomLevel = zoomLevel;
        setMapCenterPoint(point, animated);
    }

    /** Metres a pixel covers: level 1 is the closest, each level doubles it. */
    private double metersPerPixel() {
        return 0.25 * Math.pow(2, mZoomLevel);
    }

    double[] screenToGeo(double x, double y) {
        double lat0 = mCenter.getMapPointGeoCoord().latitude;
        double lon0 = mCenter.getMapPointGeoCoord().longitude;
        double dx = (x - getWidth() / 2.0) * metersPerPixel();
        double dy = (getHeight() / 2.0 - y) * metersPerPixel();
        double lat = lat0 + Math.toDegrees(dy / 6378137.0);
        double lon = lon0 + Math.toDegrees(dx / (6378137.0 * Math.cos(Math.toRadians(lat0))));
        return new double[]{lat, lon};
    }

    double[] geoToScreen(double lat, double lon) {
        double lat0 = mCenter.getMapPointGeoCoord().latitude;
        double lon0 = mCenter.getMapPointGeoCoord().longitude;
        double dy = Math.toRadians(lat - lat0) * 6378137.0;
        double dx = Math.toRadians(lon - lon0) * 6378137.0 * Math.cos(Math.toRadians(lat0));
        return new double[]{getWidth() / 2.0 + dx / metersPerPixel(), getHeight() / 2.0 - dy / metersPerPixel()};
    }
}
