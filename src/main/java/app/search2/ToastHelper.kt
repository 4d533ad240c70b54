/*
 * Builds a short toast pinned to the bottom edge from a data-bound custom layout, with the message
 * in the second text view. When existDate is true, the first text view shows today's date in
 * parentheses, formatted as yyyy-MM-dd in the default locale. Otherwise that view is hidden and
 * the layout constraints are rewritten. The toast is returned without being shown, so callers must
 * call show().
 */
package app.search2

import androidx.databinding.DataBindingUtil
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.binding.SimpleRowBinding
import com.tellania.app.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ToastHelper {

    @JvmStatic
    @SuppressLint("SetTextI18n")
    fun createToast(context: Context, message: String, existDate: Boolean): Toast {
        // Inflated with no parent, so the root gets no parent layout params. The cast fails at
        // runtime if the layout's binding class is not SimpleRowBinding.
        val binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_toast, null, false) as SimpleRowBinding
        val nowLong = System.currentTimeMillis()
        val nowDate = Date(nowLong)
        val sd = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val now = sd.format(nowDate)
        val layoutMain = binding.root
        val tvTitle = binding.textFirst
        val tvContent = binding.textSecond

        tvContent.text = message
        if (existDate) {
            tvTitle.visibility = View.VISIBLE
            val strBuilder = java.lang.StringBuilder()
            strBuilder.append("(").append(now).append(")")
            tvTitle.text = strBuilder.toString()
        } else {
            tvTitle.visibility = View.GONE
            // Without the date line, center the message vertically in the toast
            val constraintSet = ConstraintSet()
            // Cloning copies every child's current constraints, so only the two connections below
            // change.
            constraintSet.clone(layoutMain)
            constraintSet.connect(R.id.tv_title, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(R.id.tv_title, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.applyTo(layoutMain)
        }

        return Toast(context).apply {
            // Both offsets turn 20dp into pixels using the system density; at density 2.0, that is
            // 40px each.
            setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, (20f * Resources.getSystem().displayMetrics.density).toInt(), (20f * Resources.getSystem().displayMetrics.density).toInt())
            duration = Toast.LENGTH_SHORT
            view = binding.root
        }
    }
}
