/*
 * Gson-mapped model holding four push settings as Strings under the JSON keys alram0 to alram3,
 * each with a plain getter and setter. The getters do no defaulting, so any key absent from the
 * JSON yields null.
 */
package com.tellania.app.page.member.models;

import com.google.gson.annotations.SerializedName;

import kr.co.aldarix.lib.domain.CommonDomain;

public class PushDomain extends CommonDomain {

    @SerializedName("alram0")
    private String alram0;

    @SerializedName("alram1")
    private String alram1;

    @SerializedName("alram2")
    private String alram2;

    @SerializedName("alram3")
    private String alram3;

    public String getAlram0() {
        return alram0;
    }

    public void setAlram0(String alram0) {
        this.alram0 = alram0;
    }

    public String getAlram1() {
        return alram1;
    }

    public void setAlram1(String alram1) {
        this.alram1 = alram1;
    }

    public String getAlram2() {
        return alram2;
    }

    public void setAlram2(String alram2) {
        this.alram2 = alram2;
    }

    public String getAlram3() {
        return alram3;
    }

    public void setAlram3(String alram3) {
        this.alram3 = alram3;
    }
}
