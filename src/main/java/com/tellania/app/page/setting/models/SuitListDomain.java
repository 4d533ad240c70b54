/*
 * Holds a count string and a list of SuitModels read from a response, and can flatten the list
 * into names.
 */
package com.tellania.app.page.setting.models;

import com.tellania.app.page.search_condition.models.SuitModels;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kr.co.aldarix.lib.domain.CommonDomain;

public class SuitListDomain extends CommonDomain {

    @SerializedName("cnt")
    private String suit_cnt;

    @SerializedName("item")
    private ArrayList<SuitModels> items;

    public String getSuit_cnt() {
        return suit_cnt;
    }

    public void setSuit_cnt(String suit_cnt) {
        this.suit_cnt = suit_cnt;
    }

    public ArrayList<SuitModels> getItem() {
        return items;
    }

    /**
     * Returns null when there is no item list; otherwise each entry's suit name, in list order, so
     * an empty list gives an empty array.
     */
    public String[] getItemsArray() {
        String[] arrItem = null;

        if( items == null ) return null;

        arrItem = new String[items.size()];
        for (int i = 0; i < items.size() ; i++) {
            arrItem[i] = items.get(i).getSuit_name();
        }

        return arrItem;
    }

}
