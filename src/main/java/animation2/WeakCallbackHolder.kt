/*
 * The owner is held only through a WeakReference, so value can become null between two reads, and
 * each read needs its own null check.
 */
package animation2

import java.lang.ref.WeakReference

/**
 * Holds the object a dialog reports back to without keeping it alive after its screen is gone.
 */
class WeakCallbackHolder(owner: Any) {
    private val reference = WeakReference(owner)

    /** The held object, or null once it has been collected. */
    val value: Any?
        get() = reference.get()
}
