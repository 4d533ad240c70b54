/*
 * Holds the menu list read from the "menu" key of a response.
 */
package com.tellania.app.page.setting.models;

import com.tellania.app.page.main.models.MenuItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kr.co.aldarix.lib.domain.CommonDomain;

public class CenterListDomain extends CommonDomain {

    @SerializedName("menu")
    private ArrayList<MenuItem> menus;

    public ArrayList<MenuItem> getMenus() {
        // When the key is missing, a new empty list is returned on each call and not stored, so
        // items added to it are lost.
        return menus == null ? new ArrayList<>() : this.menus;
    }
}
