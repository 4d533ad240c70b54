/*
 * One adapter implements several listener interfaces. Each override casts the shared target to its
 * own type, so an instance works only for the interface that matches its target. The overrides
 * forward a value to an ActionHandler, answer a path request, pad a map panel by the top inset, or
 * handle a permission result.
 */
package ui.listeners

import android.view.View
import app.home.ActionHandler
import app.ui.binding.MapPanelBinding
import app.util.Logger2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import io.flutter.plugin.common.BasicMessageChannel
import com.tellania.app.ui.main.ActMain
import com.tellania.app.ui.map.ActInterestCorpMap
import com.naver.ads.internal.video.de_2
import com.naver.ads.internal.video.hu_2
import com.naver.ads.internal.video.l4_2
import io.flutter.plugins.pathprovider.Messages as PathMessages

class ViewListenerAdapter(val target: Any) : g00.RxConsumer<Any>,
	hu_2.a_2,
	BasicMessageChannel.MessageHandler<Any?>,
	OnApplyWindowInsetsListener,
	androidx.activity.result.ActivityResultCallback<Any> {
	override fun accept(`object`: Any) {
		(target as ActionHandler).invoke(`object`)
	}

	override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
		val api = target as PathMessages.PathProviderApi

		// The reply is a list holding the temporary path at index 0, or the list from wrapError
		// when reading the path throws.
		var response = ArrayList<Any?>()
		try {
			response.add(0, api.temporaryPath)
		} catch (e: Throwable) {
			response = PathMessages.wrapError(e)
		}
		reply.reply(response)
	}

	/**
	 * Only the top system-window inset is used, as top padding, and the same insets are returned.
	 */
	override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
		with(target as ActInterestCorpMap) {
			val top = insets.systemWindowInsetTop
			(binding as MapPanelBinding).mapLayout.setPadding(0, top, 0, 0)
		}

		return insets
	}

	override fun invoke(`object`: Any) {
		de_2.b(target as l4_2.b_2, `object` as l4_2)
	}

	override fun onActivityResult(o: Any) {
		with(target as ActMain) {
			val granted = o as Boolean
			Logger2.printDebug("ActivityResultContracts.RequestPermission() :: " + granted)
			// A denied permission does nothing. When it is granted, a pending login event's
			// callback gets its origin with true and false, and nothing happens if the event or
			// the callback is null.
			if (granted) {
				pendingLoginEvent?.let {
					it.callback?.invoke(it.origin, true, false)
				}
			}
		}
	}
}
