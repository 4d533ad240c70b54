/*
 * A single Function1 whose behaviour is picked by kind: kind 0 applies a font size to a fragment's
 * text state, and any other kind reads a search event for a detail screen.
 */
package app.match;

import app.screen.events.SendFirebaseSuitEvent;
import app.text.style.ChartPoint;

import com.tellania.app.ui.search.ActDetailSearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {

        // Kind 0 expects a BaseFragment2 target and a ChartPoint argument; any other kind expects
        // ActDetailSearch and SendFirebaseSuitEvent, and a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0: {
                BaseFragment2 baseFragment = (BaseFragment2) this.target;
                ChartPoint fontSize = (ChartPoint) obj;
                BaseFragment2.applyText(baseFragment.state, fontSize.value, baseFragment.enabled);
                // Returns true after applying the size, which also takes the fragment's enabled
                // flag.
                return Boolean.valueOf(true);
            }
            default: {
                ActDetailSearch tnkActDefaultAdList = (ActDetailSearch) this.target;
                SendFirebaseSuitEvent suitParamObj = (SendFirebaseSuitEvent) obj;
                int i = ActDetailSearch.DEFAULT_INT;
                String str = suitParamObj.eventName;
                // Throws NullPointerException if target is null.
                tnkActDefaultAdList.getClass();
                return Unit.INSTANCE;
            }
        }
    }
}
