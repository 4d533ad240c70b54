/*
 * Holds four Gson-mapped values (s_result, s_msg, s_no and s_detail), of which s_detail can only
 * be read, through getDetail.
 */
package com.tellania.app.page.search_condition.models;

import com.google.gson.annotations.SerializedName;

import kr.co.aldarix.lib.domain.CommonDomain;

public class SuitSaveDomain extends CommonDomain{

    @SerializedName("s_result")
    private String s_result;
    @SerializedName("s_msg")
    private String s_msg;
    @SerializedName("s_no")
    private int s_no;
    @SerializedName("s_detail")
    private String s_detail;

    public String getS_result() {
        return s_result;
    }

    public void setS_result(String s_result) {
        this.s_result = s_result;
    }

    public String getS_msg() {
        return s_msg;
    }

    public void setS_msg(String s_msg) {
        this.s_msg = s_msg;
    }

    public int getS_no() {
        return s_no;
    }

    public void setS_no(int s_no) {
        this.s_no = s_no;
    }

    /**
     * Returns "" instead of null, so callers can show or compare the text without a null check.
     */
    public String getDetail() {
        return (s_detail == null) ? "" : s_detail;
    }
}
