/*
 * Runnable whose id picks how first and second are used together. It can pass a string to a menu
 * helper, set up a Flutter channel for an activity, set a cached translated hint on an EditText,
 * or hand a task's exception to a failure listener.
 */
package app.dispatch

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.fenvovo.bridge.FlutterChannelManager
import app.fenvovo.bridge.FlutterMapFragment
import app.toolkit.Preconditions2
import app.translate.TranslatedTextViews
import com.tnkfactory.ad.basic.TnkAdMyMenu
import task.impl.DeferredTask
import task.impl.OnFailureDispatcher

class TaskRunnable(private val id: Int, private val first: Any, private val second: Any) : Runnable {
    override fun run() {
        when (id) {
            0 -> {
                TnkAdMyMenu.a(first as TnkAdMyMenu, second as String)
            }
            1 -> {
                val activity = first as FragmentActivity
                val flutterMapFragment = second as FlutterMapFragment
                try {
                    FlutterChannelManager.setUpMethodChannel(activity)
                } catch (e: Exception) {
                    flutterMapFragment.resetFlutterEngine()
                }
            }
            2 -> {
                val editText = first as EditText
                val key = second as String
                // If the key is not in the cache, the hint is set to null, which clears any
                // existing hint.
                editText.setHint(TranslatedTextViews.translationCache[key] as CharSequence?)
            }
            else -> {
                val onFailureDispatcher = first as OnFailureDispatcher<*>
                val deferredTask = second as DeferredTask<*>
                // The listener is read and called while holding the dispatcher's lock, so delivery
                // runs inside that lock.
                synchronized(onFailureDispatcher.lock) {
                    val listener = onFailureDispatcher.listener
                    val exception = deferredTask.getException()
                    // The exception must be non-null. Preconditions2 checks it with this message,
                    // and the !! below also throws on null.
                    Preconditions2.checkNotNull(exception, "Exception is null.")
                    listener.onFailure(exception!!)
                }
            }
        }
    }
}
