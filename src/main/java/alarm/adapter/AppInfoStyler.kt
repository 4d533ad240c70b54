/*
 * Restyles a single view for an enabled or disabled state, choosing what to change from the view's
 * id. The version texts get a text color. The update button gets a background drawable, and its
 * direct text and image children are recolored or given an on or off redo icon. Views with other
 * ids are left as they are.
 */
package alarm.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import com.tellania.app.R

object AppInfoStyler {
    @JvmStatic
    fun applyEnabledStyle(view: View, enabled: Boolean) {
        when (view.id) {
            R.id.appInfoNowVerTitle,
            R.id.appInfoNowVerTxt,
            R.id.appInfoNewVerTitle,
            R.id.appInfoNewVerTxt -> {
                (view as TextView).setTextColor(
                    if (enabled) {
                        view.context.getColor(R.color.t_gray_600)
                    } else {
                        view.context.getColor(R.color.t_gray_600)
                    }
                )
            }

            R.id.btnAppInfoUpdate -> {
                view.setBackgroundResource(
                    if (enabled) {
                        R.drawable.line_gray_300_bg
                    } else {
                        R.drawable.line_gray_200_bg
                    }
                )
                (view as LinearLayoutCompat).children.forEach {
                    // Children that are neither an AppCompatTextView nor an AppCompatImageView
                    // keep their current look.
                    when (it) {
                        is AppCompatTextView -> {
                            it.setTextColor(
                                if (enabled) {
                                    view.context.getColor(R.color.t_gray_900)
                                } else {
                                    view.context.getColor(R.color.bg_gray_300)
                                }
                            )
                        }

                        is AppCompatImageView -> {
                            it.setImageResource(
                                if (enabled) {
                                    R.drawable.ic_system_redo_on
                                } else {
                                    R.drawable.ic_system_redo_off
                                }
                            )
                        }

                        else -> {}
                    }
                }
            }

            else -> {}
        }
    }
}
