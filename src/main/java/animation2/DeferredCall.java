/*
 * Holds one of three calls on two captured values until invoked, with classId picking which. Id 0
 * emits second through the Emitter in first. Id 1 returns WebContentUtils.e on two strings. Any
 * other id returns BannerManager.a on a manager and a List.
 */
package animation2;

import com.braze.support.WebContentUtils;

import emitters.Emitter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredCall implements Function0 {
    public final int classId;
    public final Object first;
    public final Object second;

    public DeferredCall(int i, Object obj, Object obj2) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ((Emitter) this.first).emit(this.second);
                return Unit.INSTANCE;
            case 1:
                return WebContentUtils.e((String) this.first, (String) this.second);
            default:
                return com.braze.managers.BannerManager.a((com.braze.managers.BannerManager) this.first, (List) this.second);
        }
    }
}
