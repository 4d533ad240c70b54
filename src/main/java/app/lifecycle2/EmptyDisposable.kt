/*
 * A stateless singleton Disposable, used as the default value in Caches.
 */
package app.lifecycle2

object EmptyDisposable : Disposable
