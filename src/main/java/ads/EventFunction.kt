/*
 * Runs one of four behaviours chosen by kind. Kind 0 forwards to a TnkOffRepository helper, kind 1
 * consumes a one-shot search-home event and acts on it, kind 2 writes a list into a Compose
 * MutableState, and every other kind tests a Bundle for a key. Each branch casts target and
 * argument to its own types, so the kind must match the object it was built with.
 */
package ads

import android.os.Bundle
import analytics.AnalyticsUtil
import androidx.compose.runtime.MutableState
import app.code.viewmodel.SearchHomeViewModel
import app.navigation2.Navigator
import app.util.ConsumableEvent
import app.util.Logger2
import com.tellania.app.ui.search.ActKeywordSearchTypeB
import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.off.TnkOffRepository

// Single-argument callback whose behaviour is selected by kind.
@Suppress("UNCHECKED_CAST")
class EventFunction(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> TnkOffRepository.a(target as TnkOffRepository, p1 as TnkError)
            1 -> {
                val act = target as ActKeywordSearchTypeB
                val singleEvent = p1 as ConsumableEvent<*>
                Logger2.printDebug("singleEvent :: $singleEvent")
                // A null from consume() skips all handling, leaving only the debug log.
                val event = singleEvent.consume() as SearchHomeViewModel.SearchHomeEvent?
                if (event != null) {
                    when (event) {
                        is SearchHomeViewModel.SearchHomeEvent.MatchAlbaBanner -> {
                            // Analytics is sent before navigation, so the click is recorded even
                            // if openMenu throws.
                            AnalyticsUtil.sendClickEvent(
                                act, "검색홈_MO", "바로가기", "맞춤알바"
                            )
                            Navigator.openMenu(act.getActivityContext(), menuNo = 104)
                        }

                        is SearchHomeViewModel.SearchHomeEvent.MatchZ -> {
                            AnalyticsUtil.sendClickEvent(
                                act, "검색홈_MO", "바로가기", "알바몬 제트"
                            )
                            Navigator.openMenu(act.getActivityContext(), menuNo = 620)
                        }

                        is SearchHomeViewModel.SearchHomeEvent.HideKeyboard -> {
                            // isHide is passed straight through, so this one event type both hides
                            // and shows the keyboard.
                            act.isHideShowKeyboard(event.isHide)
                        }
                    }
                }
                Unit
            }

            2 -> {
                // A null state is skipped by the safe call. A null list is stored as is, which
                // empties the state's value.
                val state = target as MutableState<List<*>?>?
                val list = p1 as List<*>?
                state?.value = list
                Unit
            }

            else -> {
                (p1 as String)

                // The negation means this kind returns true exactly when the containsKey call returns
                // false.
                !(target as Bundle).containsKey(p1)
            }
        }
}
