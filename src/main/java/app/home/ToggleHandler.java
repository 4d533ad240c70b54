/*
 * Posts a ToggleEvent on the navigation bus when given true; false does nothing, and every call
 * returns Unit.
 */
package app.home;

import app.navigation.events.NavEventBus;
import app.navigation.events.ToggleEvent;
import com.tellania.app.ui.main.ActMain;

import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleHandler implements Function1 {
    @Override
    public final Object invoke(Object value) {
        // The value must be a non-null Boolean, or the cast or the unboxing throws.
        boolean flag = ((Boolean) value).booleanValue();
        int defaultIntz = ActMain.DEFAULT_INDEX;
        if (flag) {
            NavEventBus.INSTANCE.post(new ToggleEvent());
        }

        return Unit.INSTANCE;
    }

}
