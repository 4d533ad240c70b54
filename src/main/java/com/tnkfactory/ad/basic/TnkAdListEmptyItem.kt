/*
 * A spacer row spanning 12 whose height is set in code rather than in the layout.
 */
package com.tnkfactory.ad.basic

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tellania.app.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class TnkAdListEmptyItem(var height: Int = 0) : Item<GroupieViewHolder>() {
    /**
     * The dummy view must exist in the layout, because its params are assigned without a null
     * check. The height is in pixels, so the default 0 collapses the dummy.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.itemView) {
            val thumb = findViewById<View>(R.id.com_tnk_off_row_empty_item_dummy)
            val layoutParams =
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, this@TnkAdListEmptyItem.height)
            thumb.layoutParams = layoutParams
        }
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 12
    }

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_empty_item
    }
}
