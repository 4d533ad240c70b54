/*
 * Adapter for a list of string rows: each row inflates view_selector_row and shows one string in
 * its txtItem text view.
 */
package app.ui.image

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.tellania.app.R

class SelectorArrayAdapter(
    context: Context,
    resource: Int,
    data: Array<String>
) : ArrayAdapter<String>(context, resource, data) {

    /**
     * Must be assigned before the first getView call. The row count comes from the array given to
     * the constructor, so items needs at least that many entries.
     */
    lateinit var items: Array<String>

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Inflate view_selector_row when needed, set text from items[position]
        var view = convertView
        // Reuses a recycled row when one is passed in and only inflates a new one when there is
        // none.
        if (view == null) {
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(R.layout.view_selector_row, parent, false)
        }
        val txtItem = view!!.findViewById<TextView>(R.id.txtItem)
        txtItem.text = items[position]
        return view
    }
}
