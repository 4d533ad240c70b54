/*
 * A RecyclerView item base that keeps an id set through g, uses it for equality and hashing, and
 * leaves most holder callbacks empty.
 */
package ui.recycler

import androidx.recyclerview.widget.RecyclerView
import us.IItem

abstract class StableIdAdapter<VH : RecyclerView.ViewHolder> : IItem<VH> {

    final override val isEnabled: Boolean
        get() = true

    /**
     * This stays NO_ID until g is called.
     */
    private var itemId: Long = RecyclerView.NO_ID

    final override fun a(): Long = itemId

    final override fun g(id: Long) {
        itemId = id
    }

    final override fun b(holder: VH) {
    }

    final override fun e(holder: VH) {
    }

    final override fun f(holder: VH) {
    }

    final override fun c(holder: RecyclerView.ViewHolder) {
    }

    override fun d(holder: VH, payloads: List<Any>) {
        // Every bind clears the selected state, and subclasses may override this.
        holder.itemView.isSelected = false
    }

    /**
     * Equality needs the same concrete class and id, so two unassigned items of one class compare
     * equal.
     */
    final override fun equals(other: Any?): Boolean {
        return other === this ||
            (other?.javaClass == javaClass && (other as? StableIdAdapter<*>)?.itemId == itemId)
    }

    final override fun hashCode(): Int = itemId.hashCode()
}
