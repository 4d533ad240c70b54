/*
 * A Resolver that returns null for every ClusterGroup and ignores its argument.
 */
package app.marker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NullResolver implements Resolver {
    @Nullable
    @Override
    public final Object resolve(@NonNull ClusterGroup s) {
        return null;
    }
}
