/*
 * Returns the provider name of the source's provider when invoked, or null if there is no
 * provider.
 */
package ad.mediation

import kotlin.jvm.functions.Function0

class ProviderNameSupplier(private val source: LabelledValueFactory ): Function0<Any?> {
    override fun invoke() :  Any? {
        return this.source.provider?.providerName
    }
}
