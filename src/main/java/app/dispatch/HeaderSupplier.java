/*
 * Returns the result of one of four actions on boundArg, chosen by switchCase. Three forward
 * boundArg to a static call. One sets a MutableValue to true and returns Unit.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Intent;

import app.runtime.MutableValue;

import com.braze.push.NotificationTrampolineActivity;
import com.tnkfactory.ad.basic.ITnkHeaderImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HeaderSupplier implements Function0 {

    /**
     * Codes 0 to 2 have their own branches. 3 and any other value run the Activity branch.
     */
    public final int switchCase;

    public final Object boundArg;

    public HeaderSupplier(Object boundArg, int switchCase) {
        this.switchCase = switchCase;
        this.boundArg = boundArg;
    }

    @Override
    public final Object invoke() {
        switch (switchCase) {
            case 0: return ITnkHeaderImpl.a((ITnkHeaderImpl) boundArg);
            case 1: return NotificationTrampolineActivity.d((Intent) boundArg);
            // Sets the value to TRUE on every call, so repeated invocations store the same value
            // again. Unit is returned rather than the value.
            case 2: {
                ((MutableValue) boundArg).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            // boundArg must be an Activity here; an Intent or header object bound with this code
            // throws ClassCastException.
            case 3:
            default:
                return com.braze.managers.m_2.b((Activity) boundArg);
        }
    }
}
