/*
 * Supplies the endless onboarding pager. The page list only sets how many distinct pages repeat,
 * while the adapter reports a near-infinite item count and maps each position back to one of four
 * fixed page layouts by remainder. setData replaces the list and refreshes every page;
 * onCreateViewHolder then inflates the layout chosen by getItemViewType.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.BindingViewHolder
import app.binding.DataBindable

import app.ui.binding.BaseBinding

import com.tellania.app.R

class OnboardingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {

    /**
     * Only the size is read; the stored values never choose a page.
     */
    var items: ArrayList<Int> = ArrayList()

    /**
     * The cast checks only that the argument is an ArrayList, not its element type; any other
     * argument throws ClassCastException.
     */
    override fun setData(any: Any) {
        items = any as ArrayList<Int>
        notifyDataSetChanged()
    }

    class Page1ViewHolder(itemView: View) : BindingViewHolder<BaseBinding>(itemView)
    class Page2ViewHolder(itemView: View) : BindingViewHolder<BaseBinding>(itemView)
    class Page3ViewHolder(itemView: View) : BindingViewHolder<BaseBinding>(itemView)
    class Page4ViewHolder(itemView: View) : BindingViewHolder<BaseBinding>(itemView)

    /**
     * View types 1 to 3 give pages two to four; 0 and any other value give page one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> createPage2ViewHolder(parent)
            2 -> createPage3ViewHolder(parent)
            3 -> createPage4ViewHolder(parent)
            else -> createPage1ViewHolder(parent)
        }
    }

    private fun createPage1ViewHolder(parent: ViewGroup): Page1ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_onboarding1, parent, false)
        // ViewPager2 requires its pages to fill the pager, so each inflated page is forced to
        // MATCH_PARENT both ways.
        view.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return Page1ViewHolder(view)
    }

    private fun createPage2ViewHolder(parent: ViewGroup): Page2ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_onboarding2, parent, false)
        view.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return Page2ViewHolder(view)
    }

    private fun createPage3ViewHolder(parent: ViewGroup): Page3ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_onboarding3, parent, false)
        view.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return Page3ViewHolder(view)
    }

    private fun createPage4ViewHolder(parent: ViewGroup): Page4ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_onboarding4, parent, false)
        view.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return Page4ViewHolder(view)
    }

    /**
     * The pages are static layouts, so nothing is bound per position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    /**
     * Int.MAX_VALUE positions make the pager practically endless; an empty list reports 0, so no
     * position is requested and the remainder by zero in getItemViewType is not reached.
     */
    override fun getItemCount(): Int {
        return if (items.isEmpty())
            0
        else
            Int.MAX_VALUE
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with four items, position 6 gives 2 and page three; with five items, position 9
        // gives 4, which falls to page one.
        return when (val index: Int = position % items.size) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 0
        }
    }
}
