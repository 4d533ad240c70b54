/*
 * Maps a response holding four integer status codes, kept in a nested result object, plus a
 * registration URL. The flat status getters read through to that nested object.
 */
package com.tellania.app.page.main.models;

import com.google.gson.annotations.SerializedName;

import kr.co.aldarix.lib.domain.CommonDomain;

/**
 * 글쓰기 가능 여부 Response JSON
 */
public class RegAbleCheckItem extends CommonDomain {
    @SerializedName("result")
    private resultObject result;

    @SerializedName("reg_url")
    private String reg_url;

    public resultObject getResult() {
        return result;
    }

    /**
     * Appends sParams with the right separator: "a?x=1" plus "y=2" gives "a?x=1&y=2", while "a"
     * gives "a?y=2". An empty sParams leaves the URL as is. The result is also written back into
     * reg_url.
     */
    public String getReg_url(String sParams) {
        if (!sParams.equals("")) {
            if (reg_url.contains("?"))
                reg_url = reg_url + "&" + sParams;
            else
                reg_url = reg_url + "?" + sParams;
        }
        return reg_url;
    }

    public int getGI_Temp_Stat() {
        return result.getGI_Temp_Stat();
    }

    public int getGI_Fee_Stat() {
        return result.getGI_Fee_Stat();
    }

    public int getGI_Reedit_Stat() {
        return result.getGI_Reedit_Stat();
    }

    public int getST_Guin_Block_Stat() {
        return result.getST_Guin_Block_Stat();
    }

    /**
     * Holds the status codes exactly as received; Gson fills each from the key of the same name.
     */
    public static class resultObject {
        @SerializedName("GI_Temp_Stat")
        private int GI_Temp_Stat;
        @SerializedName("GI_Fee_Stat")
        private int GI_Fee_Stat;
        @SerializedName("GI_Reedit_Stat")
        private int GI_Reedit_Stat;
        @SerializedName("ST_Guin_Block_Stat")
        private int ST_Guin_Block_Stat;

        public int getGI_Temp_Stat() {
            return GI_Temp_Stat;
        }

        public int getGI_Fee_Stat() {
            return GI_Fee_Stat;
        }

        public int getGI_Reedit_Stat() {
            return GI_Reedit_Stat;
        }

        public int getST_Guin_Block_Stat() {
            return ST_Guin_Block_Stat;
        }
    }
}
