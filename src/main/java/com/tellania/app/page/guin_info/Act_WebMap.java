/*
 * Shows one job location. onCreateActivity reads the coordinates and job id from the starting
 * intent, adds a custom-image marker that carries the id as its user object, and centres the map
 * on it at a fixed zoom. The back button finishes; the common frame's login, push and network
 * callbacks do nothing here.
 */
package com.tellania.app.page.guin_info;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.view.CMapView;

import java.util.HashMap;

import net.daum.mf.map.api.MapPOIItem;
import net.daum.mf.map.api.MapPoint;

/**
 * Where a job is: the map centred on its place (gi_lat, gi_lon) with one pin for the job (id).
 */
public class Act_WebMap extends Act_CommonFrame implements View.OnClickListener {

    /**
     * The zoom level is used once, when centring on the pin.
     */
    private static final int ZOOM_LEVEL = 2;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.act_web_map);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView txt = (TextView) findViewById(R.id.txtTitle);
        txt.setText(getString(R.string.web_map_title));
        findViewById(R.id.btnBack).setOnClickListener(this);

        // Missing extras read as 0.0, which puts the pin at latitude and longitude zero.
        MapPoint point = MapPoint.mapPointWithGeoCoord(getIntent().getDoubleExtra("gi_lat", 0d),
                getIntent().getDoubleExtra("gi_lon", 0d));
        CMapView mapView = (CMapView) findViewById(R.id.mapView);
        MapPOIItem marker = new MapPOIItem();
        // The marker's name is the screen title, not the job's.
        marker.setItemName(getString(R.string.web_map_title));
        // This is null when the intent carries no id.
        marker.setUserObject(getIntent().getStringExtra("id"));
        marker.setMapPoint(point);
        marker.setMarkerType(MapPOIItem.MarkerType.CustomImage);
        marker.setCustomImageResourceId(R.drawable.ic_select);
        mapView.addPOIItem(marker);
        mapView.setMapCenterPointAndZoomLevel(point, ZOOM_LEVEL, false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            finish();
        }
    }

    @Override
    protected void onLogInStateChanged(boolean isLogin, String id, String sendObject) {
    }

    @Override
    protected void onExecPush(HashMap<String, String> pushMap) {
    }

    @Override
    public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject) {
    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {
    }
}
