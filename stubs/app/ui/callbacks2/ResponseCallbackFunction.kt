// Stand-in for a merged one-argument callback that bridge.CallbackWrapper's other kinds forward to
// (the class is not in the tree): only its shape, a function of one value, is known.
package app.ui.callbacks2

typealias ResponseCallbackFunction = (Any?) -> Any?
