/*
 * Gson model for an image entry whose getters return an empty string when title or img is missing.
 */
package com.tellania.app.page.guin_info.models;

import com.google.gson.annotations.SerializedName;

public class ImageItem {

    @SerializedName("title")
    private String title;

    @SerializedName("img")
    private String image;

    public String getImage() {
        return image == null ? "" : image;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

}
