package cache.key;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import loading.CacheKey;

import support.HashUtils;

public final class IntKeySignature implements CacheKey {
    public final CacheKey key;
    public final int version;

    public IntKeySignature(int i, CacheKey cacheKey) {
        this.version = i;
        this.key = cacheKey;
    }

    @Override // loading.CacheKey
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        this.key.updateDiskCacheKey(messageDigest);
        // Appends version as 4 big-endian bytes after the wrapped key, e.g. 1 adds 00 00 00 01, so
        // keys equal apart from version get different digests.
        byte[] array = ByteBuffer.allocate(4).putInt(this.version).array();
        messageDigest.update(array);
    }

    @Override // loading.CacheKey
    public final boolean equals(Object obj) {
        if (obj instanceof IntKeySignature) {
            IntKeySignature intKeySignature = (IntKeySignature) obj;
            // Both parts must match, in line with hashCode combining both.
            if (this.version == intKeySignature.version && this.key.equals(intKeySignature.key)) {
                return true;
            }
        }
        return false;
    }

    @Override // loading.CacheKey
    public final int hashCode() {
        return HashUtils.hash(this.version, this.key);
    }
}
