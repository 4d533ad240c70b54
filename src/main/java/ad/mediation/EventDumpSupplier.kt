/*
 * Returns the report's event dump when invoked, or null when there is no report or no dump.
 */
package ad.mediation

import kotlin.jvm.functions.Function0

class EventDumpSupplier(private val report: EventReport?): Function0<String?> {
    override fun invoke() : String? {
        return this.report?.eventDump
    }
}
