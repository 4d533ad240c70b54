// Stand-in for the Braze SDK's content card (not served): i gives the card's log line; none in this
// stand-in (no cards are fetched here).
package com.braze.models.cards;

public class Card {
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object b() { return null; }
    public static Object g() { return null; }
    public static Object h(com.braze.models.cards.Card p0) { return null; }
    public static Object f(com.braze.models.cards.Card p0) { return null; }
    public static Object j() { return null; }
    public static Object k() { return null; }
    public static Object i(Card card) {
        return null;
    }
}
