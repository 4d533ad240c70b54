// Stand-in for the Braze SDK's "set custom user attribute" action step (not served): a is the text
// the SDK logs for the step it runs for a user with the attribute's value; there is no Braze server here.
package com.braze.ui.actions.brazeactions.steps;

import com.braze.BrazeUser;

public final class SetCustomUserAttributeStep {
    public static String a(StepData step, Object value, BrazeUser user) {
        return "Braze user " + user.getUserId() + ": set custom user attribute " + step.args + " to " + value;
    }
}
