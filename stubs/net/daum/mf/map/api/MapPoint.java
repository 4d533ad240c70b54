package net.daum.mf.map.api;

/**
 * Stand-in for the Daum map SDK's point (the SDK is not served): a geographic coordinate. A point
 * made from a screen location is placed through the map view shown last (MapView.projection).
 */
public class MapPoint {

    public static class GeoCoordinate {
        public double latitude;
        public double longitude;

        public GeoCoordinate(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    public static class PlainCoordinate {
        public double x;
        public double y;

        public PlainCoordinate(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }

    private final GeoCoordinate mGeo;

    private MapPoint(double latitude, double longitude) {
        mGeo = new GeoCoordinate(latitude, longitude);
    }

    public static MapPoint mapPointWithGeoCoord(double latitude, double longitude) {
        return new MapPoint(latitude, longitude);
    }

    public static MapPoint mapPointWithScreenLocation(double x, double y) {
        MapView map = MapView.projection();
        if (map == null) {
            return new MapPoint(0, 0);
        }
        double[] geo = map.screenToGeo(x, y);
        return new MapPoint(geo[0], geo[1]);
    }

    public GeoCoordinate getMapPointGeoCoord() {
        return mGeo;
    }

    public PlainCoordinate getMapPointScreenLocation() {
        MapView map = MapView.projection();
        if (map == null) {
            return new PlainCoordinate(0, 0);
        }
        double[] xy = map.geoToScreen(mGeo.latitude, mGeo.longitude);
        return new PlainCoordinate(xy[0], xy[1]);
    }
}
