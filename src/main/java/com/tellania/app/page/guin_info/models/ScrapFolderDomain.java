/*
 * Gson domain holding scrap folder CodeItems. init picks the code of the last item whose stat is
 * "1", appends a fixed entry with code "0", and returns the chosen code.
 */
package com.tellania.app.page.guin_info.models;

import com.tellania.app.common.code.CodeItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kr.co.aldarix.lib.domain.CommonDomain;

public class ScrapFolderDomain extends CommonDomain {

    public class folderData {
        public String code;
        public String name;
        public String stat;
    }

    @SerializedName("items")
    private ArrayList<CodeItem> items;

    public String init() {
        String data = "";
        CodeItem dto;
        if (items != null) {
            // The loop overwrites data on each match, so the last item with stat "1" wins.
            for (CodeItem f : items) {
                if (f.getStat().equalsIgnoreCase("1")) {
                    data = f.getCode();
                }
            }
        }

        dto = new CodeItem();
        dto.setCode("0");
        dto.setName("스크랩 할 때 마다 폴더 지정");

        if (items == null)
            items = new ArrayList<>();

        // If no item matched, including when the list was absent, the appended entry is marked
        // stat "1" and "0" is returned. For example, stats 0,0 return "0", while stats 0,1 return
        // the second code and leave the appended entry without a stat.
        if (data.length() == 0) {
            dto.setStat("1");
            data = "0";
        }
        items.add(dto);

        return data;
    }

    public ArrayList<CodeItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<CodeItem> items) {
        this.items = items;
    }
}
