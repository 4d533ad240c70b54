// Stand-in for the Braze SDK's BrazeContentCardsManager (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.ui.contentcards.managers;

public class BrazeContentCardsManager {
    public static Object a() { return null; }
}
