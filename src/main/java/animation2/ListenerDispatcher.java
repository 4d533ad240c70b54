/*
 * Holds three one-argument handlers picked by classId. Id 0 packs a Vector2D into a pair of
 * rounded, non-negative ints. Id 1 logs the result of a social logout. Any other id passes its
 * argument to each observer in the global snapshot list.
 */
package animation2;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util.Logger2;

import snapshots.SnapshotGlobals;

import unit.PackedIntPair;

public final class ListenerDispatcher implements Function1 {
    public final int classId;

    public ListenerDispatcher(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                Vector2D it = (Vector2D) obj;
                int roundX = Math.round(it.x);
                // Negative coordinates become 0 after rounding; for example (-1.6, 2.5) rounds to
                // (-2, 3) and is stored as (0, 3).
                int max = roundX < 0 ? 0 : roundX;
                int roundY = Math.round(it.y);
                int max2 = roundY >= 0 ? roundY : 0;
                // x goes in the high 32 bits and y in the low 32; masking y to 32 bits keeps it
                // out of the high half.
                return new PackedIntPair(max2 & 0xFFFFFFFFL | (long) max << 32);
            case 1:
                Throwable th = (Throwable) obj;
                // A non-null Throwable is logged at error level and null at info level, both under
                // the SocialLogin tag.
                if (th != null) {
                    Logger2.error("SocialLogin", "로그아웃 실패. SDK에서 토큰 삭제됨");
                } else {
                    Logger2.info("SocialLogin", "로그아웃 성공. SDK에서 토큰 삭제됨");
                }
                return Unit.INSTANCE;
            default:
                // The loop runs while holding SnapshotGlobals.lock, and size is read once before
                // the first observer is called.
                synchronized (SnapshotGlobals.lock) {
                    Object observers = SnapshotGlobals.observers;
                    int size = ((Collection) observers).size();
                    for (int i = 0; i < size; i++) {
                        ((Function1) ((List) observers).get(i)).invoke(obj);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
