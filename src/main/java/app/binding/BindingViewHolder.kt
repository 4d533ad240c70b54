package app.binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bindings.BindingInflater
import bindings.BindingUtil

abstract class BindingViewHolder<T : BindingUtil>(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The binding is obtained once per holder, from the item view passed in.
     */
    val binding = BindingInflater.bind<T>(view)
}
