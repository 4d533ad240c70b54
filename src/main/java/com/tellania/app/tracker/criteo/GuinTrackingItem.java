/*
 * Payload for viewing a single posting: a "viewProduct" event carrying the product string,
 * followed by a "setHashedEmail" event only when the email is non-empty.
 */
package com.tellania.app.tracker.criteo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 동네일자리 공고 트래킹
 */
public class GuinTrackingItem extends CommonTrackingItem{

    @SerializedName("events")
    public ArrayList<Event> events = new ArrayList<Event>();
    public static class GuinEvent extends Event{

        @SerializedName("product")
        public String product;

    }

    /**
     * strEmail must not be null, since equals is called on it; events are serialized in the order
     * they are added.
     */
    public GuinTrackingItem(String gaid, String product, String strEmail) {
        super(gaid);

        GuinEvent guinEvent = new GuinEvent();
        guinEvent.event = "viewProduct";
        guinEvent.product = product;
        this.events.add(guinEvent);

        if (!strEmail.equals("")) {
            Event event = new Event();
            event.event = "setHashedEmail";
            event.email = strEmail;
            this.events.add(event);
        }
    }
}
