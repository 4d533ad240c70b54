/*
 * Sends the fixed tracking code "evt16" through NetworkManager.DStracker each time
 * StatisticsAppStart is called.
 */
package com.tellania.app.tracker.local;

import android.content.Context;

import com.tellania.app.manager.NetworkManager;

public class Statistics {

    public static void StatisticsAppStart(Context c){
        NetworkManager.newInstance(c).DStracker("evt16");
    }

}
