/*
 * Top-level view helpers that fill or style views from item data: a recruit count label, card and
 * text colors for selection and highlight, a marker name or count, the near-area button and arrow,
 * and a pay type label. The style and near-area helpers branch on the view's runtime type or id
 * and leave views they do not match as they are.
 */
@file:JvmName("ViewBindingsKt")

package app.adapter

import quaremex.HasNearAreaData
import quaremex.MarkerItem
import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.util.Logger2
import com.tellania.app.R
import com.google.android.material.card.MaterialCardView
import com.nineoldandroids.view.animation.AnimatorProxy

fun bindRecruitCount(recruitCnt: Int, view: View) {
    // A count of 0 or 1 hides the view but keeps its space. A count of 3 makes it visible and, for
    // a TextView, fills the format string with 3.
    if (recruitCnt <= 1) {
        view.visibility = View.INVISIBLE
        return
    } else {
        view.visibility = View.VISIBLE
    }

    if (view is TextView) {
        view.text = view.context.getString(R.string.current_location_recruit_format, recruitCnt)
    }
}

fun setSelectionStyle(view: View, isSelected: Boolean) {
    if (view is MaterialCardView) {
        val context = view.context
        val resources = context.resources

        resources.getDimensionPixelOffset(R.dimen.mpa_pin_card_elevation)
        // The stroke width is the pixel size of the pin card elevation dimension. The background
        // gets the same color in both states, so only the stroke color depends on selection.
        val textColor = resources.getDimensionPixelOffset(R.dimen.mpa_pin_card_elevation)
        val textColorRes = "#FFFFFF"
        view.strokeWidth = textColor
        view.setCardBackgroundColor(Color.parseColor(textColorRes))

        if (isSelected) {
            view.strokeColor = Color.parseColor("#171717")
        } else {
            view.strokeColor = Color.parseColor("#D2D2D2")
        }
    } else if (view is TextView) {
        // Text color

        if (isSelected) {
            view.setTextColor(Color.parseColor("#171717"))
        } else {
            view.setTextColor(Color.parseColor("#9E9E9E"))
        }
    }
}

fun setHighlightStyle(view: View, isHighlight: Boolean) {
    // Only the stroke color of a card changes here; its width and background stay as last set.
    if (view is MaterialCardView) {
        if (isHighlight) {
            view.strokeColor = Color.parseColor("#FF501B")
        } else {
            view.strokeColor = Color.parseColor("#D2D2D2")
        }
    } else if (view is TextView) {
        if (isHighlight) {
            view.setTextColor(Color.parseColor("#FF501B"))
        } else {
            view.setTextColor(Color.parseColor("#6A6A6A"))
        }
    }
}

fun bindItemName(view: TextView, item: MarkerItem?) {
    // One binding serves two views: txtDetailOnceName shows the name, and any other id shows the
    // count; the binding passes null until a region is selected.
    view.text = if (view.id == R.id.txtDetailOnceName) item?.name else item?.count
}

fun bindNearArea(view: View, nearArea: HasNearAreaData?) {
    when (view.id) {
        R.id.btnNearArea -> {
            // GONE rather than INVISIBLE, so the button takes no space when there is no near-area
            // data; the data itself is kept on the tag.
            view.visibility = if (nearArea != null) View.VISIBLE else View.GONE
            view.tag = nearArea
        }

        R.id.angleNearArea -> {
            nearArea?.let {
                // Null data or an angle of zero or less leaves the arrow's current rotation in
                // place.
                if (it.arrowAngle > 0) {
                    val angle = it.arrowAngle.toFloat()
                    // 프록시가 필요한 경우 프록시를 통해 회전 각도 설정
                    if (AnimatorProxy.NEEDS_PROXY) {
                        // The proxy's setter writes only when the angle differs, invalidating
                        // before and after the change.
                        AnimatorProxy.wrap(view).rotation = angle
                    } else {
                        view.rotation = angle
                    }
                }
            }
        }
    }
}


// 시급, 일급 등 급여 형태에 따라 글자색 달리하는 함수
fun bindPayType(view: TextView, text: String?) {

    if (text != null) {
        try {
            // The full text is compared with each pay type string before the last character is
            // dropped below. Text that matches none of them keeps its current color but is still
            // trimmed.
            if (text == view.context.getString(R.string.pay_type_hour)) {
                view.setTextColor(Color.parseColor("#00bd2f"))
            } else if (text == view.context.getString(R.string.pay_type_day)) {
                view.setTextColor(Color.parseColor("#c688fc"))
            } else if (text == view.context.getString(R.string.pay_type_week)) {
                view.setTextColor(Color.parseColor("#a3a3ff"))
            } else if (text == view.context.getString(R.string.pay_type_month)) {
                view.setTextColor(Color.parseColor("#fe6868"))
            } else if (text == view.context.getString(R.string.pay_type_year)) {
                view.setTextColor(Color.parseColor("#57aeff"))
            } else if (text == view.context.getString(R.string.pay_type_one)) {
                view.setTextColor(Color.parseColor("#ff9b70"))
            }
            // Drops the final character, so a five-character text becomes four. An empty string
            // makes substring throw, and the catch logs it, leaving the view's text unchanged.
            view.text = text.substring(0, text.length - 1)
        } catch (t: Throwable) {
            Logger2.printDebug(
                "throwable :: $t"
            )
        }
    }
}
