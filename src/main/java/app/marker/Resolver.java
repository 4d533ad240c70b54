/*
 * Maps a ClusterGroup to an arbitrary value, which may be null, as in NullResolver.
 */
package app.marker;

import androidx.annotation.NonNull;

public interface Resolver {
    Object resolve(@NonNull ClusterGroup group);
}
