/*
 * Keeps key/value entries in a doubly linked chain of nodes between head and tail, with a running
 * size, and lets iterators keep working when entries are removed while they walk. Each iterator
 * returned by iterator() is stored in a weak-keyed listener map. remove() finds the node, tells
 * every listener still in that map, and only then splices the neighbours together, so listeners
 * read the removed node's prev and next while those links are still intact. equals, hashCode and
 * toString all walk the entries through iterator(), so each of these calls also registers a
 * listener.
 */
package app.collect;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class IterableMap<K, V> implements Iterable<Map.Entry<K, V>>{
    public MapNode<K, V> head;
    public MapNode<K, V> tail;
    /**
     * Keys are held weakly, so an iterator that is no longer referenced elsewhere drops out of
     * this map without being unregistered; the Boolean values carry no meaning.
     */
    public final WeakHashMap<RemovalListener<K, V>, Boolean> listeners = new WeakHashMap<>();
    public int size = 0;

    public abstract static class RemovalListener<K, V> {
        public abstract void onNodeRemoved(@NonNull MapNode<K, V> node);
    }

    /**
     * Scans from head and compares with the node key's equals. Returns the first match, or null
     * when the key is absent or the chain is empty.
     */
    public MapNode<K, V> findNode(K key) {
        MapNode<K, V> currentNode = head;

        while (currentNode != null) {
            if (currentNode.key.equals(key)) return currentNode;
            currentNode = currentNode.next;
        }

        return null;
    }

    /**
     * Returns the removed value. When no node matches it returns null and changes nothing.
     */
    public V remove(@NonNull K key) {
        final MapNode<K, V> node = findNode(key);

        if (node == null) return null;

        size--;

        // Listeners run before the links change because NodeIterator and ListenerIterator step to
        // a neighbour through node.prev or node.next, and those links are cleared after the splice
        // below.
        if (!listeners.isEmpty()) {
            for (RemovalListener<K, V> listener: listeners.keySet()) {
                listener.onNodeRemoved(node);
            }
        }

        final MapNode<K, V> left = node.prev;
        final MapNode<K, V> right = node.next;

        // A missing left neighbour means the node was head, and a missing right one means it was
        // tail. For example, removing the only node sets both head and tail to null.
        if (left != null) {
            left.next = right;
        } else {
            head = right;
        }

        if (right != null) {
            right.prev = left;
        } else {
            tail = left;
        }

        node.next = null;
        node.prev = null;

        return node.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof IterableMap)) {
            return false;
        }

        final IterableMap<?, ?> map = (IterableMap<?, ?>) other;

        // Entries are then compared pairwise in chain order, so two maps holding the same entries
        // in a different order compare unequal.
        if (size != map.size) {
            return false;
        }

        final Iterator<Map.Entry<K, V>> iterator = iterator();
        final Iterator<?> preIterator = map.iterator();

        while (iterator.hasNext() && preIterator.hasNext()) {
            final Map.Entry<K, V> next = iterator.next();
            final Object nextOther = preIterator.next();

            if ((next == null && nextOther != null) || (next != null && !next.equals(nextOther))) {
                return false;
            }
        }

        return !iterator.hasNext() && !preIterator.hasNext();
    }

    @Override
    public final int hashCode() {
        final Iterator<Map.Entry<K, V>> i = iterator();
        int h = 0;

        // Sums the hash of each entry, which is key ^ value. Int overflow wraps, and the sum does
        // not depend on entry order.
        while (i.hasNext()) {
            h += i.next().hashCode();
        }

        return h;
    }

    /**
     * upcoming is the node the next call to next() returns, and last is the bound where the walk
     * stops. Subclasses only choose which link counts as forward.
     */
    public abstract static class NodeIterator<K, V> extends RemovalListener<K, V> implements Iterator {
        public MapNode<K, V> last;
        public MapNode<K, V> upcoming;

        public NodeIterator(MapNode<K, V> upcoming, MapNode<K, V> last) {
            this.last = last;
            this.upcoming = upcoming;
        }

        public abstract MapNode<K, V> getPrevious(MapNode<K, V> node);
        public abstract MapNode<K, V> getNext(MapNode<K, V> node);

        @Override
        public final void onNodeRemoved(@NonNull MapNode<K, V> node) {
            // Removing the node that is both the next one to return and the bound ends the walk.
            // Otherwise a removed bound moves one step back, and a removed upcoming node is
            // skipped forward unless it was the bound.
            if (last == node && node == upcoming) {
                upcoming = null;
                last = null;
            }

            if (last == node) {
                last = getPrevious(last);
            }

            // Example: with chain A,B,C, upcoming B and last C, removing B makes upcoming C.
            // Removing C instead moves last back to B, so the walk ends after returning B.
            if (upcoming == node) {
                upcoming = upcoming != last && last != null? getNext(upcoming) : null;
            }
        }

        @Override
        public final boolean hasNext() {
            return upcoming != null;
        }

        /**
         * Call only while hasNext() is true. It returns the node itself. Trace for chain A,B with
         * last B: the first call returns A and moves upcoming to B; the second returns B and,
         * because B is the bound, sets upcoming to null.
         */
        @Override
        public final Object next() {
            final MapNode<K, V> toNext = upcoming;
            upcoming = upcoming != last && last != null? getNext(upcoming) : null;
            return toNext;
        }
    }

    public static final class AscendingIterator<K, V> extends NodeIterator<K, V> {
        public AscendingIterator(MapNode<K, V> head, MapNode<K, V> tail) {
            super(head, tail);
        }

        @Override
        public final MapNode<K, V> getPrevious(MapNode<K, V> node) {
            return node.prev;
        }

        @Override
        public final MapNode<K, V> getNext(MapNode<K, V> node) {
            return node.next;
        }
    }

    /**
     * Forward and backward are swapped: it walks prev links, so its first argument is where the
     * walk starts and its second is the bound where it stops.
     */
    public static final class DescendingIterator<K, V> extends NodeIterator<K, V> {
        public DescendingIterator(MapNode<K, V> descHead, MapNode<K, V> descTail) {
            super(descHead, descTail);
        }

        @Override
        public final MapNode<K, V> getPrevious(MapNode<K, V> node) {
            return node.next;
        }

        @Override
        public final MapNode<K, V> getNext(MapNode<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Follows the live chain from the outer map's head with no fixed bound, so nodes linked after
     * current are still reached. first marks that next() has not been called yet.
     */
    public final class ListenerIterator extends RemovalListener<K, V> implements Iterator {
        public MapNode<K, V> current;
        public boolean first = true;

        @Override
        public final void onNodeRemoved(@NonNull MapNode<K, V> node) {
            // Stepping back to the removed node's prev lets the next call to next() land on its
            // successor once remove relinks the chain. If the removed node was head, first is set
            // again so next() restarts from the new head.
            if (node == current) {
                current = current.prev;
                first = current == null;
            }
        }

        @Override
        public final boolean hasNext() {
            if (first) return head != null;
            return current != null && current.next != null;
        }

        @Override
        public final Object next() {
            if (first) {
                first = false;
                current = head;
            } else {
                current = current != null ? current.next : null;
            }

            return current;
        }
    }

    @Override
    @NonNull
    public final Iterator<Map.Entry<K, V>> iterator() {
        // The bounds are captured now, so the walk stops at the tail as it is at this moment.
        // Registering the iterator as a listener keeps it consistent when entries are removed
        // during iteration.
        final AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        listeners.put(iterator, false);

        return iterator;
    }

    @Override
    public final String toString() {
        // Produces text such as [a=1, b=2], or [] for an empty map.
        final StringBuilder builder = new StringBuilder();
        builder.append("[");

        final Iterator<Map.Entry<K, V>> iterator = iterator();

        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());

            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }

        return builder.append("]").toString();
    }

    /**
     * Key and value never change; only the prev and next links do, and setValue always throws.
     */
    public static final class MapNode<K, V> implements Map.Entry<K, V> {
        @NonNull
        public final K key;
        @NonNull
        public final V value;

        public MapNode<K, V> next;
        public MapNode<K, V> prev;

        public MapNode(@NonNull K key, @NonNull V value) {
            this.key = key;
            this.value = value;
        }

        @NonNull
        @Override
        public final K getKey() {
            return key;
        }

        @NonNull
        @Override
        public final V getValue() {
            return value;
        }

        @Override
        public final V setValue(V newValue) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        /**
         * Only another MapNode with an equal key and an equal value counts as equal. Any other
         * Map.Entry type compares unequal.
         */
        @Override
        public final boolean equals(Object other) {
            if (other == this) {
                return true;
            }

            if (!(other instanceof MapNode)) {
                return false;
            }

            final MapNode<?, ?> entry = (MapNode<?, ?>) other;

            return key.equals(entry.key) && value.equals(entry.value);
        }

        @Override
        public final int hashCode() {
            // XOR of the key and value hashes, the formula Map.Entry specifies for hashCode.
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public final String toString() {
            return key + "=" + value;
        }
    }
}
