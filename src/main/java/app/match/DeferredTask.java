/*
 * A Function0 picked by kind that either builds an input connection for a session's view, toggles
 * a Boolean observable, runs a callback, or passes the target to one static call and returns its
 * result.
 */
package app.match;

import android.view.inputmethod.BaseInputConnection;

import app.navigation.CallbackFunction0;

import com.braze.support.WebContentUtils;
import com.tnkfactory.ad.off.TnkOffRepository;
import com.tnkfactory.ad.rwd.data.ResultState;

import observable.ObservableValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredTask implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // target must have the type that its kind case casts to, or ClassCastException is thrown.
        switch (this.kind) {
            case 0: {
                InputSession configuration = (InputSession) this.target;
                // false marks the connection as not a full editor (the Android fullEditor
                // parameter).
                return new BaseInputConnection(configuration.view, false);
            }
            case 1: {
                return TnkOffRepository.c((ResultState) this.target);
            }
            case 2: {
                ObservableValue state = (ObservableValue) this.target;
                // Flips the stored Boolean, so true becomes false and back; a null value throws
                // NullPointerException on unboxing.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 3: {
                return WebContentUtils.g((String) this.target);
            }
            // Any kind other than 0 to 3 runs the callback and returns Unit instead of the
            // callback's result.
            default: {
                ((CallbackFunction0) this.target).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
