/*
 * Swaps any object field of a d2_2 owner by Unsafe compare-and-swap and reports success as a
 * boolean.
 */
package app.bridge3;

import com.naver.ads.internal.video.d2_2;

import sun.misc.Unsafe;

public final class CasObjectHelper {
    public static boolean compareAndSetObject(Unsafe unsafe, d2_2 owner, long offset, Object expected, Object update) {
        while (!unsafe.compareAndSwapObject(owner, offset, expected, update)) {
            // Retries while the field still equals expected by reference, and gives up with false
            // as soon as it holds something else.
            if (unsafe.getObject(owner, offset) != expected) {
                return false;
            }
        }
        return true;
    }
}
