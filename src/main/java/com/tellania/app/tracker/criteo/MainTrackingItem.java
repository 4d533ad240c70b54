/*
 * Payload for the home view: always a "viewHome" event, plus a "setHashedEmail" event carrying the
 * email when it is non-empty, so events holds one or two entries.
 */
package com.tellania.app.tracker.criteo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 최초 트래킹
 */
public class MainTrackingItem extends CommonTrackingItem {

    @SerializedName("events")
    public ArrayList<Event> events = new ArrayList<Event>();

    public MainTrackingItem(String gaid, String strEmail) {
        super(gaid);

        Event event1 = new Event();
        event1.event = "viewHome";
        this.events.add(event1);

        if (!strEmail.equals("")) {
            Event event2 = new Event();
            event2.event = "setHashedEmail";
            event2.email = strEmail;
            this.events.add(event2);
        }
    }
}
