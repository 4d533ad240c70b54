/*
 * Holds one saved search condition as Gson-mapped fields: gender, age, areas, parts, education,
 * term, weekdays and hours, each a CodeItem or a list of them, plus number, push, name and state
 * values. The ...Info methods join item names with ", " and add fixed Korean suffixes for display,
 * while the ...Codes methods join item codes with a separator the caller chooses or a fixed "/".
 * Several getters turn null into a default ("0", "", an empty list or an empty CodeItem), and
 * getAge, getArea and getPart also store that default back in the field. Gson reads and writes the
 * fields directly, so the getter defaults do not reach serialized JSON unless they were stored.
 */
package com.tellania.app.page.search_condition.models;

import com.tellania.app.common.code.CodeItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kr.co.aldarix.lib.domain.CommonDomain;

public class SuitModels extends CommonDomain {

    //등록
    public static final int SUIT_TYPE_NEW 		= 0;
    //기본(비등록)
    public static final int SUIT_TYPE_DEFAULT 	= 1;
    //비등록 => 등록
    public static final int SUIT_TYPE_RESUME 	= 2;


    @SerializedName("suit_no")
    private int suit_no;
    @SerializedName("push_stat")
    private int push_stat;


    @SerializedName("gender")
    private CodeItem gender;
    /**
     * Raw flag. getGender_exp turns null or empty into "0", and getGenderInfo adds (무관포함) only for
     * "0".
     */
    @SerializedName("gender_exp")
    private String gender_exp;

    @SerializedName("age")
    private CodeItem age;
    @SerializedName("age_exp")
    private String age_exp;

    @SerializedName("area")
    private ArrayList<CodeItem> area;
    /**
     * Read through getArea_home, which turns null or empty into "0". getAreaInfo appends the 재택근무
     * label for every value except "1".
     */
    @SerializedName("area_home")
    private String area_home;

    @SerializedName("part")
    private ArrayList<CodeItem> part;

    @SerializedName("edu")
    private CodeItem edu;
    @SerializedName("edu_type")
    private String edu_type;


    //근무기간
    @SerializedName("dterm")
    private ArrayList<CodeItem> dterm;

    //근무요일
    @SerializedName("dweek")
    private ArrayList<CodeItem> dweek;
    /**
     * Unlike gender_exp, the getter turns only null into "0". An empty string is returned
     * unchanged.
     */
    @SerializedName("dweek_exp")
    private String dweek_exp;

    //근무시간
    @SerializedName("dtime")
    private ArrayList<CodeItem> dtime;
    @SerializedName("dtime_exp")
    private String dtime_exp;


    //맞춤설정의 이름..?
    @SerializedName("suit_name")
    private String suit_name;

    /**
     * Starts at SUIT_TYPE_DEFAULT when built through the constructor. The setter accepts any int,
     * not only the SUIT_TYPE_* values.
     */
    @SerializedName("suit_state")
    private int suit_state = SUIT_TYPE_DEFAULT;


    /**
     * Gives the gender name (nothing if unset) plus (무관포함) when the flag reads "0". The getter
     * maps null and "" to "0", so an unset flag also adds the suffix. Example: gender_exp null
     * gives name + "(무관포함)".
     */
    public String getGenderInfo() {
        String data = "";

        if(getGender() != null) {
            data += getGender().getName();
        }
        if(getGender_exp() != null && (getGender_exp().equals("0") || getGender_exp().equals("")) ) {
            data += "(무관포함)";
        }

        return data;
    }


    /**
     * getAge never returns null because it creates and keeps an empty CodeItem. With no age set,
     * the result is "", or just "(무관포함)" when age_exp is unset or "0".
     */
    public String getAgeInfo() {
        String data = "";

        if(getAge() != null) {
            data += getAge().getName();
        }
        if(getAge_exp() != null && (getAge_exp().equals("0") || getAge_exp().equals("")) ) {
            data += "(무관포함)";
        }
        return data;
    }



    /**
     * Joins area names with ", ", then adds ", 재택근무" unless area_home is "1". Example: areas A and
     * B with area_home null give "A, B, 재택근무", because getArea_home reports null as "0".
     */
    public String getAreaInfo() {
        String data = "";
        if(getArea() != null) {
            for(int i=0; i<getArea().size(); i++) {
                if(i != 0) {
                    data += ", ";
                }
                data += getArea().get(i).getName();
            }
        }
        if(getArea_home() != null && !getArea_home().equals("1")) {
            data += ", 재택근무";
        }

        return data.trim();
    }
    /**
     * Joins area codes with the given separator, with none before the first. An empty list gives
     * "". Example: codes 1 and 2 with "," give "1,2". The final trim also strips whitespace at
     * both ends of the joined text.
     */
    public String getAreaCodes(String splilt) {
        String data = "";
        if(getArea() != null) {
            for(int i=0; i<getArea().size(); i++) {
                if(i != 0) {
                    data += splilt;
                }
                data += getArea().get(i).getCode();
            }
        }

        return data.trim();
    }


    /**
     * Same join as getAreaInfo, over part names, with no suffix.
     */
    public String getPartInfo() {
        String data = "";
        if(getPart() != null) {
            for(int i=0; i<getPart().size(); i++) {
                if(i != 0) {
                    data += ", ";
                }
                data += getPart().get(i).getName();
            }
        }
        return data.trim();
    }
    /**
     * getPart never returns null, so an unset part list yields "" here instead of throwing.
     */
    public String getPartCodes(String splilt) {
        String data = "";
        if(getPart() != null) {
            for(int i=0; i<getPart().size(); i++) {
                if(i != 0) {
                    data += splilt;
                }
                data += getPart().get(i).getCode();
            }
        }
        return data.trim();
    }

    /**
     * A suffix is added only when a name was found and edu_type is non-empty: "1" adds (이상), and
     * any other value adds (이하). getEdu may return null, and the result is then "".
     */
    public String getEduInfo() {
        String data = "";

        if(getEdu() != null) {
            data += getEdu().getName();
        }

        if(!data.equals("")) {
            if(getEdu_type() != null && !getEdu_type().equals("")) {
                if(getEdu_type().equals("1")) {
                    data += "(이상)";
                } else {
                    data += "(이하)";
                }
            }
        }

        return data.trim();
    }

    /**
     * dterm has no lazy default, so this null check keeps an unset list from throwing. The result
     * is then "".
     */
    public String getDtermInfo() {
        String data = "";
        if(getDterm() != null) {
            for(int i=0; i<getDterm().size(); i++) {
                if(i != 0) {
                    data += ", ";
                }
                data += getDterm().get(i).getName();
            }
        }
        return data.trim();
    }
    /**
     * Same as getAreaCodes, over dterm codes, using the caller's separator.
     */
    public String getDtermCodes(String splilt) {
        String data = "";
        if(getDterm() != null) {
            for(int i=0; i<getDterm().size(); i++) {
                if(i != 0) {
                    data += splilt;
                }
                data += getDterm().get(i).getCode();
            }
        }
        return data.trim();
    }

    /**
     * Joins dtime names with ", ", and a null list gives "". dtime_exp is not consulted.
     */
    public String getDTimeInfo() {
        String data = "";
        if(getDtime() != null) {
            for(int i=0; i<getDtime().size(); i++) {
                if(i != 0) {
                    data += ", ";
                }
                data += getDtime().get(i).getName();
            }
        }

        return data.trim();
    }
    /**
     * Unlike getAreaCodes, getPartCodes and getDtermCodes, the separator is fixed to "/". Example:
     * codes 1 and 3 give "1/3".
     */
    public String getDtimeCodes() {
        String data = "";
        if(getDtime() != null) {
            for(int i=0; i<getDtime().size(); i++) {
                if(i != 0) {
                    data += "/";
                }
                data += getDtime().get(i).getCode();
            }
        }
        return data.trim();
    }

    /**
     * Weekday names are joined like getDTimeInfo, and dweek_exp is not consulted.
     */
    public String getDWeekInfo() {
        String data = "";
        if(getDweek() != null) {
            for(int i=0; i<getDweek().size(); i++) {
                if(i != 0) {
                    data += ", ";
                }
                data += getDweek().get(i).getName();
            }
        }
        return data.trim();
    }
    /**
     * Uses the fixed "/" separator, as getDtimeCodes does.
     */
    public String getDweekCodes() {
        String data = "";
        if(getDweek() != null) {
            for(int i=0; i<getDweek().size(); i++) {
                if(i != 0) {
                    data += "/";
                }
                data += getDweek().get(i).getCode();
            }
        }
        return data.trim();
    }

    public int getSuit_no() {
        return suit_no;
    }


    public void setSuit_no(int suit_no) {
        this.suit_no = suit_no;
    }

    public int getPush_stat() {
        return push_stat;
    }

    public void setPush_stat(int push_stat) {
        this.push_stat = push_stat;
    }

    public CodeItem getGender() {
        return gender;
    }

    public void setGender(CodeItem gender) {
        this.gender = gender;
    }

    public String getGender_exp() {
        return (gender_exp == null || gender_exp.equals("")) ? "0" : gender_exp;
    }

    public void setGender_exp(String gender_exp) {
        this.gender_exp = gender_exp;
    }

    /**
     * Lazily creates an empty CodeItem (code and name "") and stores it. After the first call the
     * field is non-null, so a later Gson serialization includes it.
     */
    public CodeItem getAge() {
        if(this.age == null) {
            this.age = new CodeItem();
            this.age.setCode("");
            this.age.setName("");
        }
        return age;
    }

    public void setAge(CodeItem age) {
        this.age = age;
    }

    public String getAge_exp() {
        return (age_exp == null || age_exp.equals("")) ? "0" : age_exp;
    }

    public void setAge_exp(String age_exp) {
        this.age_exp = age_exp;
    }

    /**
     * Creates and stores an empty list on the first call, so items added to the returned list stay
     * in this object.
     */
    public ArrayList<CodeItem> getArea() {
        if(this.area == null) {
            this.area = new ArrayList<>();
        }
        return area;
    }

    public void setArea(ArrayList<CodeItem> area) {
        this.area = area;
    }

    /**
     * Same lazy empty-list default as getArea.
     */
    public ArrayList<CodeItem> getPart() {

        if(this.part == null) {
            this.part = new ArrayList<>();
        }
        return part;
    }

    public void setPart(ArrayList<CodeItem> part) {
        this.part = part;
    }

    /**
     * Returns null when unset, unlike getArea and getPart. Callers must check, as the ...Info and
     * ...Codes methods do.
     */
    public ArrayList<CodeItem> getDterm() {
        return dterm;
    }

    public void setDterm(ArrayList<CodeItem> dterm) {
        this.dterm = dterm;
    }

    public ArrayList<CodeItem> getDweek() {
        return dweek;
    }

    public void setDweek(ArrayList<CodeItem> dweek) {
        this.dweek = dweek;
    }

    public ArrayList<CodeItem> getDtime() {
        return dtime;
    }

    public void setDtime(ArrayList<CodeItem> dtime) {
        this.dtime = dtime;
    }

    public int getSuit_state() {
        return suit_state;
    }

    public void setSuit_state(int suit_state) {
        this.suit_state = suit_state;
    }

    /**
     * May return null. getEduInfo handles that case by yielding "".
     */
    public CodeItem getEdu() {
        return edu;
    }

    public void setEdu(CodeItem edu) {
        this.edu = edu;
    }


    public String getArea_home() {
        return (area_home == null || area_home.equals("")) ? "0" : area_home;
    }

    public void setArea_home(String area_home) {
        this.area_home = area_home;
    }

    /**
     학력 제안 타입  자리에 올 수 있는 값은 이상 이하 2가지 가능
     0 이하
     1 이상
     */
    public String getEdu_type() {
        // Null becomes "", which getEduInfo treats as no suffix.
        return edu_type == null ? "" : edu_type;
    }

    public void setEdu_type(String edu_type) {
        this.edu_type = edu_type;
    }

    public String getDweek_exp() {
        return dweek_exp == null ? "0" : dweek_exp;
    }

    public void setDweek_exp(String dweek_exp) {
        this.dweek_exp = dweek_exp;
    }

    public String getDtime_exp() {
        return dtime_exp == null ? "0" : dtime_exp;
    }

    public void setDtime_exp(String dtime_exp) {
        this.dtime_exp = dtime_exp;
    }

    public String getSuit_name() {
        return suit_name == null ? "" : suit_name;
    }

    public void setSuit_name(String suit_name) {
        this.suit_name = suit_name;
    }


}
