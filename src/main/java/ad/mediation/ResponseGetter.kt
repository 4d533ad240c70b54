/*
 * A supplier of the holder's ad request response, which is null when there is no request.
 */
package ad.mediation

class ResponseGetter(val holder: LabelledValueFactory) : () -> Any? {
    override fun invoke(): Any? {
        return holder.adRequest?.response
    }
}
