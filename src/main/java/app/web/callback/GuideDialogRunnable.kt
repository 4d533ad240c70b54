/*
 * Shows a full-screen guide popup over the web view activity and marks in preferences that the
 * guide for the given type has been shown. The popup is inflated, configured, marked as seen,
 * switched to one of three sections, given a dismiss listener, shown at the footer's error
 * container and finally stored on the activity.
 */
package app.web.callback

import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import app.ui.binding.ListFooterBinding
import com.tellania.app.R
import com.tellania.app.ui.common.ActCommonWebView
import app.dispatch.AdListCpsDismissClickListener
import styleables.PrefsHelper

class GuideDialogRunnable(private val activity: ActCommonWebView, private val type: Int) : Runnable {
    override fun run() {

        // Does nothing once the activity is gone, so no popup is attached to a dead window.
        if (!activity.isActivityAlive())
            return
        val container = View.inflate(activity.getActivityContext(), R.layout.view_guin_reg_guide, null)

        // The -1 width and height passed below are MATCH_PARENT, so the popup fills the window.
        val mContext = activity.getActivityContext()

        // PopupWindow 생성 (뷰, 너비, 높이, 포커스 여부)
        val popupWindow = GuidePopupWindow(container, -1, -1, true)

        // 배경을 클릭할 수 있도록 설정
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        // PopupWindow 외부 클릭 시 닫기
        popupWindow.setBackgroundDrawable(BitmapDrawable())

        //처음 한번만 보여주기
        val editor = PrefsHelper.getPreferences(mContext).edit()
        // The flag is written before the popup is shown, keyed by type, for example
        // FIRST_GUIN_REG_GUIDE_2 for type 2, so it stays false even if showing later fails.
        editor.putBoolean(
            "FIRST_GUIN_REG_GUIDE_$type", false
        )
        editor.apply()

        // Types 1 and 2 each show their own section; any other value, including 0 or a negative
        // one, shows the third.
        when (type) {
            1 -> {
                container.findViewById<View>(R.id.guid_guin_reg_type1)
                    .visibility = View.VISIBLE
                container.findViewById<View>(R.id.guid_guin_reg_type2)
                    .visibility = View.GONE
                container.findViewById<View>(R.id.guid_guin_reg_type3)
                    .visibility = View.GONE
            }

            2 -> {
                container.findViewById<View>(R.id.guid_guin_reg_type1)
                    .visibility = View.GONE
                container.findViewById<View>(R.id.guid_guin_reg_type2)
                    .visibility = View.VISIBLE
                container.findViewById<View>(R.id.guid_guin_reg_type3)
                    .visibility = View.GONE
            }

            else -> {
                container.findViewById<View>(R.id.guid_guin_reg_type1)
                    .visibility = View.GONE
                container.findViewById<View>(R.id.guid_guin_reg_type2)
                    .visibility = View.GONE
                container.findViewById<View>(R.id.guid_guin_reg_type3)
                    .visibility = View.VISIBLE
            }
        }

        //닫기 리스너
        container.setOnClickListener(
            AdListCpsDismissClickListener(
                popupWindow,
                1
            )
        )

        // 팝업을 띄울 container
        val container1 = (activity.getBinding2() as ListFooterBinding).errorContainer

        popupWindow.animationStyle = R.style.CustomGuide
        popupWindow.animationStyle = android.R.style.Animation_Dialog

        // With NO_GRAVITY and offsets 0,0 the popup sits at the window's top-left; the container
        // only supplies the window to attach to.
        popupWindow.showAtLocation(container1, Gravity.NO_GRAVITY, 0, 0)

        // This replaces any popup reference the activity held before.
        activity.popupWindow = popupWindow // 팝업창 변수에 저장
    }

}
