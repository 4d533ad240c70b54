/*
 * Lists recommendation rows whose layout is chosen by getListType. setItems replaces the list and
 * redraws all rows. Only type 1 rows get the view model as click listener; all other rows are
 * bound without one.
 */
package app.keyword.ui

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.audience.SelectableItem
import app.binding.DataBindable
import app.code.viewmodel.UserRecommendViewModel
import com.tellania.app.R

class UserRecommendAdapter(val listener: UserRecommendViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {

    class ViewHolder(
        val binding: l5.ViewDataBindingAdapter,
        val listener: OnRecommendClickListener?
    ) : RecyclerView.ViewHolder(binding.d0) {

        fun bind(data: SelectableItem) {
            binding.v(13, data)
            // A null listener leaves that binding variable unset.
            listener?.let { binding.v(11, it) }
            binding.g()
        }
    }

    interface OnRecommendClickListener {
        fun onRecommendClick(spotName: String, itemView: View, remove: Boolean)
    }

    var items = arrayListOf<SelectableItem>()

    override fun setItems(data: Any) {
        items = data as ArrayList<SelectableItem>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(pos: Int): Int {
        return items[pos].getListType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        // Types 1 and 2 get their own layouts; 0 and any other value use the title layout.
        val layoutId : Int =  when (viewType) {
            1 -> R.layout.view_user_recommend_area
            2 -> R.layout.view_user_recommend_part
            else -> R.layout.view_user_recommend_title
        }

        val view: l5.ViewDataBindingAdapter = DataBindingUtil.inflate(inflater, layoutId, parent, false)
        // Holders are pooled by view type, so a recycled type 1 holder keeps its listener and
        // other holders stay without one. Passing the view model here requires
        // UserRecommendViewModel to implement OnRecommendClickListener.
        val clickListener = if (viewType == 1) listener else null
        return ViewHolder(view, clickListener)
    }
}
