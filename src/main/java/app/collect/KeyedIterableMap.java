/*
 * Replaces the base class's linear scan of the chain with a hash lookup by key, and removes the
 * key's index entry together with the node.
 */
package app.collect;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class KeyedIterableMap<K, V> extends IterableMap<K, V> {
    public final HashMap<K, MapNode<K, V>> entriesByKey = new HashMap<>();

    @Override
    public final MapNode<K, V> findNode(K key) {
        return entriesByKey.get(key);
    }

    /**
     * super.remove looks the node up through the overridden findNode, so the index entry may be
     * dropped only after super.remove returns.
     */
    @Override
    public final V remove(@NonNull K key) {
        final V removed = super.remove(key);

        entriesByKey.remove(key);

        return removed;
    }
}
