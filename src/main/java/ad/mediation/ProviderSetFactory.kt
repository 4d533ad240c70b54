/*
 * Builds a new MediationReport.AdParamEvent from the stored AdParam and adapter-type set on each
 * invocation.
 */
package ad.mediation

import ad.AdParam

class ProviderSetFactory (val source: AdParam, val providers: Set<AdAdapterType>) : Function0<Any> {
    override fun invoke(): Any = MediationReport.AdParamEvent(this.source, this.providers)
}
