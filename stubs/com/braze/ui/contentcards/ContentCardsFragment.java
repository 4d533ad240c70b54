// Stand-in for the Braze SDK's ContentCardsFragment (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.ui.contentcards;

public class ContentCardsFragment {
    public static Object O() { return null; }
    public static Object R() { return null; }
    public static Object S(com.braze.events.ContentCardsUpdatedEvent p0) { return null; }
}
