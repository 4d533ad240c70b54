package cache.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import loading.CacheKey;

public final class EmptySignature implements CacheKey {
    public static final EmptySignature INSTANCE = new EmptySignature();

    /**
     * Writes nothing, so it adds no bytes to any digest it takes part in.
     */
    @Override // loading.CacheKey
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
