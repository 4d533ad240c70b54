/*
 * Adapts one delegate to three callback interfaces and chooses the cast by kind.
 */
package app.tellania.albamonz

import com.tellania.app.callbacks.ActionCallback
import app.codeselect.ResultHandler
import app.calvabex.messaging.PairSendAndRead
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.perf.config.RemoteConfigManager
import functions.ResultCallback
import functions.ResultCombiner

class RemoteConfigCallback(
    private val delegate: Any,
    private val kind: Int
) : ResultCallback, ResultCombiner, OnFailureListener {

    /**
     * Kind 4 calls a ResultHandler, and every other kind, including 0 and 1, calls an
     * ActionCallback. A delegate of the wrong type throws ClassCastException.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            0 -> (delegate as ActionCallback).invoke(p0)
            1 -> (delegate as ActionCallback).invoke(p0)
            4 -> (delegate as ResultHandler).invoke(p0)
            else -> (delegate as ActionCallback).invoke(p0)
        }
    }

    /**
     * The delegate's result must be a Pair, or the cast throws.
     */
    override fun apply(p0: Any, p1: Any): Any =
        (delegate as PairSendAndRead).invoke(p0, p1) as Pair<*, *>

    override fun onFailure(p0: Exception) {
        RemoteConfigManager.a(delegate as RemoteConfigManager, p0)
    }

}
