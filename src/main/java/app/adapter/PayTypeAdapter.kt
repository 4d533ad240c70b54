/*
 * Fills a list of pay type labels as radio rows in which only the label equal to
 * selectPayDisplayName is checked. getView reuses a row's PayTypeViewHolder from its tag and
 * writes the label and checked state. Taps on the whole row go to the listener with the row's
 * position and label.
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
import com.tellania.app.R
import interest.PayItemClickListener

class PayTypeAdapter(
    context: FragmentActivity,
    private val items: ArrayList<String>,
    private val selectPayDisplayName: String,
    private val onPayItemClickListener: PayItemClickListener
) : ArrayAdapter<String>(context, R.layout.item_pay_type, items) {

    /**
     * This is shared across getView calls and reassigned at the start of each call, so it always
     * points at the row being built.
     */
    private var holder: PayTypeViewHolder? = null

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int = position

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        var view = convertView
        if (view == null) {
            view = inflater.inflate(R.layout.item_alarm_off_time, null)
            holder = PayTypeViewHolder()
            holder?.titleView = view?.findViewById<View>(R.id.tvAlarmOffTime) as TextView
            holder?.checkBox = view?.findViewById<View>(R.id.arbAlarmOffTime) as AppCompatRadioButton
            holder?.container = view?.findViewById<View>(R.id.clAlarmOffTime) as ConstraintLayout
            view.tag = holder
        } else {
            // A recycled row carries the holder stored in its tag, so no findViewById is needed.
            holder = view.tag as PayTypeViewHolder
        }

        holder?.titleView?.text = items[position]
        // The radio button ignores taps, so only the container reports them. Example: items [X, Y]
        // with selectPayDisplayName Y checks row 1 only, and this adapter never changes that
        // value.
        holder?.checkBox?.isClickable = false
        holder?.checkBox?.isChecked = items[position] == selectPayDisplayName
        holder?.container?.setOnClickListener {
            onPayItemClickListener.onPayItemClick(position, items[position])
        }

        // This runs on every getView and clears the parent list's padding.
        parent.setPadding(0, 0, 0, 0)

        return view
    }

    class PayTypeViewHolder {
        var titleView: TextView? = null
        var checkBox: androidx.appcompat.widget.AppCompatRadioButton? = null
        var container: ConstraintLayout? = null
    }
}
