/*
 * A supplier that asks the ProviderReport factory for a report on every call, shared as one
 * instance.
 */
package ad.mediation

class DefaultProviderGetter : () -> ProviderReport {
    override fun invoke(): ProviderReport = ProviderReport.ProviderReportFactory.create()

    companion object {
        @JvmField
        val instance = DefaultProviderGetter()
    }
}
