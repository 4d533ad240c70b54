/*
 * Holds the advertising id serialized under "gaid"; it stays an empty string until setId stores
 * the value given to CommonTrackingItem.
 */
package com.tellania.app.tracker.criteo;

import com.google.gson.annotations.SerializedName;

/**
 * 광고 id용
 */
public class Gaid {

    /** require 구글 gaid */
    @SerializedName("gaid")
    private String gaid = "";

    public String getId(){
        return this.gaid;
    }

    public void setId(String data){
        this.gaid = data;
    }
}
