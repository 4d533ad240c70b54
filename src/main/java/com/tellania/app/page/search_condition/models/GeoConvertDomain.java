/*
 * Read-only answer model on the shared CommonDomain base: Gson fills the two private fields by
 * their JSON names, and no setter exists.
 */
package com.tellania.app.page.search_condition.models;

import com.google.gson.annotations.SerializedName;

import kr.co.aldarix.lib.domain.CommonDomain;

/**
 * Gson mapping of the coordinate-to-area answer: the area's full name ("Seoul Gangnam-gu") and its
 * code. Missing values read as null.
 */
public class GeoConvertDomain extends CommonDomain {

    @SerializedName("area_name")
    private String area_name;

    @SerializedName("area_code")
    private String area_code;

    public String getArea_name() {
        return area_name;
    }

    public String getArea_code() {
        return area_code;
    }
}
