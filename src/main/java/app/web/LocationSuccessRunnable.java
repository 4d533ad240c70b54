/*
 * Runnable that passes a location fix to the page by calling its location_success function with
 * the latitude and longitude, but only while the owning web activity is alive.
 */
package app.web;

import android.content.Context;
import android.location.Location;

import com.tellania.app.web.ABWebView;

import app.ui.base.BaseWebActivity;
import app.util.Logger2;

public final class LocationSuccessRunnable implements Runnable {
    public final Context context;
    public final ABWebView webView;
    public final Location location;
    public LocationSuccessRunnable(Context context, ABWebView webView, Location location) {
        this.context = context;
        this.webView = webView;
        this.location = location;
    }
    @Override
    public final void run() {
        Context context = this.context;
        ABWebView webView = this.webView;
        Location location = this.location;
        try {
            // The cast expects a BaseWebActivity; a mismatch is caught below and only logged.
            if (((BaseWebActivity) context).isActivityAlive()) {
                // The doubles are concatenated as they are; for example, 37.5 and 127.0 produce
                // location_success(37.5,127.0).
                webView.runJavascript("location_success(" + location.getLatitude() + "," + location.getLongitude() + ")");
            }
        } catch (Exception e) {
            Logger2.error("location exception :: " + e);
        }
    }
}
