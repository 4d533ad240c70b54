/*
 * Runs one of seven bodies chosen by kind. Kind 0 handles the splash advertise response: it caches
 * the body as JSON, rebuilds the log API client from the cached URL's host, then reads the cached
 * info back to set the background colour, banner image and logo on the view model. Kind 3 is a
 * pager scroll handler that carries sub-pixel remainders between calls, clamps to the scroll
 * bounds and either shifts the current layout or adjusts the page offset fraction and forces a
 * remeasure. The other kinds filter digits, place a layout at the origin, react to a chat result,
 * forward an error or reload an unread count.
 */
package app.callback3

import app.auth.callback.SplashAdvertiseReader
import android.net.Uri
import app.ui.capture.ToastUtil
import app.startup.data.ResponseSplashAdvertise
import com.tellania.app.ui.calvabex.ActCalvabexChatRoom
import com.google.gson.Gson
import app.util.Logger2
import app.util.PrefsUtil
import n0.PagerState
import n0.currentAbsoluteScrollOffset
import api.model.ResultResponse
import kotlin.math.roundToLong
import retrofit2.Response
import retrofit2.Retrofit
import app.api2.RxCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import app.api2.SplashLogApi
import quaribex.QuariBexManager
import androidx.compose.ui.layout.Placeable
import app.calvabex.chat.CalvabexChatViewModel
import kotlin.math.abs

/** Group of single-argument lambdas; [kind] selects the body and [receiver] is the captured value. */
class ResponseDispatchLambda(@JvmField val receiver: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = receiver as SplashViewModel
                val response = arg as Response<*>
                // A response without a 2xx status skips all caching and falls through to the
                // default splash screen.
                if (response.isSuccessful) {
                    Logger2.printDebug("body :: ${response.body()}")
                    val responseSplashAdvertise = response.body() as ResponseSplashAdvertise?
                    val apiManager = viewModel.apiManager
                    if (responseSplashAdvertise != null) {
                        // cache the advertise info, then point the log API at its host
                        val json = Gson().toJson(responseSplashAdvertise)
                        val editor = PrefsUtil.mPreferences.edit()
                        editor.putString("SPLASH_ADVERTISE_INFO", json ?: "")
                        // apply updates the in-memory preferences at once and writes to disk
                        // later, so reads made later in this process see the new value.
                        editor.apply()
                        val logUrl = responseSplashAdvertise.logApiUrl
                        if (logUrl != null && logUrl.length > 0) {
                            var apiHost = ""
                            // Errors from the Retrofit builder, such as baseUrl rejecting the
                            // host, are printed and swallowed, so splashLogApi keeps whatever it
                            // held before.
                            try {
                                try {
                                    val host = SplashAdvertiseReader.readSplashAdvertiseInfo()
                                        ?.logApiUrl
                                        ?.let { Uri.parse(it) }
                                        ?.host
                                    if (host != null && host.length != 0) {
                                        apiHost = "https://$host"
                                    }
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                                Logger2.printDebug("apiHost :: $apiHost")
                                // An empty apiHost, from a missing URL, a missing host or a parse
                                // failure, leaves splashLogApi unchanged.
                                if (apiHost.length > 0) {
                                    val builder = Retrofit.Builder()
                                    builder.baseUrl(apiHost)
                                    builder.addConverterFactory(GsonConverterFactory.create())
                                    builder.addCallAdapterFactory(RxCallAdapterFactory.create())
                                    builder.client(apiManager.okHttpClient)
                                    apiManager.splashLogApi = builder.build().create(SplashLogApi::class.java)
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                    }

                    // These reads also run when the body was null, so they use whatever info was
                    // cached earlier.
                    val backgroundColor = SplashAdvertiseReader.readSplashAdvertiseInfo()?.contents?.backgroundColor
                    if (backgroundColor != null && backgroundColor.length > 0) {
                        viewModel.backgroundColor.value = backgroundColor
                    }
                    val imageUrl = SplashAdvertiseReader.readSplashAdvertiseInfo()?.contents?.bannerImage
                    // A non-empty banner URL hides the splash flag, marks the view model
                    // initialized and stores the URL in statusText; an empty or missing one shows
                    // the default splash instead.
                    if (imageUrl != null) {
                        if (imageUrl.length > 0) {
                            viewModel.showSplash.value = false
                            viewModel.initialized.value = true
                            viewModel.statusText.value = imageUrl
                        } else {
                            viewModel.showSplashScreen()
                        }
                    } else {
                        Logger2.printDebug("default image")
                        viewModel.showSplashScreen()
                    }
                    val linkUrl = SplashAdvertiseReader.readSplashAdvertiseInfo()?.contents?.logoImage
                    // The logo value is stored in tokenText only when it is non-empty; otherwise
                    // tokenText keeps its earlier value.
                    if (linkUrl != null && linkUrl.length > 0) {
                        viewModel.tokenText.value = linkUrl
                    }
                } else {
                    viewModel.showSplashScreen()
                }
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onValueChange = receiver as (String) -> Unit
                val newValue = arg as String
                // keep digits only and accept at most six of them
                val digits = newValue.filter { it.isDigit() }
                // The check applies to the filtered text: "12a34" passes "1234" on, while seven
                // digits make no call at all, so the field keeps its previous value.
                if (digits.length <= 6) {
                    onValueChange(digits)
                }
                return Unit
            }
            2 -> {
                val placeable = receiver as Placeable
                // The receiver is placed at offset (0, 0) inside the placement scope supplied as
                // arg.
                with(arg as Placeable.PlacementScope) { placeable.place(0, 0) }
                return Unit
            }
            3 -> {
                val state = receiver as PagerState
                val delta = arg as Float
                // This default is what is returned for near-zero deltas, which skip the scroll
                // logic below.
                var consumed = delta
                val currentPosition = currentAbsoluteScrollOffset(state)
                // Fractional pixels carry over between calls: a stored 0.4 plus a delta of 1.3
                // gives 1.7, which rounds to 2 and leaves -0.3 for the next call.
                val toConsume = state.scrollToBeConsumed + delta
                val rounded = toConsume.roundToLong()
                state.scrollToBeConsumed = toConsume - rounded
                // A near-zero delta still updates the stored remainder above but moves nothing.
                if (!(abs(delta) < 0.0001f)) {
                    val target = currentPosition + rounded
                    // With position 100, rounded 50 and maximum 120, the new position is 120,
                    // wasCoerced is true and the applied delta is 20.
                    val newPosition = target.coerceIn(state.minScrollOffset, state.maxScrollOffset)
                    val wasCoerced = target != newPosition
                    val appliedDelta = newPosition - currentPosition
                    val appliedDeltaFloat = appliedDelta.toFloat()
                    state.previousPassDelta = appliedDeltaFloat
                    // The direction flags change only when a non-zero move was applied, so a move
                    // clamped to zero keeps the previous direction.
                    if (abs(appliedDelta) != 0L) {
                        state.lastScrolledForward.value = appliedDeltaFloat > 0f
                        state.lastScrolledBackward.value = appliedDeltaFloat < 0f
                    }
                    val pageDelta = appliedDelta.toInt()
                    // try to shift the current layout without a full remeasure
                    val shifted = state.layoutInfoState.value.copyWithScrollDelta(-pageDelta)
                    // The shortcut is used only if the main layout and, when present, the approach
                    // layout can both shift; if the approach shift fails, the main shifted result
                    // is dropped as well.
                    val measureResult = if (shifted != null) {
                        val approach = state.approachLayoutInfo
                        if (approach != null) {
                            val approachShifted = approach.copyWithScrollDelta(-pageDelta)
                            if (approachShifted != null) {
                                state.approachLayoutInfo = approachShifted
                                shifted
                            } else {
                                null
                            }
                        } else {
                            shifted
                        }
                    } else {
                        null
                    }
                    if (measureResult != null) {
                        state.applyMeasureResult(measureResult, state.isLookingAhead, true)
                        state.measurementScopeInvalidator.value = Unit
                    } else {
                        val scrollPosition = state.scrollPosition
                        val positionState = scrollPosition.state
                        val offsetFraction = scrollPosition.currentPageOffsetFractionState
                        // The pixel delta becomes a fraction of a page, e.g. 30 over a page size
                        // with spacing of 300 adds 0.1; a zero page size adds nothing.
                        val fractionDelta = if (positionState.pageSizeWithSpacing() != 0) {
                            pageDelta.toFloat() / positionState.pageSizeWithSpacing()
                        } else {
                            0f
                        }
                        offsetFraction.floatValue = offsetFraction.floatValue + fractionDelta
                        // A remeasure is forced only when the remeasurement state holds a value.
                        state.remeasurementState.value?.forceRemeasure()
                    }
                    // When the move was clamped the caller gets the amount actually applied, 20 in
                    // the example above; otherwise it gets the unrounded delta back.
                    consumed = if (wasCoerced) appliedDelta.toFloat() else delta
                }
                return consumed
            }
            4 -> {
                val room = receiver as ActCalvabexChatRoom
                val result = arg as ResultResponse
                // A resultCode of 1 refreshes the message list. Any other code shows the server's
                // resultMessage as a toast.
                if (result.resultCode == 1) {
                    room.viewModel.refreshMessageList()
                } else {
                    val context = room.activityContext
                    val message = result.resultMessage
                    ToastUtil.show(message, "text", context, message)
                }
                return Unit
            }
            5 -> {
                // A null listener drops the error silently; a non-null listener requires a
                // non-null throwable.
                val listener = receiver as QuariBexManager.ResultCallback?
                val error = arg as Throwable?
                if (listener != null) {
                    listener.onError(error!!)
                }
                return Unit
            }
            else -> {
                val loader = receiver as CalvabexChatViewModel
                // Any kind not matched above, including negative values, reloads the unread count.
                loader.loadUnreadCount()
                return Unit
            }
        }
    }
}
