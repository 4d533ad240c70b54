/*
 * Holds the values read from the intro response: the menu list, push-consent text, alert strings,
 * update and version fields, and several string flags. Most fields use plain getters and setters
 * with no defaults. getBar_Read_Stat and the boolean helpers at the end turn missing or empty
 * strings into fixed answers, treating null, empty and "0" alike as the unset value of their JSON
 * field.
 */
package com.tellania.app.page.splash.models;

import com.tellania.app.page.main.models.MenuItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kr.co.aldarix.lib.domain.CommonDomain;

public class IntroDomain extends CommonDomain {

    @SerializedName("menu")
    private ArrayList<MenuItem> menu;

    @SerializedName("push_agree_text")
    private String push_agree_text;

    @SerializedName("alram3")
    private String alram3;

    @SerializedName("alram2")
    private String alram2;

    @SerializedName("alram1")
    private String alram1;

    @SerializedName("alram0")
    private String alram0;

    @SerializedName("catu_hide")
    private String mCatu_hide;

    @SerializedName("hide_mposition")
    private String hide_mposition;

    @SerializedName("alram4")
    private String alram4;

    @SerializedName("hide_mymenu")
    private String hide_mymenu;

    @SerializedName("none_cach")
    private String none_cach;

    public ArrayList<MenuItem> getMenu() {
        // Can be null when the response has no menu key, unlike CenterListDomain.getMenus.
        return menu;
    }

    public String getAlram3() {
        return alram3;
    }

    public void setAlram3(String alram3) {
        this.alram3 = alram3;
    }

    public String getAlram2() {
        return alram2;
    }

    public void setAlram2(String alram2) {
        this.alram2 = alram2;
    }

    public String getAlram1() {
        return alram1;
    }

    public void setAlram1(String alram1) {
        this.alram1 = alram1;
    }

    public String getAlram0() {
        return alram0;
    }

    public void setAlram0(String alram0) {
        this.alram0 = alram0;
    }

    @SerializedName("Mndr_Update")
    private String Mndr_Update;

    public String getMndr_Update() {
        return Mndr_Update;
    }

    public void setMndr_Update(String mndr_Update) {
        Mndr_Update = mndr_Update;
    }

    @SerializedName("Mndr_Ver")
    private String Mndr_Ver;

    public String getMndr_Ver() {
        return Mndr_Ver;
    }

    public void setMndr_Ver(String mndr_Ver) {
        Mndr_Ver = mndr_Ver;
    }

    @SerializedName("Latest_Update")
    private String Latest_Update;

    public String getLatest_Update() {
        return Latest_Update;
    }

    public void setLatest_Update(String latest_Update) {
        Latest_Update = latest_Update;
    }

    @SerializedName("Update_Type")
    private String Update_Type;

    public String getUpdate_Type() {
        return Update_Type;
    }

    public void setUpdate_Type(String update_Type) {
        Update_Type = update_Type;
    }

    @SerializedName("Dnld_Url")
    private String Dnld_Url;

    public String getDnld_Url() {
        return Dnld_Url;
    }

    public void setDnld_Url(String dnld_Url) {
        Dnld_Url = dnld_Url;
    }

    @SerializedName("Latest_Ver")
    private String Latest_Ver;

    public String getLatest_Ver() {
        return Latest_Ver;
    }

    public void setLatest_Ver(String latest_Ver) {
        Latest_Ver = latest_Ver;
    }

    @SerializedName("Simsa")
    private String Simsa;

    public String getSimsa() {
        return Simsa;
    }

    public void setSimsa(String simsa) {
        Simsa = simsa;
    }

    @SerializedName("Key_No")
    private String Key_No;

    public String getKey_No() {
        return Key_No;
    }

    public void setKey_No(String key_No) {
        Key_No = key_No;
    }

    @SerializedName("code_version")
    private int code_version;

    public int getCode_version() {
        return code_version;
    }

    public void setCode_version(int code_version) {
        this.code_version = code_version;
    }

    @SerializedName("isRestart")
    private boolean isRestart = false;

    public boolean isRestart() {
        return isRestart;
    }

    public void setIsRestart(boolean restart) {
        isRestart = restart;
    }

    @SerializedName("Bar_Read_Stat")
    private String Bar_Read_Stat;

    public String getBar_Read_Stat() {
        // Defaults to "0" when the key is missing; an empty string is returned as it is.
        if (Bar_Read_Stat == null) return "0";

        return Bar_Read_Stat;
    }

    public void setBar_Read_Stat(String bar_Read_Stat) {
        Bar_Read_Stat = bar_Read_Stat;
    }

    public String getPush_agree_text() {
        return push_agree_text;
    }

    /**
     * True when catu_hide is null, empty or "0", and false for any other value, so setting the
     * flag turns capture off.
     */
    public boolean isCapture() {
        if (mCatu_hide == null || mCatu_hide.equals("") || mCatu_hide.equals("0")) return true;
        return false;
    }
    /**
     * True for any hide_mposition value other than null, empty or "0"; e.g. "1" and "Y" both hide.
     */
    public boolean isHideMap() {
        if (hide_mposition == null || hide_mposition.equals("") || hide_mposition.equals("0")) return false;
        return true;
    }

    public String
    getAlram4() {
        return alram4;
    }

    /**
     * Same rule as isHideMap, applied to hide_mymenu.
     */
    public boolean isHideMymenu() {
        if (hide_mymenu == null || hide_mymenu.equals("") || hide_mymenu.equals("0")) return false;
        return true;
    }
    /**
     * Inverse of the none_cach flag: null, empty or "0" gives true, and any other value gives
     * false.
     */
    public boolean isCach() {
        if (none_cach == null || none_cach.equals("") || none_cach.equals("0")) return true;
        return false;
    }

}
