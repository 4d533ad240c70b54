/*
 * Static helpers for building strings and adding up sizes, plus one instance method that releases
 * a pooled resource; none of them keeps state, so calls can come in any order.
 */
package app.animation;

import com.google.android.gms.internal.ads.zzhzw;

import clustering.ResourcePool;

public final class StringHelper {
    /**
     * Adds both counts to zzhzw.zzA(value) using plain int arithmetic, so a very large sum wraps
     * around.
     */
    public static int addEncodedSize(int value, int first, int second) {
        return zzhzw.zzA(value) + first + second;
    }

    public static String prefixed(Object value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String appendFloat(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Throws ClassCastException unless holder is a ResourcePool.ReleasableHolder.
     */
    public void release(Object holder) {
        ((ResourcePool.ReleasableHolder) holder).resource.release();
    }
}
