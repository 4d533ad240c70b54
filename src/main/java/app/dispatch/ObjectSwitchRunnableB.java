/*
 * Runs one of two actions on the stored target: index 0 hands it to a static CpsDetailWebDialog
 * call, and any other index calls f() on it as a vb_2.b_2.
 */
package app.dispatch;

import com.naver.ads.internal.video.vb_2;
import com.tnkfactory.ad.basic.CpsDetailWebDialog;

public final class ObjectSwitchRunnableB implements Runnable { 
    public final int caseIndex;
    public final Object target;

    public ObjectSwitchRunnableB(Object target, int casePosition) {
        this.caseIndex = casePosition;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                CpsDetailWebDialog.a((CpsDetailWebDialog) target);
                return;
            default:
                ((vb_2.b_2) target).f();
                return;
        }
    }
}
