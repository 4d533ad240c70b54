package curves;

import animation.ObserverEntry;
import cache.BoundedCache;

// 문자열 키로 ObserverEntry 를 담는 공유 캐시 (크기 20).
public final class SharedCache {
    /**
     * All callers share this one instance and its entries.
     */
    public static final SharedCache INSTANCE = new SharedCache();
    public final BoundedCache<String, ObserverEntry> cache = new BoundedCache<>(20);
}
