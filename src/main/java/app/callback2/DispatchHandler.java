/*
 * One holder object with a mode and a target serves three callback interfaces, and each interface
 * method casts the target to the type it needs. The five-argument constructor keeps only the
 * ConnectionOptions and sets mode 2. Only accept() reads the mode; a() and invoke() cast the
 * target the same way in every mode, so the target must match the interface this object is
 * registered under.
 */
package app.callback2;

import com.applovin.impl.s4_2;

import connection.ConnectionInfo;
import clustering.ConnectionOptions;

import java.io.IOException;

import app.ui.callbacks2.LoginExecutionCallback;

import dispatch.Dispatch;

import stomp.StompConnection;

public final class DispatchHandler implements reactive.ResultCallback, s4_2.b_2, Dispatch.Handler2 {
    public final int mode;
    public final Object target;

    public DispatchHandler(StompConnection.Dispatcher dispatcher, ConnectionInfo info, ConnectionOptions options, IOException error, boolean canceled) {
        this.mode = 2;
        this.target = options;
    }

    public DispatchHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void a(boolean flag, Object first, Object second) {
        Object task = this.target;
        boolean ready = flag;
        Object firstValue = first;
        Object secondValue = second;
        // The target must be a Runnable; it and the three arguments go to s4_2.c unchanged.
        s4_2.c((Runnable) task, ready, firstValue, secondValue);
    }

    @Override
    public void accept(Object value) {
        switch (this.mode) {
            // Mode 0 expects a LoginEventHandler target; any other mode, including 2, expects a
            // LoginExecutionCallback.
            case 0 -> {
                Object handlerTarget = this.target;
                Object event = value;
                LoginEventHandler handler = (LoginEventHandler) handlerTarget;
                handler.invoke(event);
            }
            default -> {
                Object callbackTarget = this.target;
                Object result = value;
                LoginExecutionCallback callback = (LoginExecutionCallback) callbackTarget;
                callback.invoke(result);
            }
        }
    }

    @Override
    public void invoke(Object value) {
        Object options = this.target;
        // The argument must be a StompConnection; the stored options are applied to it.
        Object connectionValue = value;
        ((StompConnection) connectionValue).applyOptions((ConnectionOptions) options);
    }
}
