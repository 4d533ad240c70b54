/*
 * Holds a search condition deserialized by Gson (gender, age, areas, parts and terms), and builds
 * from it display strings of names and separator-joined code strings. The getters for the exp and
 * area_home strings turn null or empty into "0". The getters for age, area and part create empty
 * values on first use, so the text builders get no null from them.
 */
package com.tellania.app.page.search_condition.models;

import com.tellania.app.common.code.CodeItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kr.co.aldarix.lib.domain.CommonDomain;

public class ConditionModels extends CommonDomain {


    public String getGenderInfo() {

        String data = "";
        if (getGender() != null) {
            data += getGender().getName();
        }

        // getGender_exp never returns null or empty, so the suffix is added exactly when the
        // stored value is "0", null or empty; e.g. a gender named X with no gender_exp gives X
        // followed by the suffix.
        if (getGender_exp() != null && (getGender_exp().equals("0") || getGender_exp().equals("")) ) {
            data += "(무관포함)";
        }

        return data;
    }


    public String getAgeInfo() {

        String data = "";
        if (getAge() != null) {
            // getAge never returns null, so a missing age yields an empty name.
            data += getAge().getName();
        }

        if (getAge_exp() != null && (getAge_exp().equals("0") || getAge_exp().equals("")) ) {
            data += "(무관포함)";
        }

        return data;
    }


    public String getAreaInfo() {

        String data = "";

        if (getArea() != null) {

            for(int i=0; i < getArea().size(); i++) {

                if (i != 0)
                    data += ", ";
                data += getArea().get(i).getName();
            }
        }

        // 재택근무 표시
        if (getArea_home() != null && !getArea_home().equals("1")) {
            // Any value other than "1", including an absent one that the getter turns into "0",
            // appends the label; e.g. areas A and B with area_home absent give "A, B, 재택근무".
            data += ", 재택근무";
        }

        // trim strips only surrounding whitespace, not separators.
        return data.trim();
    }


    /**
     * Joins codes in list order with the given separator; e.g. codes 10 and 20 with "," give
     * "10,20", and an empty list gives "".
     */
    public String getAreaCodes(String splilt) {

        String data = "";

        if (getArea() != null) {

            for(int i=0; i < getArea().size(); i++) {

                if (i != 0)
                    data += splilt;
                data +=  getArea().get(i).getCode();
            }
        }

        return data.trim();
    }


    @SerializedName("dterm")
    private ArrayList<CodeItem> dterm;

    /**
     * Unlike area and part, no empty list is created here, so this can return null.
     */
    public ArrayList<CodeItem> getDterm() {
        return dterm;
    }

    public void setDterm(ArrayList<CodeItem> dterm) {
        this.dterm = dterm;
    }


    public String getDtermCodes(String splilt) {

        String data = "";

        if (getDterm() != null) {

            for(int i=0; i < getDterm().size(); i++) {

                if (i != 0)
                    data += splilt;
                data +=  getDterm().get(i).getCode();
            }
        }

        return data.trim();
    }

    public String getPartInfo() {

        String data = "";

        if (getPart() != null) {

            for(int i=0; i < getPart().size(); i++) {

                if (i != 0)
                    data += ", ";
                data +=  getPart().get(i).getName();
            }
        }

        return data.trim();
    }


    public String getPartCodes(String splilt) {

        String data = "";

        if (getPart() != null) {

            for(int i=0; i < getPart().size(); i++) {

                if (i != 0)
                    data += splilt;
                data +=  getPart().get(i).getCode();
            }
        }

        return data.trim();
    }


    @SerializedName("gender")
    private CodeItem gender;

    @SerializedName("gender_exp")
    private String gender_exp;

    @SerializedName("age")
    private CodeItem age;

    @SerializedName("age_exp")
    private String age_exp;

    @SerializedName("area")
    private ArrayList<CodeItem> area;

    @SerializedName("part")
    private ArrayList<CodeItem> part;

    @SerializedName("area_home")
    private String area_home;

    public CodeItem getGender() {
        return gender;
    }

    public void setGender(CodeItem gender) {
        this.gender = gender;
    }

    public String getGender_exp() {
        // Null and "" both read as "0", which getGenderInfo treats as the suffix case.
        return gender_exp != null && !gender_exp.equals("") ? gender_exp : "0";
    }

    public void setGender_exp(String gender_exp) {
        this.gender_exp = gender_exp;
    }

    public CodeItem getAge() {

        if (age == null) {
            // The created empty item is stored, so later calls return the same object.
            age = new CodeItem();
            age.setCode("");
            age.setName("");
        }

        return age;
    }

    public void setAge(CodeItem age) {
        this.age = age;
    }

    public String getAge_exp() {
        return age_exp != null && !age_exp.equals("") ? age_exp : "0";
    }

    public void setAge_exp(String age_exp) {
        this.age_exp = age_exp;
    }

    public ArrayList<CodeItem> getArea() {
        // The lazily created list is stored in the field, so items added to the returned list are
        // kept.
        if (area == null) {
            area =new ArrayList<>();
        }
        return area;
    }

    public void setArea(ArrayList<CodeItem> area) {
        this.area = area;
    }

    public ArrayList<CodeItem> getPart() {
        if (part == null) {
            part = new ArrayList<>();
        }
        return part;
    }

    public void setPart(ArrayList<CodeItem> part) {
        this.part = part;
    }

    public String getArea_home() {
        return area_home != null && !area_home.equals("") ? area_home : "0";
    }

    public void setArea_home(String area_home) {
        this.area_home = area_home;
    }
}
