/*
 * Runs as a Callable to set up a CompletionProbe's audio services. It stores the AudioManager and
 * MediaRouter on the owner, registers the owner's route callback, then refreshes the owner's
 * state.
 */
package app.cyvevik

import android.content.Context
import android.media.AudioManager
import android.media.MediaRouter
import java.util.concurrent.Callable

internal class AudioRouterSetup(
  private val owner: CompletionProbe,
) : Callable<Unit> {
  override fun call() {
    owner.audioManager =
      owner.context
        .getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val router =
      owner.context
        .getSystemService(Context.MEDIA_ROUTER_SERVICE) as MediaRouter
    owner.mediaRouter = router
    router.addCallback(
      MediaRouter.ROUTE_TYPE_USER,
      owner.routerCallback,
      MediaRouter.CALLBACK_FLAG_UNFILTERED_EVENTS,
    )
    // Runs only after both services are stored on the owner.
    owner.updateState()
  }
}
