/*
 * Holds one static ConcurrentHashMap shared across the process, usable by concurrent threads
 * without extra locking.
 */
package cache.key;

import java.util.concurrent.ConcurrentHashMap;

public final class SignatureCache {
    public static final ConcurrentHashMap signatures = new ConcurrentHashMap();
}
