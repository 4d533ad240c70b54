package app.node

/**
 * Stand-in for an unnamed library's node class that a merged lambda (app.dispatch.DispatchFunction2,
 * kind 1) binds: it keeps the values it was last bound to.
 */
class Node {
    var values: List<Any?> = emptyList()
}
