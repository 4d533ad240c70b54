// Stand-in for the Braze SDK's in-app message action step data (not served): the step's arguments.
package com.braze.ui.actions.brazeactions.steps;

import java.util.List;

public class StepData {
    public final List<Object> args;

    public StepData(List<Object> args) {
        this.args = args;
    }
}
