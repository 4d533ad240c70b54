// Stand-in for a merged one-argument callback that bridge.CallbackWrapper's kind 4 forwards to (the
// class is not in the tree): only its shape, a function of one value, is known.
package state

typealias StateCallback = (Any?) -> Any?
