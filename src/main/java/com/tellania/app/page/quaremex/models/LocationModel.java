/*
 * Tracks three map coordinates (a previous location, the current area and a first location) and
 * decides whether the area has moved far enough from the previous location. Setters update the
 * stored points in place, so a point already returned by a getter shows later changes.
 */
package com.tellania.app.page.quaremex.models;

import android.location.Location;

import com.tellania.app.view.CMapView;

public class LocationModel {

    private CMapView mMapView;

    private Location blocation;
    private clsDoublePoint area;
    private clsDoublePoint firstLocation;

    /**
     * All three points start at 0,0 until they are set.
     */
    public LocationModel(CMapView mapView) {

        area = new clsDoublePoint(0, 0);
        blocation = new Location("before");
        blocation.setLatitude(0);
        blocation.setLongitude(0);
        firstLocation = new clsDoublePoint(0, 0);
        mMapView = mapView;
    }

    public clsDoublePoint getArea() {
        return area;
    }

    public boolean isMoveLocation() {

        boolean isRet = false;

        Location comlocation = new Location("comparison");
        comlocation.setLatitude(area.Latitude);
        comlocation.setLongitude(area.Longitude);

        // distanceTo measures in metres, and the area counts as moved only when it is strictly
        // farther than the radius CMapView.getRadius returns for this map view.
        if (blocation.distanceTo(comlocation) > CMapView.getRadius(mMapView, 5.0)) {
            isRet = true;
        }

        return isRet;
    }

    public void setBeforeLocation(double lat, double lon) {
        blocation.setLatitude(lat);
        blocation.setLongitude(lon);
    }

    public void setArea(double lat, double lon) {
        area.Latitude = lat;
        area.Longitude = lon;
    }

    public clsDoublePoint getFirstLocation() {
        return firstLocation;
    }

    public void setFirstLocation(double lat, double lon) {
        firstLocation.Latitude = lat;
        firstLocation.Longitude = lon;
    }

    public class clsDoublePoint {
        public double Latitude;
        public double Longitude;

        public clsDoublePoint(double lat, double lon) {
            Latitude = lat;
            Longitude = lon;
        }
    }
}
