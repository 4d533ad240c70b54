/*
 * Supplies a new result value built from the stored name and value on each invocation.
 */
package ad.mediation

internal class ResultFactory(
    private val name: String,
    private val value: String,
) : (() -> AdLoadEvent.ResultValue) {

    override fun invoke(): AdLoadEvent.ResultValue {
        return AdLoadEvent.ResultValue(name, value)
    }
}
