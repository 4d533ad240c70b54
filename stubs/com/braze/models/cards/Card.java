// Stand-in for the Braze SDK's content card (not served): i gives the card's log line; none in this
// stand-in (no cards are fetched here).
package com.braze.models.cards;

public class Card {
    public static Object i(Card card) {
        return null;
    }
}
