/*
 * Turns a stored target and an integer kind into a one-argument function, and invoke casts both
 * the target and the response according to kind. Kind 0 handles Flutter's can-pop answer for
 * FlutterMapFragment, kind 1 sets a semantics content description, kind 2 logs an error and
 * forwards it, and any other kind opens a blank page in a fragment's view model.
 */
package app.fenvovo.bridge

import android.util.Log
import app.interest.QuareMexFragment
import app.util.Logger2
import f3.f0_2
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ActionCallback(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(resp: Any?) {
        when (kind) {
            0 -> {
                // The casts assume the caller paired kind 0 with a FlutterMapFragment and a
                // Boolean response; a mismatch throws ClassCastException.
                val frag = target as FlutterMapFragment
                val canPop = resp as Boolean
                Log.d("FlutterMap", "goBack: Flutter canPop = $canPop")
                // Cleared before either branch, so a later goBack is not rejected as already in
                // progress.
                frag.processingBack = false

                try {
                    if (canPop) {
                        Log.d("FlutterMap", "goBack: Executing Flutter pop...")
                        FlutterChannelManager.notifyAndroidPop(FlutterPopResultHandler(frag)::invoke)
                    } else {
                        Log.d("FlutterMap", "goBack: Flutter cannot pop, will proceed to native logic")
                        frag.activity?.runOnUiThread(BackPressRunnable(frag, 0))
                    }
                } catch (e: Exception) {
                    Log.e("FlutterMap", "goBack: Exception while checking canPop", e)
                    frag.processingBack = false
                }
            }
            1 -> {
                val template = target as String
                val output = resp as SemanticsPropertyReceiver
                output.contentDescription = template
                f0_2.c(output, 5)
            }
            2 -> {
                val callback = target as ((Throwable) -> Unit)?
                val e = resp as Throwable
                Logger2.logErrorWithTag("API 호출 에러", e)
                // With a null callback the error is only logged.
                callback?.invoke(e)
            }
            else -> {
                val fragment = target as QuareMexFragment
                val err = resp as Throwable
                fragment.viewModel.openUrl("about:blank")
            }
        }
    }
}
