/*
 * Collects a latitude and longitude for one Activity from Android's LocationManager. Construction
 * calls getLocation right away, which checks the system location setting, registers this object
 * for network and GPS updates, and seeds lat and lon from the providers' last known fixes. After
 * that, onLocationChanged keeps overwriting them. Callers read the coordinates through getLatitude
 * and getLongitude, check isGetLocation to see whether the location setting was on, can open
 * system settings with showDialog, and call stopUsingGPS to unregister. Both coordinates start at
 * 0 and stay there until some fix arrives.
 */
package com.tellania.app.util;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;

import com.tellania.app.R;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.util.JKLog;

public class GpsInfo extends Service implements LocationListener {
    /**
     * Both constants are passed to requestLocationUpdates for each provider: at least 1000 ms
     * between updates and at least 10 m of movement.
     */
    private final static long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;                    // 10 meters
    private final static long MIN_TIME_BW_UPDATES = 1000;                            // 1 second

    protected LocationManager locationManager;

    boolean isGPSEnabled = false;
    boolean isNetworkEnabled = false;
    boolean isGetLocation = false;

    double lat = 0; // 위도
    double lon = 0; // 경도

    private Activity mActivity;
    private ProgressBar mProgress;

    /**
     * Uses isSett true; see getLocation for what that flag changes.
     */
    public GpsInfo(Activity activity) {
        mActivity = activity;
        getLocation(true);
    }

    public GpsInfo(Activity activity, boolean isSett) {
        mActivity = activity;
        getLocation(isSett);
    }


    /**
     * location provider 받아오는 로직
     */
    public void getLocation(boolean isSett) {
        try {
            if (mProgress != null)
                mProgress.setVisibility(View.VISIBLE);

            ContentResolver cr = mActivity.getContentResolver();
            boolean locationIsOnFlag = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // From KitKat on, LOCATION_MODE decides: any mode other than off counts as on, and
                // a missing value falls back to off.
                int isNewLocationModeOn = Settings.Secure.getInt(cr, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
                locationIsOnFlag = (isNewLocationModeOn != Settings.Secure.LOCATION_MODE_OFF);
            } else {
                String locationProviders = Settings.Secure.getString(cr, Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
                // Before KitKat both providers must be allowed: "gps,network" passes, but
                // "network" alone does not.
                locationIsOnFlag = locationProviders.matches(".*gps.*") && locationProviders.matches(".*network.*");
            }

            // isSett only changes whether the progress bar is hidden. With false it is hidden
            // before returning; with true, the location-off case returns without touching it. Both
            // paths leave isGetLocation false.
            if (!isSett && !locationIsOnFlag) {
                if (mProgress != null)
                    mProgress.setVisibility(View.GONE);

                isGetLocation = false;
                return;
            }

            if (!locationIsOnFlag) {
                isGetLocation = false;
                return;
            }

            // Set before providers and permissions are checked, so true only means the location
            // setting was on, and the coordinates may still be 0.
            isGetLocation = true;

            locationManager = (LocationManager) mActivity.getSystemService(LOCATION_SERVICE);
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // 위치 권한이 하나도 없으면 업데이트 요청하지 않음
            if (Build.VERSION.SDK_INT >= 23 &&
                    mActivity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED &&
                    mActivity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // 네트워크 정보로 부터 위치값 가져오기
            if (isNetworkEnabled) {
                // Network is tried first; its last known fix, if there is one, seeds lat and lon
                // at once, while live updates arrive later through onLocationChanged.
                locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        MIN_TIME_BW_UPDATES,
                        MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

                if (locationManager != null) {
                    Location location = locationManager
                            .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (location != null) {
                        // 위도 경도 저장
                        lat = location.getLatitude();
                        lon = location.getLongitude();
                    }
                }
            }

            // GPS 정보로 부터 위치값 가져오기
            if (isGPSEnabled) {
                locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        MIN_TIME_BW_UPDATES,
                        MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

                // The GPS last known fix is stored only when the network step left lat or lon at
                // 0, so a network fix wins at startup.
                if (lat != 0 && lon != 0) {
                    locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                } else {
                    if (locationManager != null) {
                        Location location = locationManager
                                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (location != null) {
                            lat = location.getLatitude();
                            lon = location.getLongitude();
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Offers to open the system location settings. The result returns to the Activity under
     * request code 43, and either button hides the progress bar if one is set.
     */
    public void showDialog() {
        JKDialogHelper.newInstance(mActivity).alert(
                mActivity.getString(R.string.gps_setting_message),
                mActivity.getString(R.string.gps_setting),
                mActivity.getString(android.R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                        Intent gpsOptionsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        gpsOptionsIntent.addCategory(Intent.CATEGORY_DEFAULT);
                        mActivity.startActivityForResult(gpsOptionsIntent, 43);

                        if (mProgress != null)
                            mProgress.setVisibility(View.GONE);
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface arg0, int arg1) {
                        if (mProgress != null)
                            mProgress.setVisibility(View.GONE);
                        arg0.dismiss();
                    }
                });
    }


    /**
     * GPS 종료
     */
    public void stopUsingGPS() {
        try {
            // locationManager stays null when getLocation returned before fetching it, so in that
            // case there is nothing to unregister.
            if (locationManager != null) {
                // GPS 리스너 중지
                if (Build.VERSION.SDK_INT < 23 ||
                        (Build.VERSION.SDK_INT >= 23 &&
                                (mActivity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                                        mActivity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED))) {
                    // On API 23 and later, updates are removed only when fine or coarse location is granted.
                    locationManager.removeUpdates(GpsInfo.this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GPS 위도 Return
     */
    public double getLatitude() {
        return lat;
    }

    /**
     * GPS 경도 Return
     */
    public double getLongitude() {
        return lon;
    }

    /**
     * 수집 가능 Return
     */
    public boolean isGetLocation() {
        return this.isGetLocation;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means a bind request to this service gets no interface.
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {
        JKLog.d("");
        // Both providers report to this listener, so the latest fix from either one overwrites lat
        // and lon.
        lat = location.getLatitude();
        lon = location.getLongitude();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
