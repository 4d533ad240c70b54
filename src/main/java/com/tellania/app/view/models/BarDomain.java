/*
 * Holds three status strings that Gson fills from JSON, with each SerializedName tying one JSON
 * key to its field. The fields are read and written through plain getters and setters, alongside
 * whatever CommonDomain adds.
 */
package com.tellania.app.view.models;

import com.google.gson.annotations.SerializedName;

import kr.co.aldarix.lib.domain.CommonDomain;

public class BarDomain extends CommonDomain {

    @SerializedName("teenage_stat")
    private String teenage_stat;

    @SerializedName("cert_stat")
    private String cert_stat;

    @SerializedName("bar_read_stat")
    private String bar_read_stat;

    public String getTeenage_stat() {
        return teenage_stat;
    }

    public void setTeenage_stat(String teenage_stat) {
        this.teenage_stat = teenage_stat;
    }

    public String getCert_stat() {
        return cert_stat;
    }

    public void setCert_stat(String cert_stat) {
        this.cert_stat = cert_stat;
    }

    public String getBar_read_stat() {
        return bar_read_stat;
    }

    public void setBar_read_stat(String bar_read_stat) {
        this.bar_read_stat = bar_read_stat;
    }
}
