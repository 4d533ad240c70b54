/*
 * Click handler whose behavior is fixed by mode when it is built. In mode 0 it shows the target
 * AboutHeaderItem's dialogMessage as an HTML alert with clickable links. In any other mode it
 * works on a QuareMexFragment target: the flAgree view recenters the map, and any other view
 * clears the search period and calls f(). Both of those actions also depend on whether location is
 * enabled.
 */
package app.ui.about

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.tellania.app.R
import app.ui.binding.AbstractMapBinding
import app.interest.QuareMexFragment

/**
 * 다이얼로그
 *
 */
class AboutClickListener(
    val mode: Int,
    val context: Context,
    val target: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Mode 0 needs an AboutHeaderItem target; any other mode needs an QuareMexFragment target
        // and a FragmentActivity context, or the casts throw.
        when(mode) {
            0 -> {
                // mode = 0
                val owner = target as AboutHeaderItem
                val context = context
                val options = owner.info
                // options is read at click time, so an empty dialogMessage here makes the click do
                // nothing, even if the value was set when the row was bound.
                if (TextUtils.isEmpty(options.dialogMessage)) {
                    return
                }

                // Any exception while building or showing the dialog is caught and the click is
                // dropped.
                try {
                    val dialog = AlertDialog.Builder(context)
                        .setMessage(Html.fromHtml(options.dialogMessage.orEmpty(), Html.FROM_HTML_MODE_LEGACY))
                        .create()
                    dialog.show()
                    // The message TextView is looked up after show(), once the dialog's views
                    // exist; LinkMovementMethod makes the HTML anchors respond to taps.
                    dialog.findViewById<TextView?>(android.R.id.message)?.let {
                        it.movementMethod = LinkMovementMethod.getInstance()
                    }
                } catch (e: Exception) {
                    return
                }
            }
            else -> {
                val owner = target as QuareMexFragment
                val activity = context as FragmentActivity
                // Only the flAgree view recenters the map, and only with location enabled; the
                // binding must be an AbstractMapBinding or the cast throws.
                if(v.id == R.id.flAgree) {
                    if(owner.viewModel.isLocationEnabled){
                        (owner.binding as AbstractMapBinding).mapView.moveToCurrentLocation(activity)
                    }
                } else {
                    val viewModel = owner.viewModel
                    // searchPeriod is cleared even when location is disabled; f() runs only when
                    // it is enabled.
                    viewModel.searchPeriod = ""
                    if(owner.viewModel.isLocationEnabled){
                        owner.f()
                    }
                }
            }
        }
    }
}
