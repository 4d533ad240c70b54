/*
 * Inflates one item_bubble view per text and appends it to a FlexboxLayout. Each bubble binds its
 * title, a false visible flag, the ActionCallback and the mode. It is run through View.post, so
 * the views are added on a later pass of the layout's message queue. Every bubble shares the same
 * layoutParams instance.
 */
package app.keyword.ui

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.listener2.ActionCallback
import app.ui.binding.ImageTextBinding2
import com.tellania.app.R
import com.google.android.flexbox.FlexboxLayout

internal class BubbleAddRunnable(
    private val bubbleTexts: ArrayList<String>,
    private val layout: FlexboxLayout,
    private val bubbleListener: ActionCallback?,
    private val bubbleMode: Int,
    private val layoutParams:  ConstraintLayout.LayoutParams,
) : Runnable {

    override fun run() {
        for (bubbleText in bubbleTexts) {
            val inflater = LayoutInflater.from(layout.context)
            // Inflated without a parent, so the params passed to addView alone set size and
            // margins.
            val v: View = inflater.inflate(R.layout.item_bubble, null)
            val bubbleBinding = DataBindingUtil.bind<ImageTextBinding2>(v)
            // A view that cannot be bound is skipped, and no bubble appears for that text.
            if (bubbleBinding != null) {
                bubbleBinding.setTitle(bubbleText)
                bubbleBinding.setVisible(false)
                bubbleBinding.setImageModel(bubbleListener)
                bubbleBinding.setCount(bubbleMode)
                layout.addView(bubbleBinding.root, layoutParams)
            }
        }
    }

}
