package app.nodebinder

import app.node.Node

/**
 * Stand-in for an unnamed library's binder that a merged lambda (app.dispatch.DispatchFunction2,
 * kind 1) calls: it holds values and binds a node to a copy of them.
 */
open class NodeBinder {
    private val values = ArrayList<Any?>()

    fun getValues(): Collection<Any?> = values

    fun bindNode(node: Node, values: List<Any?>) {
        node.values = values
    }
}
