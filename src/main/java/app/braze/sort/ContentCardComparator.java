/*
 * Orders content cards by casting both arguments to Card and passing them to
 * BrazeContentCardUtils.b. The cast throws ClassCastException for any other element type.
 */
package app.braze.sort;

import com.braze.models.cards.Card;
import com.braze.ui.contentcards.BrazeContentCardUtils;

import java.util.Comparator;

public final class ContentCardComparator implements Comparator {
    @Override
    public final int compare(Object first,Object second) {
        Card e1 = (Card) first;
        Card rhs = (Card) second;
        return BrazeContentCardUtils.b(e1, rhs);
    }
}
