/*
 * Payload for viewing a list of postings: a "viewListing" event whose products come from parsing a
 * JSON array string, then an optional "setHashedEmail" event.
 */
package com.tellania.app.tracker.criteo;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 채용정보, 동네일자리 공고 리스트 트래킹
 */
public class ListTrackingItem extends CommonTrackingItem{

    @SerializedName("events")
    public ArrayList<Event> events = new ArrayList<Event>();
    public static class ListEvent extends Event{

        @SerializedName("product")
        public String[] product;

    }

    public ListTrackingItem(String gaid, String product, String strEmail) {
        super(gaid);

        ListEvent listEvent = new ListEvent();
        listEvent.event = "viewListing";
        // For example '["11","12"]' yields a two-element array; a null string leaves product null
        // and "[]" gives length zero, which Criteo.ListTracking checks before sending.
        listEvent.product = new Gson().fromJson(product, String[].class);
        this.events.add(listEvent);

        if (!strEmail.equals("")) {
            Event event = new Event();
            event.event = "setHashedEmail";
            event.email = strEmail;
            this.events.add(event);
        }
    }
}
