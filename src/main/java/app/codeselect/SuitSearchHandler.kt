/*
 * Runs one of two callbacks chosen by an integer tag. Tag 0 handles a suit save response for
 * ActDetailSearch. On result code 1 it posts one tracking event, records a GA page and stores the
 * returned suit number. Otherwise it shows an alert and turns the search and submit flags back on.
 * Any other tag draws a Drawable sized from a DrawScope.
 */
package app.codeselect

import analytics.BackgroundTask
import analytics.Ga4Tracker
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import app.search2.AlertDialogFactory
import com.tellania.app.R
import com.tellania.app.ui.search.ActDetailSearch
import e2.m_2
import androidx.compose.ui.graphics.drawscope.DrawScope
import suit.SuitResponse

class SuitSearchHandler(private val target: Any?, private val tag: Int) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        when(tag){
            // ActDetailSearch
            0 -> {
                val search = target as ActDetailSearch
                val suitResponse = data as SuitResponse
                // 슈트 등록(가입) 성공
                if (suitResponse.resultCode == 1) {
                    // The event is chosen in order: an existing suit means edit; otherwise count 1
                    // means new; any other count means add. For example, an empty suit with count
                    // 3 gives the add event.
                    if (search.viewModel.suit.isNotEmpty()) {
                        val eventName = search.getString(R.string.appsflyer_suit_edit)
                        // Each branch posts a BackgroundTask with an empty map to a main-looper
                        // Handler, so it runs later on the main thread.
                        Handler(Looper.getMainLooper()).post(BackgroundTask(0, HashMap<String, Any>(), eventName))
                        // GA 슈트 수정 등록
                        Ga4Tracker.trackPage(search.getString(R.string.ga_suit_edit), search.getString(R.string.ga_suit_edit_url))
                    } else if (suitResponse.count == 1) {
                        val eventName = search.getString(R.string.appsflyer_suit_new)
                        Handler(Looper.getMainLooper()).post(BackgroundTask(0, HashMap<String, Any>(), eventName))
                        // GA 슈트 등록 성공
                        Ga4Tracker.trackPage(search.getString(R.string.ga_suit_reg), search.getString(R.string.ga_suit_reg_url))
                    } else {
                        val eventName = search.getString(R.string.appsflyer_suit_add)
                        Handler(Looper.getMainLooper()).post(BackgroundTask(0, HashMap<String, Any>(), eventName))
                        // GA 슈트 신규 등록
                        Ga4Tracker.trackPage(search.getString(R.string.ga_suit_add), search.getString(R.string.ga_suit_add_url))
                    }

                    // The suit is overwritten only after the branch check above has read it, so
                    // the next successful save in this screen takes the edit branch.
                    search.viewModel.suit = "${suitResponse.suitNo}"
                    search.onSuitSaved(null)
                } else {
                    // An empty resultMessage falls back to the error_502 string.
                    if (suitResponse.resultMessage.isNotEmpty()) {
                        AlertDialogFactory(search.activityContext).createMessage(suitResponse.resultMessage)
                    } else {
                        AlertDialogFactory(search.activityContext).createMessage(search.activityContext.getString(R.string.error_502))
                    }

                    // Both flags are set back to true after a failure, so the user can submit
                    // again.
                    search.viewModel.searchBtn = true
                    search.viewModel.isSubmit = true
                }
            }

            // Draws the drawable onto the draw scope's canvas
            else -> {
                val drawable = target as Drawable
                val drawScope = data as DrawScope
                val canvas = drawScope.o0().a()
                // The high 32 bits of b() are read as a float for the right bound and the low 32
                // bits for the bottom, truncated to Int. For example, 120.7f and 40.2f give bounds
                // 0, 0, 120, 40.
                drawable.setBounds(
                    0,
                    0,
                    Float.fromBits((drawScope.b() shr 32).toInt()).toInt(),
                    Float.fromBits((drawScope.b() and 0xffffffffL).toInt()).toInt()
                )
                // The canvas from o0().a() is passed through m_2.a before the drawable draws on
                // it.
                drawable.draw(m_2.a(canvas))
            }
        }
    }
}
