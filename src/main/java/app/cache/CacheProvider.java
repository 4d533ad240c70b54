/*
 * Wraps one non-null Context, fixed at construction and read directly through its public final
 * field, with no getter.
 */
package app.cache;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Where app.fetch.NetworkCache keeps its files: the context whose cache directory it uses.
 */
public final class CacheProvider {
    @NonNull
    public final Context context;

    public CacheProvider(@NonNull Context context) {
        this.context = context;
    }
}
