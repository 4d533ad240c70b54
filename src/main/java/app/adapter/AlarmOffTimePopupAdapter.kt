/*
 * Backs the alarm-off time popup list with one row per Int time. Each row shows the formatted time
 * and a radio button checked only at the `checked` index. A tap is routed through the row's
 * container to an AlarmOffTimeItemClickListener that carries the position. The `holder` field is
 * shared state that getView overwrites on each call, and the click listener reads it back.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.interest.PickerState
import com.tellania.app.TellaniaApp
import com.tellania.app.R

class AlarmOffTimePopupAdapter(
    context: FragmentActivity,
    val items: ArrayList<Int>,
    val checked: Int,
    val onItemClickListener: PickerState
) : ArrayAdapter<Int>(context, R.layout.item_alarm_off_time, items) {
    /**
     * Holds the ViewHolder of the most recently bound row, not one per position.
     */
    var holder : ViewHolder? = null


    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        var view = view
        val inflater: LayoutInflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // A recycled view already carries its ViewHolder in its tag, which was set when it was
        // first inflated below.
        if (view != null) {
            holder = view.tag as ViewHolder
        } else {
            // Inflating with a null parent means the parent's layout params are not applied to the
            // row root.
            view = inflater.inflate(R.layout.item_alarm_off_time, null)
            holder = ViewHolder()
            holder?.timeText = view?.findViewById<View>(R.id.tvAlarmOffTime) as TextView
            holder?.radioButton = view?.findViewById<View>(R.id.arbAlarmOffTime) as AppCompatRadioButton
            holder?.container = view.findViewById<View>(R.id.clAlarmOffTime) as ConstraintLayout
            view.tag = holder
        }
        
        if (null != holder?.timeText) { 
            // The Int is formatted into the R.string.time template. For example, an item value of
            // 30 fills that template's placeholder with 30.
            holder!!.timeText?.text  = String.format(TellaniaApp.get().getString(R.string.time), items[position])
        }

        // The radio button is made non-clickable so taps fall through to the container listener.
        // Its checked state comes only from the `checked` index, so with checked = 3 only row 3
        // shows checked.
        holder?.radioButton?.isClickable = false
        holder?.radioButton?.isChecked = (position == checked)
        holder?.container?.setOnClickListener(AlarmOffTimeItemClickListener(position, this))

        parent.setPadding(0,0,0,0)

        return view!!
    }

    class ViewHolder {
        var timeText: TextView? = null
        var radioButton: AppCompatRadioButton? = null
        var container: ConstraintLayout? = null
    }
}
