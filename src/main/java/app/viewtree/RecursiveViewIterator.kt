/*
 * Depth-first pre-order walk over a tree from a root-level iterator and a node-to-children mapper.
 * Descending into a node with children pushes the current iterator; after a leaf, exhausted
 * iterators are popped, so hasNext needs to check only the current one.
 */
package app.viewtree

class RecursiveViewIterator<T>(
    private var current: Iterator<T>,
    private val mapper: Function1<T, Iterator<T>?>
) : MutableIterator<T> {

    private val stack = mutableListOf<Iterator<T>>()

    override fun hasNext(): Boolean = current.hasNext()

    override fun next(): T {
        val node = current.next()
        val iterator = mapper(node)
        if (iterator != null && iterator.hasNext()) {
            stack.add(current)
            current = iterator
        } else {
            while (!current.hasNext() && stack.isNotEmpty()) {
                current = stack.last()
                stack.removeAt(stack.lastIndex)
            }
        }
        return node
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
