/*
 * Runs one of three actions on the stored target, chosen by the construction index; the target is
 * cast to the type the chosen action needs, so a mismatched index and target throw
 * ClassCastException.
 */
package app.dispatch;

import android.content.Context;

import androidx.profileinstaller.c_2;

import app.credential.ProfileExecutor;

import com.applovin.impl.sdk.network.b_2;
import com.tnkfactory.ad.basic.TnkCpsSearchWithFilterDialog;

public final class ObjectSwitchRunnable implements Runnable { 
    public final int caseIndex;
    public final Object target;

    public ObjectSwitchRunnable(Object target, int casePosition) {
        this.caseIndex = casePosition;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                TnkCpsSearchWithFilterDialog.d((TnkCpsSearchWithFilterDialog) target);
                return;
            case 1:
                // Index 1 needs a Context target, and a new ProfileExecutor is built on each run.
                c_2.b((Context) target, new ProfileExecutor(), c_2.a, false);
                return;
            default:
                b_2.d((b_2) target);
                return;
        }
    }
}
