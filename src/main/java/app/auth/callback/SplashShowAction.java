/*
 * Returns Unit after the splash screen's duration check for index 0. Any other index returns a
 * DismissEvent built from the host's current list item. The item is read from the host's state on
 * each call, so the offset follows the latest value.
 */
package app.auth.callback;

import com.tellania.app.ui.splash.ActSplash;

import events.DismissEvent;
import layout.ListItem;
import app.ui.compose.ActivityHost;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashShowAction implements Function0 {
    public final int caseIndex;
    public final Object payload;

    public SplashShowAction(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int index = caseIndex;
        Object target = payload;
        switch (index) {
            case 0:
                ActSplash splash = (ActSplash) target;
                int noResult = ActSplash.NO_RESULT;
                splash.checkSplashDuration(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ActivityHost host = (ActivityHost) target;
                ListItem item = (ListItem) ((State) host.itemState).getValue();
                // without an item, two packed NaN floats are used
                long offset = item != null ? item.mapOffset(0L) : 9205357640488583168L;
                return new DismissEvent(offset);
        }
    }
}
