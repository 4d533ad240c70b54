/*
 * Base payload shared by the tracking items: account, site type, version and an id object wrapping
 * the advertising id. The constructor creates fresh Account and Gaid objects, so each payload
 * carries the gaid it was built with.
 */
package com.tellania.app.tracker.criteo;

import com.google.gson.annotations.SerializedName;

public class CommonTrackingItem {

    @SerializedName("account")
    public Account account;

    @SerializedName("site_type")
    public String siteType = "aa";

    @SerializedName("id")
    public Gaid id;

    public CommonTrackingItem(String gaid){
        this.account = new Account();
        this.id = new Gaid();
        this.id.setId(gaid);
    }

    @SerializedName("version")
    public String version = "s2s_v1.0.0";

}
