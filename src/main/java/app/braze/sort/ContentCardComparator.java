package app.braze.sort;

import com.braze.models.cards.Card;
import com.braze.ui.contentcards.BrazeContentCardUtils;

import java.util.Comparator;

public final class ContentCardComparator implements Comparator {
    @Override
    public final int compare(Object p0,Object p1) {
        // Both arguments are cast to Card, so any non-Card element throws ClassCastException.
        Card e1 = (Card) p0;
        Card rhs = (Card) p1;
        return BrazeContentCardUtils.b(e1, rhs);
    }
}
