/*
 * Click listener that routes a click to one of two static handlers chosen by kind. Kind 0 passes
 * the payload, the receiver cast to TextView and the clicked view to TnkEventItemC.a, and any
 * other kind passes them to TAlertDialog.a.
 */
package app.listener;

import android.view.KeyEvent;
import android.view.View;

import com.tnkfactory.ad.basic.event.TnkEventItemC;
import com.tnkfactory.ad.rwd.common.TAlertDialog;

import kotlin.jvm.functions.Function0;

public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;

    public final Object payload;

    public final KeyEvent.Callback receiver;

    /**
     * Argument order differs from field order: thisArg becomes receiver and keySelector becomes
     * payload.
     */
    public ClickDispatcher(int invokeName, KeyEvent.Callback thisArg, Object keySelector) {

        this.kind = invokeName;
        this.payload = keySelector;
        this.receiver = thisArg;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind) {
            case 0:
                TnkEventItemC.a((TnkEventItemC) payload, (android.widget.TextView) receiver, view);
                break;
            default:
                TAlertDialog.a((Function0) payload, (com.tnkfactory.ad.rwd.common.TAlertDialog) receiver, view);
                break;
        }
    }

}
