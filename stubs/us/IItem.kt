// Stand-in for FastAdapter's item interface (IItem) (not served here): an item's
// enabled flag, identifier and type, and the calls its view holder gets (bind, attach, detach,
// unbind, failed recycle). No FastAdapter runs here; the items implement it.
package us

import androidx.recyclerview.widget.RecyclerView

interface IItem<VH : RecyclerView.ViewHolder> {
    val isEnabled: Boolean

    /** The identifier. */
    fun a(): Long

    /** Sets the identifier. */
    fun g(id: Long)

    /** attachToWindow */
    fun b(holder: VH)

    /** detachFromWindow */
    fun e(holder: VH)

    /** unbindView */
    fun f(holder: VH)

    /** failedToRecycle */
    fun c(holder: RecyclerView.ViewHolder)

    /** bindView */
    fun d(holder: VH, payloads: List<Any>)

    fun getType(): Int
}
