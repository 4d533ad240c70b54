/*
 * A Runnable that picks its work by kind and casts target and argument to the types that branch
 * needs. Kind 0 stores a gauge reading for a Timer. Kind 1 loads a Uri into an ImageView with
 * Glide. Kind 2 writes text into a page title. Any other kind sends an auto-word request for a
 * keyword through the view model's ApiManager.
 */
package runtime.tasks

import app.callback2.ConsumerAdapter
import app.callback2.ErrorConsumerAdapter
import app.code.viewmodel.SearchHomeViewModel2
import app.common.ErrorLogCallback
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import app.api2.ApiManager
import app.data.AppPrefs
import app.host.ChannelHandler
import app.host.TitleCallback
import app.util.DeviceInfo
import app.util.Logger2
import callbacks.ResultDispatcher
import com.bumptech.glide.Glide
import com.google.firebase.perf.session.gauges.GaugeCollector
import com.google.firebase.perf.util.Timer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class DispatchRunnable(
	val kind: Int,
	val target: Any,
	val argument: Any,
) : Runnable {
	override fun run() {
		when (kind) {
			0 -> {
				val collector = target as GaugeCollector
				val reading = collector.collectReading(argument as Timer)
				// A null reading is not added.
				if (reading != null) {
					collector.readings.add(reading)
				}
			}
			1 -> {
				with(target as ImageView) {
					val uri = argument as Uri
					// Load errors are printed and swallowed so that run never throws from this
					// branch.
					try {
						Glide.with(this).`as`(Drawable::class.java).load(uri).into(this)
					} catch (e: Exception) {
						e.printStackTrace()
					}
				}
			}
			2 -> {
				val handler = target as ChannelHandler
				// The handler's own target must be a TitleCallback.
				val text = argument as String
				(handler.target as TitleCallback).`this$0`.pageTitle.update(text)
			}
			else -> {
				// Requests the alba tools for the keyword; the view model keeps the subscription.
				val viewModel = target as SearchHomeViewModel2
				val keyword = argument as String
				val apiManager = viewModel.apiManager
				Logger2.printTagged("ApiManager", "requestAutoWordApp")
				// The default parameters are created first, and the fixed app number, version, key
				// and keyword then set or overwrite their entries.
				val params = ApiManager.defaultParams()
				params["AM_App_No"] = "17"
				params["App_Ver"] = DeviceInfo.getAppVersion()
				params["Key_No"] = AppPrefs.getAppKey()
				params["keyword"] = keyword
				// The request is wrapped with the Android main-thread scheduler, so the success
				// and error callbacks run on the main thread.
				val request = q00.ObserveOnSingle(
					apiManager.apiHttpsService.getAutoWordApp(params).e(io.reactivex.rxjava3.schedulers.Schedulers.io()),
					AndroidSchedulers.mainThread(),
				)
				val onSuccess = ConsumerAdapter(ResultDispatcher(1, viewModel, keyword), 6)
				// A success goes to ResultDispatcher with the keyword; errors are logged.
				val observer = k00.CallbackSingleObserver(onSuccess, ErrorConsumerAdapter(ErrorLogCallback(1), 7))
				request.b(observer)
				viewModel.addDisposable(observer)
			}
		}
	}
}
