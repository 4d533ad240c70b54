/*
 * Lists location entries in two layouts chosen by each LocationData's listViewType. A value of 1
 * gets the set-place layout, and any other value gets the my-place layout. setData replaces the
 * whole list and refreshes every row. Each binding receives the item, its position and the shared
 * RangeListener, though the binding field names differ between the two layouts.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingViewHolder
import app.binding.DataBindable
import app.ui.binding.FilterItemBinding
import app.ui.binding.ItemDetailBinding
import callback.RangeListener
import com.tellania.app.R
import quaremex.LocationData

class PlaceAdapter(val listener : RangeListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {
    var items: List<LocationData> = emptyList()

    override fun setData(data: Any) {
        items = data as List<LocationData>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The id equals the position, because Int.hashCode() returns the value itself.
     */
    override fun getItemId(position: Int): Long {
        return position.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {        
        // Only listViewType 1 is special. Values 0, 2 or negative all fall through to the my-place
        // type 0.
        if (1 == items[position].listViewType) {
            return 1
        }
        
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType here is the value returned by getItemViewType, so 1 always pairs with
        // SetPlaceViewHolder.
        if (1 == viewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_albamonz_set_place, parent, false)
            return SetPlaceViewHolder(view)
        }
        
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_albamonz_myplace, parent, false)
        return MyPlaceViewHolder(view)
    }

    /**
     * The `is` checks route each holder to the field names of its own binding class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val setListener : RangeListener = listener
        
        if (holder is MyPlaceViewHolder) {
            (holder).binding?.item = items[position]

            (holder).binding?.position = position

            (holder).binding?.handler = setListener
        } else if (holder is SetPlaceViewHolder) {
            (holder).binding?.itemModel = items[position]
            (holder).binding?.position = position
            (holder).binding?.clickHandler = setListener
        }
    }

    class MyPlaceViewHolder(view: View) : BindingViewHolder<FilterItemBinding>(view)

    class SetPlaceViewHolder(view: View) : BindingViewHolder<ItemDetailBinding>(view)
}
