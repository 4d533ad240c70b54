/*
 * On show, sets the bottom sheet's peek height to its laid-out height and asks the grandparent
 * container to lay out again so the change applies; if the sheet view is absent, nothing happens.
 */
package app.ui.base

import android.content.DialogInterface
import android.view.View
import com.tellania.app.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            // Peek at the sheet's full height so it opens completely
            bottomSheetDialog.behavior.peekHeight = bottomSheet.height
            bottomSheet.parent.parent.requestLayout()
        }
    }
}
