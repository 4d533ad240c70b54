package ads

import com.braze.support.WebContentUtils
import com.tnkfactory.ad.off.TnkOffRepository
import kotlin.jvm.internal.Ref

// No-argument callback whose behaviour is selected by kind.
@Suppress("UNCHECKED_CAST")
class SourceFunction0(private val target: Any, private val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        // Kind 0 needs a TnkOffRepository target, and every other kind needs a Ref.ObjectRef target.
        return when (kind) {
            0 -> TnkOffRepository.b(target as TnkOffRepository)
            else -> WebContentUtils.i(target as Ref.ObjectRef<*>)
        }
    }
}
