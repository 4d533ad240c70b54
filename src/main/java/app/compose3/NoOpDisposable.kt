/*
 * Disposable whose dispose call does nothing, for cases with nothing to release.
 */
package app.compose3

import runtime.Disposable

class NoOpDisposable : Disposable {
    override fun dispose() {}
}
