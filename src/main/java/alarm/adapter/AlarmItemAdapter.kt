/*
 * Feeds a list of AlarmGroup entries to a RecyclerView and uses each entry's type as the view type
 * to pick one of four row layouts. setData swaps the list and refreshes every row.
 * onCreateViewHolder inflates the layout for the type and wraps it with the adapter's
 * AlarmItemListener. onBindViewHolder then hands the entry, its position and that listener to the
 * binding.
 */
package alarm.adapter

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellania.app.R
import l5.ViewDataBindingAdapter
import app.binding.DataBindable
import app.alarm.model.AlarmGroup

class AlarmItemAdapter(private val onAlarmClick: AlarmItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {

    private var items: ArrayList<AlarmGroup> = arrayListOf()

    override fun setData(items: Any?) {
        this.items = items as ArrayList<AlarmGroup>
        notifyDataSetChanged()
    }

    /**
     * Example: an entry with type -1 gets the title layout, -2 the bottom layout and -3 the none
     * layout; any other value, such as 0, gets the regular alarm row.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The unchecked cast holds because onCreateViewHolder builds only AlarmItemViewHolder
        // instances.
        with(holder as AlarmItemViewHolder) {
            binding.apply {
                bind(items[position], position)

            }.g()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // All four layouts come back as ViewDataBindingAdapter, so one holder class and one bind routine serve every
        // row type.
        val binding: ViewDataBindingAdapter = when (viewType) {
            -3 -> DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.view_alarm_item_none,
                parent, false)
            -1 -> DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.view_alarm_item_title, parent, false)
            -2 -> DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.view_alarm_item_bottom, parent, false)
            else -> DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.view_alarm_item,
                parent, false)
        }

        // The same listener instance goes to every holder, so callbacks from all rows reach one
        // AlarmItemListener.
        return AlarmItemViewHolder(binding, onAlarmClick)
    }


    internal class AlarmItemViewHolder (val binding: ViewDataBindingAdapter, val listener: AlarmItemListener?): RecyclerView.ViewHolder(binding.d0) {
        // Binding variable ids: 1 = item, 46 = position, 11 = listener
        fun bind (data: AlarmGroup, position: Int) {
            binding.v(1,data)
            binding.v(46, position)
            // The holder accepts a null listener, and in that case variable 11 is simply not set
            // on that binding.
            listener?.apply {
                binding.v(11,this)
            }
        }
    }

    interface AlarmItemListener {
        fun onAddClick()

        fun onTimeClick(view: View, id: String)

        fun onLabelClick(id: String)

        fun onRepeatChange(id: String, repeat: String)

        fun onSoundChange(id: String, sound: String)

        fun onMemoClick(id: String)
    }


}
