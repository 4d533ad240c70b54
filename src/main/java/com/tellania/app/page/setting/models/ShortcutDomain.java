/*
 * Holds the shortcut status, name and image read from a response.
 */
package com.tellania.app.page.setting.models;

import com.google.gson.annotations.SerializedName;

import kr.co.aldarix.lib.domain.CommonDomain;

public class ShortcutDomain extends CommonDomain {

    @SerializedName("shortcut_stat")
    private String shortcut_stat;

    @SerializedName("shortcut_name")
    private String shortcut_name;

    @SerializedName("shortcut_img")
    private String shortcut_img;


    /**
     * Unlike the name and image getters, this can return null when the key is missing.
     */
    public String getShortcut_stat(){
        return this.shortcut_stat;
    }

    public String getShortcut_name(){
        return shortcut_name == null ? "" :shortcut_name;
    }

    public String getShortcut_img(){
        return shortcut_img == null ? "" :shortcut_img;
    }
}
