/*
 * Zero-argument Kotlin factory whose invoke() result is chosen by the kind fixed at construction.
 * Kind 0 wraps the application context, read at call time, in a new AppContextHolder, and kind 4
 * gives a new LongValue starting at 0. Kinds 1–3 and 5–7 return values from Braze SDK calls. Any
 * kind outside 0–7, negatives included, falls to the default Braze call.
 */
package app.translate;

import com.tellania.app.TellaniaApp;
import com.braze.Braze;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.support.BrazeFileUtils;

import app.value.LongValue;

import kotlin.jvm.functions.Function0;

public final class LazyInstanceFactory implements Function0 {

    public final int kind;

    public LazyInstanceFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new AppContextHolder(TellaniaApp.ContextHolder.get());
            case 1:
                return Braze.X0();
            case 2:
                return com.braze.storage.s_2.e();
            case 3:
                return BrazeFileUtils.d();
            case 4:
                return new LongValue(0L);
            case 5:
                return com.braze.dispatch.f_2.a();
            case 6:
                return com.braze.events.EventMessenger.b();
            case 7:
                return BrazeGeofenceManager.p();
            default:
                return com.braze.managers.r_2.c();
        }
    }
}
