/*
 * Predicate that accepts a Class only when it denotes an interface.
 */
package app.bridge3;

import com.naver.ads.internal.video.o20_2;

public final class InterfacePredicate implements o20_2 {
    @Override
    public final boolean apply(Object obj) {
        return ((Class) obj).isInterface();
    }
}
