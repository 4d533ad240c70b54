/*
 * Callback with two roles, chosen by kind. Kind 0 forwards an AdListVo, an AdEventListener and the
 * Boolean argument to x_2.a. Any other kind casts the argument to r0_2, calls g on the captured
 * p0_2 with the captured LifecycleOwner, and returns a new p6.j0_2 instance.
 */
package ads;

import androidx.lifecycle.LifecycleOwner;

import com.tnkfactory.ad.off.AdEventListener;
import com.tnkfactory.ad.off.data.AdListVo;
import com.tnkfactory.ad.off.x_2;

import i1.r0_2;

import kotlin.jvm.functions.Function1;

import app.navigation.p0_2;

public final class LifecycleObserverAction implements Function1 {

    public final int kind;
    public final Object first;
    public final Object second;

    public LifecycleObserverAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                // The argument must be a Boolean; any other non-null type throws
                // ClassCastException at this cast.
                return x_2.a((AdListVo)this.first, (AdEventListener)this.second, (Boolean)object);
        }
        p0_2 controller = (p0_2)this.first;
        LifecycleOwner lifecycleOwner = (LifecycleOwner)this.second;
        r0_2 scope = (r0_2)object;
        controller.g(lifecycleOwner);
        return new p6.j0_2();
    }
}
