// Stand-in for the Braze SDK's "add to subscription group" action step (not served): a is the text
// the SDK logs for the group it adds a user to; there is no Braze server here.
package com.braze.ui.actions.brazeactions.steps;

import com.braze.BrazeUser;

public final class AddToSubscriptionGroupStep {
    public static String a(String groupId, BrazeUser user) {
        return "Braze user " + user.getUserId() + ": add to subscription group " + groupId;
    }
}
