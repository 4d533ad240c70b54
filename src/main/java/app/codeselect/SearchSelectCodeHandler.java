package app.codeselect;

import com.tellania.app.ui.search.CodeSelectDefaultFragment;

import app.screen.events.ChildCodeRefresh;

import app.util.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchSelectCodeHandler implements Function1 {
    public final CodeSelectDefaultFragment activity;

    public SearchSelectCodeHandler(CodeSelectDefaultFragment activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        ChildCodeRefresh refreshChildCodes = (ChildCodeRefresh) arg;
        Logger2.INSTANCE.log("ChangeSelectCode");
        int tabPosition = refreshChildCodes.getTabPosition();
        int selectedTab = activity.getSelectedPosition();
        // Refresh events for other tabs are ignored. Only the selected tab reloads its child
        // items, and then the tab items are pushed.
        if (tabPosition == selectedTab) {
            activity.loadChildItems(selectedTab);
            activity.getViewModel().setSubItems(activity.getViewModel().getTabItems());
        }
        return Unit.INSTANCE;
    }
}
