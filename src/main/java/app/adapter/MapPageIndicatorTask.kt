/*
 * Builds the numbered page row of a map view. When run, it inflates one page view per page,
 * appends them to container and marks the first page selected.
 */
package app.adapter

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TitleItemBinding2
import callback.MessageListener
import com.tellania.app.R
import kotlin.jvm.internal.Ref

/**
 * Adds one page view for each number from 1 to pageCount.element after any views already in container. A
 * value of zero or less adds nothing.
 */
class MapPageIndicatorTask(
    val pageCount: Ref.IntRef,
    val container: LinearLayout,
    val pageClickListener: MessageListener,
    val layoutParams: ConstraintLayout.LayoutParams
) : Runnable {

    override fun run() {
        // The count is read when run executes, so a value written to the Ref after construction is
        // the one used.
        val totalPage = pageCount.element

        for (pageNum in 1..totalPage) {
            // Inflating with a null parent drops the layout's own params, so layoutParams is
            // passed to addView; that one instance is shared by every page.
            val itemView = LayoutInflater.from(container.context).inflate(R.layout.item_map_page, null)
            // A null binding skips that page without adding a view.
            val binding = DataBindingUtil.bind(itemView) as TitleItemBinding2?
            binding?.let {
                val rootView = it.root

                if (pageNum == 1) {
                    rootView.isSelected = true
                } else {
                    rootView.isSelected = false
                }

                it.setText(pageNum.toString())
                it.setItem(pageClickListener)
                container.addView(rootView, layoutParams)
            }
        }
    }
}
