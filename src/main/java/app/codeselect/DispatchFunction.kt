/*
 * Runs one of two callbacks chosen by an integer tag. Tag 0 casts the target to the code search
 * popup, the argument to a Bundle and the data to a Retrofit response, the same flow as
 * SearchCodesResponseHandler. Any other tag builds a path from a text range and applies it to a
 * graphics layer. The casts are unchecked, so a tag paired with the wrong target, argument or data
 * throws ClassCastException.
 */
package app.codeselect

import android.os.Bundle
import app.audience.SearchConditions
import app.search2.SearchCodeStore
import com.tellania.app.R
import com.tellania.app.ui.search.ActCodeSearchPopup
import e2.y0_2
import i1.s3_2
import app.text.style.b2_2
import app.text.style.b_2
import kotlin.math.min
import app.compose3.q3_2
import app.compose3.r3_2
import retrofit2.Response

class DispatchFunction(private val tag: Int, private val target: Any?, private val argument: Any?) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        when(tag) {
            // SearchCodesResponseHandler
            0 -> {
                val popup = target as ActCodeSearchPopup
                val bundle = argument as Bundle
                val response = data as Response<*>
                // A successful response with a null body does nothing, so the popup stays open
                // without a fragment.
                if (response.isSuccessful) {
                    val searchCodesData = response.body() as SearchConditions?
                    if (searchCodesData != null) {
                        SearchCodeStore.storeSearchCodes(searchCodesData)
                        popup.showFragment(bundle, "")
                    }
                } else {
                    val errorMessage = popup.activityContext.getString(R.string.error_502)
                    popup.showMessageAndFinish(errorMessage)
                }
            }

            // Clips the graphics layer to the shape of a text range
            else -> {
                val scope = target as q3_2
                val range = argument as b_2.c_2
                val layer = data as y0_2
                val text = scope.b
                val state = scope.a

                // A path is built only when the scope's text b equals the text held in the state's
                // current layout value; otherwise path is null and the layer is left untouched.
                val path = if (text == ((state as s3_2).value as b2_2?)?.a?.a) {
                    val layoutResult = (state as s3_2).value as b2_2?
                    layoutResult?.let {
                        val paragraph = it.b
                        // When q3_2.c gives null for this range and layout, the let block returns
                        // null, so no path is made.
                        val clipped = q3_2.c(range, it) ?: return@let null
                        val end = clipped.c
                        val start = clipped.b
                        val rangePath = it.j(start, end)
                        val first = it.b(start)
                        val last = it.b(end - 1)
                        // x is the smaller a of the first and last positions only when paragraph.d
                        // gives the same value for start and end - 1; otherwise x is 0.
                        val x = if (paragraph.d(start) == paragraph.d(end - 1)) {
                            min(last.a, first.a)
                        } else {
                            0.0f
                        }
                        val y = first.b
                        // Packs (x, y) into one long and flips the sign of both halves
                        rangePath.t(
                            ((y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)) xor -0x7fffffff80000000L
                        )
                        rangePath
                    }
                } else {
                    null
                }

                // Only a non-null path is wrapped in r3_2 and passed to s0, followed by h(true).
                path?.let { r3_2(it) }?.let {
                    layer.s0(it)
                    layer.h(true)
                }
            }
        }
    }
}
