/*
 * Describes one node of a menu tree that Gson parses from JSON, with child entries nested as
 * further MenuItem objects. String flags arrive as text and each is turned into a boolean by its
 * own rule. Many string getters substitute an empty string for null. The display type returned
 * here decides which row layout Adt_MenuAdapter uses.
 */
package com.tellania.app.page.main.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MenuItem {
    @SerializedName("name")
    private String name;
    private int mType;
    @SerializedName("id")
    private int id;
    @SerializedName("login")
    private String login;
    @SerializedName("icon")
    private String icon;
    @SerializedName("url")
    private String url;
    @SerializedName("child")
    private ArrayList<MenuItem> child;
    @SerializedName("effect")
    private int effect;
    @SerializedName("full")
    private String full;
    @SerializedName("t_scrl")
    private String t_scrl;
    @SerializedName("h_sch")
    private String h_sch;

    private boolean mSelected;

    private int mDisplayType = 0; // 0 : MenuItem, 1: Title, 2: Shortcut, 3: Line

    @SerializedName("utype")
    private int utype;

    @SerializedName("nomem")
    private String nomem;
    @SerializedName("frnchs")
    private String frnchs;
    @SerializedName("opentype")
    private String opentype; // 오픈타입

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogin() {
        return login == null ? "" : login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * When the list is absent, a fresh empty list is returned on each call and not stored, so
     * items added to it are not kept on the menu.
     */
    public ArrayList<MenuItem> getChild() {
        return child == null ? new ArrayList<MenuItem>() : child;
    }

    public void setChild(ArrayList<MenuItem> child) {
        this.child = child;
    }

    public int getEffect() {
        return effect;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    /**
     * Integer division by 100, so id 1203 gives parent 12 and any id from 0 to 99 gives 0.
     */
    public int getParentID() {
        return id / 100;
    }

    /**
     * Any non-empty value counts as full, including "0"; setIsFull writes "1" or an empty string
     * to match.
     */
    public boolean isFull() {
        return full != null && !full.equals("");
    }

    public void setIsFull(boolean isFull) {
        this.full = isFull ? "1" : "";
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    /**
     * Id -2 overrides the stored value and forces type 3, the divider line.
     */
    public int getDisplayType() {
        return getId() == -2 ? 3 : mDisplayType;
    }

    public void setDisplayType(int displayType) {
        mDisplayType = displayType;
    }

    public int getUtype() {
        return utype;
    }

    public void setUtype(int utype) {
        this.utype = utype;
    }

    public String getNomem() {
        return nomem == null ? "" : nomem;
    }

    public void setNomem(String nomem) {
        this.nomem = nomem;
    }

    public String getFrnchs() {
        return frnchs == null ? "" : frnchs;
    }

    public void setFrnchs(String frnchs) {
        this.frnchs = frnchs;
    }

    public String getOpentype() {
        return opentype == null ? "" : opentype;
    }

    public void setOpentype(String opentype) {
        this.opentype = opentype;
    }

    /**
     * True for any value except null, empty or "0", so both "1" and "Y" hide search.
     */
    public boolean isHideSearch() {
        return !(h_sch == null || h_sch.equals("") || h_sch.equals("0"));
    }

    /**
     * Unlike isHideSearch, only the exact string "1" enables tab scrolling.
     */
    public boolean isTabScroll() {
        return !(t_scrl == null || !t_scrl.equals("1"));
    }
}
