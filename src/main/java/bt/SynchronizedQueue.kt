/*
 * Wraps a Queue so that every overridden operation except iterator runs inside synchronized on one
 * private lock, while interface delegation forwards anything not overridden. Callers sharing one
 * wrapper see each call finish before the next starts. Code that still holds the wrapped queue
 * directly does not take the lock.
 */
package bt

import java.util.Queue

/** A Queue implementation which makes its operations thread safe by synchronization. */
internal class SynchronizedQueue<E>(queue: Queue<E>) : Queue<E> by queue {
  /** The underlying queue. */
  private val queue: Queue<E> = queue
  /** The internal lock for the thread safe operations. */
  private val lock = Any()

  override val size: Int
    get() = synchronized(lock) { queue.size }

  override fun add(element: E): Boolean {
    synchronized(lock) {
      return queue.add(element)
    }
  }

  override fun offer(element: E): Boolean {
    // Calls add rather than offer, and returns true once add returns.
    synchronized(lock) {
      queue.add(element)
    }
    return true
  }

  override fun remove(): E {
    synchronized(lock) {
      return queue.remove()
    }
  }

  override fun poll(): E {
    synchronized(lock) {
      return queue.poll()
    }
  }

  override fun element(): E {
    synchronized(lock) {
      return queue.element()
    }
  }

  override fun peek(): E {
    synchronized(lock) {
      return queue.peek()
    }
  }

  override fun addAll(elements: Collection<E>): Boolean {
    synchronized(lock) {
      return queue.addAll(elements)
    }
  }

  override fun clear() {
    synchronized(lock) { queue.clear() }
  }

  override fun iterator(): MutableIterator<E> {
    // Iteration is not synchronized.
    return queue.iterator()
  }

  override fun containsAll(elements: Collection<E>): Boolean {
    synchronized(lock) {
      return queue.containsAll(elements)
    }
  }

  override fun contains(element: E): Boolean {
    synchronized(lock) {
      return queue.contains(element)
    }
  }

  override fun retainAll(elements: Collection<E>): Boolean {
    synchronized(lock) {
      // The argument is copied to a Set inside the lock, so each membership test during retainAll
      // uses that Set.
      return queue.retainAll(elements.toSet())
    }
  }

  override fun removeAll(elements: Collection<E>): Boolean {
    synchronized(lock) {
      return queue.removeAll(elements.toSet())
    }
  }

  override fun isEmpty(): Boolean {
    synchronized(lock) {
      return queue.isEmpty()
    }
  }

  override fun equals(other: Any?): Boolean {
    // The identity check needs no lock; otherwise the result is the wrapped queue's own equals
    // against other.
    if (other === this) {
      return true
    }
    synchronized(lock) {
      return queue == other
    }
  }

  override fun hashCode(): Int {
    synchronized(lock) {
      return queue.hashCode()
    }
  }

  override fun toString(): String {
    synchronized(lock) {
      return queue.toString()
    }
  }

  override fun remove(element: E): Boolean {
    synchronized(lock) {
      return queue.remove(element)
    }
  }
}
