/*
 * Adds final short-name forwarders to LongSparseArray; the constructor starts with room for ten
 * entries.
 */
package y;

import androidx.collection.LongSparseArray;

/**
 * androidx.collection's LongSparseArray under its short name: i = size, j = valueAt, d = get,
 * g = put, h = remove, a = clear.
 */
public class q_2<E> extends LongSparseArray<E> {

    public q_2() {
        super(10);
    }

    public final int i() {
        return size();
    }

    public final E j(int index) {
        return valueAt(index);
    }

    /**
     * A key with no mapping gives null, and removing one through h does nothing.
     */
    public final E d(long key) {
        return get(key);
    }

    public final void g(long key, E value) {
        put(key, value);
    }

    public final void h(long key) {
        remove(key);
    }

    public final void a() {
        clear();
    }
}
