// Kotlin's one-argument function type under the short name the tree gives it (rx.ResultCallback,
// which merged lambdas implement beside other types): the real Function1.
package rx

interface ResultCallback : (Any?) -> Unit
