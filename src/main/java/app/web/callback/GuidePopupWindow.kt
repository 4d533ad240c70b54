/*
 * A PopupWindow subclass that passes all four constructor arguments through unchanged.
 */
package app.web.callback

import android.view.View
import android.widget.PopupWindow

class GuidePopupWindow(contentView: View, width: Int, height: Int, focusable: Boolean) :
    PopupWindow(contentView, width, height, focusable)
