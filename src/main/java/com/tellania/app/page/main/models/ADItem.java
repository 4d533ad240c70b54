/*
 * Holds one advertising or banner entry that Gson maps from JSON, and its getters substitute an
 * empty string for missing text fields and "0" for a missing type. getMenuId and getPopType derive
 * numbers from query parameters of the lower-cased link URL, falling back to fixed defaults.
 */
package com.tellania.app.page.main.models;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

public class ADItem {
    @SerializedName("no")
    private String no;

    @SerializedName("url")
    private String url;

    @SerializedName("img")
    private String imageUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("text")
    private String text;


    @SerializedName("param")
    private String urlParam;

    @SerializedName("bg")
    private String background;

    @SerializedName("type")
    private String type;


    public ADItem(String title, String text, String url) {
        this.text = text;
        this.title = title;
        this.url = url;
    }

    public String getNo() {
        return no == null ? "" : no;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public String getUrlParam() {
        return urlParam == null ? "" : urlParam;
    }

    /**
     * Lower-casing the whole URL lets a parameter written as JKADMENUID match, so
     * "...?JKADMENUID=12" yields 12. A missing or non-numeric value makes parseInt throw, and the
     * method then returns 0.
     */
    public int getMenuId() {
        try {
            if (!getUrl().equals("")) {
                String jkadmenuid = Uri.parse(getUrl().toLowerCase()).getQueryParameter("jkadmenuid");
                return Integer.parseInt(jkadmenuid);
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    /**
     * Same parsing as getMenuId but for jkadtype; every failure, and an empty URL, falls back to 1
     * instead of 0.
     */
    public int getPopType() {
        try {
            if (!getUrl().equals("")) {
                String jkadtype = Uri.parse(getUrl().toLowerCase()).getQueryParameter("jkadtype");
                return Integer.parseInt(jkadtype);
            }
        } catch (Exception e) {
            return 1;
        }
        return 1;
    }

    public String getBackground() {
        return background == null ? "" : background;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getType() {
        return type == null ? "0" : type;
    }
}
