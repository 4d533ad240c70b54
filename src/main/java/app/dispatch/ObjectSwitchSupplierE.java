/*
 * Invoke returns one of five values derived from the stored target, picked by the construction
 * index; four come from static calls on the target cast to the expected type, and one reads a
 * Connection's value field directly.
 */
package app.dispatch;

import android.widget.ImageView;

import app.compose.lambdas.Connection;

import com.braze.dispatch.h_2;
import com.braze.models.i_2;
import com.braze.support.BrazeImageUtils;
import com.braze.ui.JavascriptInterfaceBase;
import com.tnkfactory.ad.basic.TnkCpsMyDialogV2;

import kotlin.jvm.functions.Function0;

public final class ObjectSwitchSupplierE implements Function0 { 
    public final int caseIndex;
    public final Object target;

    public ObjectSwitchSupplierE(Object target, int casePosition) {
        this.caseIndex = casePosition;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return TnkCpsMyDialogV2.a((TnkCpsMyDialogV2) target);
            case 1:
                return ((Connection) target).value;
            case 2:
                return BrazeImageUtils.q((ImageView) target);
            case 3:
                return h_2.a((i_2) target);
            // Indexes outside 0 to 3 expect a String target.
            default:
                return JavascriptInterfaceBase.c((String) target);
        }
    }
}
