// Stand-in for the Braze SDK's in-app message action step data (not served): the step's arguments.
package com.braze.ui.actions.brazeactions.steps;

import java.util.List;

public class StepData {
    public static Object a(com.braze.ui.actions.brazeactions.steps.StepData p0) { return null; }
    public static Object c(com.braze.ui.actions.brazeactions.steps.StepData p0) { return null; }
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object d(com.braze.ui.actions.brazeactions.steps.StepData p0) { return null; }
    public final List<Object> args;

    public StepData(List<Object> args) {
        this.args = args;
    }
}
