/*
 * Sends Google Analytics hits (events, screen views and timings) through one lazily created
 * Tracker that all the static methods share. Every send first reads the boolean preference
 * "isPLAY_SERVICE", which defaults to true, and sends nothing when it is false. Every send also
 * catches its own exceptions, so a tracking failure never reaches the caller. sendToGibRead picks
 * an event action from the type of the calling screen and then hands off to the three-argument
 * sendEvent.
 */
package com.tellania.app.tracker.google;

import android.content.Context;
import android.os.Build;

import com.tellania.app.page.quaremex.Act_Quaremex;
import com.tellania.app.page.main.Act_Main;
import com.tellania.app.page.search.Act_KeywordSearch;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import kr.co.aldarix.lib.util.JKLog;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;

public class GoogleTracker {
    private static final String PROPERTY_ID = "UA-XXXXXXX-X";

    /**
     * Created on the first getTracker call and reused after that; every send in this class goes
     * through it.
     */
    private static Tracker mTracker;

    public static Tracker getTracker(Context context) {
        // Only the first Context passed in is used to create the tracker; later calls ignore their
        // context and return the cached one.
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(context).newTracker(PROPERTY_ID);
        }

        return mTracker;
    }

    /**
     * 현재 화면에 따른 채용view 유입 이벤트 전송
     *
     * @param context
     */
    public static void sendToGibRead(Context context) {

        try {
            // The flag is checked here and again inside sendEvent; when it is false, nothing is
            // sent.
            if (SharedPreferencesUtil.getBooleanSharedPreference(context, "isPLAY_SERVICE", true)) {
                // The action comes from the screen type: the main screen reports its current menu
                // name, the map screen reports map or list from its static inPin flag, and keyword
                // search reports a fixed label. Any other Context sends nothing.
                if (context instanceof Act_Main) {
                    sendEvent(context, "채용view 유입", ((Act_Main) context).getMenuName());
                } else if (context instanceof Act_Quaremex) {
                    if (Act_Quaremex.inPin) {
                        sendEvent(context, "채용view 유입", "알바지도 - map");
                    } else {
                        sendEvent(context, "채용view 유입", "알바지도 - list");
                    }
                } else if (context instanceof Act_KeywordSearch) {
                    sendEvent(context, "채용view 유입", "검색결과");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 이벤트 전송
     *
     * @param context
     * @param category
     * @param action
     */
    public static void sendEvent(Context context, String category, String action) {

        try {
            // A null context returns quietly, because both the preference read and the tracker
            // need it.
            if (context != null) {
                if (SharedPreferencesUtil.getBooleanSharedPreference(context, "isPLAY_SERVICE", true)) {
                    getTracker(context).send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).build());
                }
            }
        } catch (Exception e) {
            JKLog.d(e.getMessage());
        }
    }

    /**
     * 이벤트 전송 (라벨 포함)
     *
     * @param context
     * @param category
     * @param action
     * @param lable
     */
    public static void sendEvent(Context context, String category, String action, String lable) {

        try {
            if (context != null) {
                if (SharedPreferencesUtil.getBooleanSharedPreference(context, "isPLAY_SERVICE", true)) {
                    getTracker(context).send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(lable).build());
                }
            }
        } catch (Exception e) {
            JKLog.d(e.getMessage());
        }
    }

    /**
     * 이벤트 전송 (라벨, 값 포함)
     *
     * @param context
     * @param category
     * @param action
     * @param label
     * @param value
     */
    public static void sendEvent(Context context, String category, String action, String label, long value) {

        try {

            if (context != null) {
                if (SharedPreferencesUtil.getBooleanSharedPreference(context, "isPLAY_SERVICE", true)) {
                    getTracker(context).send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).setValue(value).build());
                }
            }

        } catch (Exception e) {
            JKLog.d(e.getMessage());
        }
    }

    public static void sendAppView(Context context, String pageName) {
        try {
            if (SharedPreferencesUtil.getBooleanSharedPreference(context, "isPLAY_SERVICE", true)) {
                // "&cd" is the Measurement Protocol screen-name parameter, so pageName becomes the
                // reported screen.
                getTracker(context).send(new HitBuilders.AppViewBuilder().set("&cd", pageName).build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendWebSpeed(Context context, String category, long action, String variable) {

        // Skipped entirely when the lowercased model starts with "shv-e3" and the release starts
        // with "5.0". For example, such a model on release 5.0.1 sends nothing, while the same
        // model on 5.1 sends normally.
        if (!(Build.MODEL.toLowerCase().startsWith("shv-e3") && Build.VERSION.RELEASE.startsWith("5.0"))) {
            try {
                if (context != null) {

                    if (SharedPreferencesUtil.getBooleanSharedPreference(context, "isPLAY_SERVICE", true)) {
                        // The long parameter named action is sent as the timing value and variable
                        // as the timing variable name; no label is set.
                        getTracker(context).send(new HitBuilders.TimingBuilder().setCategory(category).setValue(action).setVariable(variable).build());
                    }
                }
            } catch (Exception e) {
                JKLog.d(e.getMessage());
            }
        }
    }


}
