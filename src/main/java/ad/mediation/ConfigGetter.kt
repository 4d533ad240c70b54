/*
 * Wraps a fixed EventReport so it can be handed out as a supplier.
 */
package ad.mediation

class ConfigGetter(val config: EventReport) : () -> EventReport {
    override fun invoke(): EventReport = config
}
