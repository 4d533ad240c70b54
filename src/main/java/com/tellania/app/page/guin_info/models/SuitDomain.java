/*
 * Gson domain wrapping the items list of SuitModels. addItem creates the list on first use, and
 * getSize reports 0 while it is absent, though getItems can still return null.
 */
package com.tellania.app.page.guin_info.models;

import com.tellania.app.page.search_condition.models.SuitModels;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kr.co.aldarix.lib.domain.CommonDomain;

public class SuitDomain extends CommonDomain {
    @SerializedName("items")
    private ArrayList<SuitModels> items;

    public ArrayList<SuitModels> getItems() {
        return items;
    }

    public void addItem(SuitModels item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
    }

    public int getSize() {
        return items == null ? 0 : items.size();
    }

    public void setItems(ArrayList<SuitModels> items) {
        this.items = items;
    }
}
