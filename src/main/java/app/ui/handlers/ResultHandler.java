/*
 * Single-argument callback used in two ways, chosen by kind. For 0, target is a FavMenuView and
 * the argument a LoginEvent: it logs the change and redraws the favourites list. For any other
 * value, target is a WebViewToolbarViewModel and the argument a Throwable: it logs the error and
 * opens a menu using the application. Both paths return Unit.
 */
package app.ui.handlers;

import com.tellania.app.ui.main.custom_view.FavMenuView;

import app.util.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.search2.LoginEvent;

import app.navigation2.Navigator;

import app.ui.callback.WebViewToolbarViewModel;

import app.ui.viewmodel.BaseViewModel;

public final class ResultHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0: {
                FavMenuView favMenuView = (FavMenuView) target;
                LoginEvent loginEvent = (LoginEvent) argument;
                int i = FavMenuView.NONE_VALUE;
                int debugLevel = Logger2.DEFAULT_LEVEL;
                Logger2.debug(favMenuView.TAG, "onLogInStateChanged");
                boolean logIn = loginEvent.isLogin();
                // The whole adapter is redrawn whether the event reports a login or a logout.
                favMenuView.getFavAdapter().notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            default: {
                // A mismatched target or argument type throws ClassCastException at these casts.
                BaseViewModel toolbarViewModel = (WebViewToolbarViewModel) target;
                Throwable throwable = (Throwable) argument;
                int debugLevel = Logger2.DEFAULT_LEVEL;
                Logger2.printError("throwable :: " + throwable);
                Navigator.openMenu(toolbarViewModel.getApplication(), "", 122, "", false, false);
                return Unit.INSTANCE;
            }
        }
    }
}
