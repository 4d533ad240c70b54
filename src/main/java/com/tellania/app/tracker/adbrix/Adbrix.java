/*
 * Static wrappers over the IgawCommon session calls and the IgawAdbrix retention event. retention
 * records the given event name and then sets up to three custom cohorts from LoginManager: age,
 * gender and login state.
 */
package com.tellania.app.tracker.adbrix;

import android.content.Context;

import com.tellania.app.common.frame.Act_CommonFrame;
import com.igaworks.IgawCommon;
import com.igaworks.adbrix.IgawAdbrix;
import com.igaworks.adbrix.interfaces.ADBrixInterface;

import kr.co.aldarix.lib.manager.LoginManager;

public class Adbrix {

    public static void startApplication(Context context) {
        IgawCommon.startApplication(context);
    }

    public static void startSession(Context context) {
        IgawCommon.startSession(context);
    }

    public static void endSession() {
        IgawCommon.endSession();
    }

    public static void retention(final String data, final Context context) {

        try {

            // A frame activity that is not running gets no event; any other Context type passes
            // this check.
            if (context instanceof Act_CommonFrame && !((Act_CommonFrame) context).isRun()) {
                return;
            }

            IgawAdbrix.retention(data);
            // Age and gender cohorts are set only when non-empty, while the login cohort is always
            // set to "login" or "logout"; any exception is swallowed, so a tracking failure never
            // reaches the caller.
            if (!LoginManager.getAge(context).equals(""))
                IgawAdbrix.setCustomCohort(ADBrixInterface.CohortVariable.COHORT_1, LoginManager.getAge(context));
            if (!LoginManager.getGender(context).equals(""))
                IgawAdbrix.setCustomCohort(ADBrixInterface.CohortVariable.COHORT_2, LoginManager.getGender(context));
            IgawAdbrix.setCustomCohort(ADBrixInterface.CohortVariable.COHORT_3, LoginManager.isLogin(context)?"login":"logout");
        } catch (Exception e){

        }



    }

}
