/*
 * Returns a value chosen by the index given at construction, with no stored payload: Unit for 0,
 * and for 1 to 4 and any other index the result of a static library call. Each instance takes the
 * same branch on every call.
 */
package app.compose.wrappers;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.tnkfactory.ad.basic.TnkAdListCpsBasic$onClickFavors$2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    public final int caseIndex;

    public DefaultValueSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return TnkAdListCpsBasic$onClickFavors$2.a();
            case 2:
                return BrazeInAppMessageManager.F();
            case 3:
                return DefaultInAppMessageWebViewClientListener.i();
            case 4:
                return com.braze.triggers.actions.c_2.d();
            default:
                return com.braze.events.a_2.j();
        }
    }
}
