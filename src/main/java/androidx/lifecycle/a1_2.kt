/*
 * Implements one function whose Z picks among three handlers. a0 holds the object each handler
 * acts on and b0 holds an extra value: a mediator with its flag, a fragment with its context, or a
 * search screen with its target.
 */
package androidx.lifecycle

import android.content.Context
import androidx.fragment.app.u_2
import com.tellania.app.ui.search.ActDetailSearch
import com.google.gson.Gson
import app.search2.AlertDialogFactory
import kotlin.jvm.internal.Ref
import app.recent.LoginPreferences
import app.audience.AudienceTarget
import app.audience.SelectableItem
import app.bridge2.NewUserIndiFragment
import app.util.PrefsUtil
import app.search.model.RecommendResponse
import api.model.LegacyResultResponse
import retrofit2.Response
import java.util.Locale

class a1_2(
  @JvmField val Z: Int,
  @JvmField val a0: Any?,
  @JvmField val b0: Any?
) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    when (Z) {
      // Used by the distinct-value helper: it forwards a value when it differs from the mediator's
      // current one, or forwards the first value unconditionally while the flag is set. The flag
      // is cleared on every forward.
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val target = a0 as MediatorLiveData<Any?>
        val extra = b0 as Ref.BooleanRef
        val before = target.value
        if (extra.element ||
            (before == null && it != null) ||
            (before != null && before != it)) {
          extra.element = false
          target.j(it)
        }
      }
      1 -> {
        val target = a0 as NewUserIndiFragment
        val context: Context = b0 as u_2
        val response: Response<*> = it as Response<*>
        // A detached fragment only clears its flag and gets no callback.
        if (!target.isAttached) {
          target.shouldCheck = false
          return
        }
        try {
          if (response.isSuccessful) {
            val recommendSuit = response.body() as RecommendResponse?
            if (recommendSuit != null) {
              val code: String = LoginPreferences.getLoginCode(context)
              val gender: String = LoginPreferences.getLoginGender(context)
              // The login code is read as an age; a non-numeric code throws and ends in the empty
              // fallback below.
              val age: Int = Integer.parseInt(code)
              // Only ages up to 18 or from 50 get fallback areas, so for age 30 an empty list is
              // passed on unchanged.
              if (age <= 18 || age >= 50) {
                if (recommendSuit.items.size == 0) {
                  //no suit
                  // 추천 조건에 해당하는 검색양식이 없는 경우 전국단위 검색조건 제시
                  var item: SelectableItem? = null
                  try {
                    // A stored area JSON that parses becomes the single fallback item; parse
                    // errors are ignored.
                    val parserSearchAreaJson = PrefsUtil.mPreferences.getString("areaCode", "") ?: ""
                    if (parserSearchAreaJson.length > 0) {
                      val gson = Gson()
                      item = gson.fromJson(parserSearchAreaJson, SelectableItem::class.java)
                    }
                  } catch (e: Exception) {

                  }
                  if (item != null) recommendSuit.items.add(item)
                }
                // Still empty, so a placeholder with code -1 and the full-area label is added.
                if (recommendSuit.items.size == 0) {
                  val dummy = SelectableItem("-1", "")
                  dummy.code = "-1"
                  dummy.name = context.getString(com.tellania.app.R.string.area_full)
                  recommendSuit.items.add(dummy)
                }
              }
              target.openSuitList(age, gender.uppercase(Locale.getDefault()), recommendSuit.items, recommendSuit.idSuit)
              return
            } else {
              target.openSuitList(0, "", ArrayList(), "")
            }
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
        // Unsuccessful responses and caught exceptions end here with an empty list.
        target.openSuitList(0, "", ArrayList(), "")
      }
      else -> {
        val target = a0 as ActDetailSearch
        val extra = b0 as AudienceTarget
        val vo: LegacyResultResponse = it as LegacyResultResponse
        val DEFAULT_INT = ActDetailSearch.DEFAULT_INT
        // Result code 1 finishes the screen with the target; any other code shows the message and
        // turns loading off and input back on.
        if (vo.resultCode == 1) {
          target.finishWithResult(extra)
        } else {
          AlertDialogFactory(target.getActivityContext())
              .createMessage(vo.resultMessage)
          target.viewModel8.setLoading(false)
          target.viewModel8.setEnabled(true)
        }
      }
    }
  }
}
