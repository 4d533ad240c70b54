/*
 * Runs one of several actions chosen by kind and casts payload to the type that action needs. Kind
 * 0 runs payload as a Function0, and kind 2 shows a fixed warning toast using payload as the
 * Context. Kind 1 and any other value return the result of a static call on the payload.
 */
package app.compose2;

import android.content.Context;

import com.tellania.app.R;
import app.ads.ui.ToastKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PayloadAction implements Function0 {
    public final int kind;
    public final Object payload;

    public PayloadAction(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public final Object invoke() {
        switch (kind) {
            case 0:
                Function0 callback = (Function0)payload;
                callback.invoke();
                break;
            case 1:
                com.braze.communication.dust.h_2 target = (com.braze.communication.dust.h_2)payload;
                return com.braze.communication.dust.h_2.d(target);
            case 2:
                ToastKt.showToast((Context)payload, "시간은 최대 3개까지 선택할 수 있어요", R.drawable.ic_warning, 24);
                break;
            default:
                String value = (String)payload;
                return com.braze.managers.m_2.b(value);
        }

        // Only kinds 0 and 2 reach this line; the other branches return their own call's result.
        return Unit.INSTANCE;
    }
}
