/*
 * Combines a wrapped cache key with an int, so the same key under different int values yields
 * different disk-cache digests and unequal keys.
 */
package cache.key;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Util;

public final class IntKeySignature implements Key {
    public final Key key;
    public final int version;

    public IntKeySignature(int i, Key cacheKey) {
        this.version = i;
        this.key = cacheKey;
    }

    @Override // Key
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The wrapped key's bytes go in first, then the int as 4 big-endian bytes; for example 1
        // becomes 00 00 00 01.
        this.key.updateDiskCacheKey(messageDigest);
        byte[] array = ByteBuffer.allocate(4).putInt(this.version).array();
        messageDigest.update(array);
    }

    @Override // Key
    public final boolean equals(Object obj) {
        if (obj instanceof IntKeySignature) {
            IntKeySignature intKeySignature = (IntKeySignature) obj;
            // Equal only when both the int and the wrapped key match, consistent with hashCode
            // built from the same two values.
            if (this.version == intKeySignature.version && this.key.equals(intKeySignature.key)) {
                return true;
            }
        }
        return false;
    }

    @Override // Key
    public final int hashCode() {
        return Util.hashCode(this.key, this.version);
    }
}
