/*
 * Payload for submitting an application, shaped as a transaction: one "trackTransaction" event
 * whose id is the given gid and whose product list holds one entry parsed from JSON, plus an
 * optional "setHashedEmail" event.
 */
package com.tellania.app.tracker.criteo;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 지원하기 트래킹
 */
public class OnPassTrackingItem extends CommonTrackingItem{

    @SerializedName("events")
    public ArrayList<Event> events = new ArrayList<Event>();

    public static class OnPassEvent extends Event{

        @SerializedName("id")
        public String id;

        @SerializedName("product")
        public ArrayList<ProductItem> productItem = new ArrayList<ProductItem>();

        /**
         * Currency, nc and dd are fixed defaults sent with every transaction event.
         */
        @SerializedName("currency")
        public String currency = "USD";

        @SerializedName("nc")
        public int nc = 0;

        @SerializedName("dd")
        public int dd = 1;

        public static class ProductItem{
            @SerializedName("id")
            public String id;

            @SerializedName("price")
            public double price;

            @SerializedName("quantity")
            public int quantity;
        }

    }

    public OnPassTrackingItem(String gaid, String gid, String product, String strEmail) {
        super(gaid);

        OnPassEvent onPassEvent = new OnPassEvent();
        onPassEvent.event = "trackTransaction";
        onPassEvent.id = gid;

        // product must be a JSON object such as {"id":"7","price":0,"quantity":1}, whose keys
        // match the ProductItem field names; a missing price or quantity stays 0.
        OnPassEvent.ProductItem item = new Gson().fromJson(product, OnPassEvent.ProductItem.class);
        onPassEvent.productItem.add(item);

        this.events.add(onPassEvent);

        if (!strEmail.equals("")) {
            Event event = new Event();
            event.event = "setHashedEmail";
            event.email = strEmail;
            this.events.add(event);
        }
    }
}
