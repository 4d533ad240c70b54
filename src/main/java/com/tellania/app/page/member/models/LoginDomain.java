/*
 * Gson-mapped login response in which each field binds to the JSON key named in its SerializedName
 * annotation. When parsed with Gson, fields are filled by reflection, so fields without setters
 * are still populated. A key missing from the JSON leaves its String field null and login_type at
 * 0. Only the name, certification and teenage getters replace null; the rest pass it through
 * unchanged, so callers must null-check them.
 */
package com.tellania.app.page.member.models;

import com.google.gson.annotations.SerializedName;

import kr.co.aldarix.lib.domain.CommonDomain;

public class LoginDomain extends CommonDomain {
    @SerializedName("mem_id")     // String : 회원 ID
    private String Mem_ID;

    @SerializedName("newid")     // String : 신규유저여부
    private String newid;

    @SerializedName("cert_stat")     // String : 본인 실명인증 여부
    private String cert_stat;

    @SerializedName("teenage_stat")     // String : 청소년 유저여부
    private String teenage_stat;

    @SerializedName("passChgStat")     // String : 패스워드 변경 여부
    private String passChgStat;

    @SerializedName("name")     // String : 회원이름
    private String M_Name;

    @SerializedName("email")     // String : 회원이메일
    private String M_Email;

    @SerializedName("url")     // String : 팝업 이동URL
    private String url;

    @SerializedName("pop_title")     // String : 팝업 타이틀
    private String pop_title;

    @SerializedName("url_param")     // String : 팝업 url파라미터
    private String url_param;

    @SerializedName("gender")     // String : 회원 성별
    private String gender;

    @SerializedName("age")     // String : 회원 나이
    private String age;

    /**
     * Primitive int, so an absent or null login_type reads as 0 rather than null.
     */
    @SerializedName("login_type")     // int : 로그인 타입
    private int login_type;

    @SerializedName("shortcut_stat")     // String : 단축아이콘 추가 유무
    private String shortcut_stat;

    @SerializedName("shortcut_name")     // String : 단축아이콘 이름
    private String shortcut_name;

    @SerializedName("shortcut_img")     // String : 단축아이콘 이미지
    private String shortcut_img;

    public String getNewid() {
        return newid;
    }

    public void setNewid(String newid) {
        this.newid = newid;
    }

    /**
     * Returns an empty string for a missing name, so callers can display or concatenate it without
     * a null check.
     */
    public String getM_Name() {
        return M_Name == null ? "" : M_Name;
    }

    public void setM_Name(String m_Name) {
        M_Name = m_Name;
    }

    public String getM_Email() {
        return M_Email;
    }

    public void setM_Email(String m_Email) {
        M_Email = m_Email;
    }

    /**
     * Falls back to the string "0" when cert_stat is absent; compare with equals, since a
     * deserialized value is a different String instance.
     */
    public String getCert_stat() {
        return cert_stat == null ? "0" : cert_stat;
    }

    public void setCert_stat(String cert_stat) {
        this.cert_stat = cert_stat;
    }

    /**
     * Uses the same "0" fallback as getCert_stat for a missing teenage_stat.
     */
    public String getTeenage_stat() {
        return teenage_stat == null ? "0" : teenage_stat;
    }

    public void setTeenage_stat(String teenage_stat) {
        this.teenage_stat = teenage_stat;
    }

    public String getPassChgStat() {
        return passChgStat;
    }

    public void setPassChgStat(String passChgStat) {
        this.passChgStat = passChgStat;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPop_title() {
        return pop_title;
    }

    public void setPop_title(String pop_title) {
        this.pop_title = pop_title;
    }

    public String getUrl_param() {
        return url_param;
    }

    public void setUrl_param(String url_param) {
        this.url_param = url_param;
    }

    /**
     * From here on, gender, age, the three shortcut fields and Mem_ID have getters only, so their
     * values come solely from deserialization.
     */
    public String getGender() {
        return this.gender;
    }

    public String getAge() {
        return this.age;
    }

    public int getLogin_type() {
        return this.login_type;
    }

    public void setLogin_type(int type) {
        this.login_type = type;
    }

    public String getShortcut_stat() {
        return this.shortcut_stat;
    }

    public String getShortcut_name() {
        return this.shortcut_name;
    }

    public String getShortcut_img() {
        return this.shortcut_img;
    }

    public String getMem_ID() {
        return this.Mem_ID;
    }
}
