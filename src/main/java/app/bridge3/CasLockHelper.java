/*
 * Swaps a d2_2.l_2 field at the given offset through Unsafe compare-and-swap and returns whether
 * it took place.
 */
package app.bridge3;

import com.naver.ads.internal.video.d2_2;

import sun.misc.Unsafe;

public final class CasLockHelper {
    public static boolean compareAndSetLock(Unsafe unsafe, d2_2 owner, long offset, d2_2.l_2 expected, d2_2.l_2 update) {
        while (!unsafe.compareAndSwapObject(owner, offset, expected, update)) {
            // The loop ends with false only when the field no longer holds expected, and otherwise
            // tries the swap again.
            if (unsafe.getObject(owner, offset) != expected) {
                return false;
            }
        }
        return true;
    }
}
