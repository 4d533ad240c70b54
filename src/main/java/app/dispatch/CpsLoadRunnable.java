/*
 * Forwards boundArg to a static call on either TnkCpsSearchDialog or LoadModuleDecoratorTimeout.
 * boundArg must be of the type the chosen branch casts to.
 */
package app.dispatch;

import com.tnkfactory.ad.basic.TnkCpsSearchDialog;
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.load.LoadOperationState;

public final class CpsLoadRunnable implements Runnable {

    /**
     * 0 picks the dialog call. Every other value runs the default.
     */
    public final int switchCase;

    public final Object boundArg;

    public CpsLoadRunnable(Object boundArg, int switchCase) {
        this.switchCase = switchCase;
        this.boundArg = boundArg;
    }

    @Override
    public final void run() {
        switch (switchCase) {
            case 0:
                TnkCpsSearchDialog.a((TnkCpsSearchDialog) boundArg);
                return;
            // The default casts boundArg to LoadOperationState even though the call lives on
            // LoadModuleDecoratorTimeout, so an operation state is what must be bound for this
            // code.
            case 1:
            default:
                LoadModuleDecoratorTimeout.a((LoadOperationState) boundArg);
                return;
        }
    }
}
