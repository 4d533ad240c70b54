/*
 * Bottom sheet callback tied to a CalvabexRegDialogFragment: c dismisses the fragment once the
 * sheet is hidden or collapsed, and b passes slide offsets up to 1.0 to the view model's
 * slideOffset.
 */
package calvabex

import android.view.View
import com.tellania.app.ui.calvabex.CalvabexRegDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CalvabexSheetCallback(val fragment: CalvabexRegDialogFragment) :
    BottomSheetBehavior.d_2() {

    override fun c(newState: Int, bottomSheet: View) {
        when(newState) {
            BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED -> {
                // dismissAllowingStateLoss does not throw if this state change arrives after the
                // fragment's state was saved.
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    override fun b(bottomSheet: View, slideOffset: Float) {
        if(slideOffset <= 1.0f){
            fragment.viewModel.slideOffset.j(slideOffset)
        }
    }
}
