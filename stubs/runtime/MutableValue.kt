// Short name of the Compose runtime's MutableState, as EventHandler kind 5 keeps coordinates in it.
package runtime

typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
