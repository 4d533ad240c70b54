/*
 * Acts as a no-argument factory chosen by kind: 0 returns a KeyValueLogItemView's value text view,
 * and any other kind builds a file-backed object from the receiver's canonical file.
 */
package ad.mediation

import android.widget.TextView
import com.tellania.app.R

internal class LazyInitializer(private val receiver: Any, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // kind 0 looks up the value view of a key/value item; any other kind opens the file connection
        return when (kind) {
            0 -> (receiver as KeyValueLogItemView).findViewById<TextView>(R.id.gfp__ad__inspector_ad_logs_item_tv_value)
            else -> {
                val storage = (receiver as o5.p_2<Any>).a
                // Canonicalizing maps different spellings of one path, such as "a/../b" and "b",
                // to a single entry.
                val file = storage.c().canonicalFile
                // Holding the lock makes the check and the add one step, so a second registration
                // of the same path throws IllegalStateException.
                synchronized(o5.q0_2.e) {
                    val path = file.absolutePath
                    check(!o5.q0_2.d.contains(path)) { "There are multiple DataStores active for the same file: $path. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)." }
                    o5.q0_2.d.add(path)
                }
                o5.t0_2(file, storage.a, storage.b(file), o5.p0_2(file, 0))
            }
        }
    }
}
