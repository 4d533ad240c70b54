/*
 * Acts as a click listener whose action depends on kind: kind 0 hands the clicked view and an item
 * to a static helper on the recent-search list, and any other kind opens the about screen's URL
 * with an ACTION_VIEW intent. target and extra must have the types each branch casts to.
 */
package app.dispatch

import about.AboutViewModel
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.tnkfactory.ad.basic.TnkAdListCpsSearchRecent
import com.xwray.groupie.i_2

class DispatchClickListener(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val extra: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val adapter = target as TnkAdListCpsSearchRecent
                val item = extra as i_2<*>
                TnkAdListCpsSearchRecent.a(adapter, item, v)
            }
            else -> {
                val viewModel = target as AboutViewModel
                val context = extra as Context
                // A null URL becomes an empty string, so Uri.parse never receives null.
                val url = viewModel.info.url ?: ""
                // Any exception from startActivity, such as no activity matching the intent, is
                // caught and ignored, so the click then does nothing.
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                }
            }
        }
    }
}
