/*
 * Forwards boundArg to one of two static calls, chosen by switchCase. The runnable holds no other
 * state.
 */
package app.dispatch;

import com.tnkfactory.ad.basic.TnkCpsSearchDialog;
import com.unity3d.services.ads.operation.load.LoadOperationState;

/**
 * CpsDialogRunnable — CPS 다이얼로그 / Unity 로드 상태 (Runnable).
 */
public final class CpsDialogRunnable implements Runnable {

    /**
     * 0 selects the dialog call. 1 and any other value run the LoadOperationState call.
     */
    public final int switchCase;

    public final Object boundArg;

    public CpsDialogRunnable(Object boundArg, int switchCase) {
        this.switchCase = switchCase;
        this.boundArg = boundArg;
    }

    @Override
    public final void run() {
        switch (switchCase) {
            case 0:
                TnkCpsSearchDialog.b((TnkCpsSearchDialog) boundArg);
                return;
            // No return follows this branch because nothing comes after it. Add one if another
            // case is placed below.
            case 1:
            default:
                LoadOperationState.a((LoadOperationState) boundArg);
        }
    }
}
