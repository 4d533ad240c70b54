/*
 * Zero-argument action whose kind, fixed at construction, decides how the stored target is cast
 * and used: running a command, passing it to one of three library helpers and returning their
 * result, removing a dialog window's dimming, or invoking it as a Function0. The target must match
 * the type its kind expects, or the cast throws ClassCastException.
 */
package app.ui.compose;

import android.view.Window;

import com.braze.Braze;
import com.braze.events.InAppMessageEvent;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.support.BrazeImageUtils;

import dialog.DimmableDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final int kind;

    public final Object target;

    public DelegatingAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((CommandScheme) this.target).performAction();
                return Unit.INSTANCE;
            case 1:
                return BrazeNotificationActionUtils.k((String) this.target);
            case 2:
                return Braze.C0((InAppMessageEvent) this.target);
            case 3:
                return BrazeImageUtils.m((Exception) this.target);
            case 4:
                {
                    DimmableDialog dialog = (DimmableDialog) this.target;
                    // A null dialog or a dialog without a window is skipped silently; a dim amount
                    // of 0 leaves the content behind the dialog undimmed.
                    if (dialog != null) {
                        Window window = dialog.getDialogWindow();
                        if (window != null) {
                            window.setDimAmount(0.0F);
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Every kind outside 0 to 4, negative ones included, treats the target as a Function0.
            default:
                {
                    ((Function0) this.target).invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
