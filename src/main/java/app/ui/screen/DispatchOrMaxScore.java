/*
 * Does one of two things, chosen by mode. Mode 0 runs a wrapped action and returns Unit. Any other
 * mode treats the target as an ItemList and returns, as a Float, the highest source score among
 * its items, or 0 when the list is empty.
 */
package app.ui.screen;

import app.text.style.ItemList;
import app.text.style.ScoredItem;

import util.ListUtils2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchOrMaxScore implements Function0 {
    public final int mode;
    public final Object target;

    public DispatchOrMaxScore(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object maxBy;
        switch (this.mode) {
            // Here the target must be a Function0; it is run and its result is ignored.
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ItemList list = (ItemList) this.target;
                ArrayList items = list.items;
                // For an empty list maxBy stays null, and the return below turns that into 0.0f.
                if (items.isEmpty()) {
                    maxBy = null;
                } else {
                    maxBy = items.get(0);
                    float bestScore = ((ScoredItem) maxBy).source.score();
                    int last = ListUtils2.lastIndex(items);
                    int index = 1;
                    // With a single item last is 0, so the loop is skipped and the first item's
                    // score is the result.
                    if (1 <= last) {
                        while (true) {
                            Object item = items.get(index);
                            float itemScore = ((ScoredItem) item).source.score();
                            // The comparison is strict, so on a tie the earlier item is kept. With
                            // scores 2, 5, 5 the item at index 1 wins and 5.0 is returned.
                            // Float.compare ranks NaN above every number, so a NaN score replaces
                            // the best.
                            if (Float.compare(bestScore, itemScore) < 0) {
                                bestScore = itemScore;
                                maxBy = item;
                            }
                            if (index == last) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                ScoredItem item = (ScoredItem) maxBy;
                // The score is read again from the chosen item rather than taken from bestScore.
                // Both branches give a boxed Float.
                return item != null ? Float.valueOf(item.source.score()) : 0.0f;
        }
    }
}
