/*
 * Adapts a one-argument callback to four actions by index. Index 0 passes an EventListVo to
 * ITnkHeaderImpl.b and returns its result, and 1 forwards a Boolean to a two-argument function
 * with AgreementType.AGE_15 fixed first. Index 2 ignores the argument and calls update on a
 * ComposeHolder, and any other index dismisses a CalvabexChatLeaveDialog once a ChatGroupRoomData
 * arrives.
 */
package app.dispatch;

import androidx.fragment.app.DialogFragment;

import compose.ComposeHolder;

import com.tellania.app.ui.calvabex.CalvabexChatLeaveDialog;
import com.tnkfactory.ad.basic.ITnkHeaderImpl;
import com.tnkfactory.ad.off.data.EventListVo;

import app.auth.model.ChatGroupRoomData;

import app.callback2.AgreementType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DismissDialogFunction1 implements Function1 {
    public final /* synthetic */ int index;
    public final /* synthetic */ Object target;

    public /* synthetic */ DismissDialogFunction1(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.index) {
            case 0:
                EventListVo eventListVo = (EventListVo) arg;
                return ITnkHeaderImpl.b((ITnkHeaderImpl) this.target, eventListVo);
            case 1:
                // Fixing AGE_15 as the first argument lets a single Function2 serve as the Boolean
                // callback for that agreement.
                Boolean agreed = (Boolean) arg;
                ((Function2) this.target).invoke(AgreementType.AGE_15, agreed);
                return Unit.INSTANCE;
            case 2:
                ((ComposeHolder) this.target).update();
                return Unit.INSTANCE;
            default:
                DialogFragment dialog = (CalvabexChatLeaveDialog) this.target;
                if (((ChatGroupRoomData) arg).getStatusCode() == 1) {
                    // dismissAllowingStateLoss dismisses even after the host has saved its
                    // instance state, a point at which a plain dismiss would throw.
                    dialog.dismissAllowingStateLoss();
                } else {
                    dialog.dismissAllowingStateLoss();
                }
                return Unit.INSTANCE;
        }
    }
}
