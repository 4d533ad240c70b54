/*
 * Wraps the stored Throwable in a new AdLoadEvent.ErrorCacheEvent on each invocation.
 */
package ad.mediation

class ThrowableFactory (val cause: Throwable) : Function0<Any> {
    override fun invoke(): Any = AdLoadEvent.ErrorCacheEvent(this.cause)
}
