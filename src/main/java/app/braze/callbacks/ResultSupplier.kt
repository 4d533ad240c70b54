package app.braze.callbacks

import com.braze.models.cards.Card
import com.braze.ui.support.UriUtils
import kotlin.jvm.internal.Ref

class ResultSupplier(
    val source: Any,
    val kind: Int,
) : () -> Any? {

    /**
     * Kind 0 expects a Ref.ObjectRef source; any other kind treats source as a Card.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> UriUtils.b(source as Ref.ObjectRef<*>)
            else -> Card.f(source as Card)
        }
    }
}
