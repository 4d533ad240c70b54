/*
 * Adapts Kotlin one-argument callbacks to a consumer interface whose accept returns nothing. The
 * int kind fixes which concrete callback type the stored function is cast to before it is invoked
 * with the accepted input. Any result from the callback is dropped. A callback whose runtime type
 * does not match its kind is only caught at accept time, as a ClassCastException.
 */
package app.callback3;

import com.tellania.app.fcm.FirebaseInstanceIDService;
import com.tellania.app.ui.calvabex.ActCalvabexChatRoom;
import com.tellania.app.ui.calvabex.receiver.CalvabexFcmBroadcastReceiver;
import com.tellania.app.ui.login.ActLoginExecution;

import app.tellania.albamonz.MappingFunction;

import app.calvabex.messaging.RecruitListHandler;
import app.ui.callbacks2.SocialLoginSyncCallback;



import kotlin.jvm.functions.Function1;

import notifications.ResponseFunction;

/**
 * Forwards an accepted value to the wrapped callback, chosen by {@code kind}.
 */
public final class ConsumerDispatch implements g00.RxConsumer {
    public final int kind;
    /**
     * The concrete type depends on kind. Kinds 0, 4, 5 and 7 need a ResponseDispatchLambda. Kind 1
     * needs a MappingFunction, kind 2 a ResponseFunction, and kind 3 a SocialLoginSyncCallback.
     * Kind 6 and every other kind need a RecruitListHandler.
     */
    public final Function1 callback;

    /**
     * Stores the callback without checking its type against kind, so a mismatch surfaces later in
     * accept.
     */
    public ConsumerDispatch(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object input) {
        // Every branch forwards the same input unchanged and returns right after, so exactly one
        // callback runs per accept.
        switch (this.kind) {
            case 0:
                ((ResponseDispatchLambda) this.callback).invoke(input);
                return;
            case 1:
                ((MappingFunction) this.callback).invoke(input);
                return;
            case 2:
                ResponseFunction responseFunction = (ResponseFunction) this.callback;
                int serviceFlags = FirebaseInstanceIDService.stableFlags;
                responseFunction.invoke(input);
                return;
            case 3:
                SocialLoginSyncCallback resultCallback = (SocialLoginSyncCallback) this.callback;
                int loginFlags = ActLoginExecution.stableFlags;
                resultCallback.invoke(input);
                return;
            case 4:
                ResponseDispatchLambda responseDispatchLambda = (ResponseDispatchLambda) this.callback;
                int chatRoomFlags = ActCalvabexChatRoom.stableFlags;
                responseDispatchLambda.invoke(input);
                return;
            case 5:
                ((ResponseDispatchLambda) this.callback).invoke(input);
                return;
            case 6:
                RecruitListHandler recruitListHandler = (RecruitListHandler) this.callback;
                int receiverFlags = CalvabexFcmBroadcastReceiver.stableFlags;
                recruitListHandler.invoke(input);
                return;
            case 7:
                ((ResponseDispatchLambda) this.callback).invoke(input);
                return;
            // Kind 8, negatives and any other unmatched kind arrive here and cast to
            // RecruitListHandler.
            default:
                ((RecruitListHandler) this.callback).invoke(input);
                return;
        }
    }
}
