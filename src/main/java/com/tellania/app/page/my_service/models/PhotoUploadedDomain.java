/*
 * Gson-mapped model that reads the act_url and act_type keys from JSON into two strings, with
 * plain getters and setters on top of the fields inherited from CommonDomain.
 */
package com.tellania.app.page.my_service.models;

import com.google.gson.annotations.SerializedName;

import kr.co.aldarix.lib.domain.CommonDomain;

public class PhotoUploadedDomain extends CommonDomain {
    @SerializedName("act_url")
    private String act_url;

    @SerializedName("act_type")
    private String act_type;

    public String getAct_url() {
        return act_url;
    }

    public void setAct_url(String act_url) {
        this.act_url = act_url;
    }

    public String getAct_type() {
        return act_type;
    }

    public void setAct_type(String act_type) {
        this.act_type = act_type;
    }
}
