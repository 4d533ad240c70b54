/*
 * Each Node is immutable and links to the next older one.
 */
package app.compose3

import frame.SearchResultEvent

/**
 * The text field's undo history: undo and redo are stacks of [Node]s (newest first), length the
 * characters they hold. Recording a value pushes it on the undo stack and drops the redo stack.
 */
class TextHistory {
    var undo: Node? = null
    var redo: Node? = null
    var length: Int = 0

    fun record(event: SearchResultEvent) {
        undo = Node(undo, event)
        redo = null
        // Example: recording "abc" into an empty history gives one undo node, no redo and length
        // 3.
        length += event.point.text.length
    }

    class Node(val older: Node?, val event: SearchResultEvent)
}
