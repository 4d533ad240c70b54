// Stand-in for the Braze SDK's BaseCardView (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.ui.widget;

public class BaseCardView {
    public static Object d(com.braze.models.cards.Card p0) { return null; }
    public static Object e(com.braze.models.cards.Card p0) { return null; }
}
