/*
 * Adapts a list of AlarmGroup entries to RecyclerView rows that all use the
 * item_alarm_bottom_setting layout. Each row binding gets the shared click listener once, when it
 * is created, and gets the row's AlarmGroup under binding variable 13 each time it is bound.
 */
package alarm.adapter

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellania.app.R
import app.binding.DataBindable
import app.ui.binding.RadioItemBinding3
import app.alarm.model.AlarmGroup

class AlarmBottomSettingAdapter(
    val onSettingItemClickListener: SettingItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {

    private var items = arrayListOf<AlarmGroup>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BottomSettingViewHolder) {
            holder.binding.apply {
                v(13, items[position])
            }.g()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_alarm_bottom_setting,
            parent, false) as RadioItemBinding3
        // Set once per created binding, so recycled rows keep the same listener and binding a row
        // only swaps the item.
        binding.setItem(this@AlarmBottomSettingAdapter.onSettingItemClickListener)
        return BottomSettingViewHolder(binding)
    }

    override fun setData(items : Any?) {
        // Keeps the caller's list by reference and makes no notify call here; only the ArrayList
        // type is checked at this cast, and the elements are cast when a row is bound.
        this.items = items as ArrayList<AlarmGroup>
    }

    class BottomSettingViewHolder(val binding: RadioItemBinding3) : RecyclerView.ViewHolder(binding.d0)


    interface SettingItemClickListener{
        fun onItemClick(data : AlarmGroup)
    }
}
