/*
 * Works as a callback selected by an integer kind. Kind 0 applies new text from a ChartPoint as a
 * substitution on an adapter. It either updates the existing substitution's layout cache or builds
 * a new substitution with a fresh cache, then invalidates semantics, measurement and drawing.
 * Every other kind handles a search response for a fragment. It stores the body, publishes or
 * collapses the place list, and requests recruit previews for the first recruit of each marker.
 * That request runs on the io scheduler, with results delivered on the main thread.
 */
package app.callback

import quaremex.ResponseQuareMexSearch
import app.auth.callback.FlutterChannelHandler
import app.dispatch.RecruitListCallback
import app.interest.QuareMexFragment
import app.node.DrawNodes
import app.node.LayoutNodes
import app.text.style.ChartPoint
import quaremex.RequestMapRecruits
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import retrofit2.Response

class ResponseHandler(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(payload: Any?): Any? = when (kind) {
        //block 0
        0 -> {
            val adapter = target as AdLogsPagerAdapter
            val newText = (payload as ChartPoint).text

            val previous = adapter.substitution
            if (previous != null) {
                // When the text matches the current substitution, nothing is copied, but the
                // invalidations below still run.
                if (newText != previous.substitution) {
                    previous.substitution = newText

                    // The cache, when present, gets every layout setting from the adapter, so it
                    // always matches the adapter's current style and line limits.
                    val g_ = previous.layoutCache
                    if (g_ != null) {
                        g_.text = newText
                        g_.style = adapter.style
                        g_.fontFamilyResolver = adapter.fontFamilyResolver
                        g_.overflow = adapter.overflow
                        g_.softWrap = adapter.softWrap
                        g_.maxLines = adapter.maxLines
                        g_.minLines = adapter.minLines
                        // The flags are evaluated as (flags shl 2) or 2. For example, 1 becomes 4
                        // or 2, which is 6.
                        g_.changeFlags = g_.changeFlags shl 2 or 2L
                        g_.markDirty()
                    }
                }
            } else {
                // The first substitution pairs the adapter's original text with the new one.
                val consumer = AdLogsPagerAdapter.TextSubstitution(adapter.text, newText)
                val cache = ErrorConsumer(
                    newText,
                    adapter.style,
                    adapter.fontFamilyResolver,
                    adapter.overflow,
                    adapter.softWrap,
                    adapter.maxLines,
                    adapter.minLines,
                )
                // The cache takes its density from the adapter's layout node before it is attached
                // to the substitution.
                cache.setDensity(adapter.requireLayoutNode().density)
                consumer.layoutCache = cache
                adapter.substitution = consumer
            }

            LayoutNodes.of(adapter).invalidateSemantics()
            LayoutNodes.of(adapter).invalidateMeasurements()
            DrawNodes.invalidateDraw(adapter)

            // Kind 0 always returns true, even when the text did not change.
            true
        }

        //block default
        else -> {
            val fragment = target as QuareMexFragment
            val response = payload as Response<*>

            if (response.isSuccessful) {
                val body = response.body() as ResponseQuareMexSearch?
                if (body != null) {
                    // The body is stored first, because the marker loop below reads it back
                    // through fragment.searchFilter.
                    fragment.searchFilter = body

                    val pois = body.attributeFilters
                    if (pois != null) {
                        fragment.viewModel.placeList.value = pois
                    } else {
                        // With no place list, the sheet is collapsed instead; a null behavior
                        // skips this.
                        fragment.mListBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    }

                    val recruitItems = ArrayList<Any>()
                    val markers = fragment.searchFilter.markerItems
                    if (markers != null) {
                        var i = 0
                        val n = markers.size
                        // Only the first recruit of each non-empty marker list is collected. For
                        // example, lists of sizes 2, 0 and 1 give two items.
                        while (i < n) {
                            if (markers[i].recruitList.size > 0) {
                                recruitItems.add(markers[i].recruitList[0])
                            }
                            i += 1
                        }
                    }

                    val onSuccess = MapRecruitPreviewHandler(fragment)
                    // Each collected item is cast to String and parsed as Int, so every item must
                    // be a numeric string. Failures go to the FlutterChannelHandler, which wraps
                    // the collected items. The resulting disposable is handed to the fragment
                    // through addDisposable.
                    val disposable = fragment.getApiManager().apiHttpsMsaGeneralService
                        .getMapRecruits(RequestMapRecruits(recruitItems.map { (it as String).toInt() }))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { result -> onSuccess.invoke(result) },
                            FlutterChannelHandler(
                                RecruitListCallback(3, fragment, recruitItems),
                                5,
                            ),
                        )
                    fragment.addDisposable(disposable)
                }
            } else {
                // On an unsuccessful response, the search state is cleared and the network error
                // and retry flags are raised.
                fragment.viewModel.isSearching = false
                fragment.viewModel.isNetworkError.set(true)
                fragment.viewModel.isRetryNeeded.set(true)
            }
            Unit
        }
    }
}
