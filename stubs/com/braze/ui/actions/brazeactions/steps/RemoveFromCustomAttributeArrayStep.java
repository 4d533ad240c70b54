// Stand-in for the Braze SDK's "remove from custom attribute array" action step (not served): a is
// the text the SDK logs for the step it runs for a user; there is no Braze server here.
package com.braze.ui.actions.brazeactions.steps;

import com.braze.BrazeUser;

public final class RemoveFromCustomAttributeArrayStep {
    public static String a(StepData step, BrazeUser user) {
        return "Braze user " + user.getUserId() + ": remove from custom attribute array " + step.args;
    }
}
