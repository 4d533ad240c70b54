/*
 * Supplier for ka0 that creates a new ReentrantReadWriteLock on every get, so callers never share
 * a lock through it.
 */
package app.bridge3;

import com.naver.ads.internal.video.ka0;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LockSupplier2 implements ka0 {
    @Override
    public final Object get() {
        return new ReentrantReadWriteLock();
    }
}
