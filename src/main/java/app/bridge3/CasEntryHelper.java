/*
 * Swaps a d2_2.e_2 field on an owner through Unsafe compare-and-swap and reports whether the swap
 * happened.
 */
package app.bridge3;

import com.naver.ads.internal.video.d2_2;

import sun.misc.Unsafe;

public final class CasEntryHelper {
    public static boolean compareAndSetEntry(Unsafe unsafe, d2_2 owner, long offset, d2_2.e_2 expected, d2_2.e_2 update) {
        while (!unsafe.compareAndSwapObject(owner, offset, expected, update)) {
            // A failed swap is retried while the field still holds expected; once another value is
            // there, the result is false.
            if (unsafe.getObject(owner, offset) != expected) {
                return false;
            }
        }
        return true;
    }
}
