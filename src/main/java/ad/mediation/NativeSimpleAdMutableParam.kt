/*
 * A value holder whose equality and hash depend only on the wrapped request options.
 */
package ad.mediation

import ad.RequestOptions

class NativeSimpleAdMutableParam(
    val nativeSimpleAdOptions: RequestOptions<*>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeSimpleAdMutableParam) return false
        return nativeSimpleAdOptions == other.nativeSimpleAdOptions
    }

    /**
     * Equal options always give equal hashes here, because the result is the options hash scaled
     * by a constant.
     */
    override fun hashCode(): Int = nativeSimpleAdOptions.hashCode() * 961

    /**
     * The text always shows clickHandler and userShowInterestListener as null; neither exists as a
     * field in this class.
     */
    override fun toString(): String =
        "NativeSimpleAdMutableParam(nativeSimpleAdOptions=" + nativeSimpleAdOptions +
            ", clickHandler=null, userShowInterestListener=null)"
}
