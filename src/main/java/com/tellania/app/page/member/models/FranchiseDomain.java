/*
 * Gson-mapped model carrying the flags list of CodeItem entries.
 */
package com.tellania.app.page.member.models;

import com.tellania.app.common.code.CodeItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kr.co.aldarix.lib.domain.CommonDomain;

public class FranchiseDomain extends CommonDomain {

    @SerializedName("flags")
    private ArrayList<CodeItem> flags;

    /**
     * Returns a fresh empty list when flags is null without storing it, so items added to that
     * returned list are lost.
     */
    public ArrayList<CodeItem> getFlags() {
        return flags == null ? new ArrayList<>() : flags;
    }
}
