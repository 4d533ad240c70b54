/*
 * Handles a stream result for one of two activities chosen by kind: kind 0 records a selected
 * main-menu event, and any other kind ends a detail search after an error.
 */
package app.home;

import com.tellania.app.ui.main.ActMain;
import com.tellania.app.ui.search.ActDetailSearch;

import app.navigation.events.MainSelectMenu;
import app.ui.base.BaseWebActivity;
import app.util.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainMenuHandler implements Function1 {
    public final int kind;
    public final BaseWebActivity target;

    public MainMenuHandler(BaseWebActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch(kind){
            case 0:
                ActMain mainActivity = (ActMain) target;
                MainSelectMenu item = (MainSelectMenu) value;
                int defaultIntz = ActMain.DEFAULT_INDEX;
                Logger2.printDebug("MainSelectMenu :: " + item.getMenuItem());
                // The event is only stored and flagged on the activity; this call itself navigates
                // nowhere.
                mainActivity.hasPendingResume = true;
                mainActivity.pendingMenuEvent = item;
                return Unit.INSTANCE;
            default:
                ActDetailSearch searchActivity = (ActDetailSearch) target;
                Throwable throwable = (Throwable) value;
                int defaultInt = ActDetailSearch.DEFAULT_INT;
                // Whatever the throwable holds, the search finishes with a null result.
                searchActivity.finishWithResult(null);
                return Unit.INSTANCE;
        }
    }

}
