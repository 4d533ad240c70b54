/*
 * A supplier that reads the holder's adRequest at call time, which may be null.
 */
package ad.mediation

class ConfigValueGetter(val holder: LabelledValueFactory) : () -> Any? {
    override fun invoke(): Any? {
        val createPayloadStructure = holder
        return createPayloadStructure.adRequest
    }
}
