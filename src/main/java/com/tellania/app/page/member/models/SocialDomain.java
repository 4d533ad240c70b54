/*
 * Gson-mapped, read-only model with an int chk_stat and a String mem_id.
 */
package com.tellania.app.page.member.models;

import com.google.gson.annotations.SerializedName;

import kr.co.aldarix.lib.domain.CommonDomain;

public class SocialDomain extends CommonDomain {

    @SerializedName("chk_stat")
    private int chk_stat;

    @SerializedName("mem_id")
    private String mem_id;

    public String getMem_id() {
        return mem_id;
    }

    /**
     * Reads 0 when chk_stat is absent, since the field is a primitive int.
     */
    public int getChk_stat() {
        return chk_stat;
    }
}
