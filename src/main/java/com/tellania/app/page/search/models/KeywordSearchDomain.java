/*
 * Gson response wrapper that holds keyword rows under "list" and plain strings under "items"; both
 * getters return the deserialized lists as they are.
 */
package com.tellania.app.page.search.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kr.co.aldarix.lib.domain.CommonDomain;

public class KeywordSearchDomain extends CommonDomain {


    @SerializedName("list")
    ArrayList<KeywordDomain> list;

    @SerializedName("items")
    ArrayList<String> items;

    public ArrayList<KeywordDomain> getList() {

        return list;
    }

    public ArrayList<String> getItems() {
        return items;
    }
}
