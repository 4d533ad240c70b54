// Stand-in for the Braze SDK's BrazeContentCardUtils (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.ui.contentcards;

public class BrazeContentCardUtils {
    public static int b(com.braze.models.cards.Card p0, com.braze.models.cards.Card p1) { return 0; }
}
