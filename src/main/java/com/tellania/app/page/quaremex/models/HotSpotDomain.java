/*
 * Gson model of a response whose "items" array is read into SpotItem objects, alongside whatever
 * CommonDomain holds.
 */
package com.tellania.app.page.quaremex.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kr.co.aldarix.lib.domain.CommonDomain;

public class HotSpotDomain extends CommonDomain {

    @SerializedName("items")
    private ArrayList<SpotItem> items;

    public ArrayList<SpotItem> getItems() {
        return items;
    }
}
