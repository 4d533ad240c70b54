/*
 * Holds one keyword row as Gson reads it from JSON under the names given in SerializedName. The
 * adapter uses KeywordType as the row's view type, Keyword and KeywordTitle as its text, and
 * MenuNumber with getParams to open a menu page.
 */
package com.tellania.app.page.search.models;

import com.google.gson.annotations.SerializedName;

import kr.co.aldarix.lib.domain.CommonDomain;

public class KeywordDomain extends CommonDomain {


    @SerializedName("KeywordType")
    private int KeywordType;
    @SerializedName("MenuNumber")
    private int MenuNumber;
    @SerializedName("CodeNumber")
    private String CodeNumber;
    @SerializedName("Keyword")
    private String Keyword;
    @SerializedName("SelectIndex")
    private int SelectIndex;
    @SerializedName("KeywordTitle")
    private String KeywordTitle;

    public KeywordDomain(String keyword) {
        Keyword = keyword;
    }

    public String getKeywordTitle() {
        return KeywordTitle == null ? "" : KeywordTitle;
    }

    /**
     * Builds a query string: SelectIndex 2 with CodeNumber "A1" gives
     * "SelectIndex=2&CodeNumber=A1", and a null or empty CodeNumber leaves only "SelectIndex=2".
     */
    public String getParams() {
        String params = "SelectIndex=" + String.valueOf(SelectIndex);
        if(CodeNumber != null && !CodeNumber.equals("")) {
            params += "&CodeNumber=" + CodeNumber;
        }
        return params;
    }

    public void setKeywordTitle(String keywordTitle) {
        KeywordTitle = keywordTitle;
    }

    /**
     * Returns null as an empty string, which the adapter relies on when it calls length and equals
     * on the keyword.
     */
    public String getKeyword() {
        return Keyword == null ? "" : Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public String getCodeNumber() {
        return CodeNumber;
    }

    public void setCodeNumber(String codeNumber) {
        CodeNumber = codeNumber;
    }

    public int getMenuNumber() {
        return MenuNumber;
    }

    public void setMenuNumber(int menuNumber) {
        MenuNumber = menuNumber;
    }

    public int getKeywordType() {
        return KeywordType;
    }

    public void setKeywordType(int keywordType) {
        KeywordType = keywordType;
    }
}
