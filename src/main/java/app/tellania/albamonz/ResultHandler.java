/*
 * Single-argument callback whose behavior is fixed by kind at construction, and target must be the
 * type that kind expects. Kind 0 treats the argument as a Throwable, logs it and marks the
 * interest-corp map as not requesting. Kind 1 takes a LoginEvent and refreshes a BaseFragment. Any
 * other kind dismisses a MapAgreeDialogFragment when it is visible. Each branch returns Unit.
 */
package app.tellania.albamonz;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.interest.MapAgreeDialogFragment;
import app.search2.LoginEvent;
import app.ui.base.BaseFragment;
import app.util.Logger2;
import com.tellania.app.ui.map.ActInterestCorpMap;

public final class ResultHandler implements Function1 {
    public final int kind;
    public final Object target;
    public ResultHandler(Object o, int kind) { this.kind = kind; this.target = o; }
    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                ActInterestCorpMap controller = (ActInterestCorpMap) this.target;
                Throwable e = (Throwable) arg;
                Logger2.INSTANCE.debug("throwable :: " + e);
                // Clears the requesting flag after the error so the map no longer counts as
                // requesting.
                controller.setRequesting(false);
                return Unit.INSTANCE;
            }
            case 1: {
                BaseFragment fragment = (BaseFragment) this.target;
                LoginEvent event = (LoginEvent) arg;
                Logger2.INSTANCE.log("BaseFragment", "onLogInStateChanged");
                // A login change reloads the fragment's page, as BaseFragment does for LoginEvent.
                fragment.refreshOnMain();
                return Unit.INSTANCE;
            }
            default: {
                // The callback argument is ignored on this path.
                MapAgreeDialogFragment dialog = (MapAgreeDialogFragment) this.target;
                // A dialog that is not visible is left untouched.
                if (dialog.isVisible()) {
                    // Dismissing without keeping state lets this run after state is saved, and any
                    // exception is only printed, so the caller never sees it.
                    try {
                        dialog.dismissAllowingStateLoss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
