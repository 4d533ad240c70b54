/*
 * Shows a list of AlarmGroup entries with the item_alarm_personal layout, putting each row's entry
 * into its binding under variable 13.
 */
package alarm.adapter

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellania.app.R
import app.binding.DataBindable
import app.ui.binding.ImageItemBinding
import app.alarm.model.AlarmGroup

class PersonalAlarmAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() , DataBindable {

    /**
     * This is lateinit, so setData must run before the RecyclerView asks for getItemCount, or the
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var items: ArrayList<AlarmGroup>

    override fun setData(items: Any?) {
        // Stores the caller's ArrayList by reference, without a notify call.
        this.items = items as ArrayList<AlarmGroup>
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is PersonalAlarmViewHolder) {
            holder.binding.apply {
                v(13,items[position])
            }.g()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_alarm_personal,
            parent, false) as ImageItemBinding
        return PersonalAlarmViewHolder(binding)
    }

    class PersonalAlarmViewHolder(val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.d0)

}
