/*
 * Static helpers that fold a boolean into a running hash and join four strings, plus two callback
 * entry points that cast their argument before using it.
 */
package app.animation;

import com.naver.ads.internal.video.g20_2;
import com.naver.ads.internal.video.hu_2;



import kotlin.Unit;

public final class ThrowableConsumer implements hu_2.a_2, g00.RxConsumer {
    /**
     * Adds Boolean.hashCode(value) to hash and then multiplies, the same step as the combine
     * helpers in HashCombiner; int overflow wraps around.
     */
    public static int combineBoolean(int hash, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + hash) * multiplier;
    }

    /**
     * capacity only sets the builder's starting size; the result holds all four parts even when
     * they are longer.
     */
    public static String concat(String first, int capacity, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
    }

    @Override
    public void accept(Object throwable) {
        Throwable t = (Throwable) throwable;
        Unit unit = Unit.INSTANCE;
    }

    /**
     * The event must be a g20_2.g_2 or the cast throws; calling its b() is the only effect.
     */
    @Override
    public void invoke(Object event) {
        ((g20_2.g_2) event).b();
    }
}
