/*
 * Gson model for the "account" block of each tracking payload; the private fields have no setters,
 * so it always serializes its defaults under "an", "cn" and "ln".
 */
package com.tellania.app.tracker.criteo;

import com.google.gson.annotations.SerializedName;

/**
 * 트래킹 계정
 */
public class Account {

    @SerializedName("an")
    private String an = "com.tellania.app";


    @SerializedName("cn")
    private String cn = "kr";

    /**
     * language
     */
    @SerializedName("ln")
    private String ln = "ko";


}
