package app.lifecycle2

import i1.e4_2

/**
 * The factory returns the single EmptyDisposable object rather than creating a new disposable.
 */
object Caches {
    /**
     * Shared holder created once, with a factory supplying its default value.
     */
    val cache: e4_2<Disposable> = e4_2 { EmptyDisposable }
}
