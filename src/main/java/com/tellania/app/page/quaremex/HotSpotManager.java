/*
 * Keeps the own spots as one JSON string under one settings key. Every call reads and parses the
 * whole list, and add and remove write the whole list back. Nothing is cached, so each call sees
 * what is stored.
 */
package com.tellania.app.page.quaremex;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tellania.app.page.quaremex.models.SpotItem;

import java.util.ArrayList;

import kr.co.aldarix.lib.util.SharedPreferencesUtil;

/**
 * The user's own hotspots ("my spots"), kept in the settings as a JSON list of SpotItem.
 */
public class HotSpotManager {
    private static final String KEY_MY_SPOT = "MY_SPOT";

    public static ArrayList<SpotItem> getMySpot(Context context) {
        String json = SharedPreferencesUtil.getSharedPreference(context, KEY_MY_SPOT);
        ArrayList<SpotItem> items = null;
        // An empty stored string, or JSON that Gson reads as null, yields an empty list.
        if (json.length() != 0) {
            items = new Gson().fromJson(json, new TypeToken<ArrayList<SpotItem>>() {}.getType());
        }
        return items == null ? new ArrayList<SpotItem>() : items;
    }

    /** Adds a spot at the end of the list, as a my-spot row (type TYPE_MYSPOT of Adt_HotSpot). */
    public static void addMySpot(Context context, SpotItem item) {
        ArrayList<SpotItem> items = getMySpot(context);
        items.add(item);
        SharedPreferencesUtil.putSharedPreference(context, KEY_MY_SPOT, new Gson().toJson(items));
    }

    /** Removes the spot with the same name and place. */
    public static void removeMySpot(Context context, SpotItem item) {
        ArrayList<SpotItem> items = getMySpot(context);
        // Counts down so that a removal does not shift an entry not yet checked; every match is
        // removed, not just the first.
        for (int i = items.size() - 1; i >= 0; i--) {
            SpotItem spot = items.get(i);
            // Doubles are compared exactly, and String.valueOf turns a null name into "null", so
            // two null names match.
            if (spot.getLat() == item.getLat() && spot.getLon() == item.getLon()
                    && String.valueOf(spot.getName()).equals(String.valueOf(item.getName()))) {
                items.remove(i);
            }
        }
        SharedPreferencesUtil.putSharedPreference(context, KEY_MY_SPOT, new Gson().toJson(items));
    }
}
