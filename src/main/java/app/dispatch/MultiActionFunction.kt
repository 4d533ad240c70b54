/*
 * Packs seven unrelated callbacks into one single-argument function, chosen by kind; target and
 * arg are cast per branch. Kinds 2 and 4 and the fallback return a result, and kind 0 returns
 * whatever TnkCpsSearchWithFilterDialog.a returns. Kind 1 keeps a tooltip PopupWindow in the
 * activity's captchaPopup and opens or dismisses it by the Boolean arg. Kind 1 returns Unit, and
 * so do kinds 3 and 5.
 */
package app.dispatch

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.code.viewmodel.SearchHomeViewModel
import app.ui.callbacks2.LoginPopupDismissListener
import ads.widget.DismissClickListener
import com.tellania.app.R
import com.tellania.app.ui.login.ActLogin
import com.tellania.app.ui.main.ActMain
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.TnkOfferwall
import com.tnkfactory.ad.basic.TnkCpsSearchWithFilterDialog
import i1.p1_2
import i1.v1_2

class MultiActionFunction(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // arg must be a Boolean, or the cast throws.
            0 -> TnkCpsSearchWithFilterDialog.a(target as TnkCpsSearchWithFilterDialog, arg as Boolean)
            1 -> {
                val act = target as ActLogin
                val show = arg as Boolean
                if (show) {
                    val currentPopup = act.captchaPopup
                    // Opening is skipped while a popup is already showing, so repeated true values
                    // never stack popups.
                    if (currentPopup == null || !currentPopup.isShowing()) {
                        try {
                            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
                            val inflater = act.getSystemService("layout_inflater") as LayoutInflater
                            val layout = inflater.inflate(R.layout.popup_franchise_tooltip, null as ViewGroup?)
                            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
                            val popup = PopupWindow(layout, -2, -2)
                            // The popup is stored before setup finishes. If a later step throws,
                            // captchaPopup holds a popup that is not showing, and the next true
                            // call builds a new one.
                            act.captchaPopup = popup
                            popup.setOutsideTouchable(true)
                            act.captchaPopup?.setFocusable(true)
                            // ColorDrawable(0) is a fully transparent background.
                            act.captchaPopup?.setBackgroundDrawable(ColorDrawable(0))
                            act.captchaPopup?.setOnDismissListener(LoginPopupDismissListener(act))
                            val closeButton = layout.findViewById<View?>(R.id.btn_close)
                            if (closeButton != null) {
                                closeButton.setOnClickListener(DismissClickListener(act, 1))
                            }
                            val captchaView = act.findViewById<View>(R.id.btnTooltip)
                            // A MeasureSpec of 0 is UNSPECIFIED, so the measured size is the
                            // layout's own wrap size, needed for the offsets below.
                            layout.measure(0, 0)
                            val popupWidth = layout.getMeasuredWidth()
                            val popupHeight = layout.getMeasuredHeight()
                            val location = IntArray(2)
                            captchaView.getLocationOnScreen(location)
                            // Centre the tooltip horizontally above the anchor view.
                            val offsetX = location[0] + (captchaView.getWidth() / 2) - (popupWidth / 2)
                            // Example: anchor top y=500, popup height 120 gives 380, so the
                            // popup's bottom edge meets the anchor's top.
                            val offsetY = location[1] - popupHeight
                            // Gravity 0 is Gravity.NO_GRAVITY, so the offsets are screen
                            // coordinates from the top-left.
                            act.captchaPopup?.showAtLocation(captchaView, 0, offsetX, offsetY)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // A false arg dismisses the current popup; with none, nothing happens.
                    act.captchaPopup?.dismiss()
                }
                Unit
            }
            2 -> {
                val key = target as p1_2
                val itemHolder = arg as v1_2
                // Returns a Boolean: whether itemHolder.b equals the key under ==, that is,
                // equals().
                itemHolder.b == key
            }
            3 -> {
                val act = target as ActMain
                val view = arg as View?
                act.onViewReady(view!!)
                Unit
            }
            4 -> UserJavascriptInterfaceBase.G(target as String, arg as BrazeUser)
            5 -> {
                val vm = target as SearchHomeViewModel
                val unit = arg as Unit
                // Copies the current isRecentEnabled() value into isHistoryEnabled() through setValue.
                vm.isHistoryEnabled.value = vm.isRecentEnabled
                Unit
            }
            else -> {
                // The generic cast is unchecked; only the Function2 type itself is verified.
                val callback = target as Function2<Any?, Any?, Unit>
                val error = arg as TnkError
                TnkOfferwall.c(callback, error)
            }
        }
    }
}
