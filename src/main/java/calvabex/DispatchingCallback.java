/*
 * Single adapter object that fills several callback roles. The method that gets called decides the
 * role, and the stored target is cast to the type that role expects. accept forwards a value to a
 * callback picked by kind, b answers a channel message, create builds a component through
 * FirebasePerfRegistrar, and run signals completion to a result callback. A target that does not
 * match the role or kind in use throws ClassCastException when it is called.
 */
package calvabex;

import com.tellania.app.ui.calvabex.ActCalvabexChatRoom;
import com.tellania.app.ui.calvabex.receiver.CalvabexFcmBroadcastReceiver;
import com.google.firebase.perf.FirebasePerfRegistrar;

import java.util.ArrayList;
import java.util.List;

import ln.a0_2;
import ln.RestrictedComponentContainer;

import app.compose3.ValueCallback2;

import quaribex.QuariBexManager;

import app.calvabex.messaging.CalvabexCancelHandler;

import app.ui.viewmodel.ItemAlarmResponseHandler;

/**
 * Shared callback for several functional interfaces; {@code kind} selects
 * how {@link #accept(Object)} forwards to the wrapped {@code target}.
 */
public final class DispatchingCallback implements g00.RxConsumer, io.reactivex.rxjava3.functions.Action, ln.ComponentFactory, tz.b_2.c_2 {
    /**
     * Only accept reads kind. The other methods ignore it and rely on the target's type alone.
     */
    public final int kind;
    public final Object target;

    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object input) {
        // Kinds 0, 4 and 5 all expect a ValueCallback2, and kind 3 expects a
        // CalvabexCancelHandler. Every other value, including 1 and 2, treats the target as an
        // ItemAlarmResponseHandler.
        switch (this.kind) {
            case 0:
                {
                    ValueCallback2 callback = (ValueCallback2) this.target;
                    int INITIAL_VALUE = ActCalvabexChatRoom.INITIAL_VALUE;
                    callback.invoke(input);
                    return;
                }
            case 3:
                {
                    CalvabexCancelHandler handler = (CalvabexCancelHandler) this.target;
                    int INITIAL_VALUE = CalvabexFcmBroadcastReceiver.INITIAL_VALUE;
                    handler.invoke(input);
                    return;
                }
            case 4:
                ((ValueCallback2) this.target).invoke(input);
                return;
            case 5:
                ((ValueCallback2) this.target).invoke(input);
                return;
            default:
                ((ItemAlarmResponseHandler) this.target).invoke(input);
                return;
        }
    }

    /**
     * Handles an incoming channel message of the form [method, arguments] and
     * replies with the result, or with the wrapped error if the call throws.
     */
    @Override
    public void b(Object message, tz.Reply callback) {
        yz.c_2.c_3 delegate = (yz.c_2.c_3) this.target;
        ArrayList<Object> response = new ArrayList<>();
        // The message must be an ArrayList whose element 0 is a String and element 1 is a List. A
        // shorter or differently typed message throws here, before the try, and no reply is sent.
        ArrayList msg = (ArrayList) message;
        String method = (String) msg.get(0);
        List service = (List) msg.get(1);
        try {
            // The result goes into the still-empty list, so a successful reply is a one-element
            // list.
            response.add(0, ((yz.a_2) delegate).b(method, service));
        } catch (Throwable error) {
            // On failure the reply list is replaced entirely by yz.c_2.a applied to the error.
            response = yz.c_2.a(error);
        }
        // The reply is sent on both the success path and the path where the call throws.
        callback.c(response);
    }

    @Override
    public Object create(ln.ComponentContainer request) {
        // Here the target must be an a0_2 and the request a RestrictedComponentContainer.
        return FirebasePerfRegistrar.b((a0_2) this.target, (RestrictedComponentContainer) request);
    }

    @Override
    public void run() {
        // A null target makes run do nothing instead of throwing.
        QuariBexManager.ResultCallback callback = (QuariBexManager.ResultCallback) this.target;
        if (callback != null) {
            callback.onComplete();
        }
    }
}
