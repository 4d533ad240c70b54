/*
 * Stores a set of notification receive flags in shared preferences as strings, one key per flag.
 * Static getters fall back to a default for each key, and setters write straight through. Two
 * reset methods rewrite chosen groups to those defaults: one depends on the login type, the other
 * runs on logout. getInitParam and setSub convert between the stored flags and a list of
 * '-'-separated field strings joined by ';'. Group 2 getters ignore stored values unless
 * LoginManager reports auto-login.
 */
package com.tellania.app.manager;

import android.content.Context;

import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;
import kr.co.aldarix.lib.util.SystemUtil;

/**
 * 수신여부 설정 값
 * Alram1
 *  └ sub1_1
 *  └ sub1_2
 *  └ AlramVib1 - 진동여부
 * Alram2
 *  └ AlramTime2 - 시간
 *  └ AlramVib2 - 진동여부
 * Alram3
 *  └ AlramVib3 - 진동여부
 * Alram4
 *  └ AlramVib4 - 진동여부
 * Alram5
 *  └ AlramVib5 - 진동여부
 */
public class AlramManager {
    /**
     * Each constant is a preference key, but the constant suffixes do not follow the stored names
     * (SUB1_3 is "AlramVib1", SUB2_1 is "AlramTime2"). The getter/setter pairs below are the only
     * place that pairs a constant with its meaning.
     */
    private static final String SUB1 = "Alram1";
    private static final String SUB1_1 = "sub1_1";
    private static final String SUB1_2 = "sub1_2";
    private static final String SUB1_3 = "AlramVib1";
    private static final String SUB2 = "Alram2";
    private static final String SUB2_1 = "AlramTime2";
    private static final String SUB2_2 = "AlramVib2";
    private static final String SUB3 = "Alram3";
    private static final String SUB3_1 = "AlramVib3";
    private static final String SUB4 = "Alram4";
    private static final String SUB4_1 = "AlramVib4";
    private static final String SUB5 = "Alram5";
    private static final String SUB5_1 = "AlramVib5";

    /**
     * 수신 여부 초기화
     */
    public static void setResetFromType(Context context, int from_type) {
        // Individual logins reset only group 5, and franchise logins reset groups 1 to 5. Any
        // other type resets groups 1 to 3 and leaves groups 4 and 5 as stored. An exception from
        // one write skips the writes after it and is only printed.
        try {
            if (from_type == LoginManager.LOGIN_TYPE_INDIVIDUAL) {
                setSub5(context, "0");
                setSub5_1(context, "1");
            } else {
                setSub1(context, "0");
                setSub1_1(context, "0");
                setSub1_2(context, "0");
                // The reset values match the getters' defaults: main flags and the sub1_1/sub1_2
                // entries go to "0", and the vibration/time flags go to "1".
                setSub1_3(context, "1");
                setSub2(context, "0");
                setSub2_1(context, "1");
                setSub2_2(context, "1");
                setSub3(context, "0");
                setSub3_1(context, "1");
                if (from_type == LoginManager.LOGIN_TYPE_FRANCHISE) {
                    setSub4(context, "0");
                    setSub4_1(context, "1");
                    setSub5(context, "0");
                    setSub5_1(context, "1");
                }
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 로그아웃했을때 수신 여부 초기화
     */
    public static void setResetFromLogout(Context context) {
        // Only groups 2 and 5 are reset on logout, so groups 1, 3 and 4 keep whatever was last
        // stored.
        try {
            setSub2(context, "0");
            setSub2_1(context, "1");
            setSub2_2(context, "1");
            setSub5(context, "0");
            setSub5_1(context, "1");
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /* (1)     */
    public static String getSub1(Context context) {
        // A missing key reads as "0", whereas the group's vibration entry below falls back to "1".
        return SharedPreferencesUtil.getSharedPreference(context, SUB1,"0");
        /* 0/1 */
    }

    public static String getSub1_1(Context context) {
        return SharedPreferencesUtil.getSharedPreference(context, SUB1_1,"0");
    }

    public static String getSub1_2(Context context) {
        return SharedPreferencesUtil.getSharedPreference(context, SUB1_2,"0");
    }

    public static String getSub1_3(Context context) {
        return SharedPreferencesUtil.getSharedPreference(context, SUB1_3,"1");
        /* 0/1 */
    }

    public static void setSub1(Context context, String val) {
        SharedPreferencesUtil.putSharedPreference(context, SUB1, val);
    }

    public static void setSub1_1(Context context, String val) {
        SharedPreferencesUtil.putSharedPreference(context, SUB1_1, val);
    }

    public static void setSub1_2(Context context, String val) {
        SharedPreferencesUtil.putSharedPreference(context, SUB1_2, val);
    }

    public static void setSub1_3(Context context, String val) {
        SharedPreferencesUtil.putSharedPreference(context, SUB1_3, val);
    }

    /* (2)     */
    public static String getSub2(Context context) {
        /* 자동로그인이 아닌경우 기본값을 반환한다. */
        return !LoginManager.isAutoLogin(context) ? "0" : SharedPreferencesUtil.getSharedPreference(context, SUB2, "0");
        /* 0/1 */
    }

    /**
     * Like getSub2, this returns the default "1" whenever auto-login is off. A value written by
     * setSub2_1 therefore shows only once auto-login is on.
     */
    public static String getSub2_1(Context context) {
        /* 자동로그인이 아닌경우 기본값을 반환한다. */
        return !LoginManager.isAutoLogin(context) ? "1" : SharedPreferencesUtil.getSharedPreference(context, SUB2_1, "1");
    }

    public static String getSub2_2(Context context) {
        /* 자동로그인이 아닌경우 기본값을 반환한다. */
        return !LoginManager.isAutoLogin(context) ? "1" : SharedPreferencesUtil.getSharedPreference(context, SUB2_2, "1");
        /* 0/1 */
    }

    /**
     * The group 2 setters write whatever the auto-login state, unlike the getters above, which may
     * hide the result.
     */
    public static void setSub2(Context context, String val) {
        SharedPreferencesUtil.putSharedPreference(context, SUB2, val);
    }

    public static void setSub2_1(Context context, String val) {
        SharedPreferencesUtil.putSharedPreference(context, SUB2_1, val);
    }

    public static void setSub2_2(Context context, String val) {
        SharedPreferencesUtil.putSharedPreference(context, SUB2_2, val);
    }

    /* (3)     */
    public static String getSub3(Context context) {
        return SharedPreferencesUtil.getSharedPreference(context, SUB3,"0");
           /* 0/1 */
    }

    public static String getSub3_1(Context context) {
        return SharedPreferencesUtil.getSharedPreference(context, SUB3_1,"1");
                /* 0/1 */
    }

    public static void setSub3(Context context, String val) {
        SharedPreferencesUtil.putSharedPreference(context, SUB3, val);
    }

    public static void setSub3_1(Context context, String val) {
        SharedPreferencesUtil.putSharedPreference(context, SUB3_1, val);
    }

    /* (4)     */
    public static String getSub4(Context context){
        return SharedPreferencesUtil.getSharedPreference(context, SUB4,"0");
        /* 0/1 */
    }

    public static String getSub4_1(Context context){
        return SharedPreferencesUtil.getSharedPreference(context, SUB4_1,"1");
        /* 0/1 */
    }

    public static void setSub4(Context context, String val){
        SharedPreferencesUtil.putSharedPreference(context, SUB4, val);
    }

    public static void setSub4_1(Context context, String val){
        SharedPreferencesUtil.putSharedPreference(context, SUB4_1, val);
    }

    /* (5)     */
    public static String getSub5(Context context){
        return SharedPreferencesUtil.getSharedPreference(context, SUB5,"0");
        /* 0/1 */
    }
    public static String getSub5_1(Context context){
        return SharedPreferencesUtil.getSharedPreference(context, SUB5_1,"1");
        /* 0/1 */
    }

    public static void setSub5(Context context, String val){
        SharedPreferencesUtil.putSharedPreference(context, SUB5, val);
    }

    public static void setSub5_1(Context context, String val){
        SharedPreferencesUtil.putSharedPreference(context, SUB5_1, val);
    }

    /**
     * 수신여부를 ';'로 구분된 파라미터 문자열로 변환
     */
    public static String getInitParam(Context context) {
        // Each segment is: group number, main flag, vibration flag, then fixed trailing fields.
        // With all defaults and auto-login on, the result is
        // "1-0-1-0-0-1;2-0-1-1-0-1;3-0-1-0-0-1;4-0-1-0-0-1;5-0-1-0-0-1". sub1_1 and sub1_2 are not
        // sent.
        String sub1 = "1-"+getSub1(context)+"-"+getSub1_3(context)+"-0-0-1";
        // Group 2 places vibration (sub2_2) at position 2 and time (sub2_1) at position 3. setSub
        // reads them back from the same positions.
        String sub2 = "2-"+getSub2(context)+"-"+getSub2_2(context)+"-"+getSub2_1(context)+"-0-1";
        String sub3 = "3-"+getSub3(context)+"-"+getSub3_1(context)+"-0-0-1";
        String sub4 = "4-"+getSub4(context)+"-"+getSub4_1(context)+"-0-0-1";
        String sub5 = "5-"+getSub5(context)+"-"+getSub5_1(context)+"-0-0-1";
        return sub1+";"+sub2+";"+sub3+";"+sub4+";"+sub5;
    }

    /**
     * '-'로 구분된 파라미터 문자열에서 각각 설정
     */
    public static void setSub(Context context, String sub1, String sub2, String sub3, String sub4, String sub5) {
        // A group whose string is null or empty is skipped, and its stored values stay as they
        // were. A non-empty sub1 must split into at least six fields, or array indexing throws;
        // nothing here catches it.
        if(sub1 != null && !sub1.equals("")){
            String[] Alram_Arr1 = sub1.split("-");
            setSub1(context, Alram_Arr1[1]);

            // If field 4 is "0" or field 5 is blank, sub1_1 is cleared to "" and sub1_2 set to
            // "0". Otherwise field 5 is stored one lower, so "1-1-1-0-2-3" stores sub1_1 "2" and
            // sub1_2 "2". getInitParam's own "1-0-1-0-0-1" takes the first branch.
            if (Alram_Arr1[4].toString().trim().equals("0") || Alram_Arr1[5].toString().trim().equals("")) {
                setSub1_1(context, "");
                setSub1_2(context, "0");
            } else {
                setSub1_1(context, Alram_Arr1[4]);
                setSub1_2(context, String.valueOf(SystemUtil.str2int(Alram_Arr1[5], 0)-1));
            }

            setSub1_3(context, Alram_Arr1[2]);
        }
        // Group 2 needs at least four fields: position 3 goes to the time flag and position 2 to
        // vibration.
        if(sub2!=null&&!sub2.equals("")){
            String[] Alram_Arr2=sub2.split("-");
            setSub2(context, Alram_Arr2[1]);
            setSub2_1(context, Alram_Arr2[3]);
            setSub2_2(context, Alram_Arr2[2]);
        }
        // Groups 3 to 5 read only positions 1 and 2, so any extra trailing fields are ignored.
        if(sub3!=null&&!sub3.equals("")){
            String[] Alram_Arr3=sub3.split("-");
            setSub3(context, Alram_Arr3[1]);
            setSub3_1(context, Alram_Arr3[2]);
        }
        if(sub4!=null&&!sub4.equals("")){
            String[] Alram_Arr4=sub4.split("-");
            setSub4(context, Alram_Arr4[1]);
            setSub4_1(context, Alram_Arr4[2]);
        }
        if(sub5!=null&&!sub5.equals("")){
            String[] Alram_Arr5=sub5.split("-");
            setSub5(context, Alram_Arr5[1]);
            setSub5_1(context, Alram_Arr5[2]);
        }

    }

}
