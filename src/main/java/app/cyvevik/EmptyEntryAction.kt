/*
 * A no-op observer-context action that ignores its argument.
 */
package app.cyvevik

import viewobserver.ObserverContext

object EmptyEntryAction : (ObserverContext) -> Unit {

    override fun invoke(observerContext: ObserverContext) = Unit
}
