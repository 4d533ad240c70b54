// Short name of java.util.function.Predicate, as EventHandler kind 3 tests a value with it.
package filter

typealias Predicate = java.util.function.Predicate<Any?>
