/*
 * Gson fills the private fields by their JSON names, and Serializable lets lists of these items
 * travel in fragment arguments. Fields the JSON lacks stay 0, 0.0 or null, so child is null rather
 * than empty when absent. equals is not overridden, so list removal goes by identity.
 */
package com.tellania.app.page.quaremex.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One hotspot (or a group of them, with its children) as the hotspot and map pin responses carry it.
 * type picks the row layout in Adt_HotSpot.
 */
public class SpotItem implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("s_name")
    private String s_name;

    @SerializedName("type")
    private int type;

    @SerializedName("lat")
    private double lat;

    @SerializedName("lon")
    private double lon;

    /**
     * Only Gson sets it; no setter exists.
     */
    @SerializedName("angle")
    private float angle;

    /**
     * Nested spots of the same type; the whole tree is serialized together with its parent.
     */
    @SerializedName("child")
    private ArrayList<SpotItem> child;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getS_name() {
        return s_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public float getAngle() {
        return angle;
    }

    public ArrayList<SpotItem> getChild() {
        return child;
    }
}
