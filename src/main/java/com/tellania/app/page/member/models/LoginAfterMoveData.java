/*
 * A plain pair of ints, mapped by Gson to the JSON keys loginType and menuNumber, with a
 * constructor plus getters and setters.
 */
package com.tellania.app.page.member.models;

import com.google.gson.annotations.SerializedName;

/**
 * Desc : 로그인 성공 후, 이동 위치를 전달받기 위한 클래스
 */

public class LoginAfterMoveData {

    @SerializedName("menuNumber")
    private int menuNumber;
    @SerializedName("loginType")
    private int loginType;

    /**
     * Takes loginType first and menuNumber second, the reverse of the field order, so swapped
     * arguments still compile without warning.
     */
    public LoginAfterMoveData(int loginType, int menuNumber) {
        setLoginType(loginType);
        setMenuNumber(menuNumber);
    }

    public int getMenuNumber() {
        return menuNumber;
    }

    public void setMenuNumber(int menuNumber) {
        this.menuNumber = menuNumber;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
}
