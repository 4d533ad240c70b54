/*
 * Handles a click according to kind. Kind 0 casts the owner to ResolvedAdView and dispatches
 * Unknown on it. Any other kind casts the owner to the dialog type and passes it, with the view,
 * to that type's static a.
 */
package ads.video

import android.view.KeyEvent
import android.view.View
import com.tnkfactory.ad.basic.TnkFilterDialog

class CtaClickListener(val owner: KeyEvent.Callback, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (owner as ResolvedAdView).dispatchEvent(AdState.Unknown.INSTANCE)
            }
            else -> {
                TnkFilterDialog.a(owner as TnkFilterDialog, view)
            }

        }
    }
}
